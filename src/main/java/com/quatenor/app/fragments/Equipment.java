/*
 * Shows one row per JSONParse equipment record: EnumEquipment's image and name for its type, then
 * the item's name, power and magic through the equipment_row format.
 */
package com.quatenor.app.fragments;

import android.view.View;

import com.quatenor.app.R;
import com.quatenor.app.enums.EnumEquipment;
import com.quatenor.app.json.JSONParse;
import com.quatenor.app.objects.EquipmentRecord;

/**
 * The equipped items, in JSONParse's order by type.
 */
public class Equipment extends RecordList {

	@Override
	protected void fill(View view) {
		for (EquipmentRecord record : JSONParse.getEquipment())
			addRow(EnumEquipment.getImage(record.getType()), getString(R.string.equipment_row,
					EnumEquipment.getArtifact(record.getType()), record.getName(), record.getPower(), record.getMagic()));
	}
}
