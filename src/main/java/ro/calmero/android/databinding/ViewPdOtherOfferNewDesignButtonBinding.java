/*
 * Wraps the other-offer button layout, whose ConstraintLayout root is the only view it exposes.
 * The inflate overloads create the layout unattached and optionally add it to a parent. bind casts
 * the given view to ConstraintLayout without searching for any children.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class ViewPdOtherOfferNewDesignButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewPdOtherOfferNewDesignButtonBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPdOtherOfferNewDesignButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPdOtherOfferNewDesignButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, since the view is always inflated
    // detached first.
    View root = inflater.inflate(R.layout.view_pd_other_offer_new_design_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPdOtherOfferNewDesignButtonBinding bind(@NonNull View rootView) {
    // Checked here because the cast below would let null through and create a binding with no
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewPdOtherOfferNewDesignButtonBinding((ConstraintLayout) rootView);
  }
}
