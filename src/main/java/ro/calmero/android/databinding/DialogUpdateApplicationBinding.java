/*
 * Gives typed access to the btnDownloadUpdate and btnUpdateLater buttons, two CardViews and a
 * separator view of the dialog_update_application layout, rooted in a ConstraintLayout. The
 * inflate overloads inflate the layout and pass the root to bind. bind finds all five children by
 * id and only then builds the binding, so no field is ever null.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

/**
 * Each field is final and assigned once in the private constructor, which bind alone calls.
 */
public final class DialogUpdateApplicationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDownloadUpdate;

  @NonNull
  public final Button btnUpdateLater;

  @NonNull
  public final CardView cvRoundMap;

  @NonNull
  public final CardView cvUpdateDialog;

  @NonNull
  public final View viewTopSeparator;

  private DialogUpdateApplicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDownloadUpdate, @NonNull Button btnUpdateLater,
      @NonNull CardView cvRoundMap, @NonNull CardView cvUpdateDialog,
      @NonNull View viewTopSeparator) {
    this.rootView = rootView;
    this.btnDownloadUpdate = btnDownloadUpdate;
    this.btnUpdateLater = btnUpdateLater;
    this.cvRoundMap = cvRoundMap;
    this.cvUpdateDialog = cvUpdateDialog;
    this.viewTopSeparator = viewTopSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root stays detached and has no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params during inflation, and attachment is left to the
    // addView below. With attachToParent true, parent must be non-null there.
    View root = inflater.inflate(R.layout.dialog_update_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateApplicationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Checks run in field order and the first null exits with its id. If both CardViews are
    // missing, id holds R.id.cvRoundMap, because that check comes before cvUpdateDialog.
    missingId: {
      id = R.id.btnDownloadUpdate;
      Button btnDownloadUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadUpdate == null) {
        break missingId;
      }

      id = R.id.btnUpdateLater;
      Button btnUpdateLater = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateLater == null) {
        break missingId;
      }

      id = R.id.cvRoundMap;
      CardView cvRoundMap = ViewBindings.findChildViewById(rootView, id);
      if (cvRoundMap == null) {
        break missingId;
      }

      id = R.id.cvUpdateDialog;
      CardView cvUpdateDialog = ViewBindings.findChildViewById(rootView, id);
      if (cvUpdateDialog == null) {
        break missingId;
      }

      id = R.id.viewTopSeparator;
      View viewTopSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewTopSeparator == null) {
        break missingId;
      }

      // The ConstraintLayout cast is checked only after all five lookups pass; a different root
      // type throws a ClassCastException here.
      return new DialogUpdateApplicationBinding((ConstraintLayout) rootView, btnDownloadUpdate,
          btnUpdateLater, cvRoundMap, cvUpdateDialog, viewTopSeparator);
    }
    // The id is turned into its package:type/name form so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
