/*
 * Holds typed references to the views of the company_item layout so callers can reach them without
 * repeated id lookups. Both inflate methods build the view tree from that layout and pass it to
 * bind. bind finds a radio button, an options button and a text view under the root, and throws at
 * once if any of them is absent. The root LinearLayout is exposed twice, through getRoot and
 * through layoutCompanyItem, and both refer to the same object.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FRadioButton;
import ro.calmero.android.views.NormalTextView;

public final class CompanyItemBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind also stores this same object in layoutCompanyItem.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FRadioButton checkboxCompany;

  @NonNull
  public final ImageButton ibOptions;

  @NonNull
  public final LinearLayout layoutCompanyItem;

  @NonNull
  public final NormalTextView txtCompanyName;

  private CompanyItemBinding(@NonNull LinearLayout rootView,
      @NonNull FRadioButton checkboxCompany, @NonNull ImageButton ibOptions,
      @NonNull LinearLayout layoutCompanyItem, @NonNull NormalTextView txtCompanyName) {
    this.rootView = rootView;
    this.checkboxCompany = checkboxCompany;
    this.ibOptions = ibOptions;
    this.layoutCompanyItem = layoutCompanyItem;
    this.txtCompanyName = txtCompanyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container to resolve its layout_ attributes
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps the root
    // detached so attaching happens only below; if attachToParent is true, parent must not be null
    // or addView throws.
    View root = inflater.inflate(R.layout.company_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Lookups run in a fixed order, so the exception names the first absent id; if
    // checkbox_company is found but ib_options is not, the message carries the resource name of
    // ib_options.
    missingId: {
      id = R.id.checkbox_company;
      FRadioButton checkboxCompany = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCompany == null) {
        break missingId;
      }

      id = R.id.ib_options;
      ImageButton ibOptions = ViewBindings.findChildViewById(rootView, id);
      if (ibOptions == null) {
        break missingId;
      }

      // The root itself serves as layoutCompanyItem, so a root that is not a LinearLayout fails
      // here with ClassCastException.
      LinearLayout layoutCompanyItem = (LinearLayout) rootView;

      id = R.id.txt_company_name;
      NormalTextView txtCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyName == null) {
        break missingId;
      }

      return new CompanyItemBinding((LinearLayout) rootView, checkboxCompany, ibOptions,
          layoutCompanyItem, txtCompanyName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
