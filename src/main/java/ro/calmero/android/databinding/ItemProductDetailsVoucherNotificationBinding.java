/*
 * Binds the item_product_details_voucher_notification layout: a FrameLayout root, the
 * LinearLayoutCompat llVoucherNotification and the text views tvClickSaveVoucher,
 * tvVoucherDescription and tvVoucherTitle. Both inflate overloads end in bind, which looks up the
 * four children by id one after another. bind builds the object only if none of them is missing;
 * otherwise it throws with the missing view's resource name.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemProductDetailsVoucherNotificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat llVoucherNotification;

  @NonNull
  public final AppCompatTextView tvClickSaveVoucher;

  @NonNull
  public final AppCompatTextView tvVoucherDescription;

  @NonNull
  public final AppCompatTextView tvVoucherTitle;

  /**
   * Private; bind is the only caller, and it passes four views it has already found.
   */
  private ItemProductDetailsVoucherNotificationBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat llVoucherNotification,
      @NonNull AppCompatTextView tvClickSaveVoucher,
      @NonNull AppCompatTextView tvVoucherDescription,
      @NonNull AppCompatTextView tvVoucherTitle) {
    this.rootView = rootView;
    this.llVoucherNotification = llVoucherNotification;
    this.tvClickSaveVoucher = tvClickSaveVoucher;
    this.tvVoucherDescription = tvVoucherDescription;
    this.tvVoucherTitle = tvVoucherTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsVoucherNotificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so any attaching is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsVoucherNotificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_details_voucher_notification, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsVoucherNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips construction. id then still holds the last id tried, which
    // is the one that came back null, because each id is stored before its lookup.
    missingId: {
      id = R.id.llVoucherNotification;
      LinearLayoutCompat llVoucherNotification = ViewBindings.findChildViewById(rootView, id);
      if (llVoucherNotification == null) {
        break missingId;
      }

      id = R.id.tvClickSaveVoucher;
      AppCompatTextView tvClickSaveVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvClickSaveVoucher == null) {
        break missingId;
      }

      id = R.id.tvVoucherDescription;
      AppCompatTextView tvVoucherDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherDescription == null) {
        break missingId;
      }

      id = R.id.tvVoucherTitle;
      AppCompatTextView tvVoucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException unless the
      // root is a FrameLayout.
      return new ItemProductDetailsVoucherNotificationBinding((FrameLayout) rootView,
          llVoucherNotification, tvClickSaveVoucher, tvVoucherDescription, tvVoucherTitle);
    }
    // Builds the error text from the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
