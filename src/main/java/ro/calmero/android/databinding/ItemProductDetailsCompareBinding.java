/*
 * Binds item_product_details_compare: a ConstraintLayout root with an AppCompatButton
 * btnViewAllCharacteristics, a ViewRecommendationCompare compareView and an AppCompatTextView
 * tvTitle. Callers get the binding from either inflate overload, or from bind on an existing view,
 * then use the public fields instead of repeated lookups. bind resolves the three children in that
 * order. The binding exists only when all are found; otherwise a NullPointerException names the
 * first one missing.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.compare.ViewRecommendationCompare;

public final class ItemProductDetailsCompareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnViewAllCharacteristics;

  /**
   * A view class from the recommendations package, found by ID inside this layout.
   */
  @NonNull
  public final ViewRecommendationCompare compareView;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemProductDetailsCompareBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnViewAllCharacteristics,
      @NonNull ViewRecommendationCompare compareView, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnViewAllCharacteristics = btnViewAllCharacteristics;
    this.compareView = compareView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the parent only shapes layout params. The optional addView performs
    // any attach and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_product_details_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsCompareBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so its ID can be reported.
    int id;
    // In this labelled block, a break skips the constructor and falls through to the error path
    // with id intact.
    missingId: {
      id = R.id.btnViewAllCharacteristics;
      AppCompatButton btnViewAllCharacteristics = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAllCharacteristics == null) {
        break missingId;
      }

      id = R.id.compareView;
      ViewRecommendationCompare compareView = ViewBindings.findChildViewById(rootView, id);
      if (compareView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemProductDetailsCompareBinding((ConstraintLayout) rootView,
          btnViewAllCharacteristics, compareView, tvTitle);
    }
    // For example, if btnViewAllCharacteristics and compareView resolve but tvTitle does not, id
    // is R.id.tvTitle here and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
