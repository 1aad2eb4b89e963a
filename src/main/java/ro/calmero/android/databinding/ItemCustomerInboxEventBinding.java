/*
 * Binds an inbox event card layout: the MaterialCardView root, which doubles as cardView, plus an
 * arrow image, a product image, a title and a description. inflate builds the tree from
 * R.layout.item_customer_inbox_event and delegates to bind. bind looks up the four children in
 * order and returns a binding only when every one is present, otherwise throwing with the first
 * missing id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ro.calmero.android.R;

public final class ItemCustomerInboxEventBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same view as rootView, because bind assigns the root itself rather than
   * searching for it.
   */
  @NonNull
  public final MaterialCardView cardView;

  /**
   * Declared as plain ImageView, while ivProduct is AppCompatImageView, so each child is typed to
   * match its layout element.
   */
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivProduct;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private ItemCustomerInboxEventBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView ivArrow,
      @NonNull AppCompatImageView ivProduct, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivArrow = ivArrow;
    this.ivProduct = ivProduct;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerInboxEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerInboxEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does, and it requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_customer_inbox_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerInboxEventBinding bind(@NonNull View rootView) {
    // Casting the root comes first, so a root that is not a MaterialCardView throws
    // ClassCastException before any child is searched.
    MaterialCardView cardView = (MaterialCardView) rootView;

    int id;
    missingId: {
      // Order is ivArrow, ivProduct, tvDescription, tvTitle; each miss breaks out with id naming
      // that child. A layout lacking only tvDescription is reported as tvDescription even though
      // tvTitle exists.
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      AppCompatImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemCustomerInboxEventBinding((MaterialCardView) rootView, cardView, ivArrow,
          ivProduct, tvDescription, tvTitle);
    }
    // Every missing-child failure is raised as a NullPointerException whose message names the
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
