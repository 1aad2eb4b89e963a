/*
 * Wraps the service benefit row: a LinearLayout whose single FontTextView child is looked up by id
 * and exposed as a final field. Freshly inflated views and existing views both go through bind,
 * which throws with the id's resource name if the text view is absent.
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

public final class ItemAddServiceBenefitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView tvServiceBenefit;

  private ItemAddServiceBenefitBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView tvServiceBenefit) {
    this.rootView = rootView;
    this.tvServiceBenefit = tvServiceBenefit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddServiceBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddServiceBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using parent only for layout parameters; addView below attaches the row
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_service_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddServiceBenefitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tvServiceBenefit;
      FontTextView tvServiceBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceBenefit == null) {
        break missingId;
      }

      // Reached only once the text view is found. The LinearLayout cast then applies to the root
      // and throws a ClassCastException for any other root class.
      return new ItemAddServiceBenefitBinding((LinearLayout) rootView, tvServiceBenefit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
