/*
 * Binds a layout that is inflated into a caller-supplied ViewGroup, which then serves as the
 * binding's root. inflate checks the parent, adds the layout's views to it and binds over it. bind
 * finds an info icon and two text views by id in order, throwing with the resource name of the
 * first one missing.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class GiftLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivInfoRecycleWarranty;

  @NonNull
  public final AppCompatTextView tvGiftName;

  @NonNull
  public final AppCompatTextView tvRecyclerWarranty;

  private GiftLineBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivInfoRecycleWarranty, @NonNull AppCompatTextView tvGiftName,
      @NonNull AppCompatTextView tvRecyclerWarranty) {
    this.rootView = rootView;
    this.ivInfoRecycleWarranty = ivInfoRecycleWarranty;
    this.tvGiftName = tvGiftName;
    this.tvRecyclerWarranty = tvRecyclerWarranty;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftLineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent", since the parent is both the target of
    // inflation and the root of the result.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout's views into parent, then binds over parent itself, so getRoot returns the
    // ViewGroup the caller passed in.
    inflater.inflate(R.layout.gift_line, parent);
    return bind(parent);
  }

  @NonNull
  public static GiftLineBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ivInfoRecycleWarranty;
      AppCompatImageView ivInfoRecycleWarranty = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoRecycleWarranty == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      AppCompatTextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tvRecyclerWarranty;
      AppCompatTextView tvRecyclerWarranty = ViewBindings.findChildViewById(rootView, id);
      if (tvRecyclerWarranty == null) {
        break missingId;
      }

      // Reached only once all three lookups return non-null views.
      return new GiftLineBinding(rootView, ivInfoRecycleWarranty, tvGiftName, tvRecyclerWarranty);
    }
    // Names the first missing view, for example tvRecyclerWarranty's resource when the icon and
    // gift name were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
