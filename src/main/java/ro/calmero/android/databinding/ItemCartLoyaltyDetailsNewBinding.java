/*
 * Holds typed references to the six child views of the item_cart_loyalty_details_new layout, which
 * has a MaterialCardView root. inflate creates the layout detached, adds it to the parent only
 * when asked, and passes the root to bind. bind resolves each child by id in declaration order and
 * throws on the first missing one, naming it by resource name. The references are final and are
 * set once in the private constructor.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class ItemCartLoyaltyDetailsNewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A ConstraintLayout Group is a helper whose visibility is applied to the views it references,
   * so changing its visibility shows or hides several views at once.
   */
  @NonNull
  public final Group groupAppliedLoyaltyPoints;

  @NonNull
  public final AppCompatImageButton ibLoyaltyRemove;

  @NonNull
  public final View topDivider;

  @NonNull
  public final FontTextView tvLoyaltyDetailsName;

  @NonNull
  public final AppCompatTextView tvLoyaltyHeader;

  @NonNull
  public final FontTextView tvLoyaltyPrice;

  private ItemCartLoyaltyDetailsNewBinding(@NonNull MaterialCardView rootView,
      @NonNull Group groupAppliedLoyaltyPoints, @NonNull AppCompatImageButton ibLoyaltyRemove,
      @NonNull View topDivider, @NonNull FontTextView tvLoyaltyDetailsName,
      @NonNull AppCompatTextView tvLoyaltyHeader, @NonNull FontTextView tvLoyaltyPrice) {
    this.rootView = rootView;
    this.groupAppliedLoyaltyPoints = groupAppliedLoyaltyPoints;
    this.ibLoyaltyRemove = ibLoyaltyRemove;
    this.topDivider = topDivider;
    this.tvLoyaltyDetailsName = tvLoyaltyDetailsName;
    this.tvLoyaltyHeader = tvLoyaltyHeader;
    this.tvLoyaltyPrice = tvLoyaltyPrice;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartLoyaltyDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from XML are not applied; use the three-argument
    // form when the parent's params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartLoyaltyDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; the view joins the parent solely
    // through the addView call that follows.
    View root = inflater.inflate(R.layout.item_cart_loyalty_details_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartLoyaltyDetailsNewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Labeled block: id is updated before every lookup, so a break leaves it pointing at the view
    // that was not found.
    missingId: {
      id = R.id.groupAppliedLoyaltyPoints;
      Group groupAppliedLoyaltyPoints = ViewBindings.findChildViewById(rootView, id);
      if (groupAppliedLoyaltyPoints == null) {
        break missingId;
      }

      id = R.id.ibLoyaltyRemove;
      AppCompatImageButton ibLoyaltyRemove = ViewBindings.findChildViewById(rootView, id);
      if (ibLoyaltyRemove == null) {
        break missingId;
      }

      // The search is limited to this card's subtree, so this topDivider is a different view from
      // any topDivider in other item layouts that use the same id.
      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tvLoyaltyDetailsName;
      FontTextView tvLoyaltyDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (tvLoyaltyDetailsName == null) {
        break missingId;
      }

      id = R.id.tvLoyaltyHeader;
      AppCompatTextView tvLoyaltyHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLoyaltyHeader == null) {
        break missingId;
      }

      id = R.id.tvLoyaltyPrice;
      FontTextView tvLoyaltyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLoyaltyPrice == null) {
        break missingId;
      }

      // The cast requires the root to be a MaterialCardView; any other root type fails here with
      // ClassCastException.
      return new ItemCartLoyaltyDetailsNewBinding((MaterialCardView) rootView,
          groupAppliedLoyaltyPoints, ibLoyaltyRemove, topDivider, tvLoyaltyDetailsName,
          tvLoyaltyHeader, tvLoyaltyPrice);
    }
    // Resolves the failing id to a name such as package:id/entry, so the exception names the exact
    // view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
