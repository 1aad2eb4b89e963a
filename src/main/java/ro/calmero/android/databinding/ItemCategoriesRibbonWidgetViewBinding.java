/*
 * Binds the detailed ribbon widget layout: a ConstraintLayout root reused as the ribbon container,
 * an image, and detail, subtitle and title texts. The inflate overloads inflate it detached,
 * optionally add it to the parent, and pass it to bind. bind takes the root for clRibbonWidget and
 * resolves the four other children by id in order. It throws a NullPointerException naming the
 * first missing one; otherwise it returns the full binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemCategoriesRibbonWidgetViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; the two fields are interchangeable.
   */
  @NonNull
  public final ConstraintLayout clRibbonWidget;

  @NonNull
  public final AppCompatImageView ivRibbonImage;

  /**
   * Detail text, checked right after the image and before the subtitle.
   */
  @NonNull
  public final AppCompatTextView tvRibbonDetails;

  @NonNull
  public final AppCompatTextView tvRibbonSubtitle;

  @NonNull
  public final AppCompatTextView tvRibbonTitle;

  private ItemCategoriesRibbonWidgetViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRibbonWidget, @NonNull AppCompatImageView ivRibbonImage,
      @NonNull AppCompatTextView tvRibbonDetails, @NonNull AppCompatTextView tvRibbonSubtitle,
      @NonNull AppCompatTextView tvRibbonTitle) {
    this.rootView = rootView;
    this.clRibbonWidget = clRibbonWidget;
    this.ivRibbonImage = ivRibbonImage;
    this.tvRibbonDetails = tvRibbonDetails;
    this.tvRibbonSubtitle = tvRibbonSubtitle;
    this.tvRibbonTitle = tvRibbonTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoriesRibbonWidgetViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container until it is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoriesRibbonWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_categories_ribbon_widget_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoriesRibbonWidgetViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      // The root is not searched for by id, because findChildViewById looks only beneath the view
      // it is given.
      ConstraintLayout clRibbonWidget = (ConstraintLayout) rootView;

      id = R.id.ivRibbonImage;
      AppCompatImageView ivRibbonImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRibbonImage == null) {
        break missingId;
      }

      id = R.id.tvRibbonDetails;
      AppCompatTextView tvRibbonDetails = ViewBindings.findChildViewById(rootView, id);
      // Order matters for the error: with details and title both missing, only tvRibbonDetails is
      // reported.
      if (tvRibbonDetails == null) {
        break missingId;
      }

      id = R.id.tvRibbonSubtitle;
      AppCompatTextView tvRibbonSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRibbonSubtitle == null) {
        break missingId;
      }

      id = R.id.tvRibbonTitle;
      AppCompatTextView tvRibbonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRibbonTitle == null) {
        break missingId;
      }

      return new ItemCategoriesRibbonWidgetViewBinding((ConstraintLayout) rootView, clRibbonWidget,
          ivRibbonImage, tvRibbonDetails, tvRibbonSubtitle, tvRibbonTitle);
    }
    // Reached by any of the four breaks; id then holds the last id assigned before that break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
