/*
 * Binds a LinearLayoutCompat-rooted row that holds a ConstraintLayout, a divider View, an
 * AppCompatImageView and an AppCompatTextView, all found by id. The inflate overloads build the
 * tree and hand it to bind. bind checks the four ids in the order clFitFinder, divider,
 * ivFitFinder, tvFitFinder and stops at the first one that is missing. The binding keeps direct
 * references, so callers reach the views without looking them up again.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ProductDetailsItemFitFinderBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clFitFinder;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivFitFinder;

  @NonNull
  public final AppCompatTextView tvFitFinder;

  private ProductDetailsItemFitFinderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clFitFinder, @NonNull View divider,
      @NonNull AppCompatImageView ivFitFinder, @NonNull AppCompatTextView tvFitFinder) {
    this.rootView = rootView;
    this.clFitFinder = clFitFinder;
    this.divider = divider;
    this.ivFitFinder = ivFitFinder;
    this.tvFitFinder = tvFitFinder;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailsItemFitFinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailsItemFitFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that addView controls attachment; parent is read
    // for layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.product_details_item_fit_finder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsItemFitFinderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the code after the block knows which one failed. If
    // clFitFinder and divider exist but ivFitFinder does not, id is R.id.ivFitFinder and
    // tvFitFinder is never looked up.
    missingId: {
      id = R.id.clFitFinder;
      ConstraintLayout clFitFinder = ViewBindings.findChildViewById(rootView, id);
      if (clFitFinder == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivFitFinder;
      AppCompatImageView ivFitFinder = ViewBindings.findChildViewById(rootView, id);
      if (ivFitFinder == null) {
        break missingId;
      }

      id = R.id.tvFitFinder;
      AppCompatTextView tvFitFinder = ViewBindings.findChildViewById(rootView, id);
      if (tvFitFinder == null) {
        break missingId;
      }

      return new ProductDetailsItemFitFinderBinding((LinearLayoutCompat) rootView, clFitFinder,
          divider, ivFitFinder, tvFitFinder);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the
    // missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
