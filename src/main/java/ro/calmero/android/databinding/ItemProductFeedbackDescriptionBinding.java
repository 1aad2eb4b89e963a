/*
 * Binds the item_product_feedback_description layout, a CardView root with one ImageView and four
 * FontTextViews, to typed fields. inflate creates the tree from the layout and hands it to bind.
 * bind finds the five children by id in order and either builds the holder or throws a
 * NullPointerException naming the first id it could not find.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class ItemProductFeedbackDescriptionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final FontTextView tvProdDesc;

  @NonNull
  public final FontTextView tvReviewCertifiedPurchase;

  @NonNull
  public final FontTextView tvReviewDate;

  @NonNull
  public final FontTextView tvReviewStatus;

  /**
   * Receives only views that bind has already checked for null.
   */
  private ItemProductFeedbackDescriptionBinding(@NonNull CardView rootView,
      @NonNull ImageView ivProductImage, @NonNull FontTextView tvProdDesc,
      @NonNull FontTextView tvReviewCertifiedPurchase, @NonNull FontTextView tvReviewDate,
      @NonNull FontTextView tvReviewStatus) {
    this.rootView = rootView;
    this.ivProductImage = ivProductImage;
    this.tvProdDesc = tvProdDesc;
    this.tvReviewCertifiedPurchase = tvReviewCertifiedPurchase;
    this.tvReviewDate = tvReviewDate;
    this.tvReviewStatus = tvReviewStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductFeedbackDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater gives the root card no layout params, so its layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductFeedbackDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the card itself and attaching is done
    // explicitly next. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_product_feedback_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductFeedbackDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // For example, if tvReviewDate is absent, ivProductImage, tvProdDesc and
    // tvReviewCertifiedPurchase are found first, and the error names tvReviewDate while
    // tvReviewStatus is never looked up.
    missingId: {
      id = R.id.ivProductImage;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.tvProdDesc;
      FontTextView tvProdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProdDesc == null) {
        break missingId;
      }

      id = R.id.tvReviewCertifiedPurchase;
      FontTextView tvReviewCertifiedPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCertifiedPurchase == null) {
        break missingId;
      }

      id = R.id.tvReviewDate;
      FontTextView tvReviewDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewDate == null) {
        break missingId;
      }

      id = R.id.tvReviewStatus;
      FontTextView tvReviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewStatus == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; otherwise a ClassCastException is
      // thrown even though every child was found.
      return new ItemProductFeedbackDescriptionBinding((CardView) rootView, ivProductImage,
          tvProdDesc, tvReviewCertifiedPurchase, tvReviewDate, tvReviewStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
