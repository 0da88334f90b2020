package com.quatenor.app.fragments;

import android.view.View;

import com.quatenor.app.R;
import com.quatenor.app.enums.EnumQuest;
import com.quatenor.app.json.JSONParse;
import com.quatenor.app.objects.Actor;
import com.quatenor.app.objects.Choice;
import com.quatenor.app.objects.QuestRecord;

/**
 * Every quest step, with its actors and its choice alternatives.
 */
public class Quest extends RecordList {

	@Override
	protected void fill(View view) {
		for (QuestRecord record : JSONParse.getQuests()) {
			// Each quest step becomes one row. The header line comes first, then one line per
			// actor and per choice, all under the type's icon.
			StringBuilder text = new StringBuilder(getString(R.string.quest_row, record.getName(), record.getAction(), record.getChoice()));
			// An actor with a goal is a story actor; the others are persons or places with a name.
			for (Actor actor : record.getActors())
				text.append('\n').append(actor.getGoal() != null
						? getString(R.string.actor_goal_row, actor.getActorName(), actor.getGoal(), actor.getDescription())
						: getString(R.string.item_row, actor.getActorName(), actor.getName()));
			// Choices come after all actors. An empty list adds no lines.
			for (Choice choice : record.getChoices())
				text.append('\n').append(getString(R.string.choice_row, choice.getDescription()));
			addRow(EnumQuest.getImage(record.getType()), text.toString());
		}
	}
}
