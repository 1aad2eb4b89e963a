/*
 * Binds the item_ecredit_details_info layout, a CardView root holding a product icon, name,
 * current and initial price texts, and a title. Both inflate overloads end in bind. bind reuses
 * the root as cardResealedContainer, then looks up the five child ids in order, throwing with the
 * first missing one's name. The constructor stores them in final fields once.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;
import ro.calmero.android.views.ProductIconView;

public final class ItemEcreditDetailsInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView as the private root, so changes through either reference affect
   * one view.
   */
  @NonNull
  public final CardView cardResealedContainer;

  @NonNull
  public final ProductIconView ivECreditProductIcon;

  @NonNull
  public final FontTextView tvECreditProductName;

  @NonNull
  public final FontTextView tvEcreditProductPriceCurrent;

  @NonNull
  public final FontTextView tvEcreditProductPriceInitial;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemEcreditDetailsInfoBinding(@NonNull CardView rootView,
      @NonNull CardView cardResealedContainer, @NonNull ProductIconView ivECreditProductIcon,
      @NonNull FontTextView tvECreditProductName,
      @NonNull FontTextView tvEcreditProductPriceCurrent,
      @NonNull FontTextView tvEcreditProductPriceInitial, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cardResealedContainer = cardResealedContainer;
    this.ivECreditProductIcon = ivECreditProductIcon;
    this.tvECreditProductName = tvECreditProductName;
    this.tvEcreditProductPriceCurrent = tvEcreditProductPriceCurrent;
    this.tvEcreditProductPriceInitial = tvEcreditProductPriceInitial;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEcreditDetailsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEcreditDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the layout root itself is returned. A non-null parent
    // still supplies layout params, and attachToParent with a null parent throws
    // NullPointerException in addView.
    View root = inflater.inflate(R.layout.item_ecredit_details_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEcreditDetailsInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast comes before any id is assigned and is not a lookup, so it cannot break out. A
      // non-CardView root throws ClassCastException here, before any child is searched.
      CardView cardResealedContainer = (CardView) rootView;

      // The lookups run icon, name, current price, initial price, title. If both prices are
      // absent, id stops at R.id.tvEcreditProductPriceCurrent and only that id is reported.
      id = R.id.ivECreditProductIcon;
      ProductIconView ivECreditProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivECreditProductIcon == null) {
        break missingId;
      }

      id = R.id.tvECreditProductName;
      FontTextView tvECreditProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvECreditProductName == null) {
        break missingId;
      }

      id = R.id.tvEcreditProductPriceCurrent;
      FontTextView tvEcreditProductPriceCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvEcreditProductPriceCurrent == null) {
        break missingId;
      }

      id = R.id.tvEcreditProductPriceInitial;
      FontTextView tvEcreditProductPriceInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvEcreditProductPriceInitial == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root appears twice in the arguments, once as the root and once as
      // cardResealedContainer.
      return new ItemEcreditDetailsInfoBinding((CardView) rootView, cardResealedContainer,
          ivECreditProductIcon, tvECreditProductName, tvEcreditProductPriceCurrent,
          tvEcreditProductPriceInitial, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
