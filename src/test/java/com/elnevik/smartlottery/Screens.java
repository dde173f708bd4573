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

	/** Drags a finger vertically over a view, from y to y plus distance. */
	static void drag(View view, float y, float distance) {
		long now = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y + distance, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y + distance, 0));
	}
}
