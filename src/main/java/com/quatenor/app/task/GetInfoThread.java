/*
 * Polls for new info every ten seconds while the device reports a connection, the first poll
 * coming ten seconds after start. Each result goes to the context, which must implement
 * OnTaskCompleted, and the callback runs on this worker thread. The loop has no exit condition; an
 * interrupt or any exception ends it after being logged.
 */
package com.quatenor.app.task;

import android.content.Context;

import com.quatenor.app.application.MyApplication;
import com.quatenor.app.errors.ErrorsList;
import com.quatenor.app.http.ConnectionDetector;
import com.quatenor.app.interfaces.OnTaskCompleted;

public class GetInfoThread implements Runnable {
	private MyApplication _application;
	private Context _context;
	private ConnectionDetector _detector;
	
	public GetInfoThread(MyApplication application,Context context){
		_application=application;
		_context=context;
	}
	@Override
	public void run() {
		
		 try {
			 _detector=new ConnectionDetector(_context);
			 while(true){
			    	Thread.sleep(10000);
			    	if(_detector.isConnectingToInternet()){
			        // The context is the screen that shows the info; it hears whether the poll brought any.
			        ((OnTaskCompleted) _context).onTaskCompleted(GetInfo.GetInfo(_application));
			    	}
			    }
		} catch (Exception e) {
			ErrorsList.AddError(e.toString());
		}
		
	}

}
