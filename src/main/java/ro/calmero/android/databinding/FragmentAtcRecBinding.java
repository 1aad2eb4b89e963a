/*
 * Binds the fragment_atc_rec layout, a RelativeLayout root holding a FontButton and a FrameLayout
 * that bind finds by id before building the object. Both inflate overloads feed their inflated
 * root into bind.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontButton;

public final class FragmentAtcRecBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontButton btnContinueShopping;

  /**
   * Exposed as a plain FrameLayout; nothing in this class adds children to it.
   */
  @NonNull
  public final FrameLayout flContainer;

  private FragmentAtcRecBinding(@NonNull RelativeLayout rootView,
      @NonNull FontButton btnContinueShopping, @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.btnContinueShopping = btnContinueShopping;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAtcRecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAtcRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the parent only provides layout params unless
    // attachToParent asks for the addView below. That call then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_atc_rec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAtcRecBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked before flContainer, so a layout lacking both reports btnContinueShopping.
      id = R.id.btnContinueShopping;
      FontButton btnContinueShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueShopping == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      return new FragmentAtcRecBinding((RelativeLayout) rootView, btnContinueShopping, flContainer);
    }
    // Reached only through a break, with id still set to the failing lookup; getResourceName makes
    // it readable for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
