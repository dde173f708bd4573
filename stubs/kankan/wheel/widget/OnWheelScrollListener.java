/*
 * Part of a small replacement for the kankan wheel picker library, which no package registry
 * here serves: told when a drag of the wheel starts and when it finishes.
 */
package kankan.wheel.widget;

public interface OnWheelScrollListener {

	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
