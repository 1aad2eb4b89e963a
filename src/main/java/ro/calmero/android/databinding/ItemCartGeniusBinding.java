/*
 * Binds the item_cart_genius layout, a ConstraintLayout holding a Barrier, two text views and two
 * image views, to typed references. inflate creates the view tree and passes it to bind, or
 * callers can bind an existing root directly. bind checks the five ids in order and either builds
 * the binding or throws for the first missing id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemCartGeniusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier takes the outer edge of the views it references. bind requires it
   * like the other views, so its id must stay in the layout.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatTextView btnShowGeniusLanding;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivGeniusLogo;

  @NonNull
  public final AppCompatTextView tvGeniusDesc;

  private ItemCartGeniusBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull AppCompatTextView btnShowGeniusLanding, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivGeniusLogo, @NonNull AppCompatTextView tvGeniusDesc) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnShowGeniusLanding = btnShowGeniusLanding;
    this.ivClose = ivClose;
    this.ivGeniusLogo = ivGeniusLogo;
    this.tvGeniusDesc = tvGeniusDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartGeniusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartGeniusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the ConstraintLayout root rather than parent. A true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_cart_genius, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartGeniusBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // For example, with ivClose absent, id moves from barrier to btnShowGeniusLanding to ivClose
      // before the break. The exception therefore names ivClose, and ivGeniusLogo and tvGeniusDesc
      // are never looked up.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnShowGeniusLanding;
      AppCompatTextView btnShowGeniusLanding = ViewBindings.findChildViewById(rootView, id);
      if (btnShowGeniusLanding == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGeniusLogo;
      AppCompatImageView ivGeniusLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGeniusLogo == null) {
        break missingId;
      }

      id = R.id.tvGeniusDesc;
      AppCompatTextView tvGeniusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGeniusDesc == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemCartGeniusBinding((ConstraintLayout) rootView, barrier,
          btnShowGeniusLanding, ivClose, ivGeniusLogo, tvGeniusDesc);
    }
    // The name comes from whichever id was set last before the break, in full package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
