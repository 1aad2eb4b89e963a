/*
 * Holds typed references to the views of the product-details price card layout, so callers can
 * reach each child without repeated findViewById calls. Either inflate overload turns
 * R.layout.item_product_details_price_card into a view tree and hands its root to bind. bind can
 * also be called directly on a root that was inflated elsewhere. bind resolves every required
 * child by id and passes all of them to the private constructor. A binding is produced only after
 * all 34 children have been found, so every public field is non-null and final for the object's
 * lifetime. If any child is absent, bind throws instead of returning a partly filled binding.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewCreditInstallmentsInfo;
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductUserVoucher;
import ro.calmero.android.cleancode.vendor.presentation.ui.ViewVendorRating;
import ro.calmero.android.views.FontTextView;

/**
 * Implements ViewBinding, so getRoot exposes the card's top FrameLayout. Instances come only from
 * bind, because the constructor is private.
 */
public final class ItemProductDetailsPriceCardBinding implements ViewBinding {
  /**
   * The top view of the inflated layout; it is kept private and exposed through getRoot, while the
   * children below are public fields.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Fields are declared in the same alphabetical order used by the constructor parameters and by
   * the lookups in bind. Keeping all three in step matters: arguments are positional, and many
   * fields share a type, so a swap between two of them would compile and silently mislabel the
   * views.
   */
  @NonNull
  public final ViewVendorRating customTvOfferRating;

  @NonNull
  public final View dividerOtherOffers;

  @NonNull
  public final View dividerResealedOffers;

  @NonNull
  public final AppCompatImageView icChevron;

  @NonNull
  public final AppCompatImageView imageViewChevron;

  @NonNull
  public final AppCompatImageView ivCoinsVoucherIcon;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final AppCompatImageView ivInfoRecycleWarranty;

  @NonNull
  public final LinearLayoutCompat llCoinsVoucher;

  @NonNull
  public final RelativeLayout llOtherOffers;

  @NonNull
  public final LinearLayoutCompat llPriceInfo;

  @NonNull
  public final LinearLayout llProductDetailsAvailability;

  @NonNull
  public final ProgressBar pbAvailability;

  @NonNull
  public final RelativeLayout rlPriceContainer;

  @NonNull
  public final RelativeLayout rlPriceRecycleWarranty;

  @NonNull
  public final RelativeLayout rlResealedOffers;

  @NonNull
  public final AppCompatTextView tvAvailability;

  @NonNull
  public final AppCompatTextView tvAvailabilityProgressLabel;

  @NonNull
  public final AppCompatTextView tvCoinsVoucherLabel;

  /**
   * The FontTextView fields use the app's own text view class, while the other tv fields are
   * AppCompatTextView. If the layout changes a view's class, the field type must change too, or
   * that view's lookup fails with ClassCastException.
   */
  @NonNull
  public final FontTextView tvCurrentPrice;

  @NonNull
  public final FontTextView tvDeliveryVendor;

  @NonNull
  public final FontTextView tvDiscount;

  @NonNull
  public final FontTextView tvInitialPrice;

  @NonNull
  public final FontTextView tvOtherOfferLabel;

  @NonNull
  public final FontTextView tvOtherOffersPrice;

  @NonNull
  public final FontTextView tvPriceLegal;

  @NonNull
  public final FontTextView tvPricePerUnit;

  @NonNull
  public final FontTextView tvPriceRecyclerWarranty;

  @NonNull
  public final FontTextView tvRecommendedRetailPrice;

  @NonNull
  public final AppCompatTextView tvResealedOffersCount;

  @NonNull
  public final AppCompatTextView tvResealedOffersStartingPrice;

  /**
   * Two fields share the ViewCreditInstallmentsInfo type but come from the distinct ids
   * R.id.viewCreditInstallments and R.id.viewCreditInstallmentsV2, so they refer to separate views
   * in the card.
   */
  @NonNull
  public final ViewCreditInstallmentsInfo viewCreditInstallments;

  @NonNull
  public final ViewCreditInstallmentsInfo viewCreditInstallmentsV2;

  @NonNull
  public final ViewProductUserVoucher viewProductUserVoucher;

