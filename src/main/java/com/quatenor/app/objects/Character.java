/*
 * Mutable record of the player character: money, health, level and experience, energy, power and
 * magic, might, honor and peacefulness with their text forms, loot count, bag size, gender and
 * race. Each getter and setter returns or stores its value unchanged, with no range checks or
 * links between fields. getImage is the only derived value: it combines race and gender into an
 * icon id and fetches the bitmap from UIMap.
 */
package com.quatenor.app.objects;

import android.graphics.Bitmap;

import com.quatenor.app.images.UIMap;

public class Character {
	private String name;
	private int money;
	private int max_health;
	private int health;
	private int level;
	private int experience;
	private int experience_to_level;
	private int energy_bonus;
	private int energy_max;
	private int energy_value;
	private int power;
	private int magic;
	private double might;
	private double honor;
	/**
	 * Text form of honor, set on its own; nothing here keeps it in step with the numeric honor
	 * value, and the same holds for peacefulness_str.
	 */
	private String honor_str;
	private double peacefulness;
	private String peacefulness_str;
	private int lootItemsCount;
	private int maxBagSize;
	private int gender;
	private int race;
	
	public void setName(String name){
		this.name=name;
	}
	public String getName(){
		return name;
	}
	public void setMoney(int money){
		this.money=money;
	}
	public int getMoney(){
		return money;
	}
	public void setMax_health(int max_health){
		this.max_health=max_health;
	}
	public int getMax_health(){
		return max_health;
	}
	public void setHealth(int health){
		this.health=health;
	}
	public int getHealth(){
		return health;
	}
	public void setLevel(int level){
		this.level=level;
	}
	public int getLevel(){
		return level;
	}
	public void setExperience(int experience){
		this.experience=experience;
	}
	public int getExperience(){
		return experience;
	}
	public void setExperience_to_level(int experience_to_level){
		this.experience_to_level=experience_to_level;
	}
	public int getExperience_to_level(){
		return experience_to_level;
	}
	public void setEnergy_bonus(int energy_bonus){
		this.energy_bonus=energy_bonus;
	}
	public int getEnergy_bonus(){
		return energy_bonus;
	}
	public void setEnergy_max(int energy_max){
		this.energy_max=energy_max;
	}
	public int getEnergy_max(){
		return energy_max;
	}
	public void setEnergy_value(int energy_value){
		this.energy_value=energy_value;
	}
	public int getEnergy_value(){
		return energy_value;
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
	public void setMight(double might){
		this.might=might;
	}
	public double getMight(){
		return might;
	}
	public void setHonor(double honor){
		this.honor=honor;
	}
	public double getHonor(){
		return honor;
	}
	public void setHonor_str(String honor_str){
		this.honor_str=honor_str;
	}
	public String getHonor_str(){
		return honor_str;
	}
	public void setPeacefulness(double peacefulness){
		this.peacefulness=peacefulness;
	}
	public double getPeacefulness(){
		return peacefulness;
	}
	public void setPeacefulness_str(String peacefulness_str){
		this.peacefulness_str=peacefulness_str;
	}
	public String getPeacefulness_str(){
		return peacefulness_str;
	}
	public void setLootItemsCount(int lootItemsCount){
		this.lootItemsCount=lootItemsCount;
	}
	public int getLootItemsCount(){
		return lootItemsCount;
	}
	public void setMaxBagSize(int maxBagSize){
		this.maxBagSize=maxBagSize;
	}
	public int getMaxBagSize(){
		return maxBagSize;
	}
	
	public void setGender(int gender){
		this.gender=gender;
	}
	public int getGender(){
		return gender;
	}
	
	public void setRace(int race){
		this.race=race;
	}
	public int getRace(){
		return race;
	}
	/**
	 * Builds the id as a per-race start id plus a gender offset of 0 or 1. Example: race 1 and
	 * gender 1 give 100 + 1 = 101; race 3 and gender 0 give 102. The start ids are two apart, so
	 * the two gender icons of one race never reach the next race's ids.
	 */
	public Bitmap getImage(){
		// icon id = first icon of the race + gender offset
		int image_start_id=96;
		// Gender values other than 0 and 1 fall through to default and keep offset 0, so they get
		// the same icon as gender 0.
		int image_gender=0;
		
		switch(gender){
		case 0:image_gender=0;break;
		case 1:image_gender=1;break;
		default: break;
		}
		
		
		// A race outside 0 to 4 keeps the start id 96 set above, so it shows the same icon as race
		// 0.
		switch(race){
		case 0:image_start_id=96;break;
		case 1:image_start_id=100;break;
		case 2:image_start_id=104;break;
		case 3:image_start_id=102;break;
		case 4:image_start_id=98;break;
		default: break;
		}
		int map_id=image_start_id+image_gender;
		return UIMap.getIcon(map_id);
	}
}
