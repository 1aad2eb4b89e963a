/*
 * Holds typed references to the views of the fragment_checkout_delivery_summary layout, so a
 * screen can reach them without repeated id lookups. Either inflate method builds the layout from
 * resources and passes its root to bind. bind finds every required child by id, wraps the included
 * loading layout in its own binding, and passes everything to the private constructor. The
 * resulting object is immutable: every field is final and non-null once construction succeeds. If
 * any required child is absent, bind throws instead of returning a partly filled object.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.checkout_new.presentation.delivery.components.ViewCheckoutDeliveryInformation;
import ro.calmero.android.cleancode.checkout_new.presentation.summary.CheckoutSummaryView;

public final class FragmentCheckoutDeliverySummaryBinding implements ViewBinding {
  /**
   * Root of the inflated layout; kept private and exposed only through getRoot, which returns the
   * narrower FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ViewCheckoutDeliveryInformation customCourierDeliveryInfo;

  @NonNull
  public final ViewCheckoutDeliveryInformation customElectronicDeliveryInfo;

  @NonNull
  public final ViewCheckoutDeliveryInformation customPickupDeliveryInfo;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerCourier;

  @NonNull
  public final View dividerElectronic;

  @NonNull
  public final FrameLayout flPaymentContainer;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayoutCompat llParent;

  /**
   * Binding of an included layout rather than a raw view, so its own children are reached through
   * this object.
   */
  @NonNull
  public final IncludeProgressLoadingBinding loadingLayout;

  @NonNull
  public final CheckoutSummaryView summaryView;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewSlideIndicator;

  @NonNull
  public final ViewStub viewStub;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * exists.
   */
  private FragmentCheckoutDeliverySummaryBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ViewCheckoutDeliveryInformation customCourierDeliveryInfo,
      @NonNull ViewCheckoutDeliveryInformation customElectronicDeliveryInfo,
      @NonNull ViewCheckoutDeliveryInformation customPickupDeliveryInfo,
      @NonNull CardView cvContent, @NonNull View divider, @NonNull View dividerCourier,
      @NonNull View dividerElectronic, @NonNull FrameLayout flPaymentContainer,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayoutCompat llParent,
      @NonNull IncludeProgressLoadingBinding loadingLayout, @NonNull CheckoutSummaryView summaryView,
      @NonNull AppCompatTextView tvBack, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewSlideIndicator, @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.coordinatorLayout = coordinatorLayout;
    this.customCourierDeliveryInfo = customCourierDeliveryInfo;
    this.customElectronicDeliveryInfo = customElectronicDeliveryInfo;
    this.customPickupDeliveryInfo = customPickupDeliveryInfo;
    this.cvContent = cvContent;
    this.divider = divider;
    this.dividerCourier = dividerCourier;
    this.dividerElectronic = dividerElectronic;
    this.flPaymentContainer = flPaymentContainer;
    this.ivClose = ivClose;
    this.llParent = llParent;
    this.loadingLayout = loadingLayout;
    this.summaryView = summaryView;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
    this.viewSlideIndicator = viewSlideIndicator;
    this.viewStub = viewStub;
  }

  /**
   * Satisfies ViewBinding; returning FrameLayout rather than View lets callers use the root
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout parameters from a container and is not attached
   * anywhere, so the caller must add it.
   */
  @NonNull
  public static FragmentCheckoutDeliverySummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static FragmentCheckoutDeliverySummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent. When parent is given, it only supplies layout parameters. Attaching is done
    // separately below, so bind still receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_checkout_delivery_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child is reported only after the view has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as its root is a FrameLayout that contains
   * every required id.
   */
  @NonNull
  public static FragmentCheckoutDeliverySummaryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id just tried, so the
    // code after the block can name it. For example, if tvBack is missing, id equals R.id.tvBack
    // when control reaches the throw, and tvTitle, viewSlideIndicator and viewStub are never
    // searched.
    missingId: {
      id = R.id.btnContinue;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches.
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.customCourierDeliveryInfo;
      ViewCheckoutDeliveryInformation customCourierDeliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (customCourierDeliveryInfo == null) {
        break missingId;
      }

      id = R.id.customElectronicDeliveryInfo;
      ViewCheckoutDeliveryInformation customElectronicDeliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (customElectronicDeliveryInfo == null) {
        break missingId;
      }

      id = R.id.customPickupDeliveryInfo;
      ViewCheckoutDeliveryInformation customPickupDeliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (customPickupDeliveryInfo == null) {
        break missingId;
      }

      id = R.id.cvContent;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerCourier;
      View dividerCourier = ViewBindings.findChildViewById(rootView, id);
      if (dividerCourier == null) {
        break missingId;
      }

      id = R.id.dividerElectronic;
      View dividerElectronic = ViewBindings.findChildViewById(rootView, id);
      if (dividerElectronic == null) {
        break missingId;
      }

      id = R.id.flPaymentContainer;
      FrameLayout flPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPaymentContainer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llParent;
      LinearLayoutCompat llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      // Looked up as a plain View because it is the root of an included layout; it is then handed
      // to that layout's own bind.
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // The field stores this wrapper, not the raw view found above.
      IncludeProgressLoadingBinding binding_loadingLayout = IncludeProgressLoadingBinding.bind(loadingLayout);

      id = R.id.summaryView;
      CheckoutSummaryView summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      id = R.id.tvBack;
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewSlideIndicator;
      View viewSlideIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewSlideIndicator == null) {
        break missingId;
      }

      id = R.id.viewStub;
      // The stub is checked like any other view. After the stub is inflated it removes itself from
      // the hierarchy, so binding the same root again would stop at this id.
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here with
      // ClassCastException instead of the missing-view error.
      return new FragmentCheckoutDeliverySummaryBinding((FrameLayout) rootView, btnContinue,
          coordinatorLayout, customCourierDeliveryInfo, customElectronicDeliveryInfo,
          customPickupDeliveryInfo, cvContent, divider, dividerCourier, dividerElectronic,
          flPaymentContainer, ivClose, llParent, binding_loadingLayout, summaryView, tvBack, tvTitle,
          viewSlideIndicator, viewStub);
    }
    // getResourceName turns the integer id into its full name of the form package:id/name, so the
    // message identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though no null was dereferenced; callers that catch
    // failures of bind must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
