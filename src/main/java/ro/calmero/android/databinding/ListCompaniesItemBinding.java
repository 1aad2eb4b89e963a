/*
 * Wraps a company list row: an options button and a company name text, both held in a LinearLayout
 * root. bind looks up the two children by id and reuses the root itself as layoutAddressItem, so
 * getRoot and that field return the same object.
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
import ro.calmero.android.views.NormalTextView;

public final class ListCompaniesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibOptions;

  /**
   * Never looked up by id. bind assigns the cast root here, so this is the same view getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout layoutAddressItem;

  @NonNull
  public final NormalTextView txtCompanyName;

  private ListCompaniesItemBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibOptions,
      @NonNull LinearLayout layoutAddressItem, @NonNull NormalTextView txtCompanyName) {
    this.rootView = rootView;
    this.ibOptions = ibOptions;
    this.layoutAddressItem = layoutAddressItem;
    this.txtCompanyName = txtCompanyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCompaniesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCompaniesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for its layout params, then attaches by hand if requested.
    // This keeps the row itself as the view given to bind. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_companies_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCompaniesItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Only ib_options and txt_company_name can end up in the error message, because
    // layoutAddressItem is not found by lookup.
    missingId: {
      id = R.id.ib_options;
      ImageButton ibOptions = ViewBindings.findChildViewById(rootView, id);
      if (ibOptions == null) {
        break missingId;
      }

      // The cast sits between the two lookups. With a root that is not a LinearLayout, a missing
      // ib_options still produces the missing-view exception. If ib_options is present,
      // ClassCastException is thrown here before txt_company_name is searched.
      LinearLayout layoutAddressItem = (LinearLayout) rootView;

      id = R.id.txt_company_name;
      NormalTextView txtCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyName == null) {
        break missingId;
      }

      return new ListCompaniesItemBinding((LinearLayout) rootView, ibOptions, layoutAddressItem,
          txtCompanyName);
    }
    // Resolves whichever of the two ids failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
