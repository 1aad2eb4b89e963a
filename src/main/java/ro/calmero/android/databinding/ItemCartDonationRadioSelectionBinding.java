/*
 * Binds a donation choice row: a FrameLayout root holding a radio button for the value and an
 * image button that removes it. inflate builds the view and hands it to bind. bind looks up both
 * children in a fixed order and either builds the binding or throws, naming the first child it
 * could not find. Callers then read the public final fields directly.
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

import ro.calmero.android.R;

public final class ItemCartDonationRadioSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton ibDonationRemove;

  @NonNull
  public final AppCompatRadioButton rbDonationValue;

  private ItemCartDonationRadioSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton ibDonationRemove,
      @NonNull AppCompatRadioButton rbDonationValue) {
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
  public static ItemCartDonationRadioSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartDonationRadioSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent instead of the new row, so the row
    // is inflated detached and added by hand; bind always receives the row's own root.
    View root = inflater.inflate(R.layout.item_cart_donation_radio_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartDonationRadioSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ibDonationRemove;
      // findViewById returns null when no view in the subtree has the id; the result is cast to
      // the declared type, so a view of another class throws ClassCastException instead of
      // reaching the null check.
      AppCompatImageButton ibDonationRemove = rootView.findViewById(id);
      if (ibDonationRemove == null) {
        break missingId;
      }

      id = R.id.rbDonationValue;
      AppCompatRadioButton rbDonationValue = rootView.findViewById(id);
      if (rbDonationValue == null) {
        break missingId;
      }

      // The FrameLayout cast comes only after both lookups succeed, so a wrong root type fails
      // here and not in the lookups.
      return new ItemCartDonationRadioSelectionBinding((FrameLayout) rootView, ibDonationRemove,
          rbDonationValue);
    }
    // Checks run in field order, so if both views are absent the message names ibDonationRemove
    // and never rbDonationValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
