/*
 * Binds the order card layout: a MaterialCardView root with a QR-code image, a password container
 * and four text views, all exposed as final fields. The inflate overloads inflate the card and
 * pass it to bind. bind resolves the six children by ID in field order and throws on the first one
 * not found, so a binding only exists when the whole layout is present.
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

import com.google.android.material.card.MaterialCardView;

import ro.calmero.android.R;

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView ivQrCode;

  @NonNull
  public final LinearLayoutCompat llPassword;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvEasyboxName;

  @NonNull
  public final AppCompatTextView tvNewLabel;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemOrderBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView ivQrCode, @NonNull LinearLayoutCompat llPassword,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvEasyboxName,
      @NonNull AppCompatTextView tvNewLabel, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.llPassword = llPassword;
    this.tvAddress = tvAddress;
    this.tvEasyboxName = tvEasyboxName;
    this.tvNewLabel = tvNewLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate itself never attaches the view; the later addView does, so passing attachToParent
    // true with a null parent throws there.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still
    // set; a layout missing only tvNewLabel would pass the first four checks and report
    // tvNewLabel.
    missingId: {
      id = R.id.ivQrCode;
      AppCompatImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.llPassword;
      LinearLayoutCompat llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvEasyboxName;
      AppCompatTextView tvEasyboxName = ViewBindings.findChildViewById(rootView, id);
      if (tvEasyboxName == null) {
        break missingId;
      }

      id = R.id.tvNewLabel;
      AppCompatTextView tvNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNewLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a MaterialCardView; any other root would
      // throw ClassCastException here.
      return new ItemOrderBinding((MaterialCardView) rootView, ivQrCode, llPassword, tvAddress,
          tvEasyboxName, tvNewLabel, tvTitle);
    }
    // Converts the failing numeric ID into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
