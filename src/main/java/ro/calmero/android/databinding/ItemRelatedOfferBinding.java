/*
 * Gives typed access to the three child views of the item_related_offer layout, whose root is a
 * ConstraintLayout. inflate creates the layout and passes its root to bind. bind finds ivIcon,
 * ivMore and tvRelatedOffer by id in that order and throws, naming the first one absent, if any is
 * not found.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

/**
 * View binding for item_related_offer.xml.
 */
public final class ItemRelatedOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatTextView tvRelatedOffer;

  private ItemRelatedOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivMore,
      @NonNull AppCompatTextView tvRelatedOffer) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivMore = ivMore;
    this.tvRelatedOffer = tvRelatedOffer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelatedOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root, while a given parent
    // still supplies its layout params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_related_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelatedOfferBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error
    int id;
    // A break skips the constructor and falls to the error path, with id holding the lookup that
    // failed. For example, if only tvRelatedOffer is missing, the first two lookups pass and the
    // message names R.id.tvRelatedOffer.
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tvRelatedOffer;
      AppCompatTextView tvRelatedOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedOffer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a ConstraintLayout. That check
      // runs only after all three lookups have succeeded.
      return new ItemRelatedOfferBinding((ConstraintLayout) rootView, ivIcon, ivMore, tvRelatedOffer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
