/*
 * Binds the trial card layout, a CardView root holding one AppCompatImageView and three
 * AppCompatTextViews, to typed final fields. Each inflate creates the view tree and passes it to
 * bind. bind resolves the four ids in order and builds the binding only when all exist. A missing
 * view ends in a NullPointerException that names its resource id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemProductDetailsGeniusTrialBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivGeniusImage;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTryTrial;

  private ItemProductDetailsGeniusTrialBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivGeniusImage, @NonNull AppCompatTextView tvSubTitle,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTryTrial) {
    this.rootView = rootView;
    this.ivGeniusImage = ivGeniusImage;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvTryTrial = tvTryTrial;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsGeniusTrialBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout_ attributes on the root element, so a
    // caller that needs them should use the three-argument overload with a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsGeniusTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_details_genius_trial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsGeniusTrialBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run ivGeniusImage, tvSubTitle, tvTitle, tvTryTrial, and id always holds the one
    // being checked; if only tvTryTrial is absent, the three earlier views are found and then
    // discarded when the error is thrown.
    missingId: {
      id = R.id.ivGeniusImage;
      AppCompatImageView ivGeniusImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGeniusImage == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTryTrial;
      AppCompatTextView tvTryTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvTryTrial == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root element is not a CardView.
      return new ItemProductDetailsGeniusTrialBinding((CardView) rootView, ivGeniusImage, tvSubTitle,
          tvTitle, tvTryTrial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
