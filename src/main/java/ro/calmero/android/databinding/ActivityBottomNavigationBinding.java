/*
 * Gives typed access to the views of the activity_bottom_navigation layout, whose LinearLayout
 * root also serves as llContent. inflate passes the new root to bind, which looks up seven
 * children by id in field order. bind stops at the first one absent, raising a
 * NullPointerException with its resource name. On success the private constructor stores every
 * view in a final field, and getRoot returns the root.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.microsite._livefeed.view.LiveFeedStickyCampaignView;
import ro.calmero.android.cleancode.microsite._livefeed.view.LiveFeedToastView;
import ro.calmero.android.cleancode.navigation.util.MultiGraphBottomNavigationView;
import ro.calmero.android.cleancode.update.ViewAppUpdateSnack;
import ro.calmero.android.cleancode.vouchers.presentation.CoinVoucherPillView;

public final class ActivityBottomNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout agentButtonContainer;

  @NonNull
  public final ImageButton agentUrlButton;

  @NonNull
  public final CoinVoucherPillView coinVoucherPillView;

  @NonNull
  public final ViewAppUpdateSnack customUpdateSnack;

  @NonNull
  public final LiveFeedStickyCampaignView liveFeedStickyView;

  @NonNull
  public final LiveFeedToastView liveFeedToastView;

  /**
   * Not a separate child: bind assigns the root itself, so llContent and getRoot() are one
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final MultiGraphBottomNavigationView viewBottomNav;

  private ActivityBottomNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout agentButtonContainer, @NonNull ImageButton agentUrlButton,
      @NonNull CoinVoucherPillView coinVoucherPillView,
      @NonNull ViewAppUpdateSnack customUpdateSnack,
      @NonNull LiveFeedStickyCampaignView liveFeedStickyView,
      @NonNull LiveFeedToastView liveFeedToastView, @NonNull LinearLayout llContent,
      @NonNull MultiGraphBottomNavigationView viewBottomNav) {
    this.rootView = rootView;
    this.agentButtonContainer = agentButtonContainer;
    this.agentUrlButton = agentUrlButton;
    this.coinVoucherPillView = coinVoucherPillView;
    this.customUpdateSnack = customUpdateSnack;
    this.liveFeedStickyView = liveFeedStickyView;
    this.liveFeedToastView = liveFeedToastView;
    this.llContent = llContent;
    this.viewBottomNav = viewBottomNav;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns this layout's root. When attachToParent
    // is true, the root is added to parent afterwards, and parent then must not be null.
    View root = inflater.inflate(R.layout.activity_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBottomNavigationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    // Lookups run in field order, so when several views are missing only the first is reported.
    // Example: with both agentUrlButton and viewBottomNav absent, the message names
    // agentUrlButton.
    missingId: {
      id = R.id.agentButtonContainer;
      FrameLayout agentButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (agentButtonContainer == null) {
        break missingId;
      }

      id = R.id.agentUrlButton;
      ImageButton agentUrlButton = ViewBindings.findChildViewById(rootView, id);
      if (agentUrlButton == null) {
        break missingId;
      }

      id = R.id.coinVoucherPillView;
      // The declared type is the cast applied to the result, so the view at this id must be a
      // CoinVoucherPillView or a subclass; otherwise ClassCastException is thrown before the null
      // check.
      CoinVoucherPillView coinVoucherPillView = ViewBindings.findChildViewById(rootView, id);
      if (coinVoucherPillView == null) {
        break missingId;
      }

      id = R.id.customUpdateSnack;
      ViewAppUpdateSnack customUpdateSnack = ViewBindings.findChildViewById(rootView, id);
      if (customUpdateSnack == null) {
        break missingId;
      }

      id = R.id.liveFeedStickyView;
      LiveFeedStickyCampaignView liveFeedStickyView = ViewBindings.findChildViewById(rootView, id);
      if (liveFeedStickyView == null) {
        break missingId;
      }

      id = R.id.liveFeedToastView;
      LiveFeedToastView liveFeedToastView = ViewBindings.findChildViewById(rootView, id);
      if (liveFeedToastView == null) {
        break missingId;
      }

      // Cast, not lookup: a root that is not a LinearLayout throws ClassCastException here. That
      // happens after the six lookups above have passed and before viewBottomNav is checked.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.viewBottomNav;
      MultiGraphBottomNavigationView viewBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomNav == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view. The root is cast again for rootView, the
      // same object as llContent.
      return new ActivityBottomNavigationBinding((LinearLayout) rootView, agentButtonContainer,
          agentUrlButton, coinVoucherPillView, customUpdateSnack, liveFeedStickyView,
          liveFeedToastView, llContent, viewBottomNav);
    }
    // getResourceName gives the id's package:type/name form for the message, and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
