/*
 * Hosts the hero's tabs, with one action-bar tab per EnumFragment title, and keeps them in step
 * with the pager in both directions. A GetInfoThread runs in the background from onCreate until
 * onDestroy interrupts it. Results from that thread and from the help request reach
 * onTaskCompleted on background threads, which posts notifyDataSetChanged to the UI thread.
 * HelpHeroClock posts to the help URL with the session's context and CSRF token, then either
 * reloads the info through GetInfo or shows the server's error.
 */
package com.quatenor.app;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Toast;

import com.quatenor.app.adapters.TabsPagerAdapter;
import com.quatenor.app.application.MyApplication;
import com.quatenor.app.enums.EnumFragment;
import com.quatenor.app.errors.ErrorsList;
import com.quatenor.app.http.HttpClientFactory;
import com.quatenor.app.interfaces.IFragmentClickable;
import com.quatenor.app.interfaces.OnTaskCompleted;
import com.quatenor.app.task.GetInfo;
import com.quatenor.app.task.GetInfoThread;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * The main screen: the hero's tabs in a pager under action-bar tabs. While it is open a
 * GetInfoThread polls for fresh info, and every fresh info rebuilds the tabs.
 */
public class MainActivity extends FragmentActivity implements ActionBar.TabListener, IFragmentClickable, OnTaskCompleted {
	private MyApplication application;
	private ViewPager viewPager;
	private TabsPagerAdapter adapter;
	private Thread infoThread;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		application = (MyApplication) getApplication();
		viewPager = (ViewPager) findViewById(R.id.pager);
		adapter = new TabsPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(adapter);
		final ActionBar actionBar = getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		// Tabs are added in the order getData returns the titles, so a tab's position equals its
		// pager position; onTabSelected and onPageSelected both rely on this.
		for (String title : EnumFragment.getData())
			actionBar.addTab(actionBar.newTab().setText(title).setTabListener(this));
		// Swiping the pager selects the matching tab, which in turn calls onTabSelected with the
		// page already shown.
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				actionBar.setSelectedNavigationItem(position);
			}
		});
		infoThread = new Thread(new GetInfoThread(application, this));
		infoThread.start();
	}

	@Override
	protected void onDestroy() {
		infoThread.interrupt();
		super.onDestroy();
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		viewPager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	/**
	 * Called from background threads with whether fresh info was loaded; the tabs are rebuilt on
	 * the UI thread.
	 */
	@Override
	public void onTaskCompleted(final Boolean result) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A false result leaves the tabs showing their previous info.
				if (result)
					adapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * Uses the help ability in the current session; on success the info is loaded anew, else the
	 * server's error shows.
	 */
	@Override
	public void HelpHeroClock(View v) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpPost request = new HttpPost(HttpClientFactory.HELP_URL);
					// The token is read from the csrftoken cookie in the shared store and is null
					// if the server has not set one yet.
					request.addHeader("X-CSRFToken", MyApplication.getToken());
					// Passing the application's HTTP context sends the session cookies saved at
					// log-in.
					HttpResponse response = application.getHttpClient().execute(request, application.getHttpContext());
					final JSONObject answer = new JSONObject(EntityUtils.toString(response.getEntity(), "UTF-8"));
					if (answer.getString("status").equalsIgnoreCase("ok")) {
						// On an ok status the info is fetched again on this same background
						// thread, and its result goes through onTaskCompleted.
						onTaskCompleted(GetInfo.GetInfo(application));
					} else {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// optString gives an empty message when the answer has no error
								// field.
								Toast.makeText(MainActivity.this, answer.optString("error"), Toast.LENGTH_LONG).show();
							}
						});
					}
				} catch (Exception e) {
					// Network and JSON failures, including a missing status field, are only
					// logged, and the user sees nothing.
					ErrorsList.AddError(e.toString());
				}
			}
		}).start();
	}
}
