/*
 * Binds a card layout with an image and a label text, exposing the CardView root both through
 * getRoot and through the parent field. inflate creates the root, attaches it when asked, and
 * passes it to bind. bind finds the image, takes the root itself as parent, finds the label, and
 * throws a NullPointerException naming whichever of the two ids is absent.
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

@SuppressWarnings("all")
public final class ViewGeniusExclusiveAtcIncentiveBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivGenius;

  /**
   * This is the same object as rootView. bind assigns it from the root instead of by lookup,
   * because findChildViewById only searches below the root.
   */
  @NonNull
  public final CardView parent;

  @NonNull
  public final AppCompatTextView tvLabel;

  private ViewGeniusExclusiveAtcIncentiveBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivGenius, @NonNull CardView parent,
      @NonNull AppCompatTextView tvLabel) {
    this.rootView = rootView;
    this.ivGenius = ivGenius;
    this.parent = parent;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the card comes back detached.
   */
  @NonNull
  public static ViewGeniusExclusiveAtcIncentiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGeniusExclusiveAtcIncentiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the card as the returned view, while parent still supplies
    // its layout params. Asking to attach without a parent throws in addView.
    View root = inflater.inflate(R.layout.view_genius_exclusive_atc_incentive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGeniusExclusiveAtcIncentiveBinding bind(@NonNull View rootView) {
    int id;
    // Order matters here: the root is cast to CardView after the image lookup but before the label
    // lookup. A non-CardView root that contains ivGenius therefore throws ClassCastException
    // before tvLabel is checked.
    missingId: {
      id = R.id.ivGenius;
      AppCompatImageView ivGenius = ViewBindings.findChildViewById(rootView, id);
      if (ivGenius == null) {
        break missingId;
      }

      // The root card itself is the "parent" view.
      CardView parent = (CardView) rootView;

      id = R.id.tvLabel;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // This second cast yields the same object as parent, so both fields refer to one card.
      return new ViewGeniusExclusiveAtcIncentiveBinding((CardView) rootView, ivGenius, parent,
          tvLabel);
    }
    // A break leaves id at either R.id.ivGenius or R.id.tvLabel, and getResourceName turns it into
    // the reported name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
