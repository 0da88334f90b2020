/*
 * Builds the game API endpoint URLs from one base address and hands out a shared Apache
 * DefaultHttpClient backed by a thread-safe connection manager. getThreadSafeClient creates the
 * client on first use and then keeps returning it, while getNewClient replaces it. Both methods
 * are static synchronized, so the shared client field is read and replaced only under the class
 * lock.
 */
package com.quatenor.app.http;

import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.HttpParams;

public class HttpClientFactory {
	// The system property quatenor.server points the app at another server.
	private final static String BASE_URL = System.getProperty("quatenor.server", "https://the-tale.org");
	/**
	 * Shared client. It is null until either factory method first runs, and only those
	 * synchronized methods assign it.
	 */
	private static DefaultHttpClient client;
	private final static String CLIENT_VERSION = "api_client=tta-1.0";
	private final static String API_VERSION10 = "api_version=1.0";
	private final static String API_VERSION11 = "api_version=1.1";
	/**
	 * Each URL appends the API version and the client identifier as query parameters.
	 */
	public final static String CONNECT_URL = BASE_URL+"/accounts/auth/api/login?"+API_VERSION10+"&"+CLIENT_VERSION;
	/**
	 * INFO_URL and INIT_URL hit the same path and differ only in asking for API version 1.1 versus
	 * 1.0.
	 */
	public final static String INFO_URL = BASE_URL+"/game/api/info?"+API_VERSION11+"&"+CLIENT_VERSION;
	public final static String HELP_URL = BASE_URL+"/game/abilities/help/api/use?"+API_VERSION10+"&"+CLIENT_VERSION;
	public final static String INIT_URL = BASE_URL+"/game/api/info?"+API_VERSION10+"&"+CLIENT_VERSION;
	public static final String EXIT_URL = BASE_URL+"/accounts/auth/api/logout?"+API_VERSION10+"&"+CLIENT_VERSION;
	public static synchronized DefaultHttpClient getThreadSafeClient() {
	 if (client != null) return client;
	 // A first default client is built only to borrow its default parameters and scheme registry.
	 // These then seed a ThreadSafeClientConnManager, so the client that is kept can serve
	 // requests from several threads at once.
	 client = new DefaultHttpClient(); 
	 ClientConnectionManager mgr = client.getConnectionManager();
	HttpParams params = client.getParams();
	client = new DefaultHttpClient(new ThreadSafeClientConnManager(params, mgr.getSchemeRegistry()),params);
	 return client;
	 }
	
	/**
	 * Always replaces the shared client, so later getThreadSafeClient calls return this new one;
	 * the replaced client's connections are closed.
	 */
	public static synchronized DefaultHttpClient getNewClient() {
		 if (client != null) client.getConnectionManager().shutdown();
		 // Same two-step build as getThreadSafeClient, so both methods produce clients configured
		 // alike.
		 client = new DefaultHttpClient(); 
		 ClientConnectionManager mgr = client.getConnectionManager();
		HttpParams params = client.getParams();
		client = new DefaultHttpClient(new ThreadSafeClientConnManager(params, mgr.getSchemeRegistry()),params);
		return client;
		}
}
