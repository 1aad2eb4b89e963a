/*
 * Holds typed references to the fourteen child views of the
 * include_product_listing_voucher_progress_campaign layout, so callers read fields instead of
 * searching the view tree. inflate adds the layout's views into a caller-supplied parent and then
 * passes that parent to bind. bind looks up each child by id and either builds the binding or
 * throws, naming the first id it could not find. The parent given to inflate becomes the binding's
 * root, so getRoot returns the caller's own container rather than a newly created view.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class IncludeProductListingVoucherProgressCampaignBinding implements ViewBinding {
  /**
   * Whatever view bind received; for a binding built by inflate this is the parent container, not
   * a view created by the inflater.
   */
  @NonNull
  private final View rootView;

  /**
   * Each public view field is assigned from a lookup in bind that aborts on null, so a constructed
   * binding never holds a null view even though only annotations mark them non-null.
   */
  @NonNull
  public final ConstraintLayout expandableLayoutContainer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivCompletedProgressThumb;

  @NonNull
  public final RecyclerView productsImagesList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout progressBarContainer;

  @NonNull
  public final AppCompatTextView saveVoucherButton;

  @NonNull
  public final ConstraintLayout thumbContainer;

  @NonNull
  public final FrameLayout thumbProgress;

  @NonNull
  public final AppCompatTextView thumbText;

  @NonNull
  public final AppCompatTextView tvVoucherDescription;

  @NonNull
  public final AppCompatTextView tvVoucherName;

  @NonNull
  public final FrameLayout voucherNameContainer;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument was found.
   */
  private IncludeProductListingVoucherProgressCampaignBinding(@NonNull View rootView,
      @NonNull ConstraintLayout expandableLayoutContainer, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivCompletedProgressThumb,
      @NonNull RecyclerView productsImagesList, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout progressBarContainer,
      @NonNull AppCompatTextView saveVoucherButton, @NonNull ConstraintLayout thumbContainer,
      @NonNull FrameLayout thumbProgress, @NonNull AppCompatTextView thumbText,
      @NonNull AppCompatTextView tvVoucherDescription, @NonNull AppCompatTextView tvVoucherName,
      @NonNull FrameLayout voucherNameContainer) {
    this.rootView = rootView;
    this.expandableLayoutContainer = expandableLayoutContainer;
    this.guideline = guideline;
    this.ivArrow = ivArrow;
    this.ivCompletedProgressThumb = ivCompletedProgressThumb;
    this.productsImagesList = productsImagesList;
    this.progressBar = progressBar;
    this.progressBarContainer = progressBarContainer;
    this.saveVoucherButton = saveVoucherButton;
    this.thumbContainer = thumbContainer;
    this.thumbProgress = thumbProgress;
    this.thumbText = thumbText;
    this.tvVoucherDescription = tvVoucherDescription;
    this.tvVoucherName = tvVoucherName;
    this.voucherNameContainer = voucherNameContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a parent because the inflated views are attached to it directly and the parent itself
   * becomes the root; there is no standalone variant here.
   */
  @NonNull
  public static IncludeProductListingVoucherProgressCampaignBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation isn't checked at runtime, so this explicit test turns a null parent
    // into an immediate NullPointerException with the message "parent" rather than a failure
    // deeper in inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root by default, so the layout's views end
    // up inside parent; the returned view is not used.
    inflater.inflate(R.layout.include_product_listing_voucher_progress_campaign, parent);
    // Binds against parent, so the lookups search the whole container, including any views it
    // already held before this call.
    return bind(parent);
  }

  @NonNull
  public static IncludeProductListingVoucherProgressCampaignBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is assigned before each lookup so that, after a
    // break, it names the view that was missing.
    int id;
    // Labeled block used as a forward jump: every missing view breaks out to the shared error path
    // below, and only a complete set reaches the return.
    missingId: {
      id = R.id.expandableLayoutContainer;
      // A null result from findChildViewById means no view with this id was found under rootView,
      // which sends control to the error path.
      ConstraintLayout expandableLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayoutContainer == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivCompletedProgressThumb;
      AppCompatImageView ivCompletedProgressThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivCompletedProgressThumb == null) {
        break missingId;
      }

      id = R.id.productsImagesList;
      RecyclerView productsImagesList = ViewBindings.findChildViewById(rootView, id);
      if (productsImagesList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarContainer;
      ConstraintLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = R.id.saveVoucherButton;
      AppCompatTextView saveVoucherButton = ViewBindings.findChildViewById(rootView, id);
      if (saveVoucherButton == null) {
        break missingId;
      }

      id = R.id.thumbContainer;
      ConstraintLayout thumbContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbContainer == null) {
        break missingId;
      }

      id = R.id.thumbProgress;
      FrameLayout thumbProgress = ViewBindings.findChildViewById(rootView, id);
      if (thumbProgress == null) {
        break missingId;
      }

      id = R.id.thumbText;
      AppCompatTextView thumbText = ViewBindings.findChildViewById(rootView, id);
      if (thumbText == null) {
        break missingId;
      }

      id = R.id.tvVoucherDescription;
      AppCompatTextView tvVoucherDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherDescription == null) {
        break missingId;
      }

      id = R.id.tvVoucherName;
      AppCompatTextView tvVoucherName = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherName == null) {
        break missingId;
      }

      id = R.id.voucherNameContainer;
      FrameLayout voucherNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (voucherNameContainer == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups have succeeded, in the fixed order above.
      return new IncludeProductListingVoucherProgressCampaignBinding(rootView,
          expandableLayoutContainer, guideline, ivArrow, ivCompletedProgressThumb,
          productsImagesList, progressBar, progressBarContainer, saveVoucherButton, thumbContainer,
          thumbProgress, thumbText, tvVoucherDescription, tvVoucherName, voucherNameContainer);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry)
    // so the message is readable; the lookups stop at the first absence, so only that one id is
    // reported even if several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
