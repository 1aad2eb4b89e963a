/*
 * Wraps item_microsite_section_tab, a layout that is a single AppCompatTextView reached only
 * through getRoot. inflate creates it unattached, adds it to the parent on request, and bind
 * checks for null and casts it.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class ItemMicrositeSectionTabBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Only the root is stored because the layout exposes no child views to bind.
   */
  private ItemMicrositeSectionTabBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMicrositeSectionTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMicrositeSectionTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that addView below is the single attach path; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_microsite_section_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMicrositeSectionTabBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView"; a non-null root that is not an
    // AppCompatTextView fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemMicrositeSectionTabBinding((AppCompatTextView) rootView);
  }
}
