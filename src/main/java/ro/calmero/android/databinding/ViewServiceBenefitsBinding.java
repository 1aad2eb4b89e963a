/*
 * Binds the icon and text of a service benefit row whose root is a LinearLayoutCompat. inflate
 * creates the row and bind resolves both views by id, throwing a NullPointerException naming the
 * first one missing.
 */
package ro.calmero.android.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

@SuppressLint("NonConstantResourceId")
public final class ViewServiceBenefitsBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat, so getRoot returns that type and bind casts the given root to it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivBenefit;

  @NonNull
  public final AppCompatTextView tvBenefit;

  private ViewServiceBenefitsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivBenefit, @NonNull AppCompatTextView tvBenefit) {
    this.rootView = rootView;
    this.ivBenefit = ivBenefit;
    this.tvBenefit = tvBenefit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewServiceBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the returned row must still be added to a container by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewServiceBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row itself rather than parent, which bind
    // relies on to search the right tree.
    View root = inflater.inflate(R.layout.view_service_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewServiceBenefitsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.ivBenefit;
      AppCompatImageView ivBenefit = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefit == null) {
        break missingId;
      }

      id = R.id.tvBenefit;
      AppCompatTextView tvBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefit == null) {
        break missingId;
      }

      return new ViewServiceBenefitsBinding((LinearLayoutCompat) rootView, ivBenefit, tvBenefit);
    }
    // Reached only after a break, when id holds the first of ivBenefit or tvBenefit not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
