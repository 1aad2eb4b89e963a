/*
 * Binds the item_product_characteristics_header layout, a CardView root holding one required title
 * text view. inflate creates and optionally attaches the tree, then bind finds tvTitle beneath the
 * root by ID. If the title is absent, bind throws an exception that names the missing ID, so a
 * layout mismatch surfaces at bind time rather than later as a null field.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class ItemProductCharacteristicsHeaderBinding implements ViewBinding {
  /**
   * The CardView root, exposed through getRoot rather than as a field.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FontTextView tvTitle;

  private ItemProductCharacteristicsHeaderBinding(@NonNull CardView rootView,
      @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCharacteristicsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCharacteristicsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater and done below. attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_product_characteristics_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCharacteristicsHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // With only one required view, the block can exit only when tvTitle is missing. The search
    // covers views beneath the root, not the root itself.
    missingId: {
      id = R.id.tvTitle;
      FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemProductCharacteristicsHeaderBinding((CardView) rootView, tvTitle);
    }
    // Reached only after the break, so id still holds R.id.tvTitle and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
