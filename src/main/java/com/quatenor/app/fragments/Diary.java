/*
 * Shows one text row per JSONParse diary record, giving the time and description through the
 * record_row format, without icons.
 */
package com.quatenor.app.fragments;

import android.view.View;

import com.quatenor.app.R;
import com.quatenor.app.json.JSONParse;
import com.quatenor.app.objects.DiaryRecord;

/**
 * The hero's diary, newest entry first.
 */
public class Diary extends RecordList {

	@Override
	protected void fill(View view) {
		for (DiaryRecord record : JSONParse.getDiary())
			addRow(null, getString(R.string.record_row, record.getTime(), record.getDescription()));
	}
}
