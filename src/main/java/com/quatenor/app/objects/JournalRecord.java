/*
 * Holds one journal message's time and description, both set once in the constructor and only read
 * afterwards.
 */
package com.quatenor.app.objects;

/**
 * One journal message.
 */
public class JournalRecord {
	private String time;
	private String description;

	public JournalRecord(String time,String description){
		this.time=time;
		this.description=description;
	}
	public String getTime(){
		return time;
	}
	public String getDescription(){
		return description;
	}
}
