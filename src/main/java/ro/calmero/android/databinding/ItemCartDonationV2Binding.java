/*
 * Holds typed references to the views of the item_cart_donation_v2 layout, whose root is a
 * CardView, so callers can reach the chip group, info button, image and text without repeated
 * lookups. Both inflate overloads inflate the layout and hand the root to bind, which looks up
 * each child by id and builds the instance only when all five are present. When a child is
 * missing, bind stops with a NullPointerException naming the first absent id, so the layout and
 * this class must keep the same ids.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import ro.calmero.android.R;

public final class ItemCartDonationV2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Barrier is a ConstraintLayout helper that draws nothing, yet bind looks it up and checks it
   * like the visible children, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ChipGroup cgDonations;

  @NonNull
  public final AppCompatImageButton ibDonationInfo;

  @NonNull
  public final AppCompatImageView ivDonationImage;

  @NonNull
  public final AppCompatTextView tvInfo;

  private ItemCartDonationV2Binding(@NonNull CardView rootView, @NonNull Barrier barrier,
      @NonNull ChipGroup cgDonations, @NonNull AppCompatImageButton ibDonationInfo,
      @NonNull AppCompatImageView ivDonationImage, @NonNull AppCompatTextView tvInfo) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cgDonations = cgDonations;
    this.ibDonationInfo = ibDonationInfo;
    this.ivDonationImage = ivDonationImage;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartDonationV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached and then added by hand when attachToParent is true.
   * Parent is still passed so the root gets layout params from it. A null parent with
   * attachToParent true throws at addView.
   */
  @NonNull
  public static ItemCartDonationV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cart_donation_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartDonationV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cgDonations;
      ChipGroup cgDonations = ViewBindings.findChildViewById(rootView, id);
      if (cgDonations == null) {
        break missingId;
      }

      id = R.id.ibDonationInfo;
      AppCompatImageButton ibDonationInfo = ViewBindings.findChildViewById(rootView, id);
      if (ibDonationInfo == null) {
        break missingId;
      }

      id = R.id.ivDonationImage;
      AppCompatImageView ivDonationImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDonationImage == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; another root type throws
      // ClassCastException here.
      return new ItemCartDonationV2Binding((CardView) rootView, barrier, cgDonations,
          ibDonationInfo, ivDonationImage, tvInfo);
    }
    // getResourceName turns the numeric id into its full resource name of the form
    // package:id/entry, so an absent tvInfo is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
