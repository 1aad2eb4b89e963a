/*
 * Binds a CardView-rooted item layout that carries one FontTextView title. inflate creates the
 * tree, adds it to a parent when asked, and defers to bind, which requires the title child and
 * otherwise throws with the id's resource name.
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

public final class ItemVendorInfoBinding implements ViewBinding {
  private final CardView rootView;

  @NonNull
  public final FontTextView tvVendorTitle;

  private ItemVendorInfoBinding(@NonNull CardView rootView,
      @NonNull FontTextView tvVendorTitle) {
    this.rootView = rootView;
    this.tvVendorTitle = tvVendorTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVendorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVendorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vendor_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVendorInfoBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block by break skips the constructor, so the code after the block runs only when
    // tv_vendor_title was not found.
    missingId: {
      id = R.id.tv_vendor_title;
      FontTextView tvVendorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVendorTitle == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with ClassCastException.
      return new ItemVendorInfoBinding((CardView) rootView, tvVendorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
