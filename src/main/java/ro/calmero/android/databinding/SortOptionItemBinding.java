/*
 * Wraps the sort option row layout, whose root is a LinearLayout holding an AppCompatImageView and
 * an FRegularTextView, so callers reach those views through typed fields instead of ID lookups.
 * Both inflate overloads inflate the layout without attaching it and pass the root to bind. bind
 * resolves each child by ID and throws if any is absent. Callers then read the fields and use
 * getRoot to place the row.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FRegularTextView;

public final class SortOptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView, because bind passes the root in for both.
   */
  @NonNull
  public final LinearLayout mainSortItem;

  @NonNull
  public final AppCompatImageView sortItemImage;

  @NonNull
  public final FRegularTextView sortItemTitle;

  private SortOptionItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainSortItem,
      @NonNull AppCompatImageView sortItemImage, @NonNull FRegularTextView sortItemTitle) {
    this.rootView = rootView;
    this.mainSortItem = mainSortItem;
    this.sortItemImage = sortItemImage;
    this.sortItemTitle = sortItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params shape the root. Attaching is done by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.sort_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortOptionItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break out of this block therefore leaves
    // id naming the first view that was not found, and the message below turns that ID into a
    // resource name.
    missingId: {
      LinearLayout mainSortItem = (LinearLayout) rootView;

      id = R.id.sort_item_image;
      AppCompatImageView sortItemImage = ViewBindings.findChildViewById(rootView, id);
      if (sortItemImage == null) {
        break missingId;
      }

      id = R.id.sort_item_title;
      FRegularTextView sortItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (sortItemTitle == null) {
        break missingId;
      }

      return new SortOptionItemBinding((LinearLayout) rootView, mainSortItem, sortItemImage,
          sortItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
