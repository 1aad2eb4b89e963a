/*
 * Holds typed references to the views of a dialog layout: two buttons, two cards, a label and a
 * separator. inflate builds the tree without attaching it, optionally adds it to a given parent,
 * and passes it to bind. bind resolves the six children by id in declaration order, and throws
 * NullPointerException naming the resource of the first one it cannot find. Once construction
 * succeeds, every field is non-null and final.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class GeniusExclusiveDialogBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to ConstraintLayout after all lookups succeed; a
   * different root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAction;

  @NonNull
  public final AppCompatButton btnLater;

  @NonNull
  public final CardView cvGeniusExclusiveDialog;

  @NonNull
  public final CardView cvRoundMap;

  @NonNull
  public final AppCompatTextView tvLabel;

  /**
   * Typed as plain View, so bind accepts any view class under this id, and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View viewTopSeparator;

  private GeniusExclusiveDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAction, @NonNull AppCompatButton btnLater,
      @NonNull CardView cvGeniusExclusiveDialog, @NonNull CardView cvRoundMap,
      @NonNull AppCompatTextView tvLabel, @NonNull View viewTopSeparator) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnLater = btnLater;
    this.cvGeniusExclusiveDialog = cvGeniusExclusiveDialog;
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
  public static GeniusExclusiveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeniusExclusiveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the return value is the dialog layout's root, with parent used only for
    // layout parameters.
    View root = inflater.inflate(R.layout.genius_exclusive_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeniusExclusiveDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups stop at the first failure, so with both buttons present but no cvRoundMap, tvLabel
    // and viewTopSeparator are never searched.
    missingId: {
      id = R.id.btnAction;
      AppCompatButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnLater;
      AppCompatButton btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.cvGeniusExclusiveDialog;
      CardView cvGeniusExclusiveDialog = ViewBindings.findChildViewById(rootView, id);
      if (cvGeniusExclusiveDialog == null) {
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

      return new GeniusExclusiveDialogBinding((ConstraintLayout) rootView, btnAction, btnLater,
          cvGeniusExclusiveDialog, cvRoundMap, tvLabel, viewTopSeparator);
    }
    // getResourceName turns the int id into the resource name shown in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
