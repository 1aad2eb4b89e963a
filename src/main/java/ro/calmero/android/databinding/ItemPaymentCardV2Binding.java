/*
 * Binds the item_payment_card_v2 layout: a RelativeLayout root whose eighteen descendants (text
 * views, image views, linear layouts, a spinner, a radio button, two switches and a plain View)
 * are found by id and kept in final fields. Both inflate overloads funnel into bind, and bind is
 * the only caller of the private constructor. As a result, a binding exists only once every lookup
 * has returned a view, and no field is ever reassigned afterwards. When a view is missing, bind
 * fails with an exception naming the first id it could not find.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ganfra.materialspinner.MaterialSpinner;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;
import ro.calmero.android.views.NormalTextView;
import ro.calmero.android.views.utils.SwitchCompatNoAnimation;

@SuppressWarnings("all")
public final class ItemPaymentCardV2Binding implements ViewBinding {
  /**
   * The inflated RelativeLayout itself, reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NormalTextView cardExpDate;

  @NonNull
  public final ImageView ivCardPrimaryLogo;

  @NonNull
  public final ImageView ivCardSecondaryLogo;

  @NonNull
  public final LinearLayout layoutSaveNewCard;

  @NonNull
  public final LinearLayout llContainerCardPrimaryLogo;

  @NonNull
  public final LinearLayout llContainerCardSecondaryLogo;

  @NonNull
  public final LinearLayout llContainerLogos;

  @NonNull
  public final NormalTextView monthlyRateValue;

  @NonNull
  public final LinearLayout noOfRatesLayout;

  @NonNull
  public final LinearLayout rateLayout;

  @NonNull
  public final MaterialSpinner ratesSpinner;

  @NonNull
  public final AppCompatRadioButton rbItemPaymentSelected;

  @NonNull
  public final SwitchCompatNoAnimation switchPbc;

  @NonNull
  public final SwitchCompatNoAnimation switchSaveCard;

  /**
   * Declared as plain View, so a widget of any type under tap_area binds without a cast failure.
   */
  @NonNull
  public final View tapArea;

  @NonNull
  public final AppCompatTextView tvBnplDisclaimer;

  @NonNull
  public final FontTextView tvCardTitle;

  @NonNull
  public final AppCompatTextView tvGeniusDisclaimer;

  /**
   * Accepts only views that bind has already found; keeping it private makes bind the sole way to
   * build the object.
   */
  private ItemPaymentCardV2Binding(@NonNull RelativeLayout rootView,
      @NonNull NormalTextView cardExpDate, @NonNull ImageView ivCardPrimaryLogo,
      @NonNull ImageView ivCardSecondaryLogo, @NonNull LinearLayout layoutSaveNewCard,
      @NonNull LinearLayout llContainerCardPrimaryLogo,
      @NonNull LinearLayout llContainerCardSecondaryLogo, @NonNull LinearLayout llContainerLogos,
      @NonNull NormalTextView monthlyRateValue, @NonNull LinearLayout noOfRatesLayout,
      @NonNull LinearLayout rateLayout, @NonNull MaterialSpinner ratesSpinner,
      @NonNull AppCompatRadioButton rbItemPaymentSelected,
      @NonNull SwitchCompatNoAnimation switchPbc, @NonNull SwitchCompatNoAnimation switchSaveCard,
      @NonNull View tapArea, @NonNull AppCompatTextView tvBnplDisclaimer,
      @NonNull FontTextView tvCardTitle, @NonNull AppCompatTextView tvGeniusDisclaimer) {
    this.rootView = rootView;
    this.cardExpDate = cardExpDate;
    this.ivCardPrimaryLogo = ivCardPrimaryLogo;
    this.ivCardSecondaryLogo = ivCardSecondaryLogo;
    this.layoutSaveNewCard = layoutSaveNewCard;
    this.llContainerCardPrimaryLogo = llContainerCardPrimaryLogo;
    this.llContainerCardSecondaryLogo = llContainerCardSecondaryLogo;
    this.llContainerLogos = llContainerLogos;
    this.monthlyRateValue = monthlyRateValue;
    this.noOfRatesLayout = noOfRatesLayout;
    this.rateLayout = rateLayout;
    this.ratesSpinner = ratesSpinner;
    this.rbItemPaymentSelected = rbItemPaymentSelected;
    this.switchPbc = switchPbc;
    this.switchSaveCard = switchSaveCard;
    this.tapArea = tapArea;
    this.tvBnplDisclaimer = tvBnplDisclaimer;
    this.tvCardTitle = tvCardTitle;
    this.tvGeniusDisclaimer = tvGeniusDisclaimer;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, typed narrowly so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the XML root are not turned into layout params until
   * the view is added somewhere.
   */
  @NonNull
  public static ItemPaymentCardV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentCardV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the returned view is the RelativeLayout
    // root and not the parent; attaching then happens through addView, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_payment_card_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves views in field order and stops at the first lookup that returns null; rootView is
   * cast to RelativeLayout only after all eighteen are found.
   */
  @NonNull
  public static ItemPaymentCardV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before every lookup, so on any break it still holds the id of the view
      // that failed.
      id = R.id.card_exp_date;
      // findChildViewById is generic, so the cast to NormalTextView is implied by this assignment;
      // a view of another type under this id throws ClassCastException here rather than later at
      // use.
      NormalTextView cardExpDate = ViewBindings.findChildViewById(rootView, id);
      if (cardExpDate == null) {
        break missingId;
      }

      id = R.id.ivCardPrimaryLogo;
      ImageView ivCardPrimaryLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCardPrimaryLogo == null) {
        break missingId;
      }

      id = R.id.ivCardSecondaryLogo;
      ImageView ivCardSecondaryLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCardSecondaryLogo == null) {
        break missingId;
      }

      id = R.id.layout_saveNewCard;
      LinearLayout layoutSaveNewCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaveNewCard == null) {
        break missingId;
      }

      id = R.id.llContainerCardPrimaryLogo;
      LinearLayout llContainerCardPrimaryLogo = ViewBindings.findChildViewById(rootView, id);
      if (llContainerCardPrimaryLogo == null) {
        break missingId;
      }

      id = R.id.llContainerCardSecondaryLogo;
      LinearLayout llContainerCardSecondaryLogo = ViewBindings.findChildViewById(rootView, id);
      if (llContainerCardSecondaryLogo == null) {
        break missingId;
      }

      id = R.id.llContainerLogos;
      LinearLayout llContainerLogos = ViewBindings.findChildViewById(rootView, id);
      if (llContainerLogos == null) {
        break missingId;
      }

      id = R.id.monthly_rate_value;
      NormalTextView monthlyRateValue = ViewBindings.findChildViewById(rootView, id);
      if (monthlyRateValue == null) {
        break missingId;
      }

      id = R.id.no_of_rates_layout;
      LinearLayout noOfRatesLayout = ViewBindings.findChildViewById(rootView, id);
      if (noOfRatesLayout == null) {
        break missingId;
      }

      id = R.id.rate_layout;
      LinearLayout rateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateLayout == null) {
        break missingId;
      }

      id = R.id.rates_spinner;
      MaterialSpinner ratesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ratesSpinner == null) {
        break missingId;
      }

      id = R.id.rb_item_payment_selected;
      AppCompatRadioButton rbItemPaymentSelected = ViewBindings.findChildViewById(rootView, id);
      if (rbItemPaymentSelected == null) {
        break missingId;
      }

      id = R.id.switch_pbc;
      SwitchCompatNoAnimation switchPbc = ViewBindings.findChildViewById(rootView, id);
      if (switchPbc == null) {
        break missingId;
      }

      id = R.id.switch_save_card;
      SwitchCompatNoAnimation switchSaveCard = ViewBindings.findChildViewById(rootView, id);
      if (switchSaveCard == null) {
        break missingId;
      }

      id = R.id.tap_area;
      View tapArea = ViewBindings.findChildViewById(rootView, id);
      if (tapArea == null) {
        break missingId;
      }

      id = R.id.tvBnplDisclaimer;
      AppCompatTextView tvBnplDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvBnplDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvCardTitle;
      FontTextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tvGeniusDisclaimer;
      AppCompatTextView tvGeniusDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvGeniusDisclaimer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if rootView
      // is not a RelativeLayout.
      return new ItemPaymentCardV2Binding((RelativeLayout) rootView, cardExpDate,
          ivCardPrimaryLogo, ivCardSecondaryLogo, layoutSaveNewCard, llContainerCardPrimaryLogo,
          llContainerCardSecondaryLogo, llContainerLogos, monthlyRateValue, noOfRatesLayout,
          rateLayout, ratesSpinner, rbItemPaymentSelected, switchPbc, switchSaveCard, tapArea,
          tvBnplDisclaimer, tvCardTitle, tvGeniusDisclaimer);
    }
    // Example: if tvBnplDisclaimer is absent, the first fifteen lookups pass, id holds
    // R.id.tvBnplDisclaimer at the break, and getResourceName turns it into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view is fatal; there is no partial binding with some fields left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
