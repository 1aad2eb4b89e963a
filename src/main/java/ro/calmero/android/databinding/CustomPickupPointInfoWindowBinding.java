/*
 * Binds the pickup-point info window layout: a LinearLayout root with a title text and a
 * description text. Bind finds the description first, then the title. It throws a
 * NullPointerException naming the first one missing, so a returned instance always holds both.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class CustomPickupPointInfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field order puts the description before the title, matching the lookup order in bind, so a
   * layout lacking both reports tv_info_content_description.
   */
  @NonNull
  public final FontTextView tvInfoContentDescription;

  @NonNull
  public final FontTextView tvInfoContentTitle;

  private CustomPickupPointInfoWindowBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView tvInfoContentDescription, @NonNull FontTextView tvInfoContentTitle) {
    this.rootView = rootView;
    this.tvInfoContentDescription = tvInfoContentDescription;
    this.tvInfoContentTitle = tvInfoContentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPickupPointInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPickupPointInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the one-argument inflate, parent is null, so the root gets no parent layout params and
    // stays detached.
    View root = inflater.inflate(R.layout.custom_pickup_point_info_window, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPickupPointInfoWindowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.tv_info_content_description;
      FontTextView tvInfoContentDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoContentDescription == null) {
        break missingId;
      }

      id = R.id.tv_info_content_title;
      FontTextView tvInfoContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoContentTitle == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException after both lookups
      // have succeeded.
      return new CustomPickupPointInfoWindowBinding((LinearLayout) rootView,
          tvInfoContentDescription, tvInfoContentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
