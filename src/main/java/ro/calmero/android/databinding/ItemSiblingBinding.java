/*
 * Binds the item_sibling layout, whose RelativeLayout root holds an image card, a ViewConsentAdult
 * mask, a picture and two text views. inflate builds the layout and hands the root to bind. bind
 * looks up those five views by id and builds the holder only when all are present, throwing
 * otherwise. The other sibling bindings look up the same five ids but use a FrameLayout root and
 * their own layouts.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewConsentAdult;

public final class ItemSiblingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
   * Private, so callers obtain instances through inflate or bind, which guarantee that every field
   * refers to a view that was found.
   */
  private ItemSiblingBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvImageContainer,
      @NonNull ViewConsentAdult ivAdultOnlyMask, @NonNull AppCompatImageView ivSiblingPicture,
      @NonNull AppCompatTextView tvNrProducts, @NonNull AppCompatTextView tvSiblingName) {
    this.rootView = rootView;
    this.cvImageContainer = cvImageContainer;
    this.ivAdultOnlyMask = ivAdultOnlyMask;
    this.ivSiblingPicture = ivSiblingPicture;
    this.tvNrProducts = tvNrProducts;
    this.tvSiblingName = tvSiblingName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSiblingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so any layout_* attributes on the root are not applied
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSiblingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so root is the layout root; when attachToParent is true,
    // the next step adds it to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_sibling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSiblingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first missing view. Example: if cvImageContainer
    // and ivAdultOnlyMask are found but ivSiblingPicture is not, id holds R.id.ivSiblingPicture
    // and tvNrProducts is never searched for.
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

      // Reached only when all five lookups succeed; the cast requires this layout's root to be a
      // RelativeLayout.
      return new ItemSiblingBinding((RelativeLayout) rootView, cvImageContainer, ivAdultOnlyMask,
          ivSiblingPicture, tvNrProducts, tvSiblingName);
    }
    // The exception names the id left over from the labeled block, so it always reports the first
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
