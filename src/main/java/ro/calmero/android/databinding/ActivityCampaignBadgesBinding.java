/*
 * Gives typed access to the activity_campaign_badges layout: a LinearLayout root holding a
 * RecyclerView and a Toolbar. inflate creates the tree and passes it to bind. bind looks up the
 * RecyclerView and then the Toolbar, and throws NullPointerException with the resource name of the
 * first one missing.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

/**
 * A view binding for the layout resource R.layout.activity_campaign_badges.
*/
public final class ActivityCampaignBadgesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under hu.emag.android.R.id.rvBadges. It must be a RecyclerView, or the cast in bind
   * throws.
   */
  @NonNull
  public final RecyclerView rvBadges;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCampaignBadgesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvBadges, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rvBadges = rvBadges;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCampaignBadgesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCampaignBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching afterwards keeps root as the layout's own
    // LinearLayout for bind.
    View root = inflater.inflate(R.layout.activity_campaign_badges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCampaignBadgesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // rvBadges is checked first. If both views are missing, the message names only rvBadges.
      id = hu.emag.android.R.id.rvBadges;
      RecyclerView rvBadges = (RecyclerView) rootView.findViewById(id);
      if (rvBadges == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Both children were found, so only the root cast can still fail, with ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityCampaignBadgesBinding((LinearLayout) rootView, rvBadges, toolbar);
    }
    // The int id becomes a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
