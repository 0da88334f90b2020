/*
 * Fetches account info with a GET to the info URL, sending values from the application's cookie
 * store as headers, and hands a 200 body to JSONParse.setInfo. It runs synchronously, so it is
 * called from background work: ConnectToServerTask and GetInfoThread.
 */
package com.quatenor.app.task;

import com.quatenor.app.application.MyApplication;
import com.quatenor.app.errors.ErrorsList;
import com.quatenor.app.http.HttpClientFactory;
import com.quatenor.app.json.JSONParse;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class GetInfo {
	public static Boolean GetInfo(MyApplication application) {
		Boolean doing=false;
		try {
			//Загружаем новую инфу
			
			HttpGet request=new HttpGet(HttpClientFactory.INFO_URL);
        
			DefaultHttpClient httpClient = application.getHttpClient();
			httpClient.setCookieStore(application.getCookieStore());
		
			// Relies on cookie order: the first stored cookie is sent as the CSRF token and the
			// second as the session id. With fewer than two cookies get throws, the error is
			// logged and false is returned.
			Cookie token_cookie= application.getCookieStore().getCookies().get(0);
			String token_value=token_cookie.getValue();
			request.addHeader("X-CSRFToken", token_value);
		
			Cookie session_cookie= application.getCookieStore().getCookies().get(1);
			String sessionId_value=session_cookie.getValue();
			request.addHeader("sessionid", sessionId_value);
		
			HttpResponse response = httpClient.execute(request);
			final int status=response.getStatusLine().getStatusCode();
			if(status==200)
			{
				String result= EntityUtils.toString(response.getEntity());
				JSONParse.setInfo(result);
				doing=true;
			}
			else
				doing=false;
		} catch (Exception e) {
			ErrorsList.AddError(e.toString());
		}
		return doing;
	}

}
