/*
 * Gives typed access to include_donation_chechout, which has no root view of its own. inflate puts
 * the layout's children straight into the caller's parent and then binds that parent. That is why
 * only the two-argument inflate exists and the root is typed as a plain View. bind needs four
 * children and reports the first one absent.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ro.calmero.android.R;

public final class IncludeDonationChechoutBinding implements ViewBinding {
  /**
   * When the binding comes from inflate, this is the parent that was passed in, not a view from
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ShapeableImageView donationImage;

  @NonNull
  public final AppCompatImageView removeDonation;

  @NonNull
  public final AppCompatTextView tvDonationPrice;

  @NonNull
  public final AppCompatTextView tvName;

  private IncludeDonationChechoutBinding(@NonNull View rootView,
      @NonNull ShapeableImageView donationImage, @NonNull AppCompatImageView removeDonation,
      @NonNull AppCompatTextView tvDonationPrice, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.donationImage = donationImage;
    this.removeDonation = removeDonation;
    this.tvDonationPrice = tvDonationPrice;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDonationChechoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this explicit check makes a null parent fail here
    // with the message "parent" rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the content to parent. That makes
    // parent the tree to search.
    inflater.inflate(R.layout.include_donation_chechout, parent);
    // Lookups search everything under parent, including any children it already held before this
    // call.
    return bind(parent);
  }

  @NonNull
  public static IncludeDonationChechoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.donationImage;
      ShapeableImageView donationImage = ViewBindings.findChildViewById(rootView, id);
      if (donationImage == null) {
        break missingId;
      }

      id = R.id.removeDonation;
      AppCompatImageView removeDonation = ViewBindings.findChildViewById(rootView, id);
      if (removeDonation == null) {
        break missingId;
      }

      id = R.id.tvDonationPrice;
      AppCompatTextView tvDonationPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDonationPrice == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View type is accepted as the root.
      return new IncludeDonationChechoutBinding(rootView, donationImage, removeDonation,
          tvDonationPrice, tvName);
    }
    // id is left at the first of the four ids that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
