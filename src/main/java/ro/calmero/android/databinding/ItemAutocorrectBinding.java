/*
 * Binds the autocorrect item, a CardView root with a LinearLayout and two text rows, into fields
 * pointing at those views. Both inflate overloads end in bind, which looks up the three children
 * by id and throws a NullPointerException naming the first one missing.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.FRegularTextView;

public final class ItemAutocorrectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout layoutAutocorrect;

  @NonNull
  public final FRegularTextView txtAutocorrect1row;

  @NonNull
  public final FRegularTextView txtAutocorrect2row;

  private ItemAutocorrectBinding(@NonNull CardView rootView,
      @NonNull LinearLayout layoutAutocorrect, @NonNull FRegularTextView txtAutocorrect1row,
      @NonNull FRegularTextView txtAutocorrect2row) {
    this.rootView = rootView;
    this.layoutAutocorrect = layoutAutocorrect;
    this.txtAutocorrect1row = txtAutocorrect1row;
    this.txtAutocorrect2row = txtAutocorrect2row;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutocorrectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card is inflated detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutocorrectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the card itself; a true attachToParent
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_autocorrect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutocorrectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The block is left early on the first null lookup, with id naming that view for the error
    // below.
    missingId: {
      id = R.id.layout_autocorrect;
      LinearLayout layoutAutocorrect = rootView.findViewById(id);
      if (layoutAutocorrect == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.txt_autocorrect_1row;
      FRegularTextView txtAutocorrect1row = rootView.findViewById(id);
      if (txtAutocorrect1row == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.txt_autocorrect_2row;
      FRegularTextView txtAutocorrect2row = rootView.findViewById(id);
      if (txtAutocorrect2row == null) {
        break missingId;
      }

      // The bound view must be a CardView; any other root type throws ClassCastException here.
      return new ItemAutocorrectBinding((CardView) rootView, layoutAutocorrect, txtAutocorrect1row,
          txtAutocorrect2row);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
