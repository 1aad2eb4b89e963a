/*
 * Wraps the full-size badge layout, whose root is a FrameLayout, and exposes its background image
 * and label as typed fields. Each inflate overload inflates
 * R.layout.include_fashion_campaign_badge_full and then calls bind. bind finds both children once,
 * or throws naming the first id it could not find. No state is kept beyond these final references.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

@SuppressWarnings("unused")
public final class IncludeFashionCampaignBadgeFullBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final AppCompatImageView ivBackground;
  @NonNull
  public final AppCompatTextView tvLabel;

  private IncludeFashionCampaignBadgeFullBinding(@NonNull final FrameLayout rootView,
      @NonNull final AppCompatImageView ivBackground, @NonNull final AppCompatTextView tvLabel) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFashionCampaignBadgeFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFashionCampaignBadgeFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from it without attaching,
    // and addView below does the attaching, so a null parent with attachToParent true fails there.
    var view = inflater.inflate(R.layout.include_fashion_campaign_badge_full, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static IncludeFashionCampaignBadgeFullBinding bind(@NonNull View rootView) {
    // Look up each required child; on a miss, report the id that was not found.
    int id;
    // ivBackground is tried before tvLabel, so when both are missing only ivBackground is
    // reported, because the break leaves id at the failed lookup.
    missingId: {
      id = R.id.ivBackground;
      var ivBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      var tvLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, so a wrong root type is only noticed once both children
      // have been found.
      return new IncludeFashionCampaignBadgeFullBinding((FrameLayout) rootView, ivBackground,
          tvLabel);
    }
    // Example: with no tvLabel in the tree, id is R.id.tvLabel at the break, and getResourceName
    // turns it into its package:type/entry form for the message.
    var missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
