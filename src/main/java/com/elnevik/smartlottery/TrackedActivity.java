package com.elnevik.smartlottery;

import android.app.Activity;

import com.google.analytics.tracking.android.EasyTracker;

/**
 * Base class of every screen: reports the screen's start and stop to the analytics tracker.
 */
public class TrackedActivity extends Activity {

	@Override
	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

}
