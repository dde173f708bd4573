package com.elnevik.smartlottery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.robolectric.Robolectric;

/** What the tests do on the screens as a person would. */
final class Screens {

	/** Sets up the activity that an intent names, as Android does when the intent is started. */
	static Activity open(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The name of the drawable that an image view shows, such as loto5_12. */
	static String shown(Activity activity, int id) {
		return shown((ImageView) activity.findViewById(id));
	}

	static String shown(ImageView view) {
		return view.getResources().getResourceEntryName(shadowOf(view.getDrawable()).getCreatedFromResId());
	}

	/** Launches the app and taps the home screen button that opens the wheel of lotteries. */
	static Activity wheelFrom(int button) throws ClassNotFoundException {
		Activity home = Start.launch().get();
		home.findViewById(button).performClick();
		return open(shadowOf(home).getNextStartedActivity());
	}

	/** Drags the wheel by a number of items, down when positive, taps go and gives what it starts. */
	static Intent chooseOnWheel(Activity select, float items) {
		View wheel = select.findViewById(R.id.country);
		float item = wheel.getHeight() / 3f;
		float x = wheel.getWidth() / 2f;
		float y = 1.5f * item;
		long now = SystemClock.uptimeMillis();
		wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y + items * item, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y + items * item, 0));
		select.findViewById(R.id.go_select).performClick();
		return shadowOf(select).getNextStartedActivity();
	}
}
