/*
 * Fills the hero tab from JSONParse's character and current action using its own layout. It sets
 * the portrait, then adds rows for the name, for level with race and sex, and for each figure with
 * its icon cut from UIIcons. Finally it sets the action text and the progress bar. The rows go
 * into the layout's list through RecordList.addRow, while the other views are looked up directly.
 */
package com.quatenor.app.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quatenor.app.R;
import com.quatenor.app.enums.EnumIcon;
import com.quatenor.app.enums.EnumRace;
import com.quatenor.app.enums.EnumSex;
import com.quatenor.app.images.UIIcons;
import com.quatenor.app.json.JSONParse;
import com.quatenor.app.objects.Action;
import com.quatenor.app.objects.Character;

/**
 * The hero: picture, figures with their icons, the current action and the help button, whose click
 * goes to the screen's HelpHeroClock.
 */
public class Player extends RecordList {

	@Override
	protected int getLayout() {
		// This layout must hold a view with id list as well as the picture, action, progress and
		// help views, because RecordList looks up list and fill finds the rest.
		return R.layout.fragment_player;
	}

	@Override
	protected void fill(View view) {
		Character character = JSONParse.getCharacter();
		Action action = JSONParse.getAction();
		((ImageView) view.findViewById(R.id.player_image)).setImageBitmap(character.getImage());
		addRow(null, character.getName());
		addRow(null, getString(R.string.player_info, character.getLevel(),
				new EnumRace().getRace(character.getRace()), new EnumSex().getSex(character.getGender())));
		addRow(UIIcons.getIcon(EnumIcon.HEALTH), getString(R.string.player_health, character.getHealth(), character.getMax_health()));
		addRow(UIIcons.getIcon(EnumIcon.EXPERIENCE), getString(R.string.player_experience, character.getExperience(), character.getExperience_to_level()));
		// The energy row shows three figures: current value, maximum and bonus.
		addRow(UIIcons.getIcon(EnumIcon.ENERGY), getString(R.string.player_energy, character.getEnergy_value(), character.getEnergy_max(), character.getEnergy_bonus()));
		addRow(UIIcons.getIcon(EnumIcon.POWER), getString(R.string.player_power, character.getPower()));
		addRow(UIIcons.getIcon(EnumIcon.MAGIC), getString(R.string.player_magic, character.getMagic()));
		addRow(UIIcons.getIcon(EnumIcon.MONEY), getString(R.string.player_money, character.getMoney()));
		addRow(UIIcons.getIcon(EnumIcon.MIGHT), getString(R.string.player_might, character.getMight()));
		addRow(null, getString(R.string.player_habits, character.getHonor_str(), character.getPeacefulness_str()));
		((TextView) view.findViewById(R.id.player_action)).setText(action.getDescription());
		// percents is the share of the action done, from 0 to 1.
		((ProgressBar) view.findViewById(R.id.player_progress)).setProgress((int) (action.getPercents() * 100));
	}
}
