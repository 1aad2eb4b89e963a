/*
 * Binds the view_voucher_extra_info layout by inflating it straight into a caller-supplied parent
 * and using that parent as the root. There is no parent-less inflate overload. bind searches
 * whichever view it is given for the description and title text views and throws naming the first
 * one that is missing.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ViewVoucherExtraInfoBinding implements ViewBinding {
  /**
   * Is the parent passed to inflate, or whatever view was given to bind; unlike the other bindings
   * it is not cast to a specific layout class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ViewVoucherExtraInfoBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoucherExtraInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null from arriving at run time, so this check fails fast with
    // the parameter name before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content under parent, which is why bind is
    // then run on parent itself rather than on a returned root.
    inflater.inflate(R.layout.view_voucher_extra_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVoucherExtraInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // No cast is applied, so any view containing both ids can serve as the root.
      return new ViewVoucherExtraInfoBinding(rootView, tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
