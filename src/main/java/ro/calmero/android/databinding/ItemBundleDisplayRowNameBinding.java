/*
 * Holds the item_bundle_display_row_name layout: a LinearLayoutCompat root with two text views,
 * tvName and tvPrice. bind looks them up in that order and returns a holder only when both exist;
 * otherwise it throws a NullPointerException naming the first missing one.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemBundleDisplayRowNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPrice;

  private ItemBundleDisplayRowNameBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBundleDisplayRowNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBundleDisplayRowNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout params here; the root is added below if asked, so bind always
    // receives the row itself, never parent.
    View root = inflater.inflate(R.layout.item_bundle_display_row_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBundleDisplayRowNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reassigning id before this lookup is what makes the later error name tvPrice and not
      // tvName when only the price view is missing.
      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemBundleDisplayRowNameBinding((LinearLayoutCompat) rootView, tvName, tvPrice);
    }
    // Turns the numeric id into its resource name, giving a readable message instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
