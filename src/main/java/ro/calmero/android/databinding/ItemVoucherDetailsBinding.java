/*
 * Binds the item_voucher_details row, with a FrameLayout root, a remove ImageButton and two
 * FontTextViews, to typed fields. inflate creates the root view and passes it to bind. bind finds
 * each child by id and either returns the binding or throws with the name of the first id it could
 * not find.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class ItemVoucherDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton ibVoucherRemove;

  @NonNull
  public final FontTextView tvVoucherName;

  @NonNull
  public final FontTextView tvVoucherPrice;

  private ItemVoucherDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton ibVoucherRemove, @NonNull FontTextView tvVoucherName,
      @NonNull FontTextView tvVoucherPrice) {
    this.rootView = rootView;
    this.ibVoucherRemove = ibVoucherRemove;
    this.tvVoucherName = tvVoucherName;
    this.tvVoucherPrice = tvVoucherPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, and the explicit addView below attaches instead; that step needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_voucher_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoucherDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout ids here are snake_case, such as ib_voucher_remove, while the fields use
      // camelCase, so renaming an id in the layout changes which R.id constant this lookup must
      // use.
      id = R.id.ib_voucher_remove;
      ImageButton ibVoucherRemove = ViewBindings.findChildViewById(rootView, id);
      if (ibVoucherRemove == null) {
        break missingId;
      }

      id = R.id.tv_voucher_name;
      FontTextView tvVoucherName = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherName == null) {
        break missingId;
      }

      id = R.id.tv_voucher_price;
      FontTextView tvVoucherPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherPrice == null) {
        break missingId;
      }

      // Reached only once all three children are found, after which the root is cast to
      // FrameLayout.
      return new ItemVoucherDetailsBinding((FrameLayout) rootView, ibVoucherRemove, tvVoucherName,
          tvVoucherPrice);
    }
    // Reports the first missing child by resource name; if ib_voucher_remove is absent, the later
    // ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
