/*
 * Holds the item_cart_donation_radio_item layout: a FrameLayout root with a remove button,
 * ibDonationRemove, and a radio button, rbDonationValue. bind finds them in that order inside a
 * labeled block and throws for the first one absent, so a returned holder has both. Both inflate
 * overloads end in bind, so the layout contract is checked on every creation.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemCartDonationRadioItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Image button found by id in bind; the holder stores it but attaches no listeners.
   */
  @NonNull
  public final AppCompatImageButton ibDonationRemove;

  @NonNull
  public final AppCompatRadioButton rbDonationValue;

  private ItemCartDonationRadioItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton ibDonationRemove, @NonNull AppCompatRadioButton rbDonationValue) {
    this.rootView = rootView;
    this.ibDonationRemove = ibDonationRemove;
    this.rbDonationValue = rbDonationValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartDonationRadioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartDonationRadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cart_donation_radio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartDonationRadioItemBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the return and lands on the throw, with id still set to the
    // view that failed.
    missingId: {
      id = R.id.ibDonationRemove;
      AppCompatImageButton ibDonationRemove = ViewBindings.findChildViewById(rootView, id);
      if (ibDonationRemove == null) {
        break missingId;
      }

      id = R.id.rbDonationValue;
      AppCompatRadioButton rbDonationValue = ViewBindings.findChildViewById(rootView, id);
      if (rbDonationValue == null) {
        break missingId;
      }

      // Root cast to FrameLayout; another root type in the layout would fail here.
      return new ItemCartDonationRadioItemBinding((FrameLayout) rootView, ibDonationRemove,
          rbDonationValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
