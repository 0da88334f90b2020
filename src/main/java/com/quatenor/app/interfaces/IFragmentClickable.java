/*
 * Callback interface with a single method taking a View argument.
 */
package com.quatenor.app.interfaces;

import android.view.View;

public interface IFragmentClickable {
	void HelpHeroClock(View v);
}
