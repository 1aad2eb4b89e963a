/*
 * Wraps item_more_categories_filters, a FrameLayout holding the MaterialButton
 * btnViewAllCategories. Both inflate overloads end in the three-argument one, which inflates
 * unattached, attaches when asked and calls bind. bind finds the button by id and builds the
 * binding, or throws a NullPointerException naming the missing id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ro.calmero.android.R;

public final class ItemMoreCategoriesFiltersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Never null in a built instance, since bind throws rather than pass a missing button.
   */
  @NonNull
  public final MaterialButton btnViewAllCategories;

  private ItemMoreCategoriesFiltersBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnViewAllCategories) {
    this.rootView = rootView;
    this.btnViewAllCategories = btnViewAllCategories;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreCategoriesFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreCategoriesFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; addView below attaches, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_more_categories_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreCategoriesFiltersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.btnViewAllCategories;
      // A view under this id that is not a MaterialButton throws ClassCastException at this
      // assignment; an absent one gives null and breaks out.
      MaterialButton btnViewAllCategories = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAllCategories == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the button lookup succeeds.
      return new ItemMoreCategoriesFiltersBinding((FrameLayout) rootView, btnViewAllCategories);
    }
    // id still equals R.id.btnViewAllCategories, the only id looked up, so the message names the
    // button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
