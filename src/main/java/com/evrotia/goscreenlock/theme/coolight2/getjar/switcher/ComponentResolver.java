/*
 * Looks up an activity by package and class name through the package manager and returns the name
 * the package declares for it.
 */
package com.evrotia.goscreenlock.theme.coolight2.getjar.switcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public final class ComponentResolver {

	// The activity's name, or "none" when the package manager can't resolve it.
	public static String resolveActivity(Context context, String pkg, String cls) {
		try {
			// Flags 0 asks for no extra metadata.
			return context.getPackageManager().getActivityInfo(new ComponentName(pkg, cls), 0).name;
		} catch (PackageManager.NameNotFoundException e) {
			return "none";
		}
	}
}
