/*
 * Binds a widget layout made of a card list plus title and subtitle texts to typed fields.
 * Inflation runs through bind, which finds the list, subtitle and title by id in that order and
 * throws a NullPointerException naming the first missing view. Nothing here configures the
 * RecyclerView; the binding only holds the reference.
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

public final class ItemCategoriesCardsWidgetViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * List of cards; the lookup is generic, so if the view with this id is not a RecyclerView the
   * typed assignment in bind fails at runtime.
   */
  @NonNull
  public final RecyclerView rvCardsList;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemCategoriesCardsWidgetViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCardsList, @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rvCardsList = rvCardsList;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoriesCardsWidgetViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form, equal to calling the three-argument inflate with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoriesCardsWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_categories_cards_widget_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoriesCardsWidgetViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its id.
    int id;
    // Lookup order decides which id is reported when several children are missing: with both
    // titles absent, only tvSubtitle is named.
    missingId: {
      id = R.id.rvCardsList;
      RecyclerView rvCardsList = ViewBindings.findChildViewById(rootView, id);
      if (rvCardsList == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemCategoriesCardsWidgetViewBinding((ConstraintLayout) rootView, rvCardsList,
          tvSubtitle, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, giving a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
