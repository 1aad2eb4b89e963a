/*
 * Wraps item_microsite_sections_terms_and_conditions, a layout that is one FontTextView from the
 * app's views package, exposed only through getRoot. inflate creates it unattached, adds it to the
 * parent when asked, and bind checks it for null and casts it.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class ItemMicrositeSectionsTermsAndConditionsBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  /**
   * Only the root is kept because the layout has no child views to bind.
   */
  private ItemMicrositeSectionsTermsAndConditionsBinding(@NonNull FontTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMicrositeSectionsTermsAndConditionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMicrositeSectionsTermsAndConditionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false leaves addView below as the only attach path; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_microsite_sections_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMicrositeSectionsTermsAndConditionsBinding bind(@NonNull View rootView) {
    // A null root stops here with the message "rootView"; a root that is not a FontTextView fails
    // at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemMicrositeSectionsTermsAndConditionsBinding((FontTextView) rootView);
  }
}
