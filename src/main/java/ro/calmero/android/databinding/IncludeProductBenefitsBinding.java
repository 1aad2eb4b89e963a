/*
 * Holds a typed reference to the benefits container of the include_product_benefits layout, so
 * callers can reach it without repeated id lookups. inflate adds the layout's views directly into
 * the given parent and then binds against that parent, so getRoot returns the parent itself rather
 * than a view created here.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class IncludeProductBenefitsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llBenefitsContainer;

  private IncludeProductBenefitsBinding(@NonNull View rootView,
      @NonNull LinearLayout llBenefitsContainer) {
    this.rootView = rootView;
    this.llBenefitsContainer = llBenefitsContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProductBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is inflated straight into it. A null parent fails
    // here with the message parent rather than deeper inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.include_product_benefits, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeProductBenefitsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout llBenefitsContainer = ViewBindings.findChildViewById(rootView, R.id.llBenefitsContainer);
      if (llBenefitsContainer == null) {
        id = R.id.llBenefitsContainer;
        break missingId;
      }
      return new IncludeProductBenefitsBinding(rootView, llBenefitsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
