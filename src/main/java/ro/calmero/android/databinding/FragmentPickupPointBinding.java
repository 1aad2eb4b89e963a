/*
 * Wraps the fragment_pickup_point layout, whose CoordinatorLayout root holds several children.
 * These are a second CoordinatorLayout, a delivery confirmation view, back and location icons, a
 * controls container, a background view, an included tabs layout and a location title. The inflate
 * overloads create the tree and delegate to bind. bind fetches the eight children by id in a fixed
 * order, wraps the tabs include in its own binding and returns one immutable instance. A missing
 * child stops the lookups and raises an exception naming its id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.delivery.estimation.presentation.view.components.ViewDeliveryEstimationConfirmationView;

public final class FragmentPickupPointBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found by id beneath the root, so it is a different view from the CoordinatorLayout that
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout content;

  @NonNull
  public final ViewDeliveryEstimationConfirmationView customConfirmationView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final LinearLayoutCompat llControls;

  @NonNull
  public final View noGmsBackground;

  @NonNull
  public final IncludeDeliveryTabsLayoutBinding tabs;

  @NonNull
  public final AppCompatTextView tvLocationTitle;

  private FragmentPickupPointBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout content,
      @NonNull ViewDeliveryEstimationConfirmationView customConfirmationView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivLocation,
      @NonNull LinearLayoutCompat llControls, @NonNull View noGmsBackground,
      @NonNull IncludeDeliveryTabsLayoutBinding tabs, @NonNull AppCompatTextView tvLocationTitle) {
    this.rootView = rootView;
    this.content = content;
    this.customConfirmationView = customConfirmationView;
    this.ivBack = ivBack;
    this.ivLocation = ivLocation;
    this.llControls = llControls;
    this.noGmsBackground = noGmsBackground;
    this.tabs = tabs;
    this.tvLocationTitle = tvLocationTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickupPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickupPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root for bind; attachToParent true adds it to the
    // parent afterwards and requires that parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_pickup_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickupPointBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.content;
      CoordinatorLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.customConfirmationView;
      ViewDeliveryEstimationConfirmationView customConfirmationView = ViewBindings.findChildViewById(rootView, id);
      if (customConfirmationView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.llControls;
      LinearLayoutCompat llControls = ViewBindings.findChildViewById(rootView, id);
      if (llControls == null) {
        break missingId;
      }

      id = R.id.noGmsBackground;
      View noGmsBackground = ViewBindings.findChildViewById(rootView, id);
      if (noGmsBackground == null) {
        break missingId;
      }

      id = R.id.tabs;
      View tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }
      // The tabs include is bound here; its own bind may throw for views missing inside it.
      IncludeDeliveryTabsLayoutBinding binding_tabs = IncludeDeliveryTabsLayoutBinding.bind(tabs);

      id = R.id.tvLocationTitle;
      AppCompatTextView tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      // The root is cast only now, after all eight lookups succeed; a root of another type fails
      // with ClassCastException.
      return new FragmentPickupPointBinding((CoordinatorLayout) rootView, content,
          customConfirmationView, ivBack, ivLocation, llControls, noGmsBackground, binding_tabs,
          tvLocationTitle);
    }
    // Example: if ivBack is present but ivLocation is absent, id is R.id.ivLocation,
    // getResourceName gives its package:id/ivLocation form, and the exception message ends with
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
