/*
 * Holds typed references to the views of the item_select_payment_card layout, so callers can reach
 * the card view, the options icon, the text fields and the two logo containers without looking
 * them up again. Either inflate overload builds the layout and passes its root to bind. bind looks
 * up eleven views by id and creates the holder only when it finds all of them. Otherwise it
 * throws, naming the first id it could not find. The root FrameLayout stays private and is
 * returned by getRoot.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.user._payment_tokens.presentation.view.ViewCardInfo;
import ro.calmero.android.views.FontTextView;

public final class ItemSelectPaymentCardBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as FrameLayout instead of the plain View
   * that the interface asks for.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewCardInfo customCardView;

  @NonNull
  public final ImageView ivCardOptions;

  @NonNull
  public final FontTextView tvCardNameUserInput;

  @NonNull
  public final FontTextView tvCardTitle;

  @NonNull
  public final FontTextView tvCardMainCard;

  @NonNull
  public final FontTextView tvCardExpDate;

  @NonNull
  public final FontTextView tvBnplDisclaimer;

  @NonNull
  public final LinearLayout llContainerCardPrimaryLogo;

  @NonNull
  public final ImageView ivCardPrimaryLogo;

  @NonNull
  public final LinearLayout llContainerCardSecondaryLogo;

  @NonNull
  public final ImageView ivCardSecondaryLogo;

  /**
   * Private, so every instance comes from bind, which has already checked that each view exists;
   * each field is final and assigned once here.
   */
  private ItemSelectPaymentCardBinding(@NonNull FrameLayout rootView,
      @NonNull ViewCardInfo customCardView,
      @NonNull ImageView ivCardOptions,
      @NonNull FontTextView tvCardNameUserInput,
      @NonNull FontTextView tvCardTitle,
      @NonNull FontTextView tvCardMainCard,
      @NonNull FontTextView tvCardExpDate,
      @NonNull FontTextView tvBnplDisclaimer,
      @NonNull LinearLayout llContainerCardPrimaryLogo,
      @NonNull ImageView ivCardPrimaryLogo,
      @NonNull LinearLayout llContainerCardSecondaryLogo,
      @NonNull ImageView ivCardSecondaryLogo) {
    this.rootView = rootView;
    this.customCardView = customCardView;
    this.ivCardOptions = ivCardOptions;
    this.tvCardNameUserInput = tvCardNameUserInput;
    this.tvCardTitle = tvCardTitle;
    this.tvCardMainCard = tvCardMainCard;
    this.tvCardExpDate = tvCardExpDate;
    this.tvBnplDisclaimer = tvBnplDisclaimer;
    this.llContainerCardPrimaryLogo = llContainerCardPrimaryLogo;
    this.ivCardPrimaryLogo = ivCardPrimaryLogo;
    this.llContainerCardSecondaryLogo = llContainerCardSecondaryLogo;
    this.ivCardSecondaryLogo = ivCardSecondaryLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root's layout_* attributes have no parent to
    // resolve against, and the view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root and not parent;
    // parent, when given, only supplies layout params, and the attaching is done separately below.
    View root = inflater.inflate(R.layout.item_select_payment_card, parent, false);
    // parent is dereferenced on this path, so a caller asking to attach must pass a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPaymentCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step sets id before searching, so breaking out leaves id on the view that was not
    // found; the lookups run in this order and stop at the first gap.
    missingId: {
      id = R.id.customCardView;
      ViewCardInfo customCardView = ViewBindings.findChildViewById(rootView, id);
      if (customCardView == null) {
        break missingId;
      }

      id = R.id.ivCardOptions;
      ImageView ivCardOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivCardOptions == null) {
        break missingId;
      }

      id = R.id.tvCardNameUserInput;
      FontTextView tvCardNameUserInput = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNameUserInput == null) {
        break missingId;
      }

      id = R.id.tvCardTitle;
      FontTextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tvCardMainCard;
      FontTextView tvCardMainCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCardMainCard == null) {
        break missingId;
      }

      id = R.id.tvCardExpDate;
      FontTextView tvCardExpDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCardExpDate == null) {
        break missingId;
      }

      id = R.id.tvBnplDisclaimer;
      FontTextView tvBnplDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvBnplDisclaimer == null) {
        break missingId;
      }

      id = R.id.llContainerCardPrimaryLogo;
      LinearLayout llContainerCardPrimaryLogo = ViewBindings.findChildViewById(rootView, id);
      if (llContainerCardPrimaryLogo == null) {
        break missingId;
      }

      id = R.id.ivCardPrimaryLogo;
      ImageView ivCardPrimaryLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCardPrimaryLogo == null) {
        break missingId;
      }

      id = R.id.llContainerCardSecondaryLogo;
      LinearLayout llContainerCardSecondaryLogo = ViewBindings.findChildViewById(rootView, id);
      if (llContainerCardSecondaryLogo == null) {
        break missingId;
      }

      id = R.id.ivCardSecondaryLogo;
      ImageView ivCardSecondaryLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCardSecondaryLogo == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast assumes the layout root is a
      // FrameLayout and throws ClassCastException if it is not.
      return new ItemSelectPaymentCardBinding((FrameLayout) rootView, customCardView, ivCardOptions, tvCardNameUserInput, tvCardTitle, tvCardMainCard, tvCardExpDate, tvBnplDisclaimer, llContainerCardPrimaryLogo, ivCardPrimaryLogo, llContainerCardSecondaryLogo, ivCardSecondaryLogo);
    }
    // Example: if customCardView through tvCardMainCard are found but tvCardExpDate is not, id
    // still holds R.id.tvCardExpDate, and the message ends with its full resource name in the form
    // package:id/tvCardExpDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
