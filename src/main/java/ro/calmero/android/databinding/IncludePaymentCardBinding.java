/*
 * Wraps an inflated payment-card layout whose root is a LinearLayoutCompat, and holds one typed
 * reference per view so callers can reach the card logos, card texts, selection radio button,
 * save-card switch, installment and exchange-rate pickers and the new-card benefits view without
 * doing their own lookups. The two inflate methods create the tree from
 * R.layout.include_payment_card and pass it to bind. bind resolves each child id in a fixed order
 * and builds the instance through the private constructor. It throws at the first id it cannot
 * find, so an instance exists only when every looked-up view was present.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.checkout_new.presentation.payment.components.ViewPaymentNewCardBenefits;

public final class IncludePaymentCardBinding implements ViewBinding {
/**
 * Root of the wrapped tree as returned by getRoot. The same object is also exposed as llParent.
 */
@NonNull
private final LinearLayoutCompat rootView;

@NonNull
public final Barrier barrierEnd;

@NonNull
public final Barrier barrierLogoAndCardInfo;

@NonNull
public final AppCompatButton btnAddNewCard;

@NonNull
public final ConstraintLayout clParent;

@NonNull
public final Group groupInstallments;

@NonNull
public final AppCompatImageView ivCardLogo;

@NonNull
public final AppCompatImageView ivInfo;

@NonNull
public final AppCompatImageView ivSecondaryCardLogo;

/**
 * Not looked up by id. bind assigns the root view itself here, so llParent and getRoot() return
 * the same LinearLayoutCompat.
 */
@NonNull
public final LinearLayoutCompat llParent;

@NonNull
public final AppCompatRadioButton rbSelection;

@NonNull
public final SwitchCompat swSaveCard;

@NonNull
public final TextInputLayout tilInstallments;

@NonNull
public final AppCompatTextView tvCardExpirationDate;

@NonNull
public final AppCompatTextView tvCardName;

@NonNull
public final AppCompatTextView tvCardSeries;

@NonNull
public final MaterialAutoCompleteTextView tvExchangeRate;

@NonNull
public final AppCompatTextView tvExchangeRateValue;

@NonNull
public final AppCompatTextView tvInstallmentValue;

@NonNull
public final MaterialAutoCompleteTextView tvInstallments;

@NonNull
public final ViewPaymentNewCardBenefits viewNewCardBenefits;

/**
 * Private so that instances come only from bind, which has already checked every argument for null
 * before calling it.
 */
private IncludePaymentCardBinding(@NonNull LinearLayoutCompat rootView, @NonNull Barrier barrierEnd,
    @NonNull Barrier barrierLogoAndCardInfo, @NonNull AppCompatButton btnAddNewCard,
    @NonNull ConstraintLayout clParent, @NonNull Group groupInstallments,
    @NonNull AppCompatImageView ivCardLogo, @NonNull AppCompatImageView ivInfo,
    @NonNull AppCompatImageView ivSecondaryCardLogo, @NonNull LinearLayoutCompat llParent,
    @NonNull AppCompatRadioButton rbSelection, @NonNull SwitchCompat swSaveCard,
    @NonNull TextInputLayout tilInstallments, @NonNull AppCompatTextView tvCardExpirationDate,
    @NonNull AppCompatTextView tvCardName, @NonNull AppCompatTextView tvCardSeries,
    @NonNull MaterialAutoCompleteTextView tvExchangeRate,
    @NonNull AppCompatTextView tvExchangeRateValue, @NonNull AppCompatTextView tvInstallmentValue,
    @NonNull MaterialAutoCompleteTextView tvInstallments,
    @NonNull ViewPaymentNewCardBenefits viewNewCardBenefits) {
  this.rootView = rootView;
  this.barrierEnd = barrierEnd;
  this.barrierLogoAndCardInfo = barrierLogoAndCardInfo;
  this.btnAddNewCard = btnAddNewCard;
  this.clParent = clParent;
  this.groupInstallments = groupInstallments;
  this.ivCardLogo = ivCardLogo;
  this.ivInfo = ivInfo;
  this.ivSecondaryCardLogo = ivSecondaryCardLogo;
  this.llParent = llParent;
  this.rbSelection = rbSelection;
  this.swSaveCard = swSaveCard;
  this.tilInstallments = tilInstallments;
  this.tvCardExpirationDate = tvCardExpirationDate;
  this.tvCardName = tvCardName;
  this.tvCardSeries = tvCardSeries;
  this.tvExchangeRate = tvExchangeRate;
  this.tvExchangeRateValue = tvExchangeRateValue;
  this.tvInstallmentValue = tvInstallmentValue;
  this.tvInstallments = tvInstallments;
  this.viewNewCardBenefits = viewNewCardBenefits;
}

/**
 * Satisfies ViewBinding. Returns the LinearLayoutCompat given to the constructor, typed narrowly
 * so callers need no cast.
 */
@Override
@NonNull
public LinearLayoutCompat getRoot() {
  return rootView;
}

/**
 * Inflates with no parent and without attaching, so the root gets no layout params from a
 * container. The caller must add getRoot() to a parent itself.
 */
@NonNull
public static IncludePaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * Inflates, optionally attaches, then binds. Precondition: parent must be non-null when
 * attachToParent is true, because parent.addView is then called on it.
 */
