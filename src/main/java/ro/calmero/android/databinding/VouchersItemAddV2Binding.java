/*
 * Binds the vouchers_item_add_v2 layout, rooted in a MaterialCardView, to typed references for a
 * divider view, two text views and an editable text field. inflate builds the tree and bind
 * resolves divider, saveVoucherBtn, tvTitle and voucherCodeEditText in that order. It returns a
 * binding only when all four exist and otherwise throws with the first missing id's resource name.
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

import ro.calmero.android.R;

public final class VouchersItemAddV2Binding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View divider;

  /**
   * Typed as AppCompatTextView; the view at this id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView saveVoucherBtn;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatEditText voucherCodeEditText;

  private VouchersItemAddV2Binding(@NonNull MaterialCardView rootView, @NonNull View divider,
      @NonNull AppCompatTextView saveVoucherBtn, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatEditText voucherCodeEditText) {
    this.rootView = rootView;
    this.divider = divider;
    this.saveVoucherBtn = saveVoucherBtn;
    this.tvTitle = tvTitle;
    this.voucherCodeEditText = voucherCodeEditText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VouchersItemAddV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VouchersItemAddV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout parameters; addView below
    // runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.vouchers_item_add_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VouchersItemAddV2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.divider;
      // Typed as plain View, so any view class at this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Lookup order decides the reported id: if divider is found but saveVoucherBtn and tvTitle
      // are both absent, only saveVoucherBtn is named.
      id = R.id.saveVoucherBtn;
      AppCompatTextView saveVoucherBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveVoucherBtn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.voucherCodeEditText;
      AppCompatEditText voucherCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (voucherCodeEditText == null) {
        break missingId;
      }

      // The cast requires the root to be a MaterialCardView; any other root type throws
      // ClassCastException.
      return new VouchersItemAddV2Binding((MaterialCardView) rootView, divider, saveVoucherBtn,
          tvTitle, voucherCodeEditText);
    }
    // id holds the failing lookup's id, which getResourceName converts for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
