/*
 * Stand-in for the Crashlytics crash reporting library, which no package registry here serves.
 * It only notes in the Android log that crash reporting has started, and sends nothing anywhere.
 */
package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

public class Crashlytics {

	public static void start(Context context) {
		Log.i("Crashlytics", "crash reporting started for " + context.getPackageName());
	}
}
