/*
 * Binds the empty-state layout for billing: a LinearLayout root that holds one button. inflate
 * builds the tree detached, optionally adds it to a parent, and calls bind. bind finds the button
 * by id, reuses the root as a second field, and throws with the button's resource name if it is
 * absent.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class IncludeAccountBillingEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAddBillingCompany;

  /**
   * Not looked up: bind assigns the root itself, so this and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout layBillingEmpty;

  private IncludeAccountBillingEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAddBillingCompany, @NonNull LinearLayout layBillingEmpty) {
    this.rootView = rootView;
    this.btnAddBillingCompany = btnAddBillingCompany;
    this.layBillingEmpty = layBillingEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAccountBillingEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAccountBillingEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root; parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.include_account_billing_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAccountBillingEmptyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The resource id is btn_add_billing_company while the field is btnAddBillingCompany;
      // renaming the id in the layout means changing this line too.
      id = R.id.btn_add_billing_company;
      AppCompatButton btnAddBillingCompany = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBillingCompany == null) {
        break missingId;
      }

      // The only way out of the labeled block is the button lookup, so a root of the wrong type
      // gives ClassCastException here rather than a missing-view message.
      LinearLayout layBillingEmpty = (LinearLayout) rootView;

      return new IncludeAccountBillingEmptyBinding((LinearLayout) rootView, btnAddBillingCompany,
          layBillingEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
