/*
 * Holds typed references to the root ConstraintLayout and five child views of the
 * toolbar_fashion_pd layout: four image buttons and a Lottie animation view. Callers get an
 * instance from inflate, which inflates and may attach the layout and then calls bind, or from
 * bind directly on an existing view. bind requires every one of the five children and fails on the
 * first one it cannot find.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ro.calmero.android.R;

public final class ToolbarFashionPdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCompare;

  @NonNull
  public final LottieAnimationView ivFavourite;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivVisualSearch;

  private ToolbarFashionPdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivCompare,
      @NonNull LottieAnimationView ivFavourite, @NonNull AppCompatImageView ivShare,
      @NonNull AppCompatImageView ivVisualSearch) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCompare = ivCompare;
    this.ivFavourite = ivFavourite;
    this.ivShare = ivShare;
    this.ivVisualSearch = ivVisualSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarFashionPdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarFashionPdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so that this method adds the view itself. Parent
    // still shapes the root's layout params, and attachToParent true with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.toolbar_fashion_pd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarFashionPdBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup sets id before searching under rootView. A null result breaks out of the block
    // to the throw below, skipping the return. The first missing view in this order is the one
    // reported, even if later ones are also absent.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCompare;
      AppCompatImageView ivCompare = ViewBindings.findChildViewById(rootView, id);
      if (ivCompare == null) {
        break missingId;
      }

      id = R.id.ivFavourite;
      LottieAnimationView ivFavourite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavourite == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivVisualSearch;
      AppCompatImageView ivVisualSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivVisualSearch == null) {
        break missingId;
      }

      // The ClassCastException here means a root that is not a ConstraintLayout fails even when
      // all children are found.
      return new ToolbarFashionPdBinding((ConstraintLayout) rootView, ivBack, ivCompare,
          ivFavourite, ivShare, ivVisualSearch);
    }
    // Converts the stored id into its resource name, so the message ends in something like
    // id/ivCompare rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
