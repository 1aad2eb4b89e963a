/*
 * Binds an installment layout that is inflated straight into a caller-supplied parent, and that
 * parent becomes the binding's root. Besides three text views, it exposes a divider View and a
 * chevron image. inflate adds the layout's views to the parent and binds against the parent. bind
 * can also be called on a parent that already holds these views, and it throws a
 * NullPointerException naming the first of the five ids that is not found.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class EcreditInstallmetdV2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivChevron;

  @NonNull
  public final AppCompatTextView tvEcreditInfo;

  @NonNull
  public final AppCompatTextView tvEcreditPrice;

  @NonNull
  public final AppCompatTextView tvFrom;

  private EcreditInstallmetdV2Binding(@NonNull View rootView, @NonNull View divider,
      @NonNull AppCompatImageView ivChevron, @NonNull AppCompatTextView tvEcreditInfo,
      @NonNull AppCompatTextView tvEcreditPrice, @NonNull AppCompatTextView tvFrom) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivChevron = ivChevron;
    this.tvEcreditInfo = tvEcreditInfo;
    this.tvEcreditPrice = tvEcreditPrice;
    this.tvFrom = tvFrom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EcreditInstallmetdV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check reports a null parent by name before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching here puts the layout's views under parent, so the lookups in bind search the
    // parent's descendants.
    inflater.inflate(R.layout.ecredit_installmetd_v2, parent);
    return bind(parent);
  }

  @NonNull
  public static EcreditInstallmetdV2Binding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Lookups run divider, ivChevron, tvEcreditInfo, tvEcreditPrice, tvFrom. The first null breaks
    // out with id set to that view, and the views after it are not checked.
    missingId: {
      id = R.id.divider;
      // divider is typed as a plain View, so the lookup accepts whatever view class carries this
      // id.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivChevron;
      AppCompatImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.tvEcreditInfo;
      AppCompatTextView tvEcreditInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEcreditInfo == null) {
        break missingId;
      }

      id = R.id.tvEcreditPrice;
      AppCompatTextView tvEcreditPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvEcreditPrice == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      AppCompatTextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type works as the root here.
      return new EcreditInstallmetdV2Binding(rootView, divider, ivChevron, tvEcreditInfo,
          tvEcreditPrice, tvFrom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
