/*
 * Wraps item_microsite_new_section, whose root view is itself a MicrositeSectionGridView, so no
 * child lookups are needed. inflate builds the view unattached, adds it to the parent when asked,
 * then bind casts the root and stores that one object in both fields.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.microsite.presentation.sections.view.component.MicrositeSectionGridView;

public final class ItemMicrositeNewSectionBinding implements ViewBinding {
  @NonNull
  private final MicrositeSectionGridView rootView;

  /**
   * Same object as rootView, because bind passes the single cast root for both constructor
   * arguments; this field and getRoot return one view.
   */
  @NonNull
  public final MicrositeSectionGridView micrositeSectionGridView;

  private ItemMicrositeNewSectionBinding(@NonNull MicrositeSectionGridView rootView,
      @NonNull MicrositeSectionGridView micrositeSectionGridView) {
    this.rootView = rootView;
    this.micrositeSectionGridView = micrositeSectionGridView;
  }

  @Override
  @NonNull
  public MicrositeSectionGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMicrositeNewSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMicrositeNewSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets the parent provide layout params; the view joins the
    // parent only through addView below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_microsite_new_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMicrositeNewSectionBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, this check is what rejects a null root, with the
    // message "rootView", before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here rather than producing a binding.
    MicrositeSectionGridView micrositeSectionGridView = (MicrositeSectionGridView) rootView;

    return new ItemMicrositeNewSectionBinding((MicrositeSectionGridView) rootView,
        micrositeSectionGridView);
  }
}
