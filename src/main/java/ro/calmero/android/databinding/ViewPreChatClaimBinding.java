/*
 * Holds the pre-chat claim layout: a ConstraintLayout root with a status icon, text views for the
 * claim number, status, status label and date, and an OrderProductsView for the products. The
 * inflate overloads build it detached, add it to a parent on request, and pass the new root to
 * bind. bind searches the six IDs in declaration order, throws on the first one absent, and then
 * casts the root to ConstraintLayout.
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
import ro.calmero.android.cleancode.account.chat_options.view.order_products.OrderProductsView;

public final class ViewPreChatClaimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final AppCompatTextView tvClaimNr;

  @NonNull
  public final AppCompatTextView tvClaimStatus;

  @NonNull
  public final AppCompatTextView tvClaimStatusLabel;

  @NonNull
  public final AppCompatTextView tvDate;

  /**
   * Typed as OrderProductsView; the layout must declare this ID with OrderProductsView or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final OrderProductsView viewProducts;

  private ViewPreChatClaimBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivStatus, @NonNull AppCompatTextView tvClaimNr,
      @NonNull AppCompatTextView tvClaimStatus, @NonNull AppCompatTextView tvClaimStatusLabel,
      @NonNull AppCompatTextView tvDate, @NonNull OrderProductsView viewProducts) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvClaimNr = tvClaimNr;
    this.tvClaimStatus = tvClaimStatus;
    this.tvClaimStatusLabel = tvClaimStatusLabel;
    this.tvDate = tvDate;
    this.viewProducts = viewProducts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPreChatClaimBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached instance for callers that place the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPreChatClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the claim layout's own root comes back; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.view_pre_chat_claim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPreChatClaimBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so after a break it names the missing view. For example, with
    // tvDate absent the message names tvDate, and viewProducts is never looked up.
    missingId: {
      id = R.id.ivStatus;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvClaimNr;
      AppCompatTextView tvClaimNr = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimNr == null) {
        break missingId;
      }

      id = R.id.tvClaimStatus;
      AppCompatTextView tvClaimStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimStatus == null) {
        break missingId;
      }

      id = R.id.tvClaimStatusLabel;
      AppCompatTextView tvClaimStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimStatusLabel == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.viewProducts;
      OrderProductsView viewProducts = ViewBindings.findChildViewById(rootView, id);
      if (viewProducts == null) {
        break missingId;
      }

      // The root cast runs only after all six children were found, so a wrong root type surfaces
      // as ClassCastException rather than as a missing-view error.
      return new ViewPreChatClaimBinding((ConstraintLayout) rootView, ivStatus, tvClaimNr,
          tvClaimStatus, tvClaimStatusLabel, tvDate, viewProducts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
