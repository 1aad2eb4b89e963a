/*
 * Binds the voucher-entry dialog layout, whose root is a MaterialCardView, to typed references for
 * its edit field, its input layout and three text views. Both inflate overloads end in bind, and
 * callers can also call bind on a tree they inflated themselves. bind looks up each child by id
 * and builds the instance only when all five are found. The fields are final and set once in the
 * private constructor, so an instance holds every view it names.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import ro.calmero.android.R;

public final class DialogVouchersAddBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatEditText etVoucher;

  @NonNull
  public final TextInputLayout tilVoucher;

  @NonNull
  public final AppCompatTextView tvAdd;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogVouchersAddBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatEditText etVoucher, @NonNull TextInputLayout tilVoucher,
      @NonNull AppCompatTextView tvAdd, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.etVoucher = etVoucher;
    this.tilVoucher = tilVoucher;
    this.tvAdd = tvAdd;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVouchersAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVouchersAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here even when a parent is given, so the inflater returns
    // the layout's own root rather than the parent. The parent still supplies layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_vouchers_add, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVouchersAddBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id. The
    // five views are checked in order, so only the first missing one is reported.
    missingId: {
      id = R.id.etVoucher;
      AppCompatEditText etVoucher = ViewBindings.findChildViewById(rootView, id);
      if (etVoucher == null) {
        break missingId;
      }

      id = R.id.tilVoucher;
      TextInputLayout tilVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tilVoucher == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      AppCompatTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; any other root type throws ClassCastException at this
      // cast.
      return new DialogVouchersAddBinding((MaterialCardView) rootView, etVoucher, tilVoucher, tvAdd,
          tvCancel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
