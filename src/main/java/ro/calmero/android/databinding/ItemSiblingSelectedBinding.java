/*
 * Binds the item_sibling_selected layout to typed fields: a FrameLayout root with an image card, a
 * ViewConsentAdult mask, a picture and two text views. inflate builds the layout and passes its
 * root to bind. bind finds the five views by id and constructs the holder only when every lookup
 * succeeds; otherwise it throws with the missing id's name. Its lookups match ItemSiblingBinding
 * except for the root type and the layout inflated.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewConsentAdult;

public final class ItemSiblingSelectedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvImageContainer;

  @NonNull
  public final ViewConsentAdult ivAdultOnlyMask;

  @NonNull
  public final AppCompatImageView ivSiblingPicture;

  @NonNull
  public final AppCompatTextView tvNrProducts;

  @NonNull
  public final AppCompatTextView tvSiblingName;

  /**
   * Private, so the only instances are those bind creates after confirming that each of the five
   * views exists.
   */
  private ItemSiblingSelectedBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cvImageContainer, @NonNull ViewConsentAdult ivAdultOnlyMask,
      @NonNull AppCompatImageView ivSiblingPicture, @NonNull AppCompatTextView tvNrProducts,
      @NonNull AppCompatTextView tvSiblingName) {
    this.rootView = rootView;
    this.cvImageContainer = cvImageContainer;
    this.ivAdultOnlyMask = ivAdultOnlyMask;
    this.ivSiblingPicture = ivSiblingPicture;
    this.tvNrProducts = tvNrProducts;
    this.tvSiblingName = tvSiblingName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSiblingSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_* attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSiblingSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; adding to parent is done
    // explicitly below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_sibling_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSiblingSelectedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Order matters for the error: lookups go cvImageContainer, ivAdultOnlyMask, ivSiblingPicture,
    // tvNrProducts, tvSiblingName, and the first null breaks out with id set to that view's id.
    missingId: {
      id = R.id.cvImageContainer;
      CardView cvImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvImageContainer == null) {
        break missingId;
      }

      id = R.id.ivAdultOnlyMask;
      ViewConsentAdult ivAdultOnlyMask = ViewBindings.findChildViewById(rootView, id);
      if (ivAdultOnlyMask == null) {
        break missingId;
      }

      id = R.id.ivSiblingPicture;
      AppCompatImageView ivSiblingPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivSiblingPicture == null) {
        break missingId;
      }

      id = R.id.tvNrProducts;
      AppCompatTextView tvNrProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvNrProducts == null) {
        break missingId;
      }

      id = R.id.tvSiblingName;
      AppCompatTextView tvSiblingName = ViewBindings.findChildViewById(rootView, id);
      if (tvSiblingName == null) {
        break missingId;
      }

      // The cast assumes the item_sibling_selected root is a FrameLayout; any other root type
      // throws ClassCastException here.
      return new ItemSiblingSelectedBinding((FrameLayout) rootView, cvImageContainer,
          ivAdultOnlyMask, ivSiblingPicture, tvNrProducts, tvSiblingName);
    }
    // Example: if only tvSiblingName is absent, the first four lookups pass, id is
    // R.id.tvSiblingName, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
