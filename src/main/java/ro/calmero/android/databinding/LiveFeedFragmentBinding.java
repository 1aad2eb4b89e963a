/*
 * Holds typed references to the views of the live_feed_fragment layout. inflate builds the layout
 * and passes its root to bind. bind looks up the blinking dot, close icon, feed list, campaign
 * title and see-all text by id in that order, stopping at the first one not found and throwing
 * with its resource name. The root itself must be a FrameLayout, since bind casts it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

/**
 * Binding for the live feed sheet: campaign title, live dot, close button, feed list and see-all link, all required.
 */
public final class LiveFeedFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBlinkingDot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvLiveFeed;

  @NonNull
  public final TextView tvCampaignTitle;

  @NonNull
  public final TextView tvSeeAllProducts;

  private LiveFeedFragmentBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBlinkingDot, @NonNull ImageView ivClose, @NonNull RecyclerView rvLiveFeed, @NonNull TextView tvCampaignTitle, @NonNull TextView tvSeeAllProducts) {
    this.rootView = rootView;
    this.ivBlinkingDot = ivBlinkingDot;
    this.ivClose = ivClose;
    this.rvLiveFeed = rvLiveFeed;
    this.tvCampaignTitle = tvCampaignTitle;
    this.tvSeeAllProducts = tvSeeAllProducts;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFeedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout parameters from XML are not applied until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout parameters, and the view is added separately so that
    // attaching stays optional; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.live_feed_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFeedFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivBlinkingDot;
      // findChildViewById searches the root's descendants, not the root itself, so a root carrying
      // this id would not count.
      ImageView ivBlinkingDot = ViewBindings.findChildViewById(rootView, id);
      if (ivBlinkingDot == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvLiveFeed;
      RecyclerView rvLiveFeed = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveFeed == null) {
        break missingId;
      }

      id = R.id.tvCampaignTitle;
      TextView tvCampaignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignTitle == null) {
        break missingId;
      }

      id = R.id.tvSeeAllProducts;
      TextView tvSeeAllProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAllProducts == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a FrameLayout.
      return new LiveFeedFragmentBinding((FrameLayout) rootView, ivBlinkingDot, ivClose, rvLiveFeed, tvCampaignTitle, tvSeeAllProducts);
    }
    // getResourceName gives a name such as package:id/ivClose, which the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
