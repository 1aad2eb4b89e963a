/*
 * Binds custom_tutorial_overlay_view, whose ConstraintLayout root holds a
 * CustomTutorialBackgroundView, a LinearLayout info area, and title and description text views.
 * inflate builds the tree, attaches it only on request, and hands it to bind. bind looks up the
 * four children in declaration order, then either builds the binding or throws with the first
 * absent id's resource name.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.home.presentation.view.custom.CustomTutorialBackgroundView;

public final class CustomTutorialOverlayViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's CustomTutorialBackgroundView; the generic lookup casts on assignment, so a
   * view of another class under this id fails with ClassCastException in bind.
   */
  @NonNull
  public final CustomTutorialBackgroundView clippingView;

  @NonNull
  public final LinearLayout llInfoArea;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  private CustomTutorialOverlayViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTutorialBackgroundView clippingView, @NonNull LinearLayout llInfoArea,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clippingView = clippingView;
    this.llInfoArea = llInfoArea;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTutorialOverlayViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root has no container to resolve its layout_ attributes against, and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTutorialOverlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, so the branch below is the only way it
    // joins parent; a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.custom_tutorial_overlay_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTutorialOverlayViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // A failed lookup breaks out with id still set to that view's id; a full success returns from
    // inside the block.
    missingId: {
      id = R.id.clippingView;
      CustomTutorialBackgroundView clippingView = ViewBindings.findChildViewById(rootView, id);
      if (clippingView == null) {
        break missingId;
      }

      id = R.id.llInfoArea;
      LinearLayout llInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (llInfoArea == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all four
      // children were found.
      return new CustomTutorialOverlayViewBinding((ConstraintLayout) rootView, clippingView,
          llInfoArea, tvDescription, tvTitle);
    }
    // Resolves the numeric id to its resource name, so the message reads, for example, with the
    // tvDescription entry when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
