/*
 * Gives typed access to the include_delivery_tabs_layout tree: a card, a
 * DeliveryEstimationTabLayout, a ViewPager2, a title text and three plain Views. inflate builds
 * the tree detached, optionally adds it to a parent, and hands the root to bind. bind checks the
 * required ids in a fixed order and builds an instance only when every one is found. The root
 * FrameLayout is stored twice, as rootView and as flCheckoutDeliveryTabsView, so getRoot and that
 * field return the same object.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.delivery.estimation.presentation.view.pickup.tabs.DeliveryEstimationTabLayout;

public final class IncludeDeliveryTabsLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewDeliveryTabsContent;

  /**
   * This is typed as a plain View, so a view of any class that has this id in the layout satisfies
   * bind.
   */
  @NonNull
  public final View divider;

  /**
   * This is the root itself, cast in bind, not a child found by id.
   */
  @NonNull
  public final FrameLayout flCheckoutDeliveryTabsView;

  @NonNull
  public final DeliveryEstimationTabLayout tabLayoutParent;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View viewSlideIndicator;

  @NonNull
  public final View viewSpan;

  private IncludeDeliveryTabsLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardViewDeliveryTabsContent, @NonNull View divider,
      @NonNull FrameLayout flCheckoutDeliveryTabsView,
      @NonNull DeliveryEstimationTabLayout tabLayoutParent,
      @NonNull AppCompatTextView tvTitle, @NonNull ViewPager2 viewPager,
      @NonNull View viewSlideIndicator, @NonNull View viewSpan) {
    this.rootView = rootView;
    this.cardViewDeliveryTabsContent = cardViewDeliveryTabsContent;
    this.divider = divider;
    this.flCheckoutDeliveryTabsView = flCheckoutDeliveryTabsView;
    this.tabLayoutParent = tabLayoutParent;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
    this.viewSlideIndicator = viewSlideIndicator;
    this.viewSpan = viewSpan;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDeliveryTabsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from. The root's layout_
    // attributes are therefore not turned into params until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDeliveryTabsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be built, and attachToRoot stays false. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.include_delivery_tabs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDeliveryTabsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null. If several ids are absent, only
      // the first one in this order is reported.
      id = R.id.cardViewDeliveryTabsContent;
      CardView cardViewDeliveryTabsContent = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDeliveryTabsContent == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This cast comes after the card and divider lookups. A missing card or divider is therefore
      // reported before a root that is not a FrameLayout could fail with ClassCastException.
      FrameLayout flCheckoutDeliveryTabsView = (FrameLayout) rootView;

      id = R.id.tabLayoutParent;
      // The result is assigned to this declared type. A view with this id but of another class
      // fails with ClassCastException here rather than returning null.
      DeliveryEstimationTabLayout tabLayoutParent = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutParent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewSlideIndicator;
      View viewSlideIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewSlideIndicator == null) {
        break missingId;
      }

      id = R.id.viewSpan;
      View viewSpan = ViewBindings.findChildViewById(rootView, id);
      if (viewSpan == null) {
        break missingId;
      }

      // The root is cast a second time here, which yields the same object already held in
      // flCheckoutDeliveryTabsView.
      return new IncludeDeliveryTabsLayoutBinding((FrameLayout) rootView,
          cardViewDeliveryTabsContent, divider, flCheckoutDeliveryTabsView, tabLayoutParent,
          tvTitle, viewPager, viewSlideIndicator, viewSpan);
    }
    // id is left at the first id that was not found. getResourceName turns it into a name like
    // package:id/viewPager for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
