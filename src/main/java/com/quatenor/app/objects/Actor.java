/*
 * Plain mutable record of an actor, filled through setters. Only actorName, goal, description and
 * name have getters, so the other fields can be set from outside but not read.
 */
package com.quatenor.app.objects;

public class Actor {
private String actorName;
private String description;
/**
 * Like type, place, id, profession and race, gender is stored as a bare int code and the class
 * gives it no meaning or range check.
 */
private int gender;
private String goal;
private int type;
private String mastery_verbose;
private String name;
private int place;
private int id;
private int profession;
private int race;

public void setActorName(String actorName){
    this.actorName=actorName;
}

public String getActorName(){
	return actorName;
}

public void setType(int type){
	this.type=type;
}
public void setGoal(String goal){
	this.goal=goal;
}
public String getGoal(){
	return goal;
}
public void setDescription(String description){
	this.description=description;
}
public String getDescription(){
	return description;
}
public void setMastery_verbose(String mastery_verbose){
	this.mastery_verbose=mastery_verbose;
}
public void setName(String name){
	this.name=name;
}
public String getName(){
	return name;
}
public void setGender(int gender){
	this.gender=gender;
}
public void setProfession(int profession){
	this.profession=profession;
}
public void setRace(int race){
	this.race=race;
}
public void setPlace(int place){
	this.place=place;
}
public void setId(int id){
	this.id=id;
}
}
