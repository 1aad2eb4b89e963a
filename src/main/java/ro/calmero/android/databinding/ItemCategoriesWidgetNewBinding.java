/*
 * Wraps the item_categories_widget_new layout in an object with typed fields for its views, so
 * callers do not have to look views up by id. Both inflate methods build the layout and pass its
 * root to bind. bind looks up each required child view and either builds the binding or throws if
 * one is absent.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

/**
 * The constructor is private, so instances only come from bind, and every field is set once and is
 * non-null.
 */
public final class ItemCategoriesWidgetNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnViewMoreCategories;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final AppCompatTextView tvLabel;

  private ItemCategoriesWidgetNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnViewMoreCategories, @NonNull RecyclerView rvCategories,
      @NonNull AppCompatTextView tvLabel) {
    this.rootView = rootView;
    this.btnViewMoreCategories = btnViewMoreCategories;
    this.rvCategories = rvCategories;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoriesWidgetNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root: there is no parent to take layout parameters from, and nothing is
    // added to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoriesWidgetNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout parameters that suit it, while attach is
    // false so the layout's own root comes back rather than the parent. If attachToParent is true
    // with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_categories_widget_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoriesWidgetNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id set to the first absent view,
    // checked in the order btnViewMoreCategories, rvCategories, tvLabel.
    missingId: {
      id = R.id.btnViewMoreCategories;
      AppCompatTextView btnViewMoreCategories = ViewBindings.findChildViewById(rootView, id);
      if (btnViewMoreCategories == null) {
        break missingId;
      }

      id = R.id.rvCategories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new ItemCategoriesWidgetNewBinding((ConstraintLayout) rootView, btnViewMoreCategories,
          rvCategories, tvLabel);
    }
    // Only reached by a break; the absent id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
