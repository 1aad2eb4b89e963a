/*
 * Gives typed access to the child views of the include_checkout_delivery_tabs_view layout, through
 * final fields that are filled once. Both inflate overloads end in bind, and a caller that already
 * holds an inflated root can call bind directly. bind looks up each required child by id in a
 * fixed order and builds the holder only when every child is found. The first id that is not found
 * stops the process with a NullPointerException that names that id.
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
import ro.calmero.android.cleancode.checkout_new.presentation.delivery.tabs.CheckoutDeliveryTabLayout;

/**
 * Holds view references only and changes no view itself. Instances come only from bind, because
 * the constructor is private.
 */
public final class IncludeCheckoutDeliveryTabsViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewDeliveryTabsContent;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flCheckoutDeliveryTabsView;

  @NonNull
  public final CheckoutDeliveryTabLayout tabLayoutParent;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View viewSlideIndicator;

  @NonNull
  public final View viewSpan;

  private IncludeCheckoutDeliveryTabsViewBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardViewDeliveryTabsContent, @NonNull View divider,
      @NonNull FrameLayout flCheckoutDeliveryTabsView,
      @NonNull CheckoutDeliveryTabLayout tabLayoutParent, @NonNull AppCompatTextView tvTitle,
      @NonNull ViewPager2 viewPager, @NonNull View viewSlideIndicator, @NonNull View viewSpan) {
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
  public static IncludeCheckoutDeliveryTabsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCheckoutDeliveryTabsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attachToParent is always false here.
    // Attaching is done once, below, so the value handed to bind is the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.include_checkout_delivery_tabs_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it as
      // given.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCheckoutDeliveryTabsViewBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error below.
    int id;
    missingId: {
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

      // The cast runs after cardViewDeliveryTabsContent and divider are found. A root that is not
      // a FrameLayout but holds both children therefore fails here with ClassCastException, not
      // with the missing-id error.
      FrameLayout flCheckoutDeliveryTabsView = (FrameLayout) rootView;

      id = R.id.tabLayoutParent;
      CheckoutDeliveryTabLayout tabLayoutParent = ViewBindings.findChildViewById(rootView, id);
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

      return new IncludeCheckoutDeliveryTabsViewBinding((FrameLayout) rootView,
          cardViewDeliveryTabsContent, divider, flCheckoutDeliveryTabsView, tabLayoutParent, tvTitle,
          viewPager, viewSlideIndicator, viewSpan);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the message names
    // the view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
