/*
 * Holds the views of the product details name item: a ConstraintLayout root with a Barrier, a
 * LottieAnimationView and two AppCompatTextViews. inflate builds the tree and passes it to bind,
 * which finds the four children by id in a fixed order and stops with an exception at the first
 * absent one, naming it. The Barrier is bound like the visible views, so it must also exist in the
 * layout.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ro.calmero.android.R;

public final class ItemProductDetailsNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required like the others: a layout without R.id.barrier makes bind throw before any later view
   * is looked up.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Declared as LottieAnimationView, so the layout element with this id must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView ivATFName;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvResealedDescription;

  private ItemProductDetailsNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull LottieAnimationView ivATFName,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvResealedDescription) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivATFName = ivATFName;
    this.tvName = tvName;
    this.tvResealedDescription = tvResealedDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached from parent, which still provides layout params and must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_details_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsNameBinding bind(@NonNull View rootView) {
    int id;
    // Example trace: barrier and ivATFName are found but tvName is not. id is R.id.tvName when the
    // block is left, and tvResealedDescription is never searched.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.ivATFName;
      LottieAnimationView ivATFName = ViewBindings.findChildViewById(rootView, id);
      if (ivATFName == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvResealedDescription;
      AppCompatTextView tvResealedDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvResealedDescription == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new ItemProductDetailsNameBinding((ConstraintLayout) rootView, barrier, ivATFName,
          tvName, tvResealedDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
