/*
 * Binds a selectable service option whose ConstraintLayout root holds a checkbox, a name text and
 * a price text. inflate creates the views and delegates to bind. bind checks the checkbox, then
 * the name, then the price. It fails on the first child missing, so a partly built binding is
 * never returned. clServiceOption is the root itself rather than a separate child.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemAccessoriesServiceOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbService;

  @NonNull
  public final ConstraintLayout clServiceOption;

  @NonNull
  public final AppCompatTextView tvServiceName;

  @NonNull
  public final AppCompatTextView tvServicePrice;

  private ItemAccessoriesServiceOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbService, @NonNull ConstraintLayout clServiceOption,
      @NonNull AppCompatTextView tvServiceName, @NonNull AppCompatTextView tvServicePrice) {
    this.rootView = rootView;
    this.cbService = cbService;
    this.clServiceOption = clServiceOption;
    this.tvServiceName = tvServiceName;
    this.tvServicePrice = tvServicePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccessoriesServiceOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccessoriesServiceOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done below and needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_accessories_service_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccessoriesServiceOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so the error path below can report exactly which of
      // the three children was missing.
      id = R.id.cbService;
      AppCompatCheckBox cbService = ViewBindings.findChildViewById(rootView, id);
      if (cbService == null) {
        break missingId;
      }

      // The root is taken by casting rather than by the child search, which does not match
      // rootView itself. A root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout clServiceOption = (ConstraintLayout) rootView;

      id = R.id.tvServiceName;
      AppCompatTextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tvServicePrice;
      AppCompatTextView tvServicePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePrice == null) {
        break missingId;
      }

      return new ItemAccessoriesServiceOptionBinding((ConstraintLayout) rootView, cbService,
          clServiceOption, tvServiceName, tvServicePrice);
    }
    // For example, with cbService and tvServiceName present but tvServicePrice absent, id is
    // R.id.tvServicePrice, and the NullPointerException message contains its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
