/*
 * Gives typed access to the delivery-estimation screen laid out under a ScrollView. It covers an
 * app bar and toolbar, two action buttons, a map container inside a card, a locality view, two
 * point views, two unavailable-point views and an included loading overlay. The inflate overloads
 * build the tree from R.layout.fragment_delivery_estimation and hand the root to bind. bind checks
 * fourteen required children in a fixed order, turns the loading include into its own binding, and
 * only then builds the instance, so every public field is non-null once an instance exists. A
 * missing child stops the checks and throws a NullPointerException carrying that child's resource
 * name.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.delivery.estimation.presentation.view.components.ViewDeliveryEstimationLocality;
import ro.calmero.android.cleancode.delivery.estimation.presentation.view.components.ViewDeliveryEstimationPoint;
import ro.calmero.android.cleancode.delivery.estimation.presentation.view.components.ViewDeliveryEstimationUnavailablePoint;

public final class FragmentDeliveryEstimationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton btnChoosePickup;

  @NonNull
  public final AppCompatButton btnNavigate;

  @NonNull
  public final CardView cvPickupPointMap;

  /**
   * Same class as estimationPickupDelivery; the two fields differ only in the id bind resolves
   * them from, R.id.estimationCourierDelivery versus R.id.estimationPickupDelivery.
   */
  @NonNull
  public final ViewDeliveryEstimationPoint estimationCourierDelivery;

  @NonNull
  public final ViewDeliveryEstimationLocality estimationLocality;

  /**
   * Shares its class with estimationUnavailablePickup; the two are told apart only by the id each
   * is looked up with.
   */
  @NonNull
  public final ViewDeliveryEstimationUnavailablePoint estimationNotSupportedPickup;

  @NonNull
  public final ViewDeliveryEstimationPoint estimationPickupDelivery;

  @NonNull
  public final ViewDeliveryEstimationUnavailablePoint estimationUnavailablePickup;

  @NonNull
  public final LinearLayoutCompat llMap;

  @NonNull
  public final LinearLayoutCompat llParent;

  /**
   * Holds a nested binding built from the view under R.id.loadingLayout, not the raw included
   * view.
   */
  @NonNull
  public final IncludeProgressLoadingBinding loadingLayout;

  /**
   * The container view that hosts a fragment; this binding holds the container, not any fragment
   * placed inside it.
   */
  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow the field order, and bind passes them in that same order; several share a
   * type, so two same-typed arguments could be swapped without a compile error and the fields
   * would point at the wrong views.
   */
  private FragmentDeliveryEstimationBinding(@NonNull ScrollView rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton btnChoosePickup,
      @NonNull AppCompatButton btnNavigate, @NonNull CardView cvPickupPointMap,
      @NonNull ViewDeliveryEstimationPoint estimationCourierDelivery,
      @NonNull ViewDeliveryEstimationLocality estimationLocality,
      @NonNull ViewDeliveryEstimationUnavailablePoint estimationNotSupportedPickup,
      @NonNull ViewDeliveryEstimationPoint estimationPickupDelivery,
      @NonNull ViewDeliveryEstimationUnavailablePoint estimationUnavailablePickup,
      @NonNull LinearLayoutCompat llMap, @NonNull LinearLayoutCompat llParent,
      @NonNull IncludeProgressLoadingBinding loadingLayout, @NonNull FragmentContainerView map,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnChoosePickup = btnChoosePickup;
    this.btnNavigate = btnNavigate;
    this.cvPickupPointMap = cvPickupPointMap;
    this.estimationCourierDelivery = estimationCourierDelivery;
    this.estimationLocality = estimationLocality;
    this.estimationNotSupportedPickup = estimationNotSupportedPickup;
    this.estimationPickupDelivery = estimationPickupDelivery;
    this.estimationUnavailablePickup = estimationUnavailablePickup;
    this.llMap = llMap;
    this.llParent = llParent;
    this.loadingLayout = loadingLayout;
    this.map = map;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryEstimationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryEstimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by the addView below; when
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_delivery_estimation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryEstimationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById looks only beneath rootView, never at rootView itself, and returns null
      // when nothing matches, which triggers the break.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnChoosePickup;
      AppCompatButton btnChoosePickup = ViewBindings.findChildViewById(rootView, id);
      if (btnChoosePickup == null) {
        break missingId;
      }

      id = R.id.btnNavigate;
      AppCompatButton btnNavigate = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigate == null) {
        break missingId;
      }

      id = R.id.cvPickupPointMap;
      CardView cvPickupPointMap = ViewBindings.findChildViewById(rootView, id);
      if (cvPickupPointMap == null) {
        break missingId;
      }

      id = R.id.estimationCourierDelivery;
      // The found view is cast to ViewDeliveryEstimationPoint on assignment; if the layout puts
      // another view class under this id, a ClassCastException is thrown here rather than the
      // missing-view exception.
      ViewDeliveryEstimationPoint estimationCourierDelivery = ViewBindings.findChildViewById(rootView, id);
      if (estimationCourierDelivery == null) {
        break missingId;
      }

      id = R.id.estimationLocality;
      ViewDeliveryEstimationLocality estimationLocality = ViewBindings.findChildViewById(rootView, id);
      if (estimationLocality == null) {
        break missingId;
      }

      id = R.id.estimationNotSupportedPickup;
      ViewDeliveryEstimationUnavailablePoint estimationNotSupportedPickup = ViewBindings.findChildViewById(rootView, id);
      if (estimationNotSupportedPickup == null) {
        break missingId;
      }

      id = R.id.estimationPickupDelivery;
      ViewDeliveryEstimationPoint estimationPickupDelivery = ViewBindings.findChildViewById(rootView, id);
      if (estimationPickupDelivery == null) {
        break missingId;
      }

      id = R.id.estimationUnavailablePickup;
      ViewDeliveryEstimationUnavailablePoint estimationUnavailablePickup = ViewBindings.findChildViewById(rootView, id);
      if (estimationUnavailablePickup == null) {
        break missingId;
      }

      id = R.id.llMap;
      LinearLayoutCompat llMap = ViewBindings.findChildViewById(rootView, id);
      if (llMap == null) {
        break missingId;
      }

      id = R.id.llParent;
      LinearLayoutCompat llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      // The include is first located as a plain View so its presence can be checked like the other
      // children.
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // The checked view is wrapped by IncludeProgressLoadingBinding.bind, and that nested binding
      // is what the constructor receives.
      IncludeProgressLoadingBinding binding_loadingLayout = IncludeProgressLoadingBinding.bind(loadingLayout);

      id = R.id.map;
      // Only the container view is resolved; whether a fragment has been attached to it yet is not
      // checked.
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; a root that is not a ScrollView fails
      // this cast with a ClassCastException.
      return new FragmentDeliveryEstimationBinding((ScrollView) rootView, appBarLayout,
          btnChoosePickup, btnNavigate, cvPickupPointMap, estimationCourierDelivery,
          estimationLocality, estimationNotSupportedPickup, estimationPickupDelivery,
          estimationUnavailablePickup, llMap, llParent, binding_loadingLayout, map, toolbar);
    }
    // Lookups stop at the first gap: if the first ten succeed and llParent is absent, id equals
    // R.id.llParent here, and loadingLayout, map and toolbar are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
