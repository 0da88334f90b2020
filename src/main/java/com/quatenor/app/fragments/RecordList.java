package com.quatenor.app.fragments;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatenor.app.R;

/**
 * A tab that shows JSONParse's last info as rows of text, each with an optional icon. The rows are
 * built anew whenever the tab's view is made, so a rebuilt view shows the newest info.
 */
public abstract class RecordList extends Fragment {
	private LayoutInflater inflater;
	private LinearLayout list;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(getLayout(), container, false);
		// Kept for addRow. list must be set before fill runs, because fill calls addRow.
		this.inflater = inflater;
		list = (LinearLayout) view.findViewById(R.id.list);
		fill(view);
		return view;
	}

	protected int getLayout() {
		return R.layout.fragment_list;
	}

	protected abstract void fill(View view);

	protected void addRow(Bitmap icon, String text) {
		// Inflated against list but not attached, so the row gets list's layout parameters.
		// addView attaches it.
		TextView row = (TextView) inflater.inflate(R.layout.list_row, list, false);
		row.setText(text);
		// A null icon leaves the row as text only.
		if (icon != null)
			row.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(getResources(), icon), null, null, null);
		list.addView(row);
	}
}
