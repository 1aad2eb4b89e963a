/*
 * Binds a list-item layout whose root is a RelativeLayout holding one TextView and one plain View,
 * and exposes both as fields. The inflate overloads defer to bind, which finds the two children by
 * id and throws, naming the first one absent.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class ItemRecentlyViewedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvRecentlyViewedName;

  /**
   * Declared only as View, so any widget carrying this id passes the lookup, and callers get no
   * type-specific methods from this field.
   */
  @NonNull
  public final View xButtonArea;

  private ItemRecentlyViewedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvRecentlyViewedName, @NonNull View xButtonArea) {
    this.rootView = rootView;
    this.tvRecentlyViewedName = tvRecentlyViewedName;
    this.xButtonArea = xButtonArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentlyViewedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentlyViewedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams, but attaching is left to the next step so that bind
    // receives the item root and not the parent.
    View root = inflater.inflate(R.layout.item_recently_viewed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentlyViewedBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // After a break, control skips the return and id still holds the failing id; if both children
    // are missing, only tvRecentlyViewedName is reported.
    missingId: {
      id = hu.emag.android.R.id.tvRecentlyViewedName;
      TextView tvRecentlyViewedName = rootView.findViewById(id);
      if (tvRecentlyViewedName == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.xButtonArea;
      View xButtonArea = rootView.findViewById(id);
      if (xButtonArea == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ItemRecentlyViewedBinding((RelativeLayout) rootView, tvRecentlyViewedName,
          xButtonArea);
    }
    // Turns the failing id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
