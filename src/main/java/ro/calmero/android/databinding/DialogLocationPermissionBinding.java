/*
 * Maps the dialog_location_permission layout onto typed fields under a ConstraintLayout root.
 * inflate creates the tree, optionally adds it to a parent, and passes it to bind. bind looks up
 * six required children in order and fails with the first missing id in a NullPointerException.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class DialogLocationPermissionBinding implements ViewBinding {
  /**
   * The layout's top-level ConstraintLayout, taken from bind's argument by a cast and returned by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnActivateLocation;

  @NonNull
  public final Button btnLater;

  @NonNull
  public final CardView cvPermissionDialog;

  @NonNull
  public final CardView cvRoundMap;

  @NonNull
  public final AppCompatTextView tvLabel;

  /**
   * Typed as plain View, so any view class under viewTopSeparator satisfies the lookup; no cast on
   * it can fail.
   */
  @NonNull
  public final View viewTopSeparator;

  /**
   * Private; only bind creates instances, after confirming all six children exist.
   */
  private DialogLocationPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnActivateLocation, @NonNull Button btnLater,
      @NonNull CardView cvPermissionDialog, @NonNull CardView cvRoundMap,
      @NonNull AppCompatTextView tvLabel, @NonNull View viewTopSeparator) {
    this.rootView = rootView;
    this.btnActivateLocation = btnActivateLocation;
    this.btnLater = btnLater;
    this.cvPermissionDialog = cvPermissionDialog;
    this.cvRoundMap = cvRoundMap;
    this.tvLabel = tvLabel;
    this.viewTopSeparator = viewTopSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind needs; the parent
    // only supplies layout params until it is added explicitly below.
    View root = inflater.inflate(R.layout.dialog_location_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationPermissionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // The order fixes which id is reported: if only cvRoundMap is absent, three lookups succeed,
    // the fourth breaks with R.id.cvRoundMap, and the last two are not attempted.
    missingId: {
      id = R.id.btnActivateLocation;
      Button btnActivateLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnActivateLocation == null) {
        break missingId;
      }

      id = R.id.btnLater;
      Button btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.cvPermissionDialog;
      CardView cvPermissionDialog = ViewBindings.findChildViewById(rootView, id);
      if (cvPermissionDialog == null) {
        break missingId;
      }

      id = R.id.cvRoundMap;
      CardView cvRoundMap = ViewBindings.findChildViewById(rootView, id);
      if (cvRoundMap == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.viewTopSeparator;
      View viewTopSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewTopSeparator == null) {
        break missingId;
      }

      return new DialogLocationPermissionBinding((ConstraintLayout) rootView, btnActivateLocation,
          btnLater, cvPermissionDialog, cvRoundMap, tvLabel, viewTopSeparator);
    }
    // The saved id becomes its package:type/entry name in the message, so a layout lacking a child
    // never yields an instance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
