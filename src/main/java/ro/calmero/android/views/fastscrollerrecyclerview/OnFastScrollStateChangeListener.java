/*
 * Callbacks that signal when a fast-scroll gesture starts and stops.
 */
package ro.calmero.android.views.fastscrollerrecyclerview;

public interface OnFastScrollStateChangeListener {
	void onFastScrollStart();
	void onFastScrollStop();
}
