package com.quatenor.app.objects;

/**
 * One diary entry; type is kept as the server sends it but nothing reads it back.
 */
public class DiaryRecord {
	private String time;
	private String description;
	private String type;

	/**
	 * Arguments are time, description, type. All three are strings, so swapping them still
	 * compiles.
	 */
	public DiaryRecord(String time,String description,String type){
		this.time=time;
		this.description=description;
		this.type=type;
	}
	public String getTime(){
		return time;
	}
	public String getDescription(){
		return description;
	}
}
