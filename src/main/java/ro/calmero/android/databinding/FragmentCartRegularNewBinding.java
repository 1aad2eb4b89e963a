/*
 * Holds typed references to the seven child views of the fragment_cart_regular_new layout: a
 * continue button, a voucher pill view, a bottom card, the cart list, a swipe-refresh container
 * and two order-total texts. Callers get an instance from inflate, which creates the view tree and
 * passes its root to bind, or from bind on an existing tree. bind resolves the children one by one
 * in declaration order and throws NullPointerException with the resource name of the first one
 * missing.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.vouchers.presentation.CoinsVoucherCartPillView;
import ro.calmero.android.views.FontButton;

public final class FragmentCartRegularNewBinding implements ViewBinding {
  /**
   * No field exposes the root under its own ID here, so getRoot is the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontButton btnCartContinue;

  @NonNull
  public final CoinsVoucherCartPillView coinVoucherCartPillView;

  @NonNull
  public final MaterialCardView cvBottom;

  @NonNull
  public final RecyclerView rvCartData;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvOrderTotalLabel;

  @NonNull
  public final AppCompatTextView tvOrderTotalValue;

  private FragmentCartRegularNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontButton btnCartContinue,
      @NonNull CoinsVoucherCartPillView coinVoucherCartPillView,
      @NonNull MaterialCardView cvBottom, @NonNull RecyclerView rvCartData,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AppCompatTextView tvOrderTotalLabel,
      @NonNull AppCompatTextView tvOrderTotalValue) {
    this.rootView = rootView;
    this.btnCartContinue = btnCartContinue;
    this.coinVoucherCartPillView = coinVoucherCartPillView;
    this.cvBottom = cvBottom;
    this.rvCartData = rvCartData;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvOrderTotalLabel = tvOrderTotalLabel;
    this.tvOrderTotalValue = tvOrderTotalValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartRegularNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent-based layout parameters, and the caller adds getRoot
    // to its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartRegularNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the addView call below attaches instead and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cart_regular_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartRegularNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // id is assigned before every lookup so that, after a break, it names the view that was
    // missing; later lookups are skipped.
    missingId: {
      id = R.id.btnCartContinue;
      FontButton btnCartContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnCartContinue == null) {
        break missingId;
      }

      id = R.id.coinVoucherCartPillView;
      // Custom view types use the same generic lookup, and the result is cast to the declared type
      // on assignment, so a layout element of another class fails with ClassCastException.
      CoinsVoucherCartPillView coinVoucherCartPillView = ViewBindings.findChildViewById(rootView, id);
      if (coinVoucherCartPillView == null) {
        break missingId;
      }

      id = R.id.cvBottom;
      MaterialCardView cvBottom = ViewBindings.findChildViewById(rootView, id);
      if (cvBottom == null) {
        break missingId;
      }

      id = R.id.rvCartData;
      RecyclerView rvCartData = ViewBindings.findChildViewById(rootView, id);
      if (rvCartData == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvOrderTotalLabel;
      AppCompatTextView tvOrderTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTotalLabel == null) {
        break missingId;
      }

      id = R.id.tvOrderTotalValue;
      AppCompatTextView tvOrderTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTotalValue == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, so all seven fields are non-null; the root cast
      // assumes the layout root is a ConstraintLayout.
      return new FragmentCartRegularNewBinding((ConstraintLayout) rootView, btnCartContinue,
          coinVoucherCartPillView, cvBottom, rvCartData, swipeRefreshLayout, tvOrderTotalLabel,
          tvOrderTotalValue);
    }
    // Maps the int ID back to a name such as ro.calmero.android:id/cvBottom, so the failure points
    // at the layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
