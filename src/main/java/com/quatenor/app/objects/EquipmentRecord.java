/*
 * Holds one equipped item, filled through setters; the Equipment tab reads back type, name, power
 * and magic, while id is only stored.
 */
package com.quatenor.app.objects;

/**
 * One equipped item; id has a setter only.
 */
public class EquipmentRecord {
	private int id;
	private int power;
	private int magic;
	private int type;
	private String name;

	public void setId(int id){
		this.id=id;
	}
	public void setPower(int power){
		this.power=power;
	}
	public int getPower(){
		return power;
	}
	public void setMagic(int magic){
		this.magic=magic;
	}
	public int getMagic(){
		return magic;
	}
	public void setType(int type){
		this.type=type;
	}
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
