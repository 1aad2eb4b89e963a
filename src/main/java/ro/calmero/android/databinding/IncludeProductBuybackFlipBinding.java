/*
 * Binds the include_product_buyback_flip layout, whose root is a LinearLayoutCompat, to nineteen
 * typed child views plus the root itself exposed a second time as llContainer. Both inflate
 * overloads create the tree and then call bind. bind resolves the nineteen ids one after another
 * and leaves at the first one missing, so the layout must contain every one of them, including
 * both the plain and the New-suffixed title and info views. Only a fully resolved binding is ever
 * constructed. After that, callers read the public final fields directly, and each field points at
 * one view in that single tree.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class IncludeProductBuybackFlipBinding implements ViewBinding {
  /**
   * Root of the inflated tree. getRoot returns it with its concrete LinearLayoutCompat type so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatCheckBox cbEvaluate;

  @NonNull
  public final ConstraintLayout clEvaluate;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clInfoNew;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final CardView cvEvaluateImage;

  @NonNull
  public final AppCompatImageView ivBuyBackLogo;

  @NonNull
  public final AppCompatImageView ivEvaluateImage;

  @NonNull
  public final AppCompatImageView ivEvaluateInfo;

  /**
   * Same object as rootView, because bind takes it from the root instead of searching the
   * children. Changing its properties changes the root.
   */
  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final AppCompatTextView tvBuyBackDescription;

  @NonNull
  public final AppCompatTextView tvClickSaveVoucher;

  @NonNull
  public final AppCompatTextView tvEvaluateBtn;

  @NonNull
  public final AppCompatTextView tvEvaluateExpire;

  @NonNull
  public final AppCompatTextView tvEvaluateLabel;

  @NonNull
  public final AppCompatTextView tvEvaluatePrice;

  @NonNull
  public final AppCompatTextView tvEvaluateProductTitle;

  @NonNull
  public final AppCompatTextView tvEvaluateProductTitleNew;

  @NonNull
  public final AppCompatTextView tvEvaluateTitle;

  @NonNull
  public final AppCompatTextView tvEvaluateTitleNew;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor itself only stores references and performs no checks.
   */
  private IncludeProductBuybackFlipBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox cbEvaluate, @NonNull ConstraintLayout clEvaluate,
      @NonNull ConstraintLayout clInfo, @NonNull ConstraintLayout clInfoNew,
      @NonNull ConstraintLayout clParent, @NonNull CardView cvEvaluateImage,
      @NonNull AppCompatImageView ivBuyBackLogo, @NonNull AppCompatImageView ivEvaluateImage,
      @NonNull AppCompatImageView ivEvaluateInfo, @NonNull LinearLayoutCompat llContainer,
      @NonNull AppCompatTextView tvBuyBackDescription,
      @NonNull AppCompatTextView tvClickSaveVoucher, @NonNull AppCompatTextView tvEvaluateBtn,
      @NonNull AppCompatTextView tvEvaluateExpire, @NonNull AppCompatTextView tvEvaluateLabel,
      @NonNull AppCompatTextView tvEvaluatePrice,
      @NonNull AppCompatTextView tvEvaluateProductTitle,
      @NonNull AppCompatTextView tvEvaluateProductTitleNew,
      @NonNull AppCompatTextView tvEvaluateTitle,
      @NonNull AppCompatTextView tvEvaluateTitleNew) {
    this.rootView = rootView;
    this.cbEvaluate = cbEvaluate;
    this.clEvaluate = clEvaluate;
    this.clInfo = clInfo;
    this.clInfoNew = clInfoNew;
    this.clParent = clParent;
    this.cvEvaluateImage = cvEvaluateImage;
    this.ivBuyBackLogo = ivBuyBackLogo;
    this.ivEvaluateImage = ivEvaluateImage;
    this.ivEvaluateInfo = ivEvaluateInfo;
    this.llContainer = llContainer;
    this.tvBuyBackDescription = tvBuyBackDescription;
    this.tvClickSaveVoucher = tvClickSaveVoucher;
    this.tvEvaluateBtn = tvEvaluateBtn;
    this.tvEvaluateExpire = tvEvaluateExpire;
    this.tvEvaluateLabel = tvEvaluateLabel;
    this.tvEvaluatePrice = tvEvaluatePrice;
    this.tvEvaluateProductTitle = tvEvaluateProductTitle;
    this.tvEvaluateProductTitleNew = tvEvaluateProductTitleNew;
    this.tvEvaluateTitle = tvEvaluateTitle;
    this.tvEvaluateTitleNew = tvEvaluateTitleNew;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProductBuybackFlipBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root is not added to any container and gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProductBuybackFlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that only attachToParent decides whether the root is
    // added. The parent, when given, still supplies the layout parameters the inflater builds.
    View root = inflater.inflate(R.layout.include_product_buyback_flip, parent, false);
    // Requires a non-null parent; with a null parent and true, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProductBuybackFlipBinding bind(@NonNull View rootView) {
    int id;
    // Every failed check breaks out of this labelled block to the throw below. The only normal
    // exit is the return at its end, reached after all lookups succeed.
    missingId: {
      id = R.id.cbEvaluate;
      // findChildViewById searches beneath rootView rather than the root itself, so each of these
      // ids must sit on a descendant of the root.
      AppCompatCheckBox cbEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (cbEvaluate == null) {
        break missingId;
      }

      id = R.id.clEvaluate;
      ConstraintLayout clEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (clEvaluate == null) {
        break missingId;
      }

      id = R.id.clInfo;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.clInfoNew;
      ConstraintLayout clInfoNew = ViewBindings.findChildViewById(rootView, id);
      if (clInfoNew == null) {
        break missingId;
      }

      id = R.id.clParent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.cvEvaluateImage;
      CardView cvEvaluateImage = ViewBindings.findChildViewById(rootView, id);
      if (cvEvaluateImage == null) {
        break missingId;
      }

      id = R.id.ivBuyBackLogo;
      AppCompatImageView ivBuyBackLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyBackLogo == null) {
        break missingId;
      }

      id = R.id.ivEvaluateImage;
      AppCompatImageView ivEvaluateImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEvaluateImage == null) {
        break missingId;
      }

      id = R.id.ivEvaluateInfo;
      AppCompatImageView ivEvaluateInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivEvaluateInfo == null) {
        break missingId;
      }

      // The root is taken here by cast rather than by lookup, so this step cannot fail the
      // missing-id check. Its position in the sequence follows the field order and does not affect
      // the result.
      LinearLayoutCompat llContainer = (LinearLayoutCompat) rootView;

      id = R.id.tvBuyBackDescription;
      AppCompatTextView tvBuyBackDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyBackDescription == null) {
        break missingId;
      }

      id = R.id.tvClickSaveVoucher;
      AppCompatTextView tvClickSaveVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvClickSaveVoucher == null) {
        break missingId;
      }

      id = R.id.tvEvaluateBtn;
      AppCompatTextView tvEvaluateBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateBtn == null) {
        break missingId;
      }

      id = R.id.tvEvaluateExpire;
      AppCompatTextView tvEvaluateExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateExpire == null) {
        break missingId;
      }

      id = R.id.tvEvaluateLabel;
      AppCompatTextView tvEvaluateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateLabel == null) {
        break missingId;
      }

      id = R.id.tvEvaluatePrice;
      AppCompatTextView tvEvaluatePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluatePrice == null) {
        break missingId;
      }

      id = R.id.tvEvaluateProductTitle;
      AppCompatTextView tvEvaluateProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateProductTitle == null) {
        break missingId;
      }

      // The New-suffixed views are required just like the others, so a layout that carries only
      // one of the two title variants fails here or at the preceding check.
      id = R.id.tvEvaluateProductTitleNew;
      AppCompatTextView tvEvaluateProductTitleNew = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateProductTitleNew == null) {
        break missingId;
      }

      id = R.id.tvEvaluateTitle;
      AppCompatTextView tvEvaluateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateTitle == null) {
        break missingId;
      }

      id = R.id.tvEvaluateTitleNew;
      AppCompatTextView tvEvaluateTitleNew = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateTitleNew == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned views. rootView and llContainer receive
      // the same object.
      return new IncludeProductBuybackFlipBinding((LinearLayoutCompat) rootView, cbEvaluate,
          clEvaluate, clInfo, clInfoNew, clParent, cvEvaluateImage, ivBuyBackLogo, ivEvaluateImage,
          ivEvaluateInfo, llContainer, tvBuyBackDescription, tvClickSaveVoucher, tvEvaluateBtn,
          tvEvaluateExpire, tvEvaluateLabel, tvEvaluatePrice, tvEvaluateProductTitle,
          tvEvaluateProductTitleNew, tvEvaluateTitle, tvEvaluateTitleNew);
    }
    // The id left over from the failed step is turned into a package:id/name string. If
    // tvEvaluatePrice were absent, for example, the message would end in id/tvEvaluatePrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
