/*
 * Binds a row whose LinearLayoutCompat root shows an extra service as an icon and a label. inflate
 * creates the row and delegates to bind. bind then looks up the icon before the label, and throws
 * as soon as either is missing. An instance therefore always carries both child references.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemAccountAvailableExtraServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivService;

  @NonNull
  public final AppCompatTextView tvService;

  private ItemAccountAvailableExtraServiceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivService, @NonNull AppCompatTextView tvService) {
    this.rootView = rootView;
    this.ivService = ivService;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountAvailableExtraServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountAvailableExtraServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params at this step; the row is added to it below when
    // attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_account_available_extra_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountAvailableExtraServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is looked up first, so when both children are missing the error names the icon's
      // ID.
      id = R.id.ivService;
      AppCompatImageView ivService = ViewBindings.findChildViewById(rootView, id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.tvService;
      AppCompatTextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat and throws ClassCastException
      // otherwise.
      return new ItemAccountAvailableExtraServiceBinding((LinearLayoutCompat) rootView, ivService,
          tvService);
    }
    // id holds the failed lookup's ID, e.g. R.id.tvService when only the label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
