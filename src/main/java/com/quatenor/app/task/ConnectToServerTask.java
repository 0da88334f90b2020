/*
 * Logs the user in on a background thread while a progress dialog is shown, then reports the
 * outcome to the listener. doInBackground first sends a GET to the init URL; if the entered
 * credentials equal the ones saved in SharedPreferences and the response says the user is already
 * logged in, it skips the login request. Otherwise it posts email, password and remember to the
 * connect URL with the CSRF token header, and JSONParse decides whether the login worked. On
 * success it loads account info through GetInfo before onPostExecute dismisses the dialog and
 * calls the listener.
 */
package com.quatenor.app.task;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.quatenor.app.LoginActivity;
import com.quatenor.app.application.MyApplication;
import com.quatenor.app.errors.ErrorsList;
import com.quatenor.app.http.HttpClientFactory;
import com.quatenor.app.interfaces.OnTaskCompleted;
import com.quatenor.app.json.JSONParse;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.util.EntityUtils;

public class ConnectToServerTask extends AsyncTask<String, Void, Boolean> {

    private ProgressDialog dialog;
    private MyApplication application;
    private SharedPreferences sharedPreferences;
    private OnTaskCompleted listener;

    /**
     * The dialog is created here from the activity; onPreExecute shows it and onPostExecute
     * dismisses it, both on the UI thread.
     */
    public ConnectToServerTask(LoginActivity activity, MyApplication application, SharedPreferences sharedPreferences,OnTaskCompleted listener) {
        dialog = new ProgressDialog(activity);
        this.application = application;
        this.sharedPreferences = sharedPreferences;
        this.listener = listener;
    }
    /**
     * True only when both values equal the saved ones and a saved login exists; the last check
     * stops a blank entry from matching the defaults used when nothing is saved.
     */
    private Boolean isPrevUser(String login,String password){
    	Boolean isPrevUser=false;
    	String prevLogin=sharedPreferences.getString("login", "");
    	String prevPassword=sharedPreferences.getString("password", "");
    	if(login.equals(prevLogin) && password.equals(prevPassword) && !prevLogin.equals(""))
    		isPrevUser=true;
    	else
    		isPrevUser=false;
    	return isPrevUser;
    }
    @Override
    protected Boolean doInBackground(String... params) {
        Boolean isConnect = false;
        HttpResponse response;
        HttpGet request=new HttpGet(HttpClientFactory.INIT_URL);
        BasicHttpContext mHttpContext = application.getHttpContext();
        DefaultHttpClient httpClient = application.getNewHttpClient();
        try {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
            nameValuePairs.add(new BasicNameValuePair("email", params[0]));
            nameValuePairs.add(new BasicNameValuePair("password", params[1]));
            nameValuePairs.add(new BasicNameValuePair("remember", "true"));
            //Получаем id сессии на сервере
            response = httpClient.execute(request, mHttpContext);
            //Читаем инфу от сервера
            String json = new String(EntityUtils.toByteArray(response.getEntity()));
            
            //Проверяем пользователь с предыдущим логином и залогинен ли он
            if (isPrevUser(params[0], params[1]) && JSONParse.IsLogged(json)){
            	isConnect=true;
            }
            //Если не такой пользователь или не залогинен то логинимся
            else{
            	//Пытаемся залогиниться
            	HttpPost httppost = new HttpPost(HttpClientFactory.CONNECT_URL);
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                httppost.addHeader("X-CSRFToken", MyApplication.getToken());
                
                response = httpClient.execute(httppost, mHttpContext);

                String result = "";
                StatusLine statusLine = response.getStatusLine();
                // On a non-200 status the status line text is passed to JSONParse in place of a
                // body, so JSONParse.IsLogIn decides the returned value in both branches.
                if (statusLine.getStatusCode() == 200) {
                    byte[] result_b = EntityUtils.toByteArray(response.getEntity());
                    result = new String(result_b, "UTF-8");
                } else {
                    isConnect = false;
                    result = statusLine.toString();
                }
                JSONParse.setConnectAnswer(result);
                isConnect = JSONParse.IsLogIn();
            	}
        } catch (Exception e) {
        	// Any network or parsing failure is logged and leaves isConnect false, since each
        	// branch assigns it only as its last step.
        	ErrorsList.AddError(e.toString());
        }
        // Info is loaded still on the background thread, before onPostExecute runs; its own
        // success or failure does not change the login result passed to the listener.
        if (isConnect)
        	GetInfo.GetInfo(application);
        return isConnect;
    }

    @Override
    protected void onPreExecute() {
        dialog.setMessage("Подключение");
        dialog.show();
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // Dismisses only if the dialog is still showing, then always passes the login result to
        // the listener.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        listener.onTaskCompleted(result);
    }
}
