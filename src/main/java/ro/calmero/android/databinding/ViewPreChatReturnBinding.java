/*
 * Holds typed references to the seven views of the pre-chat return layout, including an
 * OrderProductsView. The inflate overloads create the layout and hand its root to bind, which
 * looks up each view by id in a fixed order and builds the binding only when all are found, with
 * the root required to be a ConstraintLayout.
 */
package ro.calmero.android.databinding;

import android.annotation.SuppressLint;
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

@SuppressLint("NonConstantResourceId")
public final class ViewPreChatReturnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvReturnNr;

  @NonNull
  public final AppCompatTextView tvReturnStatus;

  @NonNull
  public final AppCompatTextView tvReturnStatusLabel;

  @NonNull
  public final AppCompatTextView tvViewDetails;

  @NonNull
  public final OrderProductsView viewProducts;

  private ViewPreChatReturnBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivStatus, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvReturnNr, @NonNull AppCompatTextView tvReturnStatus,
      @NonNull AppCompatTextView tvReturnStatusLabel, @NonNull AppCompatTextView tvViewDetails,
      @NonNull OrderProductsView viewProducts) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvDate = tvDate;
    this.tvReturnNr = tvReturnNr;
    this.tvReturnStatus = tvReturnStatus;
    this.tvReturnStatusLabel = tvReturnStatusLabel;
    this.tvViewDetails = tvViewDetails;
    this.viewProducts = viewProducts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPreChatReturnBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent LayoutInflater has no container to build LayoutParams from, so the
    // layout_ attributes on the layout's root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPreChatReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build the root's LayoutParams from
    // parent's type; attaching is done separately below so the inflated root, not parent, is what
    // bind receives.
    View root = inflater.inflate(R.layout.view_pre_chat_return, parent, false);
    // attachToParent set to true needs a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPreChatReturnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Each lookup records its id before searching, so a failed lookup leaves id holding the
    // missing resource; with both tvDate and viewProducts absent, tvDate is the one named.
    missingId: {
      id = R.id.ivStatus;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvReturnNr;
      AppCompatTextView tvReturnNr = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnNr == null) {
        break missingId;
      }

      id = R.id.tvReturnStatus;
      AppCompatTextView tvReturnStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnStatus == null) {
        break missingId;
      }

      id = R.id.tvReturnStatusLabel;
      AppCompatTextView tvReturnStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnStatusLabel == null) {
        break missingId;
      }

      id = R.id.tvViewDetails;
      AppCompatTextView tvViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetails == null) {
        break missingId;
      }

      id = R.id.viewProducts;
      OrderProductsView viewProducts = ViewBindings.findChildViewById(rootView, id);
      if (viewProducts == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root element is a ConstraintLayout; any other root
      // type throws ClassCastException here even though every child was found.
      return new ViewPreChatReturnBinding((ConstraintLayout) rootView, ivStatus, tvDate, tvReturnNr,
          tvReturnStatus, tvReturnStatusLabel, tvViewDetails, viewProducts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
