/*
 * Gives the view group that holds an activity's content. DEFAULT looks it up with findViewById
 * using the platform content id.
 */
package ro.calmero.android.cleancode.ui;

import android.app.Activity;
import android.view.ViewGroup;

public interface ViewContainer {
    ViewGroup forActivity(Activity activity);

    ViewContainer DEFAULT = new ViewContainer() {
        @Override
        public ViewGroup forActivity(Activity activity) {
            return activity.findViewById(android.R.id.content);
        }
    };
}
