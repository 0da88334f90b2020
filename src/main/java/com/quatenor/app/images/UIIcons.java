package com.quatenor.app.images;

import android.graphics.Bitmap;

/**
 * Cuts the small icons (EnumIcon, item slots) out of their own sprite sheet, numbered row by row
 * as in UIMap.
 */
public class UIIcons {
	private static Bitmap icons;
	private static int columnCount;
	private static int rowCount;

	public static void setIcons(Bitmap bitmap) {
		icons = bitmap;
	}

	public static void setColumnCount(int _columnCount) {
		columnCount = _columnCount;
	}

	public static void setRowCount(int _rowCount) {
		rowCount = _rowCount;
	}

	/**
	 * setIcons and both counts must be set first, or a zero count divides by zero.
	 */
	public static Bitmap getIcon(int icon) {
		Bitmap result = null;
		int icon_height;
		int icon_width;
		icon_height = icons.getHeight() / rowCount;
		icon_width = icons.getWidth() / columnCount;
		// Icons are numbered row by row. With 4 columns, icon 6 sits at column 2, row 1. Sizes
		// drop any remainder of the division.
		result = Bitmap.createBitmap(icons, (icon % columnCount) * icon_width,
				(icon / columnCount) * icon_height, icon_width, icon_height,
				null, false);
		return result;
	}

}
