/*
 * Wraps the include_add_services layout, whose root is a LinearLayout, and keeps direct references
 * to two required text views. Both inflate overloads build the view tree and end in bind, and a
 * caller may also pass an existing root to bind. bind casts the root, looks up each child by id,
 * and returns the binding or throws naming the first id it cannot find.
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
import ro.calmero.android.views.FontTextView;

public final class IncludeAddServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns the cast root to both. It has no lookup of its
   * own and no missing-id check.
   */
  @NonNull
  public final LinearLayout llServicesContainer;

  @NonNull
  public final FontTextView tvServiceDetails;

  @NonNull
  public final FontTextView tvServiceTitle;

  private IncludeAddServicesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llServicesContainer, @NonNull FontTextView tvServiceDetails,
      @NonNull FontTextView tvServiceTitle) {
    this.rootView = rootView;
    this.llServicesContainer = llServicesContainer;
    this.tvServiceDetails = tvServiceDetails;
    this.tvServiceTitle = tvServiceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAddServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAddServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here, and attaching happens in the
    // next step. With attachToParent true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.include_add_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAddServicesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a LinearLayout, before any child is searched.
      LinearLayout llServicesContainer = (LinearLayout) rootView;
      id = R.id.tvServiceDetails;
      FontTextView tvServiceDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDetails == null) {
        break missingId;
      }

      id = R.id.tvServiceTitle;
      FontTextView tvServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTitle == null) {
        break missingId;
      }

      return new IncludeAddServicesBinding((LinearLayout) rootView, llServicesContainer,
          tvServiceDetails, tvServiceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
