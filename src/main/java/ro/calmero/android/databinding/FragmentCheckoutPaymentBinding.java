/*
 * Holds direct references to the views of the checkout payment layout, so callers do not have to
 * look them up again. Callers get an instance from either inflate overload, which inflates
 * R.layout.fragment_checkout_payment and passes the root to bind, or by calling bind on a root
 * view they already have. bind finds each required view by id under that root and wraps the two
 * included layouts in their own binding classes. If any id is missing it throws a
 * NullPointerException naming the first one. Once built, the instance does not change, because
 * every field is final and set once in the private constructor.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.wallet.button.PayButton;
import com.google.android.material.appbar.AppBarLayout;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.checkout.payment.presentation.ui.ViewPaymentNotification;
import ro.calmero.android.cleancode.checkout_new.presentation.billing.ViewCheckoutBilling;
import ro.calmero.android.cleancode.checkout_new.presentation.payment.components.ViewDonationLineCheckout;
import ro.calmero.android.cleancode.checkout_new.presentation.summary.CheckoutSummaryView;
import ro.calmero.android.cleancode.vendor.presentation.ui.ViewBudgetWallet;

/**
 * The constructor is private, so instances come only from bind, and a caller never receives one
 * with an unresolved view.
 */
public final class FragmentCheckoutPaymentBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed through getRoot. bind casts the supplied root to
   * FrameLayout, so passing a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatCheckBox cbLegalAgeConfirmation;

  @NonNull
  public final ViewPaymentNotification customPaymentNotification;

  @NonNull
  public final FrameLayout cvOrder;

  @NonNull
  public final ViewDonationLineCheckout donationLine;

  @NonNull
  public final PayButton googlePayButton;

  @NonNull
  public final View legalAgeDivider;

  @NonNull
  public final LinearLayoutCompat llPaymentMethods;

  @NonNull
  public final LinearLayoutCompat llPaymentMethodsCard;

  @NonNull
  public final LinearLayoutCompat llSummary;

  @NonNull
  public final LinearLayoutCompat llVouchers;

  /**
   * A binding for the included progress-loading layout rather than a plain view, so its children
   * are reached through this object.
   */
  @NonNull
  public final IncludeProgressLoadingBinding loadingLayout;

  @NonNull
  public final LottieAnimationView orderAnimationView;

  @NonNull
  public final CheckoutSummaryView summaryView;

  @NonNull
  public final AppCompatTextView tvOrder;

  @NonNull
  public final AppCompatTextView tvPaymentMethod;

  @NonNull
  public final AppCompatTextView tvTerms;

  /**
   * A binding for the included add-voucher item layout, built from the include's root view during
   * bind.
   */
  @NonNull
  public final ItemCartAddVoucherBinding viewAddVoucher;

  @NonNull
  public final ViewCheckoutBilling viewBilling;

  @NonNull
  public final ViewBudgetWallet viewBudgetWallet;

  /**
   * Has the same class as viewBilling but is found under a separate id, so the two are independent
   * instances.
   */
  @NonNull
  public final ViewCheckoutBilling viewContactDetails;

  @NonNull
  public final View viewSeparator;

  /**
   * A ViewStub replaces itself in the hierarchy when it is inflated, so after that this field no
   * longer refers to content on screen.
   */
  @NonNull
  public final ViewStub viewStub;

  /**
   * Only bind calls this, after every lookup has succeeded, and it performs no checks of its own.
   */
  private FragmentCheckoutPaymentBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatCheckBox cbLegalAgeConfirmation,
      @NonNull ViewPaymentNotification customPaymentNotification, @NonNull FrameLayout cvOrder,
      @NonNull ViewDonationLineCheckout donationLine, @NonNull PayButton googlePayButton,
      @NonNull View legalAgeDivider, @NonNull LinearLayoutCompat llPaymentMethods,
      @NonNull LinearLayoutCompat llPaymentMethodsCard, @NonNull LinearLayoutCompat llSummary,
      @NonNull LinearLayoutCompat llVouchers, @NonNull IncludeProgressLoadingBinding loadingLayout,
      @NonNull LottieAnimationView orderAnimationView, @NonNull CheckoutSummaryView summaryView,
      @NonNull AppCompatTextView tvOrder, @NonNull AppCompatTextView tvPaymentMethod,
      @NonNull AppCompatTextView tvTerms, @NonNull ItemCartAddVoucherBinding viewAddVoucher,
      @NonNull ViewCheckoutBilling viewBilling, @NonNull ViewBudgetWallet viewBudgetWallet,
      @NonNull ViewCheckoutBilling viewContactDetails, @NonNull View viewSeparator,
      @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cbLegalAgeConfirmation = cbLegalAgeConfirmation;
    this.customPaymentNotification = customPaymentNotification;
    this.cvOrder = cvOrder;
    this.donationLine = donationLine;
    this.googlePayButton = googlePayButton;
    this.legalAgeDivider = legalAgeDivider;
    this.llPaymentMethods = llPaymentMethods;
    this.llPaymentMethodsCard = llPaymentMethodsCard;
    this.llSummary = llSummary;
    this.llVouchers = llVouchers;
    this.loadingLayout = loadingLayout;
    this.orderAnimationView = orderAnimationView;
    this.summaryView = summaryView;
    this.tvOrder = tvOrder;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvTerms = tvTerms;
    this.viewAddVoucher = viewAddVoucher;
    this.viewBilling = viewBilling;
    this.viewBudgetWallet = viewBudgetWallet;
    this.viewContactDetails = viewContactDetails;
    this.viewSeparator = viewSeparator;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is left detached from any container.
   */
  @NonNull
  public static FragmentCheckoutPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and adds the view afterwards, so the inflater
   * returns the layout's own root rather than the parent, which bind then casts. Passing true with
   * a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static FragmentCheckoutPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_checkout_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in a fixed order. The first failed lookup leaves the block with id still
   * holding that view's id, and the code after the block turns it into the error message. Reaching
   * the return means every lookup succeeded.
   */
  @NonNull
  public static FragmentCheckoutPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets every failed check jump to one shared error path instead of repeating the
    // throw for each view.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the root's descendants. A null result means the layout has no
      // view with this id.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cbLegalAgeConfirmation;
      AppCompatCheckBox cbLegalAgeConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (cbLegalAgeConfirmation == null) {
        break missingId;
      }

      id = R.id.customPaymentNotification;
      ViewPaymentNotification customPaymentNotification = ViewBindings.findChildViewById(rootView, id);
      if (customPaymentNotification == null) {
        break missingId;
      }

      id = R.id.cvOrder;
      FrameLayout cvOrder = ViewBindings.findChildViewById(rootView, id);
      if (cvOrder == null) {
        break missingId;
      }

      id = R.id.donationLine;
      ViewDonationLineCheckout donationLine = ViewBindings.findChildViewById(rootView, id);
      if (donationLine == null) {
        break missingId;
      }

      id = R.id.googlePayButton;
      PayButton googlePayButton = ViewBindings.findChildViewById(rootView, id);
      if (googlePayButton == null) {
        break missingId;
      }

      id = R.id.legalAgeDivider;
      View legalAgeDivider = ViewBindings.findChildViewById(rootView, id);
      if (legalAgeDivider == null) {
        break missingId;
      }

      id = R.id.llPaymentMethods;
      LinearLayoutCompat llPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentMethods == null) {
        break missingId;
      }

      id = R.id.llPaymentMethodsCard;
      LinearLayoutCompat llPaymentMethodsCard = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentMethodsCard == null) {
        break missingId;
      }

      id = R.id.llSummary;
      LinearLayoutCompat llSummary = ViewBindings.findChildViewById(rootView, id);
      if (llSummary == null) {
        break missingId;
      }

      id = R.id.llVouchers;
      LinearLayoutCompat llVouchers = ViewBindings.findChildViewById(rootView, id);
      if (llVouchers == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      // Found as a plain View because only the include's root is needed here; the included
      // layout's own bind resolves its children next.
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      IncludeProgressLoadingBinding binding_loadingLayout = IncludeProgressLoadingBinding.bind(loadingLayout);

      id = R.id.orderAnimationView;
      LottieAnimationView orderAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (orderAnimationView == null) {
        break missingId;
      }

      id = R.id.summaryView;
      CheckoutSummaryView summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      AppCompatTextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethod;
      AppCompatTextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      AppCompatTextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.viewAddVoucher;
      View viewAddVoucher = ViewBindings.findChildViewById(rootView, id);
      if (viewAddVoucher == null) {
        break missingId;
      }
      // Same pattern as loadingLayout: the include's root goes to the add-voucher layout's own
      // binding.
      ItemCartAddVoucherBinding binding_viewAddVoucher = ItemCartAddVoucherBinding.bind(viewAddVoucher);

      id = R.id.viewBilling;
      ViewCheckoutBilling viewBilling = ViewBindings.findChildViewById(rootView, id);
      if (viewBilling == null) {
        break missingId;
      }

      id = R.id.viewBudgetWallet;
      ViewBudgetWallet viewBudgetWallet = ViewBindings.findChildViewById(rootView, id);
      if (viewBudgetWallet == null) {
        break missingId;
      }

      id = R.id.viewContactDetails;
      ViewCheckoutBilling viewContactDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewContactDetails == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      id = R.id.viewStub;
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a FrameLayout, which is what inflate
      // produces for this layout.
      return new FragmentCheckoutPaymentBinding((FrameLayout) rootView, appBarLayout,
          cbLegalAgeConfirmation, customPaymentNotification, cvOrder, donationLine, googlePayButton,
          legalAgeDivider, llPaymentMethods, llPaymentMethodsCard, llSummary, llVouchers,
          binding_loadingLayout, orderAnimationView, summaryView, tvOrder, tvPaymentMethod, tvTerms,
          binding_viewAddVoucher, viewBilling, viewBudgetWallet, viewContactDetails, viewSeparator,
          viewStub);
    }
    // getResourceName returns the full package:type/entry name. For example, a failed tvTerms
    // lookup produces a message that ends in the app package followed by :id/tvTerms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
