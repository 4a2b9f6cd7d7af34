/*
 * A single, eagerly created instance that decodes bitmaps from resources.
 */
package com.evrotia.goscreenlock.theme.coolight2.getjar.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class SharedManager {

	private static final SharedManager instance = new SharedManager();

	public static SharedManager getInstance() {
		return instance;
	}

	// Null when the resource can't be decoded.
	public Bitmap getBitmap(Resources resources, int id) {
		try {
			return BitmapFactory.decodeResource(resources, id);
		} catch (OutOfMemoryError | Exception e) {
			return null;
		}
	}
}
