/*
 * Shows one row without an icon per JSONParse journal record, giving the time and description
 * through the same record_row format as the diary.
 */
package com.quatenor.app.fragments;

import android.view.View;

import com.quatenor.app.R;
import com.quatenor.app.json.JSONParse;
import com.quatenor.app.objects.JournalRecord;

/**
 * The hero's journal messages, newest first.
 */
public class Journal extends RecordList {

	@Override
	protected void fill(View view) {
		for (JournalRecord record : JSONParse.getJournal())
			addRow(null, getString(R.string.record_row, record.getTime(), record.getDescription()));
	}
}
