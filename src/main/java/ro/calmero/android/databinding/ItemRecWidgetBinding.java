/*
 * Binds the recommendation widget card: a background image and a text view inside a root CardView
 * that is also stored as the public field parent. bind resolves the image, casts the root, then
 * resolves the text view; the first missing id ends the block and becomes the NullPointerException
 * message.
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

public final class ItemRecWidgetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivRecWidgetBackgroundImage;

  /**
   * The root card itself, so it and getRoot() return one object; the inflate parameter of the same
   * name is a different value.
   */
  @NonNull
  public final CardView parent;

  @NonNull
  public final AppCompatTextView tvRecWidgetButton;

  private ItemRecWidgetBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivRecWidgetBackgroundImage, @NonNull CardView parent,
      @NonNull AppCompatTextView tvRecWidgetButton) {
    this.rootView = rootView;
    this.ivRecWidgetBackgroundImage = ivRecWidgetBackgroundImage;
    this.parent = parent;
    this.tvRecWidgetButton = tvRecWidgetButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the card itself, which bind needs; with true the
    // inflater would return the parent, and bind would cast and search that instead.
    View root = inflater.inflate(R.layout.item_rec_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivRecWidgetBackgroundImage;
      AppCompatImageView ivRecWidgetBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRecWidgetBackgroundImage == null) {
        break missingId;
      }

      // A ClassCastException here means the image was found but the root is not a CardView; a
      // missing image has already been reported.
      CardView parent = (CardView) rootView;

      id = R.id.tvRecWidgetButton;
      AppCompatTextView tvRecWidgetButton = ViewBindings.findChildViewById(rootView, id);
      if (tvRecWidgetButton == null) {
        break missingId;
      }

      return new ItemRecWidgetBinding((CardView) rootView, ivRecWidgetBackgroundImage, parent,
          tvRecWidgetButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
