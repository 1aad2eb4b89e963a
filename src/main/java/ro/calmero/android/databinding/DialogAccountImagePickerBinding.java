/*
 * Binds the dialog_account_image_picker layout, a CardView root with one image view and two text
 * views, into final fields. inflate builds the view tree and hands it to bind. bind finds the
 * three children by id and builds the binding only when all are present; otherwise it throws,
 * naming the first missing id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class DialogAccountImagePickerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivAccountDialogClose;

  @NonNull
  public final AppCompatTextView tvAccountCamera;

  @NonNull
  public final AppCompatTextView tvAccountDialogGallery;

  private DialogAccountImagePickerBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivAccountDialogClose, @NonNull AppCompatTextView tvAccountCamera,
      @NonNull AppCompatTextView tvAccountDialogGallery) {
    this.rootView = rootView;
    this.ivAccountDialogClose = ivAccountDialogClose;
    this.tvAccountCamera = tvAccountCamera;
    this.tvAccountDialogGallery = tvAccountDialogGallery;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the CardView root LayoutParams that suit
    // that parent, while addView below controls attachment. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_account_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountImagePickerBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order: close icon, camera text, gallery text. When several are
      // missing, the error names the earliest of them.
      id = R.id.ivAccountDialogClose;
      AppCompatImageView ivAccountDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountDialogClose == null) {
        break missingId;
      }

      id = R.id.tvAccountCamera;
      AppCompatTextView tvAccountCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountCamera == null) {
        break missingId;
      }

      id = R.id.tvAccountDialogGallery;
      AppCompatTextView tvAccountDialogGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDialogGallery == null) {
        break missingId;
      }

      // The root cast comes only after all children are found; a root that is not a CardView
      // throws ClassCastException here.
      return new DialogAccountImagePickerBinding((CardView) rootView, ivAccountDialogClose,
          tvAccountCamera, tvAccountDialogGallery);
    }
    // This line is reached only through a break, with id holding the failed lookup. If
    // tvAccountCamera alone is absent, the message ends in id/tvAccountCamera after the package
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
