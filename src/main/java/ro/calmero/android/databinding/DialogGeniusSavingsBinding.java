/*
 * Binds a dialog layout rooted at a CardView and exposes its thirteen named child views as public
 * final fields. inflate builds the hierarchy and passes its root to bind, which looks each child
 * up by ID in a fixed order and, only if every lookup succeeds, stores them all through the
 * private constructor. The first absent view aborts binding with an exception naming its resource,
 * so a caller never receives a partly filled binding.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ro.calmero.android.R;

public final class DialogGeniusSavingsBinding implements ViewBinding {
  /**
   * The top-level view of the layout, kept private and reached only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier barrier4;

  @NonNull
  public final Barrier barrier5;

  @NonNull
  public final AppCompatTextView btnHide;

  @NonNull
  public final MaterialButton btnShowGeniusOffer;

  @NonNull
  public final ConstraintLayout clTopContainer;

  @NonNull
  public final CardView cvOfferContainer;

  @NonNull
  public final AppCompatImageView ivGeniusLogo;

  @NonNull
  public final AppCompatImageView ivHeaderBackground;

  @NonNull
  public final AppCompatImageView ivRoundCard;

  @NonNull
  public final RecyclerView rvGeniusSavingsDisplayTexts;

  @NonNull
  public final AppCompatTextView tvBody;

  @NonNull
  public final AppCompatTextView tvHeadLine;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Being private, the constructor is reachable only through bind, so every instance holds views
   * that passed bind's null checks.
   */
  private DialogGeniusSavingsBinding(@NonNull CardView rootView, @NonNull Barrier barrier4,
      @NonNull Barrier barrier5, @NonNull AppCompatTextView btnHide,
      @NonNull MaterialButton btnShowGeniusOffer, @NonNull ConstraintLayout clTopContainer,
      @NonNull CardView cvOfferContainer, @NonNull AppCompatImageView ivGeniusLogo,
      @NonNull AppCompatImageView ivHeaderBackground, @NonNull AppCompatImageView ivRoundCard,
      @NonNull RecyclerView rvGeniusSavingsDisplayTexts, @NonNull AppCompatTextView tvBody,
      @NonNull AppCompatTextView tvHeadLine, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.barrier4 = barrier4;
    this.barrier5 = barrier5;
    this.btnHide = btnHide;
    this.btnShowGeniusOffer = btnShowGeniusOffer;
    this.clTopContainer = clTopContainer;
    this.cvOfferContainer = cvOfferContainer;
    this.ivGeniusLogo = ivGeniusLogo;
    this.ivHeaderBackground = ivHeaderBackground;
    this.ivRoundCard = ivRoundCard;
    this.rvGeniusSavingsDisplayTexts = rvGeniusSavingsDisplayTexts;
    this.tvBody = tvBody;
    this.tvHeadLine = tvHeadLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGeniusSavingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGeniusSavingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own CardView root
    // rather than the parent, which is what bind casts; with attachToParent true, parent must be
    // non-null because the view is added to it here.
    View root = inflater.inflate(R.layout.dialog_genius_savings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGeniusSavingsBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; only a run in
    // which all thirteen lookups succeed reaches the return.
    missingId: {
      id = R.id.barrier4;
      // findViewById searches rootView and its descendants; the cast throws ClassCastException if
      // the view with this ID has a different type.
      Barrier barrier4 = (Barrier) rootView.findViewById(id);
      if (barrier4 == null) {
        break missingId;
      }

      id = R.id.barrier5;
      Barrier barrier5 = (Barrier) rootView.findViewById(id);
      if (barrier5 == null) {
        break missingId;
      }

      // Some IDs come from the hu.emag.android resource class and others from ro.calmero.android;
      // both must resolve in the inflated hierarchy.
      id = hu.emag.android.R.id.btnHide;
      AppCompatTextView btnHide = (AppCompatTextView) rootView.findViewById(id);
      if (btnHide == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.btnShowGeniusOffer;
      MaterialButton btnShowGeniusOffer = (MaterialButton) rootView.findViewById(id);
      if (btnShowGeniusOffer == null) {
        break missingId;
      }

      id = R.id.clTopContainer;
      ConstraintLayout clTopContainer = (ConstraintLayout) rootView.findViewById(id);
      if (clTopContainer == null) {
        break missingId;
      }

      id = R.id.cvOfferContainer;
      CardView cvOfferContainer = (CardView) rootView.findViewById(id);
      if (cvOfferContainer == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.ivGeniusLogo;
      AppCompatImageView ivGeniusLogo = (AppCompatImageView) rootView.findViewById(id);
      if (ivGeniusLogo == null) {
        break missingId;
      }

      id = R.id.ivHeaderBackground;
      AppCompatImageView ivHeaderBackground = (AppCompatImageView) rootView.findViewById(id);
      if (ivHeaderBackground == null) {
        break missingId;
      }

      id = R.id.ivRoundCard;
      AppCompatImageView ivRoundCard = (AppCompatImageView) rootView.findViewById(id);
      if (ivRoundCard == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.rvGeniusSavingsDisplayTexts;
      RecyclerView rvGeniusSavingsDisplayTexts = (RecyclerView) rootView.findViewById(id);
      if (rvGeniusSavingsDisplayTexts == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tvBody;
      AppCompatTextView tvBody = (AppCompatTextView) rootView.findViewById(id);
      if (tvBody == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tvHeadLine;
      AppCompatTextView tvHeadLine = (AppCompatTextView) rootView.findViewById(id);
      if (tvHeadLine == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to CardView only here, so a layout with another root type fails with
      // ClassCastException even when every child is present.
      return new DialogGeniusSavingsBinding((CardView) rootView, barrier4, barrier5, btnHide,
          btnShowGeniusOffer, clTopContainer, cvOfferContainer, ivGeniusLogo, ivHeaderBackground,
          ivRoundCard, rvGeniusSavingsDisplayTexts, tvBody, tvHeadLine, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
