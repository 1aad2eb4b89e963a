/*
 * Binds the cart row for an added service: a ConstraintLayout root with four FontTextViews, a
 * FrameLayout, an ImageButton and a plain View. inflate creates the row detached, attaches it if
 * asked and hands it to bind. bind finds the seven children by id in a fixed order and either
 * builds the binding or throws, naming the first missing id. The fields are final and never null
 * once constructed.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class ItemAddServiceCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView btnServiceQuantity;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageButton ibRemoveService;

  @NonNull
  public final FontTextView tvServiceCurrentPrice;

  @NonNull
  public final FontTextView tvServiceInitialPrice;

  @NonNull
  public final FontTextView tvServiceName;

  /**
   * Plain View type: the lookup requires only the id, not a particular class.
   */
  @NonNull
  public final View viewDivider;

  private ItemAddServiceCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView btnServiceQuantity, @NonNull FrameLayout frameLayout,
      @NonNull ImageButton ibRemoveService, @NonNull FontTextView tvServiceCurrentPrice,
      @NonNull FontTextView tvServiceInitialPrice, @NonNull FontTextView tvServiceName,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnServiceQuantity = btnServiceQuantity;
    this.frameLayout = frameLayout;
    this.ibRemoveService = ibRemoveService;
    this.tvServiceCurrentPrice = tvServiceCurrentPrice;
    this.tvServiceInitialPrice = tvServiceInitialPrice;
    this.tvServiceName = tvServiceName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddServiceCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, so the row gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddServiceCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given; the parent only shapes layout parameters, and
    // addView below attaches the row when attachToParent is true.
    View root = inflater.inflate(R.layout.item_add_service_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddServiceCartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Example: a layout missing only viewDivider passes the first six lookups and exits with id
    // set to R.id.viewDivider. The message then ends with that entry's full resource name, and no
    // binding is created.
    missingId: {
      id = R.id.btnServiceQuantity;
      FontTextView btnServiceQuantity = ViewBindings.findChildViewById(rootView, id);
      if (btnServiceQuantity == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ibRemoveService;
      ImageButton ibRemoveService = ViewBindings.findChildViewById(rootView, id);
      if (ibRemoveService == null) {
        break missingId;
      }

      id = R.id.tvServiceCurrentPrice;
      FontTextView tvServiceCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvServiceInitialPrice;
      FontTextView tvServiceInitialPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceInitialPrice == null) {
        break missingId;
      }

      id = R.id.tvServiceName;
      FontTextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root cast happens only after all seven children exist. A non-ConstraintLayout root
      // throws a ClassCastException here.
      return new ItemAddServiceCartBinding((ConstraintLayout) rootView, btnServiceQuantity,
          frameLayout, ibRemoveService, tvServiceCurrentPrice, tvServiceInitialPrice, tvServiceName,
          viewDivider);
    }
    // Converts the id left by the failed step into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
