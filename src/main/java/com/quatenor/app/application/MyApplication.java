package com.quatenor.app.application;

import android.app.Application;
import android.graphics.BitmapFactory;

import com.quatenor.app.R;
import com.quatenor.app.http.HttpClientFactory;
import com.quatenor.app.images.UIIcons;
import com.quatenor.app.images.UIMap;
import com.quatenor.app.images.UIQuests;

import org.apache.http.client.CookieStore;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;

/**
 * Holds the session for the whole app: one cookie store, and the HTTP context that carries it, so
 * that the log-in, the info polls and help share the server's cookies. Loads the sprite sheets
 * once at start.
 */
public class MyApplication extends Application {
	/**
	 * Static so that the static getToken can read it. It is set in onCreate, which runs before any
	 * activity starts.
	 */
	private static CookieStore cookieStore;
	private BasicHttpContext httpContext;

	@Override
	public void onCreate() {
		super.onCreate();
		cookieStore = new BasicCookieStore();
		httpContext = new BasicHttpContext();
		// Requests run with this context read and store cookies in this one store. That is how the
		// session and csrftoken cookies reach later requests.
		httpContext.setAttribute(ClientContext.COOKIE_STORE, cookieStore);
		UIIcons.setIcons(BitmapFactory.decodeResource(getResources(), R.drawable.icons));
		// Each sheet's counts must match its image. Icon width is sheet width divided by columns,
		// so this 4 by 5 sheet holds icons 0 to 19.
		UIIcons.setColumnCount(4);
		UIIcons.setRowCount(5);
		UIMap.setIcons(BitmapFactory.decodeResource(getResources(), R.drawable.map));
		UIMap.setColumnCount(16);
		UIMap.setRowCount(7);
		UIQuests.setIcons(BitmapFactory.decodeResource(getResources(), R.drawable.quests));
		UIQuests.setColumnCount(2);
		UIQuests.setRowCount(9);
	}

	public CookieStore getCookieStore() {
		return cookieStore;
	}

	public BasicHttpContext getHttpContext() {
		return httpContext;
	}

	/**
	 * Pass getHttpContext to execute so the session cookies go along with the request.
	 */
	public DefaultHttpClient getHttpClient() {
		return HttpClientFactory.getThreadSafeClient();
	}

	public DefaultHttpClient getNewHttpClient() {
		return HttpClientFactory.getNewClient();
	}

	/**
	 * The value of the csrftoken cookie that the server set, or null before it has set one.
	 */
	public static String getToken() {
		// The first cookie named csrftoken is the one returned.
		for (Cookie cookie : cookieStore.getCookies()) {
			if (cookie.getName().equals("csrftoken"))
				return cookie.getValue();
		}
		return null;
	}
}
