/*
 * Gives typed access to the item_product_rating_distribution layout, a LinearLayout root holding
 * five included copies of the same rating-row layout. bind finds each included root by ID in order
 * from 1 to 5 and wraps each one in its own ItemRatingPbBinding. It throws on the first ID it
 * cannot find, naming it by resource name. The result exposes five nested bindings rather than raw
 * views, and the order of the constructor arguments keeps each one matched to its field.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemProductRatingDistributionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the five fields holds a separate nested binding over its own included view; they share
   * a type but no views.
   */
  @NonNull
  public final ItemRatingPbBinding lyPbRating1;

  @NonNull
  public final ItemRatingPbBinding lyPbRating2;

  @NonNull
  public final ItemRatingPbBinding lyPbRating3;

  @NonNull
  public final ItemRatingPbBinding lyPbRating4;

  @NonNull
  public final ItemRatingPbBinding lyPbRating5;

  /**
   * Only bind calls this, with the five nested bindings in order from 1 to 5; swapping two
   * arguments would silently cross the rows, since the types are identical.
   */
  private ItemProductRatingDistributionBinding(@NonNull LinearLayout rootView,
      @NonNull ItemRatingPbBinding lyPbRating1, @NonNull ItemRatingPbBinding lyPbRating2,
      @NonNull ItemRatingPbBinding lyPbRating3, @NonNull ItemRatingPbBinding lyPbRating4,
      @NonNull ItemRatingPbBinding lyPbRating5) {
    this.rootView = rootView;
    this.lyPbRating1 = lyPbRating1;
    this.lyPbRating2 = lyPbRating2;
    this.lyPbRating3 = lyPbRating3;
    this.lyPbRating4 = lyPbRating4;
    this.lyPbRating5 = lyPbRating5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is not attached and gets no layout params from a container.
   */
  @NonNull
  public static ItemProductRatingDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductRatingDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the LinearLayout root that bind casts;
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_product_rating_distribution, parent, false);
    // A null parent with attachToParent true fails on addView, so attaching needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductRatingDistributionBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A missing included root breaks to the throw below. Lookups run from 1 to 5, so if rows 2 and
    // 4 are both missing, lyPbRating2 is reported.
    missingId: {
      id = R.id.lyPbRating1;
      View lyPbRating1 = ViewBindings.findChildViewById(rootView, id);
      if (lyPbRating1 == null) {
        break missingId;
      }
      // Wrapping happens right after each null check, so ItemRatingPbBinding.bind for row 1 runs
      // before row 2 is even looked up; a failure inside it stops the remaining rows from being
      // bound.
      ItemRatingPbBinding binding_lyPbRating1 = ItemRatingPbBinding.bind(lyPbRating1);

      id = R.id.lyPbRating2;
      View lyPbRating2 = ViewBindings.findChildViewById(rootView, id);
      if (lyPbRating2 == null) {
        break missingId;
      }
      ItemRatingPbBinding binding_lyPbRating2 = ItemRatingPbBinding.bind(lyPbRating2);

      id = R.id.lyPbRating3;
      View lyPbRating3 = ViewBindings.findChildViewById(rootView, id);
      if (lyPbRating3 == null) {
        break missingId;
      }
      ItemRatingPbBinding binding_lyPbRating3 = ItemRatingPbBinding.bind(lyPbRating3);

      id = R.id.lyPbRating4;
      View lyPbRating4 = ViewBindings.findChildViewById(rootView, id);
      if (lyPbRating4 == null) {
        break missingId;
      }
      ItemRatingPbBinding binding_lyPbRating4 = ItemRatingPbBinding.bind(lyPbRating4);

      id = R.id.lyPbRating5;
      View lyPbRating5 = ViewBindings.findChildViewById(rootView, id);
      if (lyPbRating5 == null) {
        break missingId;
      }
      ItemRatingPbBinding binding_lyPbRating5 = ItemRatingPbBinding.bind(lyPbRating5);

      // Reached only after all five rows were found and wrapped; a root that is not a LinearLayout
      // fails this cast only at this last step.
      return new ItemProductRatingDistributionBinding((LinearLayout) rootView, binding_lyPbRating1,
          binding_lyPbRating2, binding_lyPbRating3, binding_lyPbRating4, binding_lyPbRating5);
    }
    // id still holds the ID of the row whose lookup returned null; it is turned into a resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
