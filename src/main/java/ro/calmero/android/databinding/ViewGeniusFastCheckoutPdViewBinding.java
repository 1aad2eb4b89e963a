/*
 * Binds a row made of a background view, status and arrow images, and label and price texts,
 * inflated directly into a container the caller supplies. inflate attaches the layout to that
 * container and binds the container, so getRoot returns it. bind looks up the five children by id
 * in order and throws a NullPointerException naming the first one absent.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

@SuppressWarnings("all")
public final class ViewGeniusFastCheckoutPdViewBinding implements ViewBinding {
  /**
   * This is the caller's container or the view handed to bind, never a view created by this class.
   */
  @NonNull
  private final View rootView;

  /**
   * A plain View found under R.id.background; it is a child of the root and separate from it.
   */
  @NonNull
  public final View background;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvPrice;

  /**
   * Private, so the only instances are those bind builds after all five children are found.
   */
  private ViewGeniusFastCheckoutPdViewBinding(@NonNull View rootView, @NonNull View background,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivStatus,
      @NonNull AppCompatTextView tvLabel, @NonNull AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.background = background;
    this.ivArrow = ivArrow;
    this.ivStatus = ivStatus;
    this.tvLabel = tvLabel;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGeniusFastCheckoutPdViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The container is required: it receives the inflated views and is also the root searched by
    // bind. Null fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns parent, so parent is bound directly
    // instead of a new root.
    inflater.inflate(R.layout.view_genius_fast_checkout_pd_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGeniusFastCheckoutPdViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go background, ivArrow, ivStatus, tvLabel, tvPrice. If only tvPrice is missing, id
    // ends at R.id.tvPrice and that is the name reported.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root is kept as a plain View without a cast, so its class is never checked.
      return new ViewGeniusFastCheckoutPdViewBinding(rootView, background, ivArrow, ivStatus,
          tvLabel, tvPrice);
    }
    // Reached only via a break; the id that failed is turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
