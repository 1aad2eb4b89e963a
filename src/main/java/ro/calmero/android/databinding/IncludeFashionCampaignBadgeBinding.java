/*
 * Wraps the badge layout so callers get typed references to its background image and its label.
 * Both inflate overloads build the tree from R.layout.include_fashion_campaign_badge and pass it
 * to bind. bind looks up the two children once and stores them in final fields. bind can also wrap
 * a tree that was inflated elsewhere. The object holds only these view references.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

@SuppressWarnings("unused")
public final class IncludeFashionCampaignBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final AppCompatImageView ivBackground;
  @NonNull
  public final AppCompatTextView tvLabel;

  private IncludeFashionCampaignBadgeBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView ivBackground, @NonNull final AppCompatTextView tvLabel) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFashionCampaignBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFashionCampaignBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it, and attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    var view = inflater.inflate(R.layout.include_fashion_campaign_badge, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static IncludeFashionCampaignBadgeBinding bind(@NonNull View rootView) {
    // Look up each required child; on a miss, report the id that was not found.
    int id;
    // Children are checked in field order, and id always holds the last id tried when the block is
    // left by break, so if both are absent the error names ivBackground.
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

      // The root is cast to ConstraintLayout only after both lookups succeed, so a root of another
      // type fails here with a ClassCastException, not with the missing-view error.
      return new IncludeFashionCampaignBadgeBinding((ConstraintLayout) rootView, ivBackground,
          tvLabel);
    }
    // Example: ivBackground resolves but tvLabel does not, so id still holds R.id.tvLabel and the
    // message ends with that entry's full package:type/entry name.
    var missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
