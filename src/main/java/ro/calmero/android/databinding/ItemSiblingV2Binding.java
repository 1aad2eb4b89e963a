/*
 * Binds the item_sibling_v2 layout, a FrameLayout root with an image card, a ViewConsentAdult
 * mask, a picture and two text views. inflate builds the layout and passes the root to bind. bind
 * finds the five views by id and builds the holder, or throws naming the first id that was not
 * found. It looks up the same ids as ItemSiblingBinding, but the root is a FrameLayout instead of
 * a RelativeLayout.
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

public final class ItemSiblingV2Binding implements ViewBinding {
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
   * Private; only bind creates instances, and only after every lookup has returned a view.
   */
  private ItemSiblingV2Binding(@NonNull FrameLayout rootView, @NonNull CardView cvImageContainer,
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
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSiblingV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving the root's layout_* attributes
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSiblingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root and not parent; when
    // attachToParent is true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.item_sibling_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSiblingV2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first missing view. Example: with cvImageContainer absent, the block
    // exits at once with id equal to R.id.cvImageContainer, and no other view is searched for.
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

      // Reached only with all five views in hand; the cast requires the layout root to be a
      // FrameLayout.
      return new ItemSiblingV2Binding((FrameLayout) rootView, cvImageContainer, ivAdultOnlyMask,
          ivSiblingPicture, tvNrProducts, tvSiblingName);
    }
    // Resolves the leftover id to its full resource name for the message, so the reported id is
    // always the first one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
