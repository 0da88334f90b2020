package com.quatenor.app.objects;

/**
 * One choice alternative of a quest step; uid has a setter only.
 */
public class Choice {
	private String uid;
	private String description;

	public void setUid(String uid){
		this.uid=uid;
	}
	public void setDescription(String description){
		this.description=description;
	}
	/**
	 * Only the description is shown, as one line under its quest step.
	 */
	public String getDescription(){
		return description;
	}
}
