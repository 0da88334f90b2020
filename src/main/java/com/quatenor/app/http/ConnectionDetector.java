/*
 * Reports whether the device is online by asking the ConnectivityManager for the active network;
 * having no active network, or one that is not connected, both give false.
 */
package com.quatenor.app.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network right now.
 */
public class ConnectionDetector {
	private Context _context;

	public ConnectionDetector(Context context){
		_context=context;
	}

	public boolean isConnectingToInternet(){
		ConnectivityManager connectivity = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
