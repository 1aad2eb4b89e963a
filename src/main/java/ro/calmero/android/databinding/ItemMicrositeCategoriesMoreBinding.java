/*
 * Binds the item_microsite_categories_more layout: a MaterialCardView root that must contain a
 * FontButton with id bntSeeMore. inflate builds the tree and hands it to bind. bind returns a
 * binding only when that button is found, so bntSeeMore is never null in a returned binding.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ro.calmero.android.R;
import ro.calmero.android.views.FontButton;

@SuppressWarnings({"TypeParameterUnusedInFormals", "unused"})
public final class ItemMicrositeCategoriesMoreBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final FontButton bntSeeMore;

  private ItemMicrositeCategoriesMoreBinding(@NonNull final MaterialCardView rootView,
      @NonNull final FontButton bntSeeMore) {
    this.rootView = rootView;
    this.bntSeeMore = bntSeeMore;
  }

  @NonNull
  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMicrositeCategoriesMoreBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMicrositeCategoriesMoreBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent gives the root matching layout parameters, but the inflater does not attach it.
    // addView attaches it instead and needs a non-null parent when attachToParent is true.
    final View view = inflater.inflate(R.layout.item_microsite_categories_more, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemMicrositeCategoriesMoreBinding bind(@NonNull final View rootView) {
    // A missing required child is reported by its resource name.
    int id;
    // With a single child the labeled block has one exit. If the lookup fails, id still holds
    // R.id.bntSeeMore, which the error path turns into a name.
    missingId: {
      id = R.id.bntSeeMore;
      final FontButton bntSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (bntSeeMore == null) {
        break missingId;
      }

      // The root is cast only after the button is found, and the cast throws ClassCastException if
      // the root is not a MaterialCardView.
      return new ItemMicrositeCategoriesMoreBinding((MaterialCardView) rootView, bntSeeMore);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
