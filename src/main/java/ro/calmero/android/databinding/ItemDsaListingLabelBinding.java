/*
 * Binds the item_dsa_listing_label layout, whose root is itself an AppCompatTextView with no child
 * references. inflate optionally attaches the root to the parent and hands it to bind, which only
 * checks for null and casts.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class ItemDsaListingLabelBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ItemDsaListingLabelBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDsaListingLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDsaListingLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dsa_listing_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDsaListingLabelBinding bind(@NonNull View rootView) {
    // The non-null annotation is not enforced at runtime, so this check makes a null root fail
    // with a message naming it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new ItemDsaListingLabelBinding((AppCompatTextView) rootView);
  }
}
