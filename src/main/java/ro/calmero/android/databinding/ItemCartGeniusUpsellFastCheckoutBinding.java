/*
 * Holds the views of the item_cart_genius_upsell_fast_checkout card: a text used as a button, a
 * switch, logo images with a Group around them, title and details texts, and an end barrier.
 * inflate creates the CardView root and passes it to bind, which looks up all eight children by id
 * in declaration order. The binding is built only after every lookup succeeds. The first id that
 * is not found ends the search and is reported through a NullPointerException carrying its
 * resource name.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemCartGeniusUpsellFastCheckoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared as AppCompatTextView rather than a button class, so the view with id btnGenius in the
   * layout must be that type or a subclass.
   */
  @NonNull
  public final AppCompatTextView btnGenius;

  @NonNull
  public final Barrier endBarrier;

  /**
   * A ConstraintLayout Group draws nothing; changing its visibility applies to the views it
   * references in the layout.
   */
  @NonNull
  public final Group groupLogo;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivLogoState;

  /**
   * SwitchCompat keeps its own checked state; the binding only holds the reference and adds no
   * listener.
   */
  @NonNull
  public final SwitchCompat switchGenius;

  @NonNull
  public final AppCompatTextView tvDetails;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemCartGeniusUpsellFastCheckoutBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView btnGenius, @NonNull Barrier endBarrier, @NonNull Group groupLogo,
      @NonNull AppCompatImageView ivLogo, @NonNull AppCompatImageView ivLogoState,
      @NonNull SwitchCompat switchGenius, @NonNull AppCompatTextView tvDetails,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnGenius = btnGenius;
    this.endBarrier = endBarrier;
    this.groupLogo = groupLogo;
    this.ivLogo = ivLogo;
    this.ivLogoState = ivLogoState;
    this.switchGenius = switchGenius;
    this.tvDetails = tvDetails;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartGeniusUpsellFastCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartGeniusUpsellFastCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so attaching is done only by the addView below and one
    // path serves both cases.
    View root = inflater.inflate(R.layout.item_cart_genius_upsell_fast_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartGeniusUpsellFastCheckoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in a fixed order. For example, if both ivLogo and tvTitle are absent, id still
    // holds R.id.ivLogo when the block is left, and only ivLogo is named.
    missingId: {
      id = R.id.btnGenius;
      AppCompatTextView btnGenius = ViewBindings.findChildViewById(rootView, id);
      if (btnGenius == null) {
        break missingId;
      }

      id = R.id.endBarrier;
      Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      id = R.id.groupLogo;
      Group groupLogo = ViewBindings.findChildViewById(rootView, id);
      if (groupLogo == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivLogoState;
      AppCompatImageView ivLogoState = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoState == null) {
        break missingId;
      }

      id = R.id.switchGenius;
      SwitchCompat switchGenius = ViewBindings.findChildViewById(rootView, id);
      if (switchGenius == null) {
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

      return new ItemCartGeniusUpsellFastCheckoutBinding((CardView) rootView, btnGenius,
          endBarrier, groupLogo, ivLogo, ivLogoState, switchGenius, tvDetails, tvTitle);
    }
    // The success path returns from inside the labeled block, so this line is reached only after a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
