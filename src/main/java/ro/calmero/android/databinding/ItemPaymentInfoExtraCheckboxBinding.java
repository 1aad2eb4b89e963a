/*
 * Binds the item_payment_info_extra_checkbox layout: a LinearLayout root whose FontCheckBox and
 * FontTextView descendants are found by id and stored in final fields. Both inflate overloads end
 * in bind, and the binding is built only after both lookups succeed.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontCheckBox;
import ro.calmero.android.views.FontTextView;

@SuppressWarnings("all")
public final class ItemPaymentInfoExtraCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontCheckBox checkbox;

  @NonNull
  public final FontTextView tvLabel;

  private ItemPaymentInfoExtraCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull FontCheckBox checkbox, @NonNull FontTextView tvLabel) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentInfoExtraCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentInfoExtraCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the LinearLayout itself; attaching is done
    // by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_payment_info_extra_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentInfoExtraCheckboxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // checkbox is looked up first, so when both views are missing the message names checkbox.
      id = R.id.checkbox;
      FontCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      FontTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, after both children were
      // found.
      return new ItemPaymentInfoExtraCheckboxBinding((LinearLayout) rootView, checkbox, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
