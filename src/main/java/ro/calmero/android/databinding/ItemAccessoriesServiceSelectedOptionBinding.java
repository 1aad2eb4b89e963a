/*
 * Binds the selected accessories-service option row: a ConstraintLayout root holding an
 * AppCompatImageView, a plain separator View and four AppCompatTextViews. Both inflate methods end
 * in bind, which resolves the six children by id in declaration order. It either returns a binding
 * holding all of them or throws, naming the first one it could not find. The fields are final, so
 * a binding keeps the views found at bind time; re-inflating the layout needs a new binding.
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

public final class ItemAccessoriesServiceSelectedOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivServiceSelectedClose;

  /**
   * Typed as plain View, so any view class carrying this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView tvServiceSelectedOptions;

  @NonNull
  public final AppCompatTextView tvServiceSelectedTitle;

  @NonNull
  public final AppCompatTextView tvServicesInitialPrice;

  @NonNull
  public final AppCompatTextView tvServicesSelectedPrice;

  private ItemAccessoriesServiceSelectedOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivServiceSelectedClose, @NonNull View separator,
      @NonNull AppCompatTextView tvServiceSelectedOptions,
      @NonNull AppCompatTextView tvServiceSelectedTitle,
      @NonNull AppCompatTextView tvServicesInitialPrice,
      @NonNull AppCompatTextView tvServicesSelectedPrice) {
    this.rootView = rootView;
    this.ivServiceSelectedClose = ivServiceSelectedClose;
    this.separator = separator;
    this.tvServiceSelectedOptions = tvServiceSelectedOptions;
    this.tvServiceSelectedTitle = tvServiceSelectedTitle;
    this.tvServicesInitialPrice = tvServicesInitialPrice;
    this.tvServicesSelectedPrice = tvServicesSelectedPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccessoriesServiceSelectedOptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached root without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccessoriesServiceSelectedOptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, using parent only to build layout parameters.
    View root = inflater.inflate(R.layout.item_accessories_service_selected_option, parent, false);
    // Callers passing true must supply a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccessoriesServiceSelectedOptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookup order decides which id gets reported. If both tvServicesInitialPrice and
    // tvServicesSelectedPrice are absent, the block exits at tvServicesInitialPrice, and only that
    // name reaches the message.
    missingId: {
      id = R.id.ivServiceSelectedClose;
      AppCompatImageView ivServiceSelectedClose = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceSelectedClose == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tvServiceSelectedOptions;
      AppCompatTextView tvServiceSelectedOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceSelectedOptions == null) {
        break missingId;
      }

      id = R.id.tvServiceSelectedTitle;
      AppCompatTextView tvServiceSelectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceSelectedTitle == null) {
        break missingId;
      }

      id = R.id.tvServicesInitialPrice;
      AppCompatTextView tvServicesInitialPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvServicesInitialPrice == null) {
        break missingId;
      }

      id = R.id.tvServicesSelectedPrice;
      AppCompatTextView tvServicesSelectedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvServicesSelectedPrice == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all six children are found. A wrong root type
      // therefore shows up as a ClassCastException, not as a missing-view message.
      return new ItemAccessoriesServiceSelectedOptionBinding((ConstraintLayout) rootView,
          ivServiceSelectedClose, separator, tvServiceSelectedOptions, tvServiceSelectedTitle,
          tvServicesInitialPrice, tvServicesSelectedPrice);
    }
    // getResourceName turns the id saved at the failed step into a readable package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
