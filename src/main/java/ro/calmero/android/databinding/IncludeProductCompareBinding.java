/*
 * Binds the include_product_compare layout, a RelativeLayout root holding a RecyclerView and a
 * text view. inflate builds the tree detached, optionally adds it to a parent, and delegates to
 * bind. bind finds the two children by ID and throws, naming the first one absent.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class IncludeProductCompareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvCompareProduct;

  @NonNull
  public final AppCompatTextView tvCompare;

  private IncludeProductCompareBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvCompareProduct, @NonNull AppCompatTextView tvCompare) {
    this.rootView = rootView;
    this.rvCompareProduct = rvCompareProduct;
    this.tvCompare = tvCompare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProductCompareBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProductCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_product_compare, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProductCompareBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still set
    // to the ID that was searched for.
    missingId: {
      id = R.id.rvCompareProduct;
      RecyclerView rvCompareProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvCompareProduct == null) {
        break missingId;
      }

      id = R.id.tvCompare;
      AppCompatTextView tvCompare = ViewBindings.findChildViewById(rootView, id);
      if (tvCompare == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so bind expects this layout's own root view.
      return new IncludeProductCompareBinding((RelativeLayout) rootView, rvCompareProduct, tvCompare
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
