/*
 * Binds the edit screen layout, whose root is a LinearLayout, exposing the app bar, the toolbar
 * and two FLightEditText fields. The single-argument inflate produces a detached tree. The
 * three-argument form inflates unattached, optionally adds the root to the parent, and then calls
 * bind. bind resolves each view by id and builds the binding only when all four are found;
 * otherwise it throws a NullPointerException naming the missing id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ro.calmero.android.R;
import ro.calmero.android.views.FLightEditText;

public final class EditIndividualActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FLightEditText edtName;

  @NonNull
  public final FLightEditText edtPhoneNumber;

  @NonNull
  public final Toolbar toolbar;

  private EditIndividualActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FLightEditText edtName,
      @NonNull FLightEditText edtPhoneNumber, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.edtName = edtName;
    this.edtPhoneNumber = edtPhoneNumber;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditIndividualActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditIndividualActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes inflate return the LinearLayout root. A true flag needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.edit_individual_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditIndividualActivityBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Lookups follow field order. For example, if appBarLayout is found but edt_name is missing,
    // id equals R.id.edt_name when the block is left and the error names that resource.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The layout ids use underscores (edt_name, edt_phone_number), while the fields carry the
      // names edtName and edtPhoneNumber.
      id = R.id.edt_name;
      FLightEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_phone_number;
      FLightEditText edtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new EditIndividualActivityBinding((LinearLayout) rootView, appBarLayout, edtName,
          edtPhoneNumber, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
