/*
 * Binds the image, title text and benefits container of a service header card. inflate inflates
 * the layout and, if asked, adds it to the given parent, then bind finds the three views under the
 * card root and wraps them with it. Any missing view raises a NullPointerException naming its id.
 */
package ro.calmero.android.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

@SuppressLint("NonConstantResourceId")
public final class ViewServiceHeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivService;

  @NonNull
  public final LinearLayoutCompat llBenefits;

  @NonNull
  public final AppCompatTextView tvService;

  private ViewServiceHeaderBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivService, @NonNull LinearLayoutCompat llBenefits,
      @NonNull AppCompatTextView tvService) {
    this.rootView = rootView;
    this.ivService = ivService;
    this.llBenefits = llBenefits;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewServiceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent null and attachToParent false: the card is returned unattached, without the layout_
    // attributes of its root element applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewServiceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attachment is a separate step so the returned
    // root is the card that bind casts.
    View root = inflater.inflate(R.layout.view_service_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewServiceHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // ivService, llBenefits and tvService are resolved in that order, and the first null ends the
    // block with id still set to it.
    missingId: {
      id = R.id.ivService;
      AppCompatImageView ivService = ViewBindings.findChildViewById(rootView, id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.llBenefits;
      LinearLayoutCompat llBenefits = ViewBindings.findChildViewById(rootView, id);
      if (llBenefits == null) {
        break missingId;
      }

      id = R.id.tvService;
      AppCompatTextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      // The root is cast to CardView, so a layout whose root element is another type throws
      // ClassCastException.
      return new ViewServiceHeaderBinding((CardView) rootView, ivService, llBenefits, tvService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
