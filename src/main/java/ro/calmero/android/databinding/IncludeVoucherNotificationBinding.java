/*
 * Holds typed references to the twelve children of the voucher notification layout, which is
 * inflated straight into a caller-supplied parent rather than under a root of its own. inflate
 * adds the layout's views to that parent, then bind looks up each child by id beneath it, so the
 * parent becomes the binding's root. bind checks the ids in a fixed order. At the first one it
 * cannot find, it throws with that view's resource name instead of returning a partly filled
 * binding. Every field is final and set once in the private constructor, so after bind returns,
 * callers can use them without null checks.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ro.calmero.android.R;

public final class IncludeVoucherNotificationBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever parent was passed to inflate, or whatever view was
   * handed to bind, not a layout root created by this class.
   */
  @NonNull
  private final View rootView;

  /**
   * Barrier and Guideline are ConstraintLayout helpers that position other views and draw nothing
   * themselves. They are still looked up like any other child, so bind fails if one is removed
   * from the layout.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final MaterialCardView card;

  /**
   * A ConstraintLayout Group passes its visibility on to every view it references, so changing
   * this one field shows or hides all of them together.
   */
  @NonNull
  public final Group groupDetails;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView voucherAction;

  @NonNull
  public final AppCompatTextView voucherContent;

  @NonNull
  public final AppCompatTextView voucherTitle;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private IncludeVoucherNotificationBinding(@NonNull View rootView, @NonNull Barrier barrierBottom,
      @NonNull Barrier barrierTop, @NonNull MaterialCardView card, @NonNull Group groupDetails,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivClose,
      @NonNull Space space, @NonNull AppCompatTextView voucherAction,
      @NonNull AppCompatTextView voucherContent, @NonNull AppCompatTextView voucherTitle) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.barrierTop = barrierTop;
    this.card = card;
    this.groupDetails = groupDetails;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivArrow = ivArrow;
    this.ivClose = ivClose;
    this.space = space;
    this.voucherAction = voucherAction;
    this.voucherContent = voucherContent;
    this.voucherTitle = voucherTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attachToParent flag: the inflated views always join parent, so a null parent is
   * rejected with a NullPointerException before any inflation happens.
   */
  @NonNull
  public static IncludeVoucherNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is ignored; the views land under parent, and the binding is then built by
    // searching parent itself.
    inflater.inflate(R.layout.include_voucher_notification, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeVoucherNotificationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step assigns id before its lookup, so when a lookup returns null and the block is left,
    // id still names that view. Example: if barrierBottom, barrierTop and card are found but
    // groupDetails is not, id is R.id.groupDetails, the last eight ids are never checked, and the
    // message names groupDetails.
    missingId: {
      id = R.id.barrierBottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.barrierTop;
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.groupDetails;
      Group groupDetails = ViewBindings.findChildViewById(rootView, id);
      if (groupDetails == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.voucherAction;
      AppCompatTextView voucherAction = ViewBindings.findChildViewById(rootView, id);
      if (voucherAction == null) {
        break missingId;
      }

      id = R.id.voucherContent;
      AppCompatTextView voucherContent = ViewBindings.findChildViewById(rootView, id);
      if (voucherContent == null) {
        break missingId;
      }

      id = R.id.voucherTitle;
      AppCompatTextView voucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (voucherTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have succeeded.
      return new IncludeVoucherNotificationBinding(rootView, barrierBottom, barrierTop, card,
          groupDetails, guidelineEnd, guidelineStart, ivArrow, ivClose, space, voucherAction,
          voucherContent, voucherTitle);
    }
    // Turns the numeric id into its full resource name (package, type and entry), so the exception
    // message says which view is missing in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
