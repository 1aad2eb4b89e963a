/*
 * Binds the item_services_widgets layout: a ConstraintLayout root holding a RecyclerView, a
 * ScrollingPagerIndicator and the card that contains that indicator. inflate builds the layout and
 * passes its root to bind. bind finds the three views by id and builds the holder, or throws with
 * the name of the first id it could not find.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ro.calmero.android.R;
import ro.calmero.android.views.scrollingpagerindicator.ScrollingPagerIndicator;

public final class ItemServicesWidgetsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView containerScrollingIndicator;

  @NonNull
  public final ScrollingPagerIndicator scrollingIndicator;

  @NonNull
  public final RecyclerView viewPager;

  /**
   * Private; instances come only from bind once all three views are found.
   */
  private ItemServicesWidgetsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView containerScrollingIndicator,
      @NonNull ScrollingPagerIndicator scrollingIndicator, @NonNull RecyclerView viewPager) {
    this.rootView = rootView;
    this.containerScrollingIndicator = containerScrollingIndicator;
    this.scrollingIndicator = scrollingIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServicesWidgetsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout_* attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServicesWidgetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the layout root and not parent; attaching, if
    // requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_services_widgets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServicesWidgetsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run container, indicator, then pager. A gap ends the block with id left on the
    // missing view, so if both the container and the indicator are absent, only
    // containerScrollingIndicator is reported.
    missingId: {
      id = R.id.containerScrollingIndicator;
      MaterialCardView containerScrollingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (containerScrollingIndicator == null) {
        break missingId;
      }

      id = R.id.scrollingIndicator;
      ScrollingPagerIndicator scrollingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (scrollingIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      RecyclerView viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the inflated layout's root to be a ConstraintLayout.
      return new ItemServicesWidgetsBinding((ConstraintLayout) rootView,
          containerScrollingIndicator, scrollingIndicator, viewPager);
    }
    // getResourceName turns the numeric id back into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
