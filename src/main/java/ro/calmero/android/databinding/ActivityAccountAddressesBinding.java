/*
 * Wraps the activity_account_addresses layout, whose root is a CoordinatorLayout, with typed
 * references to a FloatingActionButton, a RecyclerView and a Toolbar found under it by id. The
 * one-argument inflate delegates to the three-argument one, which inflates, optionally attaches
 * and passes the root to bind. bind resolves the three views in a fixed order and returns only
 * when all are present; otherwise it throws and names the first one missing.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ro.calmero.android.R;

public final class ActivityAccountAddressesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddressesAdd;

  @NonNull
  public final RecyclerView rvAddressesList;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAccountAddressesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabAddressesAdd, @NonNull RecyclerView rvAddressesList,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fabAddressesAdd = fabAddressesAdd;
    this.rvAddressesList = rvAddressesList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching. addView below attaches only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountAddressesBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and can be turned
    // into a name.
    int id;
    missingId: {
      id = R.id.fab_addresses_add;
      FloatingActionButton fabAddressesAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAddressesAdd == null) {
        break missingId;
      }

      id = R.id.rv_addresses_list;
      RecyclerView rvAddressesList = ViewBindings.findChildViewById(rootView, id);
      if (rvAddressesList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAccountAddressesBinding((CoordinatorLayout) rootView, fabAddressesAdd,
          rvAddressesList, toolbar);
    }
    // If the button and the list are found but the toolbar is not, id equals R.id.toolbar here and
    // the message ends with a name of the form package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
