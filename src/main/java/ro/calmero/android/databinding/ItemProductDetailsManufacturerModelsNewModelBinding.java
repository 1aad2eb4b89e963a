/*
 * Gives typed access to the four views of the manufacturer-models new-model item layout, whose
 * root is a LinearLayout. Either inflate overload builds the tree and calls bind, which resolves
 * the card, icon, availability text and name text by id in turn; any one missing aborts with an
 * exception naming it. Two of the views are the app's own AvailabilityTextView and FontTextView,
 * so the layout must declare those classes, or subclasses, for these ids.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.AvailabilityTextView;
import ro.calmero.android.views.FontTextView;

public final class ItemProductDetailsManufacturerModelsNewModelBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind requires the passed root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvProductNewModel;

  @NonNull
  public final AppCompatImageView ivProductIcon;

  @NonNull
  public final AvailabilityTextView tvProductAvailability;

  @NonNull
  public final FontTextView tvProductName;

  private ItemProductDetailsManufacturerModelsNewModelBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvProductNewModel, @NonNull AppCompatImageView ivProductIcon,
      @NonNull AvailabilityTextView tvProductAvailability, @NonNull FontTextView tvProductName) {
    this.rootView = rootView;
    this.cvProductNewModel = cvProductNewModel;
    this.ivProductIcon = ivProductIcon;
    this.tvProductAvailability = tvProductAvailability;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsManufacturerModelsNewModelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsManufacturerModelsNewModelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the item root; a given parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.item_product_details_manufacturer_models_new_model, parent, false);
    // A true attachToParent with a null parent throws when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsManufacturerModelsNewModelBinding bind(@NonNull View rootView) {
    int id;
    // Stops at the first id whose lookup returns null. For instance, if the card and icon are
    // found but tvProductAvailability is not, id is left as R.id.tvProductAvailability, the
    // exception below names it, and tvProductName is never looked up.
    missingId: {
      id = R.id.cvProductNewModel;
      CardView cvProductNewModel = ViewBindings.findChildViewById(rootView, id);
      if (cvProductNewModel == null) {
        break missingId;
      }

      id = R.id.ivProductIcon;
      AppCompatImageView ivProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProductIcon == null) {
        break missingId;
      }

      id = R.id.tvProductAvailability;
      AvailabilityTextView tvProductAvailability = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAvailability == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      FontTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ItemProductDetailsManufacturerModelsNewModelBinding((LinearLayout) rootView,
          cvProductNewModel, ivProductIcon, tvProductAvailability, tvProductName);
    }
    // getResourceName turns the int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
