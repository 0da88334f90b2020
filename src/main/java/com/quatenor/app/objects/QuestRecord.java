/*
 * Holds one quest step filled through setters. Actors and choices are appended one at a time into
 * lists that start empty, so a step with none gives empty lists rather than null.
 */
package com.quatenor.app.objects;

import java.util.ArrayList;

/**
 * One quest step with its actors and choice alternatives; uid, power, experience and quest_type
 * have setters only.
 */
public class QuestRecord {
	private String uid;
	private int power;
	private String name;
	private String action;
	private String choice;
	private String type;
	private int experience;
	private int quest_type;
	/**
	 * The list is initialised here so that addActor and getActors work before anything is added;
	 * getActors returns this list itself, so changes made through it change the record.
	 */
	private ArrayList<Actor> actors = new ArrayList<Actor>();
	private ArrayList<Choice> choices = new ArrayList<Choice>();

	public void setUid(String uid){
		this.uid=uid;
	}
	public void setPower(int power){
		this.power=power;
	}
	public void setName(String name){
		this.name=name;
	}
	public String getName(){
		return name;
	}
	public void setAction(String action){
		this.action=action;
	}
	public String getAction(){
		return action;
	}
	public void setChoice(String choice){
		this.choice=choice;
	}
	public String getChoice(){
		return choice;
	}
	public void setType(String type){
		this.type=type;
	}
	/**
	 * Quest passes this string to EnumQuest.getImage to pick the row's icon.
	 */
	public String getType(){
		return type;
	}
	public void setExperience(int experience){
		this.experience=experience;
	}
	public void setQuest_type(int quest_type){
		this.quest_type=quest_type;
	}
	public void addActor(Actor actor){
		actors.add(actor);
	}
	public ArrayList<Actor> getActors(){
		return actors;
	}
	public void addChoice(Choice choice){
		choices.add(choice);
	}
	public ArrayList<Choice> getChoices(){
		return choices;
	}
}
