/*
 * Binds a ribbon widget layout to typed fields: its ConstraintLayout root also serves as the
 * ribbon container, and it holds an image and two texts. The inflate overloads create the views
 * and pass them to bind. bind uses the root for clRibbonWidget, finds the image, subtitle and
 * title by id, and throws a NullPointerException naming the first missing one.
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

public final class ItemCategoriesRibbonWidgetNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView, not a nested container.
   */
  @NonNull
  public final ConstraintLayout clRibbonWidget;

  @NonNull
  public final AppCompatImageView ivRibbonImage;

  @NonNull
  public final AppCompatTextView tvRibbonSubtitle;

  @NonNull
  public final AppCompatTextView tvRibbonTitle;

  private ItemCategoriesRibbonWidgetNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRibbonWidget, @NonNull AppCompatImageView ivRibbonImage,
      @NonNull AppCompatTextView tvRibbonSubtitle, @NonNull AppCompatTextView tvRibbonTitle) {
    this.rootView = rootView;
    this.clRibbonWidget = clRibbonWidget;
    this.ivRibbonImage = ivRibbonImage;
    this.tvRibbonSubtitle = tvRibbonSubtitle;
    this.tvRibbonTitle = tvRibbonTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoriesRibbonWidgetNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoriesRibbonWidgetNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the layout root; attaching inside inflate
    // would return the parent instead.
    View root = inflater.inflate(R.layout.item_categories_ribbon_widget_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoriesRibbonWidgetNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      // Set from the root without a lookup, so clRibbonWidget can never be the reported missing
      // view; the first id checked is R.id.ivRibbonImage.
      ConstraintLayout clRibbonWidget = (ConstraintLayout) rootView;

      id = R.id.ivRibbonImage;
      AppCompatImageView ivRibbonImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRibbonImage == null) {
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

      // The root is cast twice, once above and once here; both yield the same object.
      return new ItemCategoriesRibbonWidgetNewBinding((ConstraintLayout) rootView, clRibbonWidget,
          ivRibbonImage, tvRibbonSubtitle, tvRibbonTitle);
    }
    // Example: with the image present but the subtitle absent, the search stops at the second
    // check, so the message names tvRibbonSubtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
