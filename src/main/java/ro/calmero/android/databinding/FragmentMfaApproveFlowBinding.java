/*
 * Binds the fragment_mfa_approve_flow layout, whose root is a ConstraintLayout, to an object with
 * one public final field per required child: seventeen views, one of them an included layout held
 * as its own binding. Either inflate overload creates the tree and passes its root to bind. bind
 * looks up the seventeen ids in declaration order and constructs the object only when all are
 * present. The first absent id stops the lookup and is reported by name in a NullPointerException,
 * so a returned instance never holds a null field.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.ui.RadialProgressBar;

public final class FragmentMfaApproveFlowBinding implements ViewBinding {
  /**
   * Exposed through getRoot; a view passed to bind that is not a ConstraintLayout fails at the
   * cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView authorisationTitle;

  @NonNull
  public final AppCompatTextView btnAuthorize;

  @NonNull
  public final AppCompatTextView btnClose;

  @NonNull
  public final AppCompatTextView btnDeny;

  /**
   * Typed as RadialProgressBar, so the view with this id must be of that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RadialProgressBar circularProgressBar;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView descriptionTitle;

  @NonNull
  public final AppCompatTextView deviceText;

  @NonNull
  public final AppCompatTextView deviceTitle;

  @NonNull
  public final AppCompatTextView expiredSubtitle;

  @NonNull
  public final AppCompatImageView expiredTimeIcon;

  @NonNull
  public final FrameLayout flAuthorisationTimer;

  @NonNull
  public final LinearLayout llDescription;

  /**
   * Binding over the included view with id loadingLayout rather than the raw view.
   */
  @NonNull
  public final IncludeProgressLoadingBinding loadingLayout;

  @NonNull
  public final AppCompatTextView locationText;

  @NonNull
  public final AppCompatTextView locationTitle;

  @NonNull
  public final AppCompatTextView remainingTimeText;

  /**
   * Parameters follow field declaration order, and bind passes its lookups in that same order.
   * Since most of them are AppCompatTextView, two swapped arguments still compile but leave fields
   * pointing at the wrong views.
   */
  private FragmentMfaApproveFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView authorisationTitle, @NonNull AppCompatTextView btnAuthorize,
      @NonNull AppCompatTextView btnClose, @NonNull AppCompatTextView btnDeny,
      @NonNull RadialProgressBar circularProgressBar, @NonNull AppCompatTextView descriptionText,
      @NonNull AppCompatTextView descriptionTitle, @NonNull AppCompatTextView deviceText,
      @NonNull AppCompatTextView deviceTitle, @NonNull AppCompatTextView expiredSubtitle,
      @NonNull AppCompatImageView expiredTimeIcon, @NonNull FrameLayout flAuthorisationTimer,
      @NonNull LinearLayout llDescription, @NonNull IncludeProgressLoadingBinding loadingLayout,
      @NonNull AppCompatTextView locationText, @NonNull AppCompatTextView locationTitle,
      @NonNull AppCompatTextView remainingTimeText) {
    this.rootView = rootView;
    this.authorisationTitle = authorisationTitle;
    this.btnAuthorize = btnAuthorize;
    this.btnClose = btnClose;
    this.btnDeny = btnDeny;
    this.circularProgressBar = circularProgressBar;
    this.descriptionText = descriptionText;
    this.descriptionTitle = descriptionTitle;
    this.deviceText = deviceText;
    this.deviceTitle = deviceTitle;
    this.expiredSubtitle = expiredSubtitle;
    this.expiredTimeIcon = expiredTimeIcon;
    this.flAuthorisationTimer = flAuthorisationTimer;
    this.llDescription = llDescription;
    this.loadingLayout = loadingLayout;
    this.locationText = locationText;
    this.locationTitle = locationTitle;
    this.remainingTimeText = remainingTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent: the root gets no LayoutParams from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static FragmentMfaApproveFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMfaApproveFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take LayoutParams for parent while
    // inflate still returns the root itself rather than parent. attachToParent true then adds it
    // by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mfa_approve_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findChildViewById result is assigned to its declared type, so a view with a matching id
   * but another class throws ClassCastException at that assignment.
   */
  @NonNull
  public static FragmentMfaApproveFlowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.authorisationTitle;
      AppCompatTextView authorisationTitle = ViewBindings.findChildViewById(rootView, id);
      if (authorisationTitle == null) {
        break missingId;
      }

      id = R.id.btnAuthorize;
      AppCompatTextView btnAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (btnAuthorize == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatTextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDeny;
      AppCompatTextView btnDeny = ViewBindings.findChildViewById(rootView, id);
      if (btnDeny == null) {
        break missingId;
      }

      id = R.id.circularProgressBar;
      RadialProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.descriptionTitle;
      AppCompatTextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.deviceText;
      AppCompatTextView deviceText = ViewBindings.findChildViewById(rootView, id);
      if (deviceText == null) {
        break missingId;
      }

      id = R.id.deviceTitle;
      AppCompatTextView deviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceTitle == null) {
        break missingId;
      }

      id = R.id.expiredSubtitle;
      AppCompatTextView expiredSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (expiredSubtitle == null) {
        break missingId;
      }

      id = R.id.expiredTimeIcon;
      AppCompatImageView expiredTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (expiredTimeIcon == null) {
        break missingId;
      }

      id = R.id.flAuthorisationTimer;
      FrameLayout flAuthorisationTimer = ViewBindings.findChildViewById(rootView, id);
      if (flAuthorisationTimer == null) {
        break missingId;
      }

      id = R.id.llDescription;
      LinearLayout llDescription = ViewBindings.findChildViewById(rootView, id);
      if (llDescription == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // The included view is bound immediately, before locationText and the later ids are looked
      // up, so a failure inside that bind is seen first.
      IncludeProgressLoadingBinding binding_loadingLayout = IncludeProgressLoadingBinding.bind(loadingLayout);

      id = R.id.locationText;
      AppCompatTextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.locationTitle;
      AppCompatTextView locationTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      id = R.id.remainingTimeText;
      AppCompatTextView remainingTimeText = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeText == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null views; loadingLayout goes in as
      // its binding, not the raw view.
      return new FragmentMfaApproveFlowBinding((ConstraintLayout) rootView, authorisationTitle,
          btnAuthorize, btnClose, btnDeny, circularProgressBar, descriptionText, descriptionTitle,
          deviceText, deviceTitle, expiredSubtitle, expiredTimeIcon, flAuthorisationTimer,
          llDescription, binding_loadingLayout, locationText, locationTitle, remainingTimeText);
    }
    // Example: if both btnDeny and locationText are absent, the block is left at btnDeny, the
    // fourth lookup. id then holds R.id.btnDeny and only that name appears in the message;
    // locationText is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
