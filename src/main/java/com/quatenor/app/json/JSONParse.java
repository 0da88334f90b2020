/*
 * Parses stored game API responses into app objects. setConnectAnswer and setInfo keep raw JSON
 * strings in static fields. Each record getter reparses the info string from scratch, walks down
 * data.account.hero to its own section and builds records from it. Every parser catches any
 * exception, logs it through ErrorsList.AddError and returns whatever it built before the failure,
 * so a malformed or absent section yields an empty or partly filled result instead of throwing.
 * setInfo must run before the info getters, and setConnectAnswer before IsLogIn.
 */
package com.quatenor.app.json;

import com.quatenor.app.errors.ErrorsList;
import com.quatenor.app.objects.Action;
import com.quatenor.app.objects.Actor;
import com.quatenor.app.objects.BagRecord;
import com.quatenor.app.objects.Choice;
import com.quatenor.app.objects.DiaryRecord;
import com.quatenor.app.objects.EquipmentRecord;
import com.quatenor.app.objects.JournalRecord;
import com.quatenor.app.objects.QuestRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class JSONParse {
	private static final String TAG_ACCOUNT = "account";
	private static final String TAG_DATA = "data";
	private static final String TAG_HERO = "hero";
	private static final String TAG_DIARY = "diary";
	private static final String TAG_EQUIPMENT = "equipment";
	private static final String TAG_MESSAGE = "messages";
	private static final String TAG_BASE = "base";
	private static final String TAG_EXPERIENCE = "experience";
	private static final String TAG_EXPERIENCE_TO_LEVEL = "experience_to_level";
	private static final String TAG_LEVEL = "level";
	private static final String TAG_GENDER = "gender";
	private static final String TAG_NAME = "name";
	private static final String TAG_RACE = "race";
	private static final String TAG_MONEY = "money";
	private static final String TAG_MAX_HEALTH = "max_health";
	private static final String TAG_HEALTH = "health";
	private static final String TAG_SECONDARY = "secondary";
	private static final String TAG_POWER = "power";
	private static final String TAG_LOOT_ITEMS_COUNT = "loot_items_count";
	private static final String TAG_MAX_BAG_SIZE = "max_bag_size";
	private static final String TAG_BAG= "bag";
	private static final String TAG_ACTION= "action";
	private static final String TAG_DESCRIPTION = "description";
	private static final String TAG_PERCENTS = "percents";
	private static final String TAG_TYPE = "type";
	/**
	 * Raw login response, read back by getConnectAnswer and parsed by IsLogIn.
	 */
	private static String _connectAnswer;
	private static final String TAG_ID = "id";
	private static final String TAG_INFO_LINK = "info_link";

	/**
	 * Raw game-info response that every record getter parses. It has to be set before those
	 * getters are called.
	 */
	private static String _info;
	private static final String TAG_QUESTS = "quests";
	private static final String TAG_LINE = "line";
	private static final String TAG_MIGHT = "might";
	private static final String TAG_HABITS = "habits";
	private static final String TAG_HONOR = "honor";
	private static final String TAG_VERBOSE = "verbose";
	private static final String TAG_PEACEFULNESS = "peacefulness";
	private static final String TAG_RAW = "raw";
	private static final String TAG_ENERGY = "energy";
	private static final String TAG_BONUS = "bonus";
	private static final String TAG_MAX = "max";
	private static final String TAG_VALUE = "value";
	private static final String TAG_ACTORS = "actors";
	private static final String TAG_PROFESSION = "profession";
	private static final String TAG_GOAL = "goal";
	private static final String TAG_MASTERY_VERBOSE = "mastery_verbose";
	private static final String TAG_PLACE = "place";
	private static final String TAG_CHOICE = "choice";
	private static final String TAG_CHOICE_ALTERNATIVES = "choice_alternatives";
	private static final String TAG_UID = "uid";
	private static final String TAG_EQUIPPED = "equipped";

	public static void setConnectAnswer(String res){
		 _connectAnswer = res;	 
	}
	
	public static String getConnectAnswer(){
		 return _connectAnswer;	 
	}
	
	public static void setInfo(String info){
		_info = info;	 
	}
	

	/**
	 * Each diary entry is itself a JSON array. Index 1 is read as the description, 2 as the time
	 * and 3 as the type, and index 0 is not read.
	 */
	public static ArrayList<DiaryRecord> getDiary(){
		DiaryRecord Entry;
		ArrayList<DiaryRecord>Result = new ArrayList<DiaryRecord>();
		try {
         JSONObject jsonobj = new JSONObject(_info);
         JSONArray json = jsonobj.getJSONObject(TAG_DATA).getJSONObject(TAG_ACCOUNT).getJSONObject(TAG_HERO).getJSONArray(TAG_DIARY);
         for(int i = 0;i<json.length();i++){
        	 JSONArray jsonarr = json.getJSONArray(i);
        	 String Description = jsonarr.getString(1);
        	 String Time = jsonarr.getString(2);
        	 String Type = jsonarr.getString(3);
        	 Entry = new DiaryRecord(Time,Description,Type);
        	 Result.add(Entry);
         }
        } catch (Exception e) {
        	ErrorsList.AddError(e.toString());
        }
		// Reversed so the last element of the server's array comes first. If parsing fails midway,
		// only the entries read before the failure are kept, and they are reversed too.
		Collections.reverse(Result);
		return Result;	 
	}
	
	public static ArrayList<EquipmentRecord> getEquipment(){
		EquipmentRecord Entry;
		ArrayList<EquipmentRecord>Result = new ArrayList<EquipmentRecord>();
		try {
         JSONObject jsonobj = new JSONObject(_info);
         JSONObject json = jsonobj.getJSONObject(TAG_DATA).getJSONObject(TAG_ACCOUNT).getJSONObject(TAG_HERO).getJSONObject(TAG_EQUIPMENT);
         // Keys only serve to reach each item object and are not stored in the record.
         Iterator<String> iter = json.keys();
         while(iter.hasNext()){
        	JSONObject jsonitem = json.getJSONObject(iter.next());
        	Entry = new EquipmentRecord();
        	Entry.setId(jsonitem.getInt(TAG_ID));
        	// power is a two-element array. Element 0 becomes the record's power and element 1 its
        	// magic.
        	JSONArray power = jsonitem.getJSONArray(TAG_POWER);
        	Entry.setPower(power.getInt(0));
        	Entry.setMagic(power.getInt(1));
        	int type = jsonitem.getInt(TAG_TYPE);
        	Entry.setType(type);
        	Entry.setName(jsonitem.getString(TAG_NAME));
        	Result.add(Entry);
         }
        } catch (Exception e) {
        	ErrorsList.AddError(e.toString());
        }
		// Sorted by ascending type after parsing, so the final order does not depend on key order
		// in the JSON. Collections.sort is stable, so items of equal type keep their iteration
		// order.
		Collections.sort(Result, new Comparator<EquipmentRecord>(){
		    public int compare(final EquipmentRecord  object1, final EquipmentRecord object2) {
		    	Integer _object1 = object1.getType();
		    	Integer _object2 = object2.getType();
		        return _object1.compareTo(_object2);
		    }

		});
		return Result;	 
	}
	
	/**
	 * Built like getEquipment but with no power array and no sort, so items come back in
	 * key-iteration order.
	 */
	public static ArrayList<BagRecord> getBag(){
		BagRecord Entry;
		ArrayList<BagRecord>Result = new ArrayList<BagRecord>();
		try {
         JSONObject jsonobj = new JSONObject(_info);
         JSONObject json = jsonobj.getJSONObject(TAG_DATA).getJSONObject(TAG_ACCOUNT).getJSONObject(TAG_HERO).getJSONObject(TAG_BAG);
         Iterator<String> iter = json.keys();
         while(iter.hasNext()){
        	JSONObject jsonitem = json.getJSONObject(iter.next());
        	Entry = new BagRecord();
        	Entry.setType(jsonitem.getInt(TAG_TYPE));
        	Entry.setId(jsonitem.getInt(TAG_ID));
        	Entry.setName(jsonitem.getString(TAG_NAME));
        	Result.add(Entry);
         }
        } catch (Exception e) {
        	ErrorsList.AddError(e.toString());
        }
		return Result;	 
	}	
	
	/**
	 * Message arrays hold the time at index 1 and the description at index 2, the opposite of the
	 * diary layout. The result is reversed the same way as the diary.
	 */
	public static ArrayList<JournalRecord> getJournal(){
		JournalRecord Entry;
		ArrayList<JournalRecord>Result = new ArrayList<JournalRecord>();
		try {
         JSONObject jsonobj = new JSONObject(_info);
         JSONArray json = jsonobj.getJSONObject(TAG_DATA).getJSONObject(TAG_ACCOUNT).getJSONObject(TAG_HERO).getJSONArray(TAG_MESSAGE);
         for(int i = 0;i<json.length();i++){
        	 JSONArray jsonarr = json.getJSONArray(i);
        	 String Time = jsonarr.getString(1);
        	 String Description = jsonarr.getString(2);
        	 Entry = new JournalRecord(Time,Description);
        	 Result.add(Entry);
         }
        } catch (Exception e) {
        	ErrorsList.AddError(e.toString());
        }
		Collections.reverse(Result);
		return Result;	 
	}	

	/**
	 * Fills one Character from the hero's base, energy, secondary, might and habits objects.
	 * Fields are set strictly in this order, so a missing key stops the rest. Values set before
	 * the failure stay, and later ones are left unset by this method.
	 */
	public static com.quatenor.app.objects.Character getCharacter(){
		 // Fully qualified, because the simple name Character would resolve to
		 // java.lang.Character.
		 com.quatenor.app.objects.Character Result = new com.quatenor.app.objects.Character();
		try {
         JSONObject jsonobj = new JSONObject(_info);
         JSONObject json = jsonobj.getJSONObject(TAG_DATA).getJSONObject(TAG_ACCOUNT).getJSONObject(TAG_HERO).getJSONObject(TAG_BASE);
         Result.setName(json.getString(TAG_NAME));
         Result.setMoney(json.getInt(TAG_MONEY));
         Result.setMax_health(json.getInt(TAG_MAX_HEALTH));
         Result.setHealth(json.getInt(TAG_HEALTH));
         Result.setGender(json.getInt(TAG_GENDER));
         Result.setRace(json.getInt(TAG_RACE));
         Result.setLevel(json.getInt(TAG_LEVEL));
         Result.setExperience(json.getInt(TAG_EXPERIENCE));
         Result.setExperience_to_level(json.getInt(TAG_EXPERIENCE_TO_LEVEL));
         JSONObject jsonenergy = jsonobj.getJSONObject(TAG_DATA).getJSONObject(TAG_ACCOUNT).getJSONObject(TAG_HERO).getJSONObject(TAG_ENERGY);
         Result.setEnergy_bonus(jsonenergy.getInt(TAG_BONUS));
         Result.setEnergy_max(jsonenergy.getInt(TAG_MAX));
         Result.setEnergy_value(jsonenergy.getInt(TAG_VALUE));
         JSONObject jsonsecondary = jsonobj.getJSONObject(TAG_DATA).getJSONObject(TAG_ACCOUNT).getJSONObject(TAG_HERO).getJSONObject(TAG_SECONDARY);
         // The same two-element layout as equipment power: index 0 is power and index 1 is magic.
         JSONArray jsonpower = jsonsecondary.getJSONArray(TAG_POWER);
         Result.setPower(jsonpower.getInt(0));
         Result.setMagic(jsonpower.getInt(1));
         Result.setLootItemsCount(jsonsecondary.getInt(TAG_LOOT_ITEMS_COUNT));
         Result.setMaxBagSize(jsonsecondary.getInt(TAG_MAX_BAG_SIZE));
         // might is read as a double from its nested value field.
         Result.setMight(jsonobj.getJSONObject(TAG_DATA).getJSONObject(TAG_ACCOUNT).getJSONObject(TAG_HERO).getJSONObject(TAG_MIGHT).getDouble(TAG_VALUE));
         JSONObject jsonhabits = jsonobj.getJSONObject(TAG_DATA).getJSONObject(TAG_ACCOUNT).getJSONObject(TAG_HERO).getJSONObject(TAG_HABITS);
         JSONObject jsonhonor = jsonhabits.getJSONObject(TAG_HONOR);
         // Each habit carries a numeric raw value and a verbose text label, and both are copied.
         Result.setHonor(jsonhonor.getDouble(TAG_RAW));
         Result.setHonor_str(jsonhonor.getString(TAG_VERBOSE));
         JSONObject jsonpeacefulness = jsonhabits.getJSONObject(TAG_PEACEFULNESS);
         Result.setPeacefulness(jsonpeacefulness.getDouble(TAG_RAW));
         Result.setPeacefulness_str(jsonpeacefulness.getString(TAG_VERBOSE));
        } catch (Exception e) {
        	ErrorsList.AddError(e.toString());
        }
		return Result;
	}	
	
	/**
	 * Description, percents, info link and type are read in that order. A missing key leaves the
	 * fields after it unset.
	 */
	public static Action getAction(){
		Action Result = new Action();
		try {
         JSONObject jsonobj = new JSONObject(_info);
         JSONObject json = jsonobj.getJSONObject(TAG_DATA).getJSONObject(TAG_ACCOUNT).getJSONObject(TAG_HERO).getJSONObject(TAG_ACTION);
         Result.setDescription(json.getString(TAG_DESCRIPTION));
         Result.setPercents(json.getDouble(TAG_PERCENTS));
         Result.setInfo_link(json.getString(TAG_INFO_LINK));
         Result.setType(json.getInt(TAG_TYPE));
        } catch (Exception e) {
        	ErrorsList.AddError(e.toString());
        }
		return Result;
	}	
	
	/**
	 * Flattens hero.quests.quests into one list. Each quest holds a line array, and the steps of
	 * every line are appended in array order. For example, two quests with 3 and 2 steps give 5
	 * records.
	 */
	public static ArrayList<QuestRecord> getQuests(){
		ArrayList<QuestRecord> Result = new ArrayList<QuestRecord>(); 
    	try {
            JSONObject jsonobj = new JSONObject(_info);
            JSONArray jsonarr = jsonobj.getJSONObject(TAG_DATA).getJSONObject(TAG_ACCOUNT).getJSONObject(TAG_HERO).getJSONObject(TAG_QUESTS).getJSONArray(TAG_QUESTS);
    		int length = jsonarr.length();
    		for(int i=0;i<length;i++)
    		{
    			JSONObject jsonquest = jsonarr.getJSONObject(i);
    			JSONArray jsonarray = jsonquest.getJSONArray(TAG_LINE);
    			// The private overload catches its own errors. So a bad step loses only that step
    			// and the ones after it in its line, and this loop goes on to the next quest.
    			Result.addAll(getQuests(jsonarray));
    		}
    	} catch (Exception e) {
    		ErrorsList.AddError(e.toString());
    	}
		return Result;
    }
	
	/**
	 * Builds one QuestRecord per step of a quest line, reading the step's actors and choice
	 * alternatives from nested arrays.
	 */
	private static ArrayList<QuestRecord> getQuests(JSONArray jsonarr){
		ArrayList<QuestRecord> Result = new ArrayList<QuestRecord>();
		QuestRecord Quest;
        Actor actorObject;
        Choice choiceObject;
		try{
			for(int i=0;i<jsonarr.length();i++)
	        {

	        	Quest = new QuestRecord();
	        	JSONObject jsonobj = jsonarr.getJSONObject(i);
	        	Quest.setUid(jsonobj.getString(TAG_UID));
	        	Quest.setPower(jsonobj.getInt(TAG_POWER));
	        	Quest.setName(jsonobj.getString(TAG_NAME));
	        	Quest.setAction(jsonobj.getString(TAG_ACTION));
	        	Quest.setChoice(jsonobj.getString(TAG_CHOICE));
	             JSONArray jsonactors = jsonobj.getJSONArray(TAG_ACTORS);
	             for(int j = 0;j<jsonactors.length();j++){
	            	 actorObject = new Actor();
		        	 // An actor is an array of name, numeric type and a details object, in that
		        	 // order.
		        	 JSONArray jsonactor = jsonactors.getJSONArray(j);
		        	 actorObject.setActorName(jsonactor.getString(0));
		        	 actorObject.setType(jsonactor.getInt(1));
		        	 JSONObject jsondetails = jsonactor.getJSONObject(2);
		        	 // Details with a non-null goal supply goal and description. Otherwise each
		        	 // optional field is copied only when present and not JSON null, because
		        	 // isNull is true for both cases, so absent fields stay unset.
		        	 if (!jsondetails.isNull(TAG_GOAL))
		        	 {
		        	 Quest.setQuest_type(0);	 
		        	 actorObject.setGoal(jsondetails.getString(TAG_GOAL));
		        	 actorObject.setDescription(jsondetails.getString(TAG_DESCRIPTION)); 
		        	 }
		        	 else
		        	 {
		        	 Quest.setQuest_type(0);	 
		        	 if (!jsondetails.isNull(TAG_MASTERY_VERBOSE)){actorObject.setMastery_verbose(jsondetails.getString(TAG_MASTERY_VERBOSE));} 
		        	 if (!jsondetails.isNull(TAG_NAME)){actorObject.setName(jsondetails.getString(TAG_NAME));}
		        	 if (!jsondetails.isNull(TAG_GENDER)){actorObject.setGender(jsondetails.getInt(TAG_GENDER));}
		        	 if (!jsondetails.isNull(TAG_PROFESSION)){actorObject.setProfession(jsondetails.getInt(TAG_PROFESSION));}
		        	 if (!jsondetails.isNull(TAG_RACE)){actorObject.setRace(jsondetails.getInt(TAG_RACE));}
		        	 if (!jsondetails.isNull(TAG_PLACE)){actorObject.setPlace(jsondetails.getInt(TAG_PLACE));}
		        	 if (!jsondetails.isNull(TAG_ID)){actorObject.setId(jsondetails.getInt(TAG_ID));}
		        	 }
		             Quest.addActor(actorObject); 
	             }
	        	 Quest.setType(jsonobj.getString(TAG_TYPE));
	        	 Quest.setExperience(jsonobj.getInt(TAG_EXPERIENCE));
	        	 
	        	 

	             JSONArray jsonchoices = jsonobj.getJSONArray(TAG_CHOICE_ALTERNATIVES);

	             for(int j = 0;j<jsonchoices.length();j++){
	            	 choiceObject = new Choice();
		        	 // Each alternative is an array holding the choice uid at index 0 and its
		        	 // description at index 1.
		        	 JSONArray jsonchoice = jsonchoices.getJSONArray(j);
		        	 choiceObject.setUid(jsonchoice.getString(0));
		        	 choiceObject.setDescription(jsonchoice.getString(1));
		        	 Quest.addChoice(choiceObject);
	             }
	             
	        	 // A step is added only after every field parses. A failure inside a step drops it
	        	 // and every later step of the same line.
	        	 Result.add(Quest);
	        }
	        
        }catch (Exception e) {
        	ErrorsList.AddError(e.toString());
        }
		
		return Result;
	}
	
	/**
	 * Reads only the first step of the array and requires goal and description in every actor's
	 * details. A failure leaves the record partly filled and still returns it, instead of dropping
	 * it.
	 */
	private static QuestRecord getStoryQuest(JSONArray jsonarr){
		QuestRecord Result = new QuestRecord();
		Actor actorObject;
		try{
	        	JSONObject jsonobj = jsonarr.getJSONObject(0);
	        	Result.setUid(jsonobj.getString(TAG_UID));
	        	Result.setPower(jsonobj.getInt(TAG_POWER));
	        	Result.setName(jsonobj.getString(TAG_NAME));
	        	Result.setAction(jsonobj.getString(TAG_ACTION));
	        	Result.setChoice(jsonobj.getString(TAG_CHOICE));
	             JSONArray jsonactors = jsonobj.getJSONArray(TAG_ACTORS);
	             for(int j = 0;j<jsonactors.length();j++){
	            	 actorObject = new Actor();
		        	 JSONArray jsonactor = jsonactors.getJSONArray(j);
		        	 actorObject.setActorName(jsonactor.getString(0));
		        	 actorObject.setType(jsonactor.getInt(1));
		        	 JSONObject jsondetails = jsonactor.getJSONObject(2);
		        	 actorObject.setGoal(jsondetails.getString(TAG_GOAL));
		        	 actorObject.setDescription(jsondetails.getString(TAG_DESCRIPTION)); 
		             Result.addActor(actorObject); 
	             }
	        	 Result.setType(jsonobj.getString(TAG_TYPE));
	        	 Result.setExperience(jsonobj.getInt(TAG_EXPERIENCE));
	        	 Result.setQuest_type(0);
	        	 
        }catch (Exception e) {
        	ErrorsList.AddError(e.toString());
        }
		return Result;
	}
	
	/**
	 * True only when the stored login answer has a status equal to ok, ignoring case. An
	 * unparsable answer or a missing status gives false.
	 */
	public static Boolean IsLogIn(){
		Boolean IsLogged = false;
		try {
         JSONObject jsonobj = new JSONObject(_connectAnswer);
         IsLogged = jsonobj.getString("status").equalsIgnoreCase("ok");
        } catch (Exception e) {
        	ErrorsList.AddError(e.toString());
        }
		return IsLogged;
	}

	/**
	 * Checks the response passed in rather than the stored one. org.json's getString turns a JSON
	 * null into the text "null", so a null account gives false. A missing data or account key
	 * throws and also gives false.
	 */
	public static Boolean IsLogged(String response) {
		Boolean IsLogged=false;
		try {
	         JSONObject jsonobj = new JSONObject(response);
	         IsLogged = !"null".equals(jsonobj.getJSONObject(TAG_DATA).getString(TAG_ACCOUNT));
	        } catch (Exception e) {
	        	ErrorsList.AddError(e.toString());
	        }
		return IsLogged;
	}


}