  /**
   * Only stores the references and does no lookups or checks; it relies on bind to have found
   * every view first.
   */
  private ItemProductDetailsPriceCardBinding(@NonNull FrameLayout rootView,
      @NonNull ViewVendorRating customTvOfferRating, @NonNull View dividerOtherOffers,
      @NonNull View dividerResealedOffers, @NonNull AppCompatImageView icChevron,
      @NonNull AppCompatImageView imageViewChevron, @NonNull AppCompatImageView ivCoinsVoucherIcon,
      @NonNull AppCompatImageView ivInfo, @NonNull AppCompatImageView ivInfoRecycleWarranty,
      @NonNull LinearLayoutCompat llCoinsVoucher, @NonNull RelativeLayout llOtherOffers,
      @NonNull LinearLayoutCompat llPriceInfo, @NonNull LinearLayout llProductDetailsAvailability,
      @NonNull ProgressBar pbAvailability, @NonNull RelativeLayout rlPriceContainer,
      @NonNull RelativeLayout rlPriceRecycleWarranty, @NonNull RelativeLayout rlResealedOffers,
      @NonNull AppCompatTextView tvAvailability,
      @NonNull AppCompatTextView tvAvailabilityProgressLabel,
      @NonNull AppCompatTextView tvCoinsVoucherLabel, @NonNull FontTextView tvCurrentPrice,
      @NonNull FontTextView tvDeliveryVendor, @NonNull FontTextView tvDiscount,
      @NonNull FontTextView tvInitialPrice, @NonNull FontTextView tvOtherOfferLabel,
      @NonNull FontTextView tvOtherOffersPrice, @NonNull FontTextView tvPriceLegal,
      @NonNull FontTextView tvPricePerUnit, @NonNull FontTextView tvPriceRecyclerWarranty,
      @NonNull FontTextView tvRecommendedRetailPrice,
      @NonNull AppCompatTextView tvResealedOffersCount,
      @NonNull AppCompatTextView tvResealedOffersStartingPrice,
      @NonNull ViewCreditInstallmentsInfo viewCreditInstallments,
      @NonNull ViewCreditInstallmentsInfo viewCreditInstallmentsV2,
      @NonNull ViewProductUserVoucher viewProductUserVoucher) {
    // Each field is final and set exactly once here, so no reference can change after bind
    // returns.
    this.rootView = rootView;
    this.customTvOfferRating = customTvOfferRating;
    this.dividerOtherOffers = dividerOtherOffers;
    this.dividerResealedOffers = dividerResealedOffers;
    this.icChevron = icChevron;
    this.imageViewChevron = imageViewChevron;
    this.ivCoinsVoucherIcon = ivCoinsVoucherIcon;
    this.ivInfo = ivInfo;
    this.ivInfoRecycleWarranty = ivInfoRecycleWarranty;
    this.llCoinsVoucher = llCoinsVoucher;
    this.llOtherOffers = llOtherOffers;
    this.llPriceInfo = llPriceInfo;
    this.llProductDetailsAvailability = llProductDetailsAvailability;
    this.pbAvailability = pbAvailability;
    this.rlPriceContainer = rlPriceContainer;
    this.rlPriceRecycleWarranty = rlPriceRecycleWarranty;
    this.rlResealedOffers = rlResealedOffers;
    this.tvAvailability = tvAvailability;
    this.tvAvailabilityProgressLabel = tvAvailabilityProgressLabel;
    this.tvCoinsVoucherLabel = tvCoinsVoucherLabel;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvDeliveryVendor = tvDeliveryVendor;
    this.tvDiscount = tvDiscount;
    this.tvInitialPrice = tvInitialPrice;
    this.tvOtherOfferLabel = tvOtherOfferLabel;
    this.tvOtherOffersPrice = tvOtherOffersPrice;
    this.tvPriceLegal = tvPriceLegal;
    this.tvPricePerUnit = tvPricePerUnit;
    this.tvPriceRecyclerWarranty = tvPriceRecyclerWarranty;
    this.tvRecommendedRetailPrice = tvRecommendedRetailPrice;
    this.tvResealedOffersCount = tvResealedOffersCount;
    this.tvResealedOffersStartingPrice = tvResealedOffersStartingPrice;
    this.viewCreditInstallments = viewCreditInstallments;
    this.viewCreditInstallmentsV2 = viewCreditInstallmentsV2;
    this.viewProductUserVoucher = viewProductUserVoucher;
  }

