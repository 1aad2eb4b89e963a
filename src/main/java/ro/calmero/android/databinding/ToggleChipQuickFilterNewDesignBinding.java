/*
 * Gives typed access to the new-design quick filter card: two images, ivIcon and ivSelected, and a
 * name label under a CardView root that is also exposed as cvContainer. inflate builds the card
 * and hands it to bind. bind finds the three children in order and throws a NullPointerException
 * naming the first missing id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ToggleChipQuickFilterNewDesignBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView as rootView; bind casts the root once and passes it for both.
   */
  @NonNull
  public final CardView cvContainer;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvQuickFilterName;

  private ToggleChipQuickFilterNewDesignBinding(@NonNull CardView rootView,
      @NonNull CardView cvContainer, @NonNull ImageView ivIcon, @NonNull ImageView ivSelected,
      @NonNull TextView tvQuickFilterName) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.ivIcon = ivIcon;
    this.ivSelected = ivSelected;
    this.tvQuickFilterName = tvQuickFilterName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ToggleChipQuickFilterNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToggleChipQuickFilterNewDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. addView below does the attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toggle_chip_quick_filter_new_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleChipQuickFilterNewDesignBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a CardView throws
    // ClassCastException before missing children are checked.
    CardView cvContainer = (CardView) rootView;

    int id;
    // id is set before each lookup, so a break leaves the failing id for the message built after
    // this block; later lookups are skipped.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvQuickFilterName;
      TextView tvQuickFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickFilterName == null) {
        break missingId;
      }

      return new ToggleChipQuickFilterNewDesignBinding((CardView) rootView, cvContainer, ivIcon,
          ivSelected, tvQuickFilterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
