/*
 * Holds the two required views of the live_feed_sticky_campaign layout, the blinking dot and the
 * campaign text, under a FrameLayout root. inflate parses the layout and hands its root to bind.
 * bind finds the dot first and the text second and fails with a NullPointerException naming the
 * first one missing.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

/**
 * Binding for the sticky live campaign bar: live dot and scrolling campaign text.
 */
public final class LiveFeedStickyCampaignBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBlinkingDot;

  @NonNull
  public final TextView tvCampaignInfo;

  private LiveFeedStickyCampaignBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBlinkingDot, @NonNull TextView tvCampaignInfo) {
    this.rootView = rootView;
    this.ivBlinkingDot = ivBlinkingDot;
    this.tvCampaignInfo = tvCampaignInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFeedStickyCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFeedStickyCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the view is attached afterwards when attachToParent
    // is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.live_feed_sticky_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFeedStickyCampaignBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivBlinkingDot;
      // Only the root's children are searched, so the root's own id is never matched.
      ImageView ivBlinkingDot = ViewBindings.findChildViewById(rootView, id);
      if (ivBlinkingDot == null) {
        break missingId;
      }

      id = R.id.tvCampaignInfo;
      TextView tvCampaignInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignInfo == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw.
      return new LiveFeedStickyCampaignBinding((FrameLayout) rootView, ivBlinkingDot, tvCampaignInfo);
    }
    // Converts the failing id to its full resource name, such as package:id/tvCampaignInfo, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