@NonNull
public static IncludePaymentCardBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Always passes false and attaches separately. With attachToRoot true, LayoutInflater would
  // return the parent rather than the layout's root, and bind would search the wrong tree. A
  // non-null parent here only supplies layout params for the root.
  View root = inflater.inflate(R.layout.include_payment_card, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  // Throws NullPointerException from bind if the inflated layout lacks any required view.
  return bind(root);
}

/**
 * Looks up each required id among the views under rootView, in the listed order, and returns a
 * binding holding all of them. The first lookup that returns null ends the search, and the method
 * throws a NullPointerException naming that id's resource.
 */
@NonNull
public static IncludePaymentCardBinding bind(@NonNull View rootView) {
  // Breaks out with the id of the first required view that is missing.
  int id;
  // Labeled block: each null check breaks out while id still holds the id just tried, so the code
  // after the block knows which view was missing. Reaching the return at the end of the block
  // skips the throw entirely.
  missingId: {
    id = R.id.barrierEnd;
    Barrier barrierEnd = ViewBindings.findChildViewById(rootView, id);
    if (barrierEnd == null) {
      break missingId;
    }

    id = R.id.barrierLogoAndCardInfo;
    Barrier barrierLogoAndCardInfo = ViewBindings.findChildViewById(rootView, id);
    if (barrierLogoAndCardInfo == null) {
      break missingId;
    }

    id = R.id.btnAddNewCard;
    AppCompatButton btnAddNewCard = ViewBindings.findChildViewById(rootView, id);
    if (btnAddNewCard == null) {
      break missingId;
    }

    id = R.id.clParent;
    ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
    if (clParent == null) {
      break missingId;
    }

    id = R.id.groupInstallments;
    Group groupInstallments = ViewBindings.findChildViewById(rootView, id);
    if (groupInstallments == null) {
      break missingId;
    }

    id = R.id.ivCardLogo;
    AppCompatImageView ivCardLogo = ViewBindings.findChildViewById(rootView, id);
    if (ivCardLogo == null) {
      break missingId;
    }

    id = R.id.ivInfo;
    AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
    if (ivInfo == null) {
      break missingId;
    }

    id = R.id.ivSecondaryCardLogo;
    AppCompatImageView ivSecondaryCardLogo = ViewBindings.findChildViewById(rootView, id);
    if (ivSecondaryCardLogo == null) {
      break missingId;
    }

    // A cast rather than a lookup. A root that is not a LinearLayoutCompat throws
    // ClassCastException here, even though the earlier lookups already succeeded.
    LinearLayoutCompat llParent = (LinearLayoutCompat) rootView;

    id = R.id.rbSelection;
    AppCompatRadioButton rbSelection = ViewBindings.findChildViewById(rootView, id);
    if (rbSelection == null) {
      break missingId;
    }

    id = R.id.swSaveCard;
    SwitchCompat swSaveCard = ViewBindings.findChildViewById(rootView, id);
    if (swSaveCard == null) {
      break missingId;
    }

    id = R.id.tilInstallments;
    TextInputLayout tilInstallments = ViewBindings.findChildViewById(rootView, id);
    if (tilInstallments == null) {
      break missingId;
    }

    id = R.id.tvCardExpirationDate;
    AppCompatTextView tvCardExpirationDate = ViewBindings.findChildViewById(rootView, id);
    if (tvCardExpirationDate == null) {
      break missingId;
    }

    id = R.id.tvCardName;
    AppCompatTextView tvCardName = ViewBindings.findChildViewById(rootView, id);
    if (tvCardName == null) {
      break missingId;
    }

    id = R.id.tvCardSeries;
    AppCompatTextView tvCardSeries = ViewBindings.findChildViewById(rootView, id);
    if (tvCardSeries == null) {
      break missingId;
    }

    id = R.id.tvExchangeRate;
    MaterialAutoCompleteTextView tvExchangeRate = ViewBindings.findChildViewById(rootView, id);
    if (tvExchangeRate == null) {
      break missingId;
    }

    id = R.id.tvExchangeRateValue;
    AppCompatTextView tvExchangeRateValue = ViewBindings.findChildViewById(rootView, id);
    if (tvExchangeRateValue == null) {
      break missingId;
    }

    id = R.id.tvInstallmentValue;
    AppCompatTextView tvInstallmentValue = ViewBindings.findChildViewById(rootView, id);
    if (tvInstallmentValue == null) {
      break missingId;
    }

    id = R.id.tvInstallments;
    MaterialAutoCompleteTextView tvInstallments = ViewBindings.findChildViewById(rootView, id);
    if (tvInstallments == null) {
      break missingId;
    }

    id = R.id.viewNewCardBenefits;
    ViewPaymentNewCardBenefits viewNewCardBenefits = ViewBindings.findChildViewById(rootView, id);
    if (viewNewCardBenefits == null) {
      break missingId;
    }

    // rootView is cast again for the root field, so the root field and llParent refer to the same
    // object.
    return new IncludePaymentCardBinding((LinearLayoutCompat) rootView, barrierEnd,
        barrierLogoAndCardInfo, btnAddNewCard, clParent, groupInstallments, ivCardLogo, ivInfo,
        ivSecondaryCardLogo, llParent, rbSelection, swSaveCard, tilInstallments,
        tvCardExpirationDate, tvCardName, tvCardSeries, tvExchangeRate, tvExchangeRateValue,
        tvInstallmentValue, tvInstallments, viewNewCardBenefits);
  }
  // Reached only through a break. For example, if tvCardName is absent, id equals R.id.tvCardName
  // and the message ends with its full resource name in package:type/entry form.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
