/*
 * Binds a layout that is inflated directly into a caller-supplied parent, so the binding's root is
 * that parent rather than a view of the layout's own. inflate adds the layout's views to the
 * parent and then calls bind on the parent. bind finds the three text views among the parent's
 * descendants and throws a NullPointerException naming the first id that is absent. No overload
 * works without a parent.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class EcreditInstallmetdV1Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvEcreditInfo;

  @NonNull
  public final AppCompatTextView tvEcreditPrice;

  @NonNull
  public final AppCompatTextView tvFrom;

  private EcreditInstallmetdV1Binding(@NonNull View rootView,
      @NonNull AppCompatTextView tvEcreditInfo, @NonNull AppCompatTextView tvEcreditPrice,
      @NonNull AppCompatTextView tvFrom) {
    this.rootView = rootView;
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
  public static EcreditInstallmetdV1Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws an immediate NullPointerException with the message "parent", before the
    // inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the layout's views to parent.
    inflater.inflate(R.layout.ecredit_installmetd_v1, parent);
    // Binding against parent means getRoot later returns the caller's own ViewGroup, not a view
    // created here.
    return bind(parent);
  }

  @NonNull
  public static EcreditInstallmetdV1Binding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Lookups run tvEcreditInfo, tvEcreditPrice, tvFrom. For example, if the first two exist but
    // tvFrom does not, id is R.id.tvFrom when the block is left and the error names that resource.
    missingId: {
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

      return new EcreditInstallmetdV1Binding(rootView, tvEcreditInfo, tvEcreditPrice, tvFrom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
