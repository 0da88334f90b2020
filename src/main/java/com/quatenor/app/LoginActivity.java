/*
 * Runs the log-in: onCreate fills the fields from the "login" preferences, a button click hands
 * the typed values to ConnectToServerTask, and its callback either saves them and opens the main
 * screen or shows a failure message.
 */
package com.quatenor.app;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.quatenor.app.application.MyApplication;
import com.quatenor.app.interfaces.OnTaskCompleted;
import com.quatenor.app.task.ConnectToServerTask;

/**
 * The log-in screen. The fields start with the last login and password that worked, which lets
 * ConnectToServerTask reuse the saved session.
 */
public class LoginActivity extends Activity implements OnTaskCompleted {
	private SharedPreferences preferences;
	private EditText email;
	private EditText password;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		preferences = getSharedPreferences("login", MODE_PRIVATE);
		email = (EditText) findViewById(R.id.email);
		password = (EditText) findViewById(R.id.password);
		// When nothing has been saved yet, both fields start empty because the default is an empty
		// string.
		email.setText(preferences.getString("login", ""));
		password.setText(preferences.getString("password", ""));
	}

	public void LoginClick(View v) {
		new ConnectToServerTask(this, (MyApplication) getApplication(), preferences, this)
				.execute(email.getText().toString(), password.getText().toString());
	}

	@Override
	public void onTaskCompleted(Boolean result) {
		// The credentials are saved only after a success, so a wrong password leaves the stored
		// pair as it was; commit writes them before the next screen starts.
		if (result) {
			preferences.edit()
					.putString("login", email.getText().toString())
					.putString("password", password.getText().toString())
					.commit();
			startActivity(new Intent(this, MainActivity.class));
		} else {
			Toast.makeText(this, R.string.login_failed, Toast.LENGTH_LONG).show();
		}
	}
}
