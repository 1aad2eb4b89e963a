/*
 * Holds the single ViewKycNotification child of the item_product_details_kyc_notiification layout
 * together with its FrameLayout root. inflate builds the view tree and passes it to bind, which
 * looks the child up by id and throws when it is absent.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.kyc.ui.ViewKycNotification;

public final class ItemProductDetailsKycNotiificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewKycNotification viewKycNotification;

  private ItemProductDetailsKycNotiificationBinding(@NonNull FrameLayout rootView,
      @NonNull ViewKycNotification viewKycNotification) {
    this.rootView = rootView;
    this.viewKycNotification = viewKycNotification;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsKycNotiificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsKycNotiificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here and attaching is done separately; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_details_kyc_notiification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsKycNotiificationBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the labeled block has a single failure path: a null result falls through to
    // the exception naming R.id.viewKycNotification.
    missingId: {
      id = R.id.viewKycNotification;
      ViewKycNotification viewKycNotification = ViewBindings.findChildViewById(rootView, id);
      if (viewKycNotification == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws ClassCastException.
      return new ItemProductDetailsKycNotiificationBinding((FrameLayout) rootView,
          viewKycNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
