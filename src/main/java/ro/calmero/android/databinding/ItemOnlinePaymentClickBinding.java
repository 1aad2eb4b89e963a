/*
 * Binds the pay-by-click item: a FrameLayout root holding two linear layouts, a switch and two
 * text views, each exposed as a final field. The inflate overloads create the view tree and hand
 * it to bind. bind resolves each child by ID in a fixed order and builds the binding only when all
 * five are found.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.NormalTextView;

public final class ItemOnlinePaymentClickBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llPaymentPaybyclick;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final SwitchCompat switchPayment;

  @NonNull
  public final AppCompatTextView tvGeniusDisclaimer;

  @NonNull
  public final NormalTextView tvPaymentClickLabel;

  private ItemOnlinePaymentClickBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llPaymentPaybyclick, @NonNull LinearLayout llSwitch,
      @NonNull SwitchCompat switchPayment, @NonNull AppCompatTextView tvGeniusDisclaimer,
      @NonNull NormalTextView tvPaymentClickLabel) {
    this.rootView = rootView;
    this.llPaymentPaybyclick = llPaymentPaybyclick;
    this.llSwitch = llSwitch;
    this.switchPayment = switchPayment;
    this.tvGeniusDisclaimer = tvGeniusDisclaimer;
    this.tvPaymentClickLabel = tvPaymentClickLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlinePaymentClickBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the result is detached and its root has no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlinePaymentClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent is: the parent, when given, only
    // shapes the layout parameters and the explicit addView below does the attaching, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_online_payment_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlinePaymentClickBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // IDs are checked in declaration order and id holds the one being tried, so on failure the
    // exception names only the first missing view; if llSwitch and tvGeniusDisclaimer were both
    // absent, only llSwitch's resource name would appear.
    missingId: {
      id = R.id.ll_payment_paybyclick;
      LinearLayout llPaymentPaybyclick = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentPaybyclick == null) {
        break missingId;
      }

      id = R.id.llSwitch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.switchPayment;
      SwitchCompat switchPayment = ViewBindings.findChildViewById(rootView, id);
      if (switchPayment == null) {
        break missingId;
      }

      id = R.id.tvGeniusDisclaimer;
      AppCompatTextView tvGeniusDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvGeniusDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvPaymentClickLabel;
      NormalTextView tvPaymentClickLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentClickLabel == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the layout's root to be a
      // FrameLayout.
      return new ItemOnlinePaymentClickBinding((FrameLayout) rootView, llPaymentPaybyclick,
          llSwitch, switchPayment, tvGeniusDisclaimer, tvPaymentClickLabel);
    }
    // getResourceName turns the numeric ID into its package-qualified name, so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
