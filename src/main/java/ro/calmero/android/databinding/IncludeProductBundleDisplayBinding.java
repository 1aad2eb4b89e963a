/*
 * Wraps the include_product_bundle_display layout and exposes its title text, its more button and
 * its bundle content view as typed fields. Either inflate method builds the view tree and hands
 * the new root to bind, which looks up each required child once. bind can also be used on a tree
 * inflated elsewhere. The fields are final, so a binding stays tied to the one tree its views were
 * found in.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details.bundle.BundleDisplayItemView;
import ro.calmero.android.views.FontButton;
import ro.calmero.android.views.FontTextView;

public final class IncludeProductBundleDisplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontButton btnBundleDisplayMore;

  @NonNull
  public final BundleDisplayItemView customBundleDisplayContent;

  @NonNull
  public final FontTextView tvBundleDisplayTitle;

  private IncludeProductBundleDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontButton btnBundleDisplayMore,
      @NonNull BundleDisplayItemView customBundleDisplayContent,
      @NonNull FontTextView tvBundleDisplayTitle) {
    this.rootView = rootView;
    this.btnBundleDisplayMore = btnBundleDisplayMore;
    this.customBundleDisplayContent = customBundleDisplayContent;
    this.tvBundleDisplayTitle = tvBundleDisplayTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProductBundleDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container-specific layout parameters and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProductBundleDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters that suit it;
    // attaching happens by hand below. Passing attachToParent true with a null parent therefore
    // fails at addView.
    View root = inflater.inflate(R.layout.include_product_bundle_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProductBundleDisplayBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, when a lookup returns null and the break leaves the
    // block, it still names the missing view for the exception below.
    missingId: {
      id = R.id.btnBundleDisplayMore;
      FontButton btnBundleDisplayMore = ViewBindings.findChildViewById(rootView, id);
      if (btnBundleDisplayMore == null) {
        break missingId;
      }

      id = R.id.customBundleDisplayContent;
      BundleDisplayItemView customBundleDisplayContent = ViewBindings.findChildViewById(rootView, id);
      if (customBundleDisplayContent == null) {
        break missingId;
      }

      id = R.id.tvBundleDisplayTitle;
      FontTextView tvBundleDisplayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBundleDisplayTitle == null) {
        break missingId;
      }

      return new IncludeProductBundleDisplayBinding((ConstraintLayout) rootView,
          btnBundleDisplayMore, customBundleDisplayContent, tvBundleDisplayTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
