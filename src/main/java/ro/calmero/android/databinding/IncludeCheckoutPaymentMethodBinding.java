/*
 * Gives typed access to the views of the include_checkout_payment_method layout, whose root is a
 * ConstraintLayout. inflate builds the view tree and bind collects 25 children by id, in
 * alphabetical order of their names. The public field parent is the root itself and is not looked
 * up. The private constructor runs only after every lookup succeeds. A missing id stops bind with
 * a NullPointerException naming it, and a root of the wrong class stops it with a
 * ClassCastException.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

/**
 * All 26 public fields are final references into one inflated tree. Holding a binding keeps that
 * whole tree reachable, so drop it when the views are discarded.
 */
public final class IncludeCheckoutPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final CardView clLogo;

  @NonNull
  public final AppCompatImageView ivCardMaestro;

  @NonNull
  public final AppCompatImageView ivCardMasterCard;

  @NonNull
  public final AppCompatImageView ivCardVisa;

  @NonNull
  public final AppCompatImageView ivEcredit;

  @NonNull
  public final AppCompatImageView ivGooglePay;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayoutCompat llExtraInfo;

  @NonNull
  public final LinearLayoutCompat llLogos;

  @NonNull
  public final ConstraintLayout llTitleAndShortDesc;

  @NonNull
  public final LinearLayoutCompat llWalletSubmethods;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final AppCompatRadioButton rbPayment;

  @NonNull
  public final HorizontalScrollView scrollWalletSubmethods;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvLabelText;

  @NonNull
  public final AppCompatTextView tvNewBadge;

  @NonNull
  public final AppCompatTextView tvPaymentMethod;

  @NonNull
  public final AppCompatTextView tvPromoBadge;

  @NonNull
  public final AppCompatTextView tvPromoBadgeMainMethod;

  @NonNull
  public final AppCompatTextView tvShortDescription;

  @NonNull
  public final View viewSeparator;

  @NonNull
  public final View viewWalletExtraInfoSeparator;

  /**
   * The argument order in bind must match this parameter order exactly. Many neighbours share a
   * type: nine AppCompatTextView, seven AppCompatImageView, three LinearLayoutCompat and two
   * Barrier. Swapping two arguments of the same type would compile and silently bind the wrong
   * views.
   */
  private IncludeCheckoutPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull Barrier barrierEnd, @NonNull CardView clLogo,
      @NonNull AppCompatImageView ivCardMaestro, @NonNull AppCompatImageView ivCardMasterCard,
      @NonNull AppCompatImageView ivCardVisa, @NonNull AppCompatImageView ivEcredit,
      @NonNull AppCompatImageView ivGooglePay, @NonNull AppCompatImageView ivInfo,
      @NonNull AppCompatImageView ivLogo, @NonNull LinearLayoutCompat llExtraInfo,
      @NonNull LinearLayoutCompat llLogos, @NonNull ConstraintLayout llTitleAndShortDesc,
      @NonNull LinearLayoutCompat llWalletSubmethods, @NonNull ConstraintLayout parent,
      @NonNull AppCompatRadioButton rbPayment, @NonNull HorizontalScrollView scrollWalletSubmethods,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvLabelText,
      @NonNull AppCompatTextView tvNewBadge, @NonNull AppCompatTextView tvPaymentMethod,
      @NonNull AppCompatTextView tvPromoBadge, @NonNull AppCompatTextView tvPromoBadgeMainMethod,
      @NonNull AppCompatTextView tvShortDescription, @NonNull View viewSeparator,
      @NonNull View viewWalletExtraInfoSeparator) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.barrierEnd = barrierEnd;
    this.clLogo = clLogo;
    this.ivCardMaestro = ivCardMaestro;
    this.ivCardMasterCard = ivCardMasterCard;
    this.ivCardVisa = ivCardVisa;
    this.ivEcredit = ivEcredit;
    this.ivGooglePay = ivGooglePay;
    this.ivInfo = ivInfo;
    this.ivLogo = ivLogo;
    this.llExtraInfo = llExtraInfo;
    this.llLogos = llLogos;
    this.llTitleAndShortDesc = llTitleAndShortDesc;
    this.llWalletSubmethods = llWalletSubmethods;
    this.parent = parent;
    this.rbPayment = rbPayment;
    this.scrollWalletSubmethods = scrollWalletSubmethods;
    this.tvDescription = tvDescription;
    this.tvLabelText = tvLabelText;
    this.tvNewBadge = tvNewBadge;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPromoBadge = tvPromoBadge;
    this.tvPromoBadgeMainMethod = tvPromoBadgeMainMethod;
    this.tvShortDescription = tvShortDescription;
    this.viewSeparator = viewSeparator;
    this.viewWalletExtraInfoSeparator = viewWalletExtraInfoSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCheckoutPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is attached nowhere and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCheckoutPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and the inflater never attaches. This keeps the
    // returned root as the layout root that bind expects.
    View root = inflater.inflate(R.layout.include_checkout_payment_method, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCheckoutPaymentMethodBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the id names, and the first null ends them. For
      // example, if only tvPromoBadge were absent, the nineteen lookups before it would succeed
      // and the message would name tvPromoBadge. The two lookups after it would never run.
      id = R.id.barrierBottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.barrierEnd;
      Barrier barrierEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierEnd == null) {
        break missingId;
      }

      id = R.id.clLogo;
      // The view under this id must be a CardView, because the assignment casts the lookup result.
      CardView clLogo = ViewBindings.findChildViewById(rootView, id);
      if (clLogo == null) {
        break missingId;
      }

      id = R.id.ivCardMaestro;
      AppCompatImageView ivCardMaestro = ViewBindings.findChildViewById(rootView, id);
      if (ivCardMaestro == null) {
        break missingId;
      }

      id = R.id.ivCardMasterCard;
      AppCompatImageView ivCardMasterCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCardMasterCard == null) {
        break missingId;
      }

      id = R.id.ivCardVisa;
      AppCompatImageView ivCardVisa = ViewBindings.findChildViewById(rootView, id);
      if (ivCardVisa == null) {
        break missingId;
      }

      id = R.id.ivEcredit;
      AppCompatImageView ivEcredit = ViewBindings.findChildViewById(rootView, id);
      if (ivEcredit == null) {
        break missingId;
      }

      id = R.id.ivGooglePay;
      AppCompatImageView ivGooglePay = ViewBindings.findChildViewById(rootView, id);
      if (ivGooglePay == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llExtraInfo;
      LinearLayoutCompat llExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (llExtraInfo == null) {
        break missingId;
      }

      id = R.id.llLogos;
      LinearLayoutCompat llLogos = ViewBindings.findChildViewById(rootView, id);
      if (llLogos == null) {
        break missingId;
      }

      id = R.id.llTitleAndShortDesc;
      // The view under this id must be a ConstraintLayout, or the assignment throws
      // ClassCastException.
      ConstraintLayout llTitleAndShortDesc = ViewBindings.findChildViewById(rootView, id);
      if (llTitleAndShortDesc == null) {
        break missingId;
      }

      id = R.id.llWalletSubmethods;
      LinearLayoutCompat llWalletSubmethods = ViewBindings.findChildViewById(rootView, id);
      if (llWalletSubmethods == null) {
        break missingId;
      }

      // This cast runs after the first fourteen lookups. A root that is not a ConstraintLayout but
      // holds those fourteen children fails here with ClassCastException. The same root missing
      // barrierBottom would instead report that id.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.rbPayment;
      AppCompatRadioButton rbPayment = ViewBindings.findChildViewById(rootView, id);
      if (rbPayment == null) {
        break missingId;
      }

      id = R.id.scrollWalletSubmethods;
      // Must be a HorizontalScrollView, because the typed assignment casts whatever view holds
      // this id.
      HorizontalScrollView scrollWalletSubmethods = ViewBindings.findChildViewById(rootView, id);
      if (scrollWalletSubmethods == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvLabelText;
      AppCompatTextView tvLabelText = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelText == null) {
        break missingId;
      }

      id = R.id.tvNewBadge;
      AppCompatTextView tvNewBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvNewBadge == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethod;
      AppCompatTextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvPromoBadge;
      AppCompatTextView tvPromoBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoBadge == null) {
        break missingId;
      }

      id = R.id.tvPromoBadgeMainMethod;
      AppCompatTextView tvPromoBadgeMainMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoBadgeMainMethod == null) {
        break missingId;
      }

      id = R.id.tvShortDescription;
      AppCompatTextView tvShortDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvShortDescription == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      // Typed as plain View, so any view class under this id is accepted. Only its absence fails.
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      id = R.id.viewWalletExtraInfoSeparator;
      // This is the last of the 25 lookups. Passing it means every required child was found, so no
      // path below can reach the error.
      View viewWalletExtraInfoSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewWalletExtraInfoSeparator == null) {
        break missingId;
      }

      // The root is cast again here, and this cannot fail: the cast at parent already succeeded on
      // the same object. Both references end up pointing at the root.
      return new IncludeCheckoutPaymentMethodBinding((ConstraintLayout) rootView, barrierBottom,
          barrierEnd, clLogo, ivCardMaestro, ivCardMasterCard, ivCardVisa, ivEcredit, ivGooglePay,
          ivInfo, ivLogo, llExtraInfo, llLogos, llTitleAndShortDesc, llWalletSubmethods, parent,
          rbPayment, scrollWalletSubmethods, tvDescription, tvLabelText, tvNewBadge, tvPaymentMethod,
          tvPromoBadge, tvPromoBadgeMainMethod, tvShortDescription, viewSeparator,
          viewWalletExtraInfoSeparator);
    }
    // id still holds the value from the failed lookup, because each lookup assigns id just before
    // searching. That keeps the reported name in step with the view that was actually missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
