/*
 * Binds the reference row layout, whose LinearLayoutCompat root holds a divider view and one text
 * view. inflate delegates to bind, which builds the binding only when both children are found and
 * otherwise throws, naming the first one missing.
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

public final class ItemProductDetailsFashionReferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView tvFashionInfo;

  private ItemProductDetailsFashionReferenceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View divider, @NonNull AppCompatTextView tvFashionInfo) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvFashionInfo = tvFashionInfo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsFashionReferenceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsFashionReferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only and attaching is done by hand below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_details_fashion_reference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsFashionReferenceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The divider is looked up first, so if both views are absent, id stays R.id.divider and only
    // that name is reported.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvFashionInfo;
      AppCompatTextView tvFashionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFashionInfo == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or the cast throws ClassCastException.
      return new ItemProductDetailsFashionReferenceBinding((LinearLayoutCompat) rootView, divider,
          tvFashionInfo);
    }
    // Turns the id stored before the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
