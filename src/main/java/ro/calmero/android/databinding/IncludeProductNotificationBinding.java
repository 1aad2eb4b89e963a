/*
 * Binds the include_product_notification layout: a ConstraintLayout root containing an image, a
 * Guideline and two text views. inflate builds a new root, optionally attaches it to a parent and
 * passes it to bind. bind checks the children in the order image, imageGuideline, title,
 * tvLinkButton and throws on the first one that is absent. The root field and getRoot are typed as
 * ConstraintLayout because bind casts whatever view it is given.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class IncludeProductNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  /**
   * The Guideline is looked up and required like the visible views, so removing it from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline imageGuideline;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvLinkButton;

  private IncludeProductNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull Guideline imageGuideline,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView tvLinkButton) {
    this.rootView = rootView;
    this.image = image;
    this.imageGuideline = imageGuideline;
    this.title = title;
    this.tvLinkButton = tvLinkButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProductNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false; the returned root is not yet in any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProductNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; parent still supplies layout params, and
    // attaching happens only through addView below.
    View root = inflater.inflate(R.layout.include_product_notification, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProductNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageGuideline;
      Guideline imageGuideline = ViewBindings.findChildViewById(rootView, id);
      if (imageGuideline == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvLinkButton;
      AppCompatTextView tvLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkButton == null) {
        break missingId;
      }

      // A root that isn't a ConstraintLayout makes this cast throw ClassCastException, after all
      // four lookups have already passed.
      return new IncludeProductNotificationBinding((ConstraintLayout) rootView, image,
          imageGuideline, title, tvLinkButton);
    }
    // Example: if title is missing, id still holds R.id.title at the break, so the message names
    // that entry even when tvLinkButton is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
