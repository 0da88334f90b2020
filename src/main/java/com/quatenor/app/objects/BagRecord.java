package com.quatenor.app.objects;

/**
 * One item in the bag; id has a setter only.
 */
public class BagRecord {
	private int id;
	private int type;
	private String name;

	public void setId(int id){
		this.id=id;
	}
	public void setType(int type){
		this.type=type;
	}
	/**
	 * Bag passes this to EnumArtifact for both the icon and the type name.
	 */
	public int getType(){
		return type;
	}
	public void setName(String name){
		this.name=name;
	}
	public String getName(){
		return name;
	}
}
