package com.quatenor.app.errors;

import android.util.Log;

/**
 * Collects the errors caught across the app by writing each one to the Android log.
 */
public class ErrorsList {
	private static final String TAG = "ErrorsList";

	/**
	 * Errors are only written to the log under the tag ErrorsList, not kept.
	 */
	public static void AddError(String error){
		Log.e(TAG, error);
	}
}
