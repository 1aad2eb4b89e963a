/*
 * Binds the choose_picture_dialog layout: a CardView root holding one ImageView and three
 * FontTextView children. The inflate overloads inflate the layout, optionally attach it to parent,
 * and then delegate to bind. bind resolves the four children by id in a fixed order and constructs
 * the binding only when all of them are found. Otherwise it throws with the resource name of the
 * first missing id, so no instance ever holds a null field.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class ChoosePictureDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FontTextView tvCamera;

  @NonNull
  public final FontTextView tvGallery;

  @NonNull
  public final FontTextView tvTitle;

  /**
   * Three parameters share the FontTextView type, so the call in bind must keep tvCamera,
   * tvGallery and tvTitle in this order. If they were swapped, fields would silently point at the
   * wrong views.
   */
  private ChoosePictureDialogBinding(@NonNull CardView rootView, @NonNull ImageView ivClose,
      @NonNull FontTextView tvCamera, @NonNull FontTextView tvGallery,
      @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCamera = tvCamera;
    this.tvGallery = tvGallery;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoosePictureDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoosePictureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters. Attachment stays false so that the CardView,
    // not parent, is what reaches bind.
    View root = inflater.inflate(R.layout.choose_picture_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoosePictureDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // For example, if tvGallery is absent, ivClose and tvCamera resolve, and the break leaves id
    // as R.id.tvGallery. The exception message then carries that resource's name, and tvTitle is
    // never looked up.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvCamera;
      FontTextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tvGallery;
      FontTextView tvGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvGallery == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The CardView cast assumes the layout root type, so a different root fails here with
      // ClassCastException after all four children were found.
      return new ChoosePictureDialogBinding((CardView) rootView, ivClose, tvCamera, tvGallery,
          tvTitle);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns the
    // numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
