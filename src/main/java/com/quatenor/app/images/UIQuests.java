/*
 * Cuts icons out of a sprite sheet held in static fields. The sheet, row count and column count
 * must be set before getIcon reads them.
 */
package com.quatenor.app.images;

import android.graphics.Bitmap;

public class UIQuests {
	private static Bitmap icons;
	private static int columnCount;
	private static int rowCount;

	public UIQuests() {

	}

	public static void setIcons(Bitmap bitmap) {
		icons = bitmap;
	}

	public static Bitmap getIcons() {
		return icons;
	}

	public static void setColumnCount(int _columnCount) {
		columnCount = _columnCount;
	}

	public static void setRowCount(int _rowCount) {
		rowCount = _rowCount;
	}

	public static Bitmap getIcon(int icon) {
		Bitmap result = null;
		int icon_height;
		int icon_width;
		icon_height = icons.getHeight() / rowCount;
		icon_width = icons.getWidth() / columnCount;
		// Numbering runs down the first column, then down the second. With 5 rows, icon 3 sits at
		// column 0, row 3, and icon 7 sits at column 1, row 7 - 5 = 2.
		if (icon < rowCount) {
			result = Bitmap.createBitmap(icons, 0, icon * icon_height,
					icon_width, icon_height, null, false);
		} else {
			result = Bitmap
					.createBitmap(icons, icon_width, (icon - rowCount)
							* icon_height, icon_width, icon_height, null, false);
		}
		return result;
	}

}
