/*
 * Binds the service benefit row: a LinearLayout with one AppCompatTextView found by id. The child
 * must actually be an AppCompatTextView; a child of another class fails with a ClassCastException
 * at the assignment in bind. Both inflate methods route through bind.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemBenefitServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvServiceBenefit;

  private ItemBenefitServiceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvServiceBenefit) {
    this.rootView = rootView;
    this.tvServiceBenefit = tvServiceBenefit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBenefitServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so no container layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBenefitServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; attaching happens through addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_benefit_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBenefitServiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tvServiceBenefit;
      AppCompatTextView tvServiceBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceBenefit == null) {
        break missingId;
      }

      // Reached only after the text view is found; the LinearLayout cast then checks the root's
      // class.
      return new ItemBenefitServiceBinding((LinearLayout) rootView, tvServiceBenefit);
    }
    // Turns the id of the missing view into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
