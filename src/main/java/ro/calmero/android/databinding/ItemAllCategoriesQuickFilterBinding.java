/*
 * Binds a quick-filter card, a CardView root with one text label. The root serves as both rootView
 * and cvContainer, so only the label needs an id lookup in bind, which the inflate methods call
 * after creating the card.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemAllCategoriesQuickFilterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvContainer;

  @NonNull
  public final AppCompatTextView tvQuickFilterName;

  private ItemAllCategoriesQuickFilterBinding(@NonNull CardView rootView,
      @NonNull CardView cvContainer, @NonNull AppCompatTextView tvQuickFilterName) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.tvQuickFilterName = tvQuickFilterName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllCategoriesQuickFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllCategoriesQuickFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and the parent only provides layout params. addView below
    // attaches the card only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_all_categories_quick_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllCategoriesQuickFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cvContainer is the root itself, taken by cast with no id lookup, so it refers to the same
      // object as rootView.
      CardView cvContainer = (CardView) rootView;

      id = R.id.tvQuickFilterName;
      AppCompatTextView tvQuickFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickFilterName == null) {
        break missingId;
      }

      return new ItemAllCategoriesQuickFilterBinding((CardView) rootView, cvContainer,
          tvQuickFilterName);
    }
    // Only one id is checked, so this point is reached only when tvQuickFilterName is absent, and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
