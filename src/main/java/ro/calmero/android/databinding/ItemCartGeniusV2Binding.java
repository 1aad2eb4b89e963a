/*
 * Gives typed access to the item_cart_genius_v2 card: an activate button, a close image, and title
 * and details texts. inflate and bind follow one path: the CardView root is inflated, then bind
 * checks the four children by id. A binding therefore exists only when all four children are
 * present and the root is a CardView.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemCartGeniusV2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnActivateGenius;

  /**
   * Bound as an AppCompatImageView, not a button, so nothing in this class makes it clickable.
   */
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvDetails;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemCartGeniusV2Binding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnActivateGenius, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvDetails, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnActivateGenius = btnActivateGenius;
    this.ivClose = ivClose;
    this.tvDetails = tvDetails;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with no parent and no attaching; the caller adds getRoot to a container
   * itself.
   */
  @NonNull
  public static ItemCartGeniusV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartGeniusV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cart_genius_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartGeniusV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if btnActivateGenius and ivClose exist but tvDetails does not, id is R.id.tvDetails
    // when the block exits, and tvTitle is never looked up.
    missingId: {
      id = R.id.btnActivateGenius;
      AppCompatButton btnActivateGenius = ViewBindings.findChildViewById(rootView, id);
      if (btnActivateGenius == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      AppCompatTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views; the root cast still throws if
      // the layout's root is not a CardView.
      return new ItemCartGeniusV2Binding((CardView) rootView, btnActivateGenius, ivClose,
          tvDetails, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
