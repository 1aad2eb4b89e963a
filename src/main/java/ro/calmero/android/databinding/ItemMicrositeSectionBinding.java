/*
 * Gives typed access to a card-rooted section layout with one required FontTextView. inflate
 * builds the view tree and passes it to bind. bind finds the text view by id and returns the
 * binding, or throws naming the missing id, and it can also be used on a root inflated elsewhere.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class ItemMicrositeSectionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This field is never null in a built binding, because bind throws before construction if its
   * lookup fails.
   */
  @NonNull
  public final FontTextView tvTitle;

  private ItemMicrositeSectionBinding(@NonNull CardView rootView, @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMicrositeSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMicrositeSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the explicit addView below is the only place
    // the root gets attached, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_microsite_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMicrositeSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = hu.emag.android.R.id.tvTitle;
      FontTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView, otherwise this throws
      // ClassCastException even though tvTitle was found.
      return new ItemMicrositeSectionBinding((CardView) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
