/*
 * Binds the item layout whose LinearLayoutCompat root holds two AppCompatTextViews, tvBrand and
 * tvGspr, to final fields. Each inflate creates the view tree and passes it to bind. bind finds
 * both text views by id and returns the binding only if both exist, otherwise it throws a
 * NullPointerException naming the missing one.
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

public final class ItemProductDetailsGsprBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvBrand;

  @NonNull
  public final AppCompatTextView tvGspr;

  private ItemProductDetailsGsprBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvBrand, @NonNull AppCompatTextView tvGspr) {
    this.rootView = rootView;
    this.tvBrand = tvBrand;
    this.tvGspr = tvGspr;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsGsprBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsGsprBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent supply layout params without adding the view; with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.item_product_details_gspr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsGsprBinding bind(@NonNull View rootView) {
    int id;
    // tvBrand is checked before tvGspr, so when both are absent the message names tvBrand and id
    // never reaches R.id.tvGspr.
    missingId: {
      id = R.id.tvBrand;
      AppCompatTextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tvGspr;
      AppCompatTextView tvGspr = ViewBindings.findChildViewById(rootView, id);
      if (tvGspr == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root element is not a LinearLayoutCompat.
      return new ItemProductDetailsGsprBinding((LinearLayoutCompat) rootView, tvBrand, tvGspr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
