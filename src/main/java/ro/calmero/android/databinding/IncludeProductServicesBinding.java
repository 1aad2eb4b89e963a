/*
 * Binds include_product_services, whose root must be a LinearLayoutCompat, to a divider, the
 * root-as-container and three texts. inflate builds the tree and hands it to bind. bind checks the
 * looked-up children and constructs the holder only when all are found. The root serves both as
 * getRoot and as llServicesContainer.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class IncludeProductServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View divider;

  /**
   * Not searched by id: bind assigns the root view here, so this and getRoot are the same object.
   */
  @NonNull
  public final LinearLayoutCompat llServicesContainer;

  @NonNull
  public final AppCompatTextView tvProductServicesIncentive;

  @NonNull
  public final AppCompatTextView tvProductServicesSubtitle;

  @NonNull
  public final AppCompatTextView tvProductServicesTitle;

  private IncludeProductServicesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View divider, @NonNull LinearLayoutCompat llServicesContainer,
      @NonNull AppCompatTextView tvProductServicesIncentive,
      @NonNull AppCompatTextView tvProductServicesSubtitle,
      @NonNull AppCompatTextView tvProductServicesTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.llServicesContainer = llServicesContainer;
    this.tvProductServicesIncentive = tvProductServicesIncentive;
    this.tvProductServicesSubtitle = tvProductServicesSubtitle;
    this.tvProductServicesTitle = tvProductServicesTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProductServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached, with no container-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProductServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root. The parent, when given, only supplies layout
    // parameters, and attaching is done by the branch below.
    View root = inflater.inflate(R.layout.include_product_services, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProductServicesBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // id is updated before each lookup, so the error after the block names the first missing child
    // in order: divider, then the three texts.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This cast runs after the divider check, so a missing divider is reported before a wrong
      // root type. A root that is not a LinearLayoutCompat throws ClassCastException here.
      LinearLayoutCompat llServicesContainer = (LinearLayoutCompat) rootView;

      id = R.id.tvProductServicesIncentive;
      AppCompatTextView tvProductServicesIncentive = ViewBindings.findChildViewById(rootView, id);
      if (tvProductServicesIncentive == null) {
        break missingId;
      }

      id = R.id.tvProductServicesSubtitle;
      AppCompatTextView tvProductServicesSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductServicesSubtitle == null) {
        break missingId;
      }

      id = R.id.tvProductServicesTitle;
      AppCompatTextView tvProductServicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductServicesTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llServicesContainer.
      return new IncludeProductServicesBinding((LinearLayoutCompat) rootView, divider,
          llServicesContainer, tvProductServicesIncentive, tvProductServicesSubtitle,
          tvProductServicesTitle);
    }
    // Example: if only tvProductServicesSubtitle is missing, id holds
    // R.id.tvProductServicesSubtitle, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
