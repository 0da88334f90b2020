/*
 * Lists the bag: a first row without an icon gives the loot item count against the maximum bag
 * size, then each JSONParse bag record adds a row with EnumArtifact's image and name for its type
 * beside the item's name.
 */
package com.quatenor.app.fragments;

import android.view.View;

import com.quatenor.app.R;
import com.quatenor.app.enums.EnumArtifact;
import com.quatenor.app.json.JSONParse;
import com.quatenor.app.objects.BagRecord;
import com.quatenor.app.objects.Character;

/**
 * The bag: how full it is, then each item.
 */
public class Bag extends RecordList {

	@Override
	protected void fill(View view) {
		Character character = JSONParse.getCharacter();
		addRow(null, getString(R.string.bag_size, character.getLootItemsCount(), character.getMaxBagSize()));
		for (BagRecord record : JSONParse.getBag())
			addRow(EnumArtifact.getImage(record.getType()),
					getString(R.string.item_row, EnumArtifact.getArtifact(record.getType()), record.getName()));
	}
}