  /**
   * Returns the FrameLayout that bind cast from its argument, which is the very view that was
   * inflated or passed in.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the card is not attached anywhere and the caller must add
   * getRoot to a container itself.
   */
  @NonNull
  public static ItemProductDetailsPriceCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when attachToParent is true, addView is
   * called on parent directly.
   */
  @NonNull
  public static ItemProductDetailsPriceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params that suit
    // parent while leaving the attach to the next step. As a result, the returned root is always
    // the card itself and never the parent.
    View root = inflater.inflate(R.layout.item_product_details_price_card, parent, false);
    // Attaching happens before bind, so if bind throws for an absent child, the card has already
    // been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so both inflate overloads return a
    // fully bound card or throw.
    return bind(root);
  }

  /**
   * Works on any root whose tree contains all the expected ids, whether it came from inflate or
   * from elsewhere. The root itself must be a FrameLayout, because it is cast when the binding is
   * built.
   */
  @NonNull
  public static ItemProductDetailsPriceCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The labeled block gives every failed lookup one exit. break missingId skips the constructor
    // call and lands at the throw below, with id still holding the id that was not found.
    missingId: {
      // id is assigned before each lookup, not after, so that on a break it names the view being
      // searched for. Swapping the two lines would report the previous view's id instead.
      id = R.id.customTvOfferRating;
      // findChildViewById looks for this id among the views under rootView and returns null when
      // none matches. The result is assigned to the declared type, so a view of another class
      // under this id fails with ClassCastException instead of the message below.
      ViewVendorRating customTvOfferRating = ViewBindings.findChildViewById(rootView, id);
      if (customTvOfferRating == null) {
        break missingId;
      }

      id = R.id.dividerOtherOffers;
      View dividerOtherOffers = ViewBindings.findChildViewById(rootView, id);
      if (dividerOtherOffers == null) {
        break missingId;
      }

      id = R.id.dividerResealedOffers;
      View dividerResealedOffers = ViewBindings.findChildViewById(rootView, id);
      if (dividerResealedOffers == null) {
        break missingId;
      }

      id = R.id.icChevron;
      AppCompatImageView icChevron = ViewBindings.findChildViewById(rootView, id);
      if (icChevron == null) {
        break missingId;
      }

      id = R.id.imageViewChevron;
      AppCompatImageView imageViewChevron = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChevron == null) {
        break missingId;
      }

      id = R.id.ivCoinsVoucherIcon;
      AppCompatImageView ivCoinsVoucherIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinsVoucherIcon == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivInfoRecycleWarranty;
      AppCompatImageView ivInfoRecycleWarranty = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoRecycleWarranty == null) {
        break missingId;
      }

      id = R.id.llCoinsVoucher;
      LinearLayoutCompat llCoinsVoucher = ViewBindings.findChildViewById(rootView, id);
      if (llCoinsVoucher == null) {
        break missingId;
      }

      id = R.id.llOtherOffers;
      RelativeLayout llOtherOffers = ViewBindings.findChildViewById(rootView, id);
      if (llOtherOffers == null) {
        break missingId;
      }

      id = R.id.llPriceInfo;
      LinearLayoutCompat llPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPriceInfo == null) {
        break missingId;
      }

      id = R.id.llProductDetailsAvailability;
      LinearLayout llProductDetailsAvailability = ViewBindings.findChildViewById(rootView, id);
      if (llProductDetailsAvailability == null) {
        break missingId;
      }

      id = R.id.pbAvailability;
      ProgressBar pbAvailability = ViewBindings.findChildViewById(rootView, id);
      if (pbAvailability == null) {
        break missingId;
      }

      id = R.id.rlPriceContainer;
      RelativeLayout rlPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPriceContainer == null) {
        break missingId;
      }

      id = R.id.rlPriceRecycleWarranty;
      RelativeLayout rlPriceRecycleWarranty = ViewBindings.findChildViewById(rootView, id);
      if (rlPriceRecycleWarranty == null) {
        break missingId;
      }

      id = R.id.rlResealedOffers;
      RelativeLayout rlResealedOffers = ViewBindings.findChildViewById(rootView, id);
      if (rlResealedOffers == null) {
        break missingId;
      }

      id = R.id.tvAvailability;
      AppCompatTextView tvAvailability = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailability == null) {
        break missingId;
      }

      id = R.id.tvAvailabilityProgressLabel;
      AppCompatTextView tvAvailabilityProgressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailabilityProgressLabel == null) {
        break missingId;
      }

      id = R.id.tvCoinsVoucherLabel;
      AppCompatTextView tvCoinsVoucherLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsVoucherLabel == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      FontTextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvDeliveryVendor;
      FontTextView tvDeliveryVendor = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryVendor == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      FontTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvInitialPrice;
      FontTextView tvInitialPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvInitialPrice == null) {
        break missingId;
      }

      id = R.id.tvOtherOfferLabel;
      FontTextView tvOtherOfferLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherOfferLabel == null) {
        break missingId;
      }

      id = R.id.tvOtherOffersPrice;
      FontTextView tvOtherOffersPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherOffersPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceLegal;
      FontTextView tvPriceLegal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLegal == null) {
        break missingId;
      }

      id = R.id.tvPricePerUnit;
      FontTextView tvPricePerUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePerUnit == null) {
        break missingId;
      }

      id = R.id.tvPriceRecyclerWarranty;
      FontTextView tvPriceRecyclerWarranty = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceRecyclerWarranty == null) {
        break missingId;
      }

      id = R.id.tvRecommendedRetailPrice;
      FontTextView tvRecommendedRetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendedRetailPrice == null) {
        break missingId;
      }

      id = R.id.tvResealedOffersCount;
      AppCompatTextView tvResealedOffersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvResealedOffersCount == null) {
        break missingId;
      }

      id = R.id.tvResealedOffersStartingPrice;
      AppCompatTextView tvResealedOffersStartingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvResealedOffersStartingPrice == null) {
        break missingId;
      }

      id = R.id.viewCreditInstallments;
      ViewCreditInstallmentsInfo viewCreditInstallments = ViewBindings.findChildViewById(rootView, id);
      if (viewCreditInstallments == null) {
        break missingId;
      }

      id = R.id.viewCreditInstallmentsV2;
      ViewCreditInstallmentsInfo viewCreditInstallmentsV2 = ViewBindings.findChildViewById(rootView, id);
      if (viewCreditInstallmentsV2 == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 34 children were found.
      id = R.id.viewProductUserVoucher;
      ViewProductUserVoucher viewProductUserVoucher = ViewBindings.findChildViewById(rootView, id);
      if (viewProductUserVoucher == null) {
        break missingId;
      }

      // Arguments follow the constructor's positional order. The root is cast to FrameLayout here,
      // so a root of any other type fails only at this point, after all lookups have succeeded.
      return new ItemProductDetailsPriceCardBinding((FrameLayout) rootView, customTvOfferRating,
          dividerOtherOffers, dividerResealedOffers, icChevron, imageViewChevron,
          ivCoinsVoucherIcon, ivInfo, ivInfoRecycleWarranty, llCoinsVoucher, llOtherOffers,
          llPriceInfo, llProductDetailsAvailability, pbAvailability, rlPriceContainer,
          rlPriceRecycleWarranty, rlResealedOffers, tvAvailability, tvAvailabilityProgressLabel,
          tvCoinsVoucherLabel, tvCurrentPrice, tvDeliveryVendor, tvDiscount, tvInitialPrice,
          tvOtherOfferLabel, tvOtherOffersPrice, tvPriceLegal, tvPricePerUnit,
          tvPriceRecyclerWarranty, tvRecommendedRetailPrice, tvResealedOffersCount,
          tvResealedOffersStartingPrice, viewCreditInstallments, viewCreditInstallmentsV2,
          viewProductUserVoucher);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name so the message identifies the absent view. For example, a layout lacking tvDiscount
    // yields a message ending in the package:id/tvDiscount form. This local variable reuses the
    // label's name without a clash, because Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, matching the null that the lookup returned; in this case no
    // binding object is returned at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
