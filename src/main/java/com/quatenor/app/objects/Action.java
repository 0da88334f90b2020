/*
 * Holds one action's description, percentage, info link and type code as a plain mutable record;
 * only description and percents can be read back.
 */
package com.quatenor.app.objects;

public class Action {
	private String description;
	private double percents;
	private String info_link;
	
	private int type;
	public void setDescription(String description){
		this.description=description;
	}
	public String getDescription(){
		return description;
	}
	public void setPercents(double percents){
		this.percents=percents;
	}
	public double getPercents(){
		return percents;
	}
	public void setInfo_link(String info_link){
		this.info_link=info_link;
	}
	public void setType(int type){
		this.type=type;
	}
}
