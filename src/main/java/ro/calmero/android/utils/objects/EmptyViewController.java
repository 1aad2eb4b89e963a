/*
 * Each show method also makes the container visible, so a container hidden elsewhere reappears,
 * and then sets the two children to opposite states, one GONE and the other VISIBLE.
 */
package ro.calmero.android.utils.objects;

import android.view.View;
import android.view.ViewGroup;

/**
 * Switches a container between its content view and its empty-state view.
 */
public class EmptyViewController {

    private final ViewGroup mContainer;
    private final View mContentView;
    private final View mEmptyView;

    /**
     * None of the three views may be null, or the first show call throws.
     */
    public EmptyViewController(ViewGroup container, View contentView, View emptyView) {
        mContainer = container;
        mContentView = contentView;
        mEmptyView = emptyView;
    }

    public void showEmptyView() {
        mContainer.setVisibility(View.VISIBLE);
        mContentView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
    }

    public void showContentView() {
        mContainer.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
        mContentView.setVisibility(View.VISIBLE);
    }
}
