/*
 * Cuts single icons out of one sprite sheet laid out as a grid and held in static fields.
 * setIcons, setColumnCount and setRowCount must all be called before getIcon, which reads all
 * three.
 */
package com.quatenor.app.images;

import android.graphics.Bitmap;

public class UIMap {
	private static Bitmap icons;
	private static int columnCount;
	private static int rowCount;

	public UIMap() {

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

	/**
	 * Icons are numbered row by row. With 4 columns, icon 6 lies at column 6 % 4 = 2 and row 6 / 4
	 * = 1.
	 */
	public static Bitmap getIcon(int icon) {
		Bitmap result = null;
		int icon_height;
		int icon_width;
		icon_height = icons.getHeight() / rowCount;
		icon_width = icons.getWidth() / columnCount;
		result = Bitmap.createBitmap(icons, (icon % columnCount) * icon_width,
				(icon / columnCount) * icon_height, icon_width, icon_height,
				null, false);
		return result;
	}

}
