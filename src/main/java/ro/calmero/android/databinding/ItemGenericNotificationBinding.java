/*
 * Binds the item_generic_notification layout, whose root is a single FontTextView, so the root and
 * tvNotificationMessage are one and the same view. bind skips id lookups entirely; it only checks
 * for null and casts.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class ItemGenericNotificationBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  @NonNull
  public final FontTextView tvNotificationMessage;

  private ItemGenericNotificationBinding(@NonNull FontTextView rootView,
      @NonNull FontTextView tvNotificationMessage) {
    this.rootView = rootView;
    this.tvNotificationMessage = tvNotificationMessage;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenericNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenericNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_generic_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenericNotificationBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null argument at run time, so this check rejects it
    // with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a FontTextView fails this cast with ClassCastException.
    FontTextView tvNotificationMessage = (FontTextView) rootView;
    return new ItemGenericNotificationBinding((FontTextView) rootView, tvNotificationMessage);
  }
}
