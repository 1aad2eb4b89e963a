/*
 * Binds the item_line_voucher layout: a ConstraintLayout root with two AppCompatTextView children,
 * tvLineVoucherDesc and tvLineVoucherDiscount. inflate builds the view tree and passes it to bind,
 * which finds both children by id. If either child is absent, bind throws instead of returning, so
 * a binding it returns holds all three references.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

@SuppressWarnings({"TypeParameterUnusedInFormals", "unused"})
public final class ItemLineVoucherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvLineVoucherDesc;

  @NonNull
  public final AppCompatTextView tvLineVoucherDiscount;

  private ItemLineVoucherBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatTextView tvLineVoucherDesc,
      @NonNull final AppCompatTextView tvLineVoucherDiscount) {
    this.rootView = rootView;
    this.tvLineVoucherDesc = tvLineVoucherDesc;
    this.tvLineVoucherDiscount = tvLineVoucherDiscount;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLineVoucherBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLineVoucherBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that fit it. The inflater never
    // attaches the view; addView does that below, and it needs a non-null parent when
    // attachToParent is true.
    final View view = inflater.inflate(R.layout.item_line_voucher, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemLineVoucherBinding bind(@NonNull final View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id is set before each lookup, so after a break it still holds the id that was not found. For
    // example, if tvLineVoucherDesc is present but tvLineVoucherDiscount is absent, the second
    // assignment has run and the message names tvLineVoucherDiscount.
    missingId: {
      id = R.id.tvLineVoucherDesc;
      final AppCompatTextView tvLineVoucherDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLineVoucherDesc == null) {
        break missingId;
      }

      id = R.id.tvLineVoucherDiscount;
      final AppCompatTextView tvLineVoucherDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvLineVoucherDiscount == null) {
        break missingId;
      }

      // The root is cast only after both children are found, and the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemLineVoucherBinding((ConstraintLayout) rootView, tvLineVoucherDesc,
          tvLineVoucherDiscount);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message gives
    // a readable name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
