/*
 * Binds include_product_search_in_category, a ConstraintLayout root with a separator and two
 * FontTextViews, to typed fields. inflate builds the tree and passes it to bind. bind checks all
 * three children by id before creating the holder, and a missing child ends binding with a
 * NullPointerException naming it.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class IncludeProductSearchInCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View separator;

  @NonNull
  public final FontTextView tvSearchInCategoryName;

  @NonNull
  public final FontTextView tvSearchInCategoryTitle;

  /**
   * Private, so bind is the only path to an instance and every field is already non-null.
   */
  private IncludeProductSearchInCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View separator, @NonNull FontTextView tvSearchInCategoryName,
      @NonNull FontTextView tvSearchInCategoryTitle) {
    this.rootView = rootView;
    this.separator = separator;
    this.tvSearchInCategoryName = tvSearchInCategoryName;
    this.tvSearchInCategoryTitle = tvSearchInCategoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProductSearchInCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and has no container-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProductSearchInCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root itself. The parent, when given, only shapes
    // its layout parameters.
    View root = inflater.inflate(R.layout.include_product_search_in_category, parent, false);
    // true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProductSearchInCategoryBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // id is assigned before each search, so after a break it holds the id of the child that was
    // not found.
    missingId: {
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tvSearchInCategoryName;
      FontTextView tvSearchInCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchInCategoryName == null) {
        break missingId;
      }

      id = R.id.tvSearchInCategoryTitle;
      FontTextView tvSearchInCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchInCategoryTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new IncludeProductSearchInCategoryBinding((ConstraintLayout) rootView, separator,
          tvSearchInCategoryName, tvSearchInCategoryTitle);
    }
    // Example: with separator present and tvSearchInCategoryName absent, id is
    // R.id.tvSearchInCategoryName, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
