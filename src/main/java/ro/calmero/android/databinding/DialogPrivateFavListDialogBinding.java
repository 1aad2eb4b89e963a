/*
 * Gives typed access to the btnCancel and btnUpdateList buttons, two CardViews and a separator
 * view of the dialog_private_fav_list_dialog layout, whose root is a ConstraintLayout. Inflation
 * goes through bind, which requires all five ids under the root and passes the found views to the
 * private constructor, so a binding never holds a null field.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

/**
 * Each field is final and set once in the private constructor, which only bind calls.
 */
public final class DialogPrivateFavListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnUpdateList;

  @NonNull
  public final CardView cvContainer;

  @NonNull
  public final CardView cvRoundMap;

  @NonNull
  public final View viewTopSeparator;

  private DialogPrivateFavListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnUpdateList,
      @NonNull CardView cvContainer, @NonNull CardView cvRoundMap,
      @NonNull View viewTopSeparator) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnUpdateList = btnUpdateList;
    this.cvContainer = cvContainer;
    this.cvRoundMap = cvRoundMap;
    this.viewTopSeparator = viewTopSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivateFavListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivateFavListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the addView below does so only when asked, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_private_fav_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivateFavListDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // The five checks run in field order, and the first null ends the block. If btnUpdateList and
    // cvRoundMap are both missing, id holds R.id.btnUpdateList, and that is the one reported.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnUpdateList;
      AppCompatButton btnUpdateList = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateList == null) {
        break missingId;
      }

      id = R.id.cvContainer;
      CardView cvContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvContainer == null) {
        break missingId;
      }

      id = R.id.cvRoundMap;
      CardView cvRoundMap = ViewBindings.findChildViewById(rootView, id);
      if (cvRoundMap == null) {
        break missingId;
      }

      id = R.id.viewTopSeparator;
      View viewTopSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewTopSeparator == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a root other than a ConstraintLayout
      // fails here with a ClassCastException rather than the missing-view error.
      return new DialogPrivateFavListDialogBinding((ConstraintLayout) rootView, btnCancel,
          btnUpdateList, cvContainer, cvRoundMap, viewTopSeparator);
    }
    // The resource name gives the message a readable package:type/name instead of the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
