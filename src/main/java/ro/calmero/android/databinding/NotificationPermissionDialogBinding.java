/*
 * Exposes the views of the notification_permission_dialog layout as typed final fields. The root
 * is a ConstraintLayout holding two buttons, two cards, three icon and label pairs and a separator
 * view. Both inflate methods create the view tree and pass its root to bind, which also serves
 * callers that inflated the layout themselves. bind resolves all eleven children by ID in
 * declaration order. If any one is missing it throws a NullPointerException naming the first
 * missing ID.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class NotificationPermissionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnActivate;

  @NonNull
  public final Button btnLater;

  @NonNull
  public final CardView cvPermissionDialog;

  @NonNull
  public final CardView cvRoundMap;

  @NonNull
  public final AppCompatImageView ivCart;

  @NonNull
  public final AppCompatImageView ivDiscount;

  @NonNull
  public final AppCompatImageView ivFavs;

  @NonNull
  public final AppCompatTextView tvCartLabel;

  @NonNull
  public final AppCompatTextView tvDiscountLabel;

  @NonNull
  public final AppCompatTextView tvFavsLabel;

  @NonNull
  public final View viewTopSeparator;

  private NotificationPermissionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnActivate, @NonNull Button btnLater, @NonNull CardView cvPermissionDialog,
      @NonNull CardView cvRoundMap, @NonNull AppCompatImageView ivCart,
      @NonNull AppCompatImageView ivDiscount, @NonNull AppCompatImageView ivFavs,
      @NonNull AppCompatTextView tvCartLabel, @NonNull AppCompatTextView tvDiscountLabel,
      @NonNull AppCompatTextView tvFavsLabel, @NonNull View viewTopSeparator) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
    this.btnLater = btnLater;
    this.cvPermissionDialog = cvPermissionDialog;
    this.cvRoundMap = cvRoundMap;
    this.ivCart = ivCart;
    this.ivDiscount = ivDiscount;
    this.ivFavs = ivFavs;
    this.tvCartLabel = tvCartLabel;
    this.tvDiscountLabel = tvDiscountLabel;
    this.tvFavsLabel = tvFavsLabel;
    this.viewTopSeparator = viewTopSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout attributes are not turned into params until the view is later added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept separate from inflation, so the returned root is the inflated view itself
    // and is added to parent only when attachToParent is true; a null parent then makes addView
    // throw.
    View root = inflater.inflate(R.layout.notification_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationPermissionDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup overwrites id before searching, so the break leaves the failing ID behind. For
    // example, if both btnLater and ivFavs are absent, the loop stops at btnLater and that name
    // goes into the message; ivFavs is never checked.
    missingId: {
      id = R.id.btnActivate;
      Button btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.btnLater;
      Button btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      // The two CardViews are searched among the root's descendants, so either may sit at any
      // depth inside the ConstraintLayout.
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

      id = R.id.ivCart;
      AppCompatImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.ivDiscount;
      AppCompatImageView ivDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscount == null) {
        break missingId;
      }

      id = R.id.ivFavs;
      AppCompatImageView ivFavs = ViewBindings.findChildViewById(rootView, id);
      if (ivFavs == null) {
        break missingId;
      }

      // The labels are looked up after all three icons, so a layout missing an icon and a label
      // reports the icon.
      id = R.id.tvCartLabel;
      AppCompatTextView tvCartLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCartLabel == null) {
        break missingId;
      }

      id = R.id.tvDiscountLabel;
      AppCompatTextView tvDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountLabel == null) {
        break missingId;
      }

      id = R.id.tvFavsLabel;
      AppCompatTextView tvFavsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFavsLabel == null) {
        break missingId;
      }

      // The separator is bound as a plain View, so any view type with this ID satisfies the
      // lookup.
      id = R.id.viewTopSeparator;
      View viewTopSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewTopSeparator == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new NotificationPermissionDialogBinding((ConstraintLayout) rootView, btnActivate,
          btnLater, cvPermissionDialog, cvRoundMap, ivCart, ivDiscount, ivFavs, tvCartLabel,
          tvDiscountLabel, tvFavsLabel, viewTopSeparator);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message shows a
    // readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
