/*
 * Binds one product row of a cart vendor line and turns taps into click ids for the adapter's
 * listener. The Factory holds the inflater and three listeners and builds one holder per row from
 * the layout given as the view type. The constructor wires the fixed click listeners once. Each
 * onBindItemView then refreshes the name, error, gifts, services and buyback from the current item
 * holder. Listeners read getItemHolder() at tap time, so they act on whatever row the view is
 * bound to then. Gift and service rows are rebuilt on every bind.
 */
package ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.vendor.line;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableProduct;
import ro.calmero.android.cleancode.cart.presentation.model.LineSinglePresentationModel;
import ro.calmero.android.cleancode.cart.presentation.model.ServicePresentationModel;
import ro.calmero.android.cleancode.cart.presentation.services.view.CartProductServiceListener;
import ro.calmero.android.cleancode.cart.presentation.services.view.custom.product.CartProductServiceItemView;
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.ConstantsKt;
import ro.calmero.android.holders.LineSingle;
import ro.calmero.android.utils.objects.ItemAdapter;

/**
 * One product row of a vendor line in the cart: its name, gifts, extra services, the buyback
 * option and the options menu, above the shared line footer. Clicks go to the adapter's click
 * listener with the ids the cart screen handles: 101 add to wishlist, 102 remove, 103 open the
 * product after the contextual error check, 104 open the product, 105 buyback changed, 90 select
 * services.
 */
public class CartProductViewHolder extends CartVendorLineFooterViewHolder<CartProductItemHolder> {

  /**
   * The layout resource id doubles as the view type. createViewHolder inflates the viewType it
   * receives, and CartProductItemHolder returns this value, so product rows always get this
   * layout.
   */
  public static final int VIEW_TYPE = R.layout.item_cart_line_single;

  /**
   * Reports a click on one of the gifts of a product row.
   */
  public interface CartProductGiftItemListener {
    /**
     * itemPosition is read at tap time with getAdapterPosition, so it can be
     * RecyclerView.NO_POSITION (-1) while the adapter is mid-update.
     */
    void onGiftClicked(int itemPosition, String pnkId);
  }

  private final TextView tvName;
  private final TextView tvError;
  private final LinearLayout layGifts;
  private final CheckBox cbBuyback;
  private final View ibOptions;
  private final CartProductServiceItemView cartServiceItem;
  private final LinearLayout layServices;
  /**
   * May be null; gift taps are then ignored.
   */
  private final CartProductGiftItemListener giftItemListener;
  private final CartServiceItemListener serviceItemListener;

  private CartProductViewHolder(View itemView, CartProductGiftItemListener giftItemListener,
      CartServiceItemListener serviceItemListener, CartProductServiceListener cartProductServiceListener) {
    super(itemView);
    this.giftItemListener = giftItemListener;
    this.serviceItemListener = serviceItemListener;
    layServices = itemView.findViewById(R.id.layContainerServicesExpand);
    tvName = itemView.findViewById(R.id.tv_item_cart_name);
    tvError = itemView.findViewById(R.id.tv_product_icon_error);
    layGifts = itemView.findViewById(R.id.lay_item_cart_gifts);
    cbBuyback = itemView.findViewById(R.id.cb_enroll_buyback);
    ibOptions = itemView.findViewById(R.id.ib_options);
    cartServiceItem = itemView.findViewById(R.id.cartServiceItem);
    // The service item view gets its listener once here; later binds only change its data.
    cartServiceItem.setListener(cartProductServiceListener);

    // A line with a contextual error opens the product through the error check.
    tvName.setOnClickListener(v -> notifyItemClicked(
        getItemHolder().getItem().getLineSinglePresentationModel().getErrorMessage() != null ? ConstantsKt.CLICK_ID_PRODUCT_ICON : ConstantsKt.CLICK_ID_PRODUCT_NAME));
    // The whole services strip opens service selection.
    itemView.findViewById(R.id.llServices).setOnClickListener(v -> notifyItemClicked(ConstantsKt.CLICK_ID_SELECT_SERVICES));
    cbBuyback.setOnClickListener(v -> {
      // The item is updated before the click is reported, so the handler reading the product sees
      // the new checkbox value.
      getItemHolder().getItem().setBuybackChecked(cbBuyback.isChecked());
      notifyItemClicked(ConstantsKt.CLICK_ID_UPDATE_BUYBACK);
    });
    ibOptions.setOnClickListener(this::showOptions);
  }

  @Override
  protected void onBindItemView(CartProductItemHolder itemHolder, List<Object> payloads) {
    // The footer base binds first; this method then fills in the product-specific views.
    super.onBindItemView(itemHolder, payloads);
    DisplayableProduct product = itemHolder.getItem();
    LineSinglePresentationModel line = product.getLineSinglePresentationModel();

    tvName.setText(line.getName());

    String errorMessage = line.getErrorMessage();
    // A null error gives empty text, and the next line hides the view.
    tvError.setText(errorMessage);
    tvError.setVisibility(errorMessage != null ? View.VISIBLE : View.GONE);

    // The gift list must not be null; an empty list hides the container.
    bindGifts(line.getGifts());

    cartServiceItem.bind(product);
    bindSelectedServices(product);

    // setChecked does not fire the click listener, so binding never reports a buyback change.
    cbBuyback.setChecked(product.isBuybackChecked());
    // The buyback area shows only when the line carries buyback data; the checkbox state is set
    // either way.
    itemView.findViewById(R.id.lay_item_cart_line_buyback)
        .setVisibility(line.getBuyback() != null ? View.VISIBLE : View.GONE);
  }

  private void bindGifts(List<LineSingle> gifts) {
    // Cleared first because a recycled holder still has the previous row's gift views.
    layGifts.removeAllViews();
    for (LineSingle gift : gifts) {
      CartGiftLineView giftView = new CartGiftLineView(itemView.getContext());
      giftView.bindGift(gift);
      // Each lambda captures its own gift, so a tap reports that gift's part number key along with
      // the row position at tap time.
      giftView.setOnClickListener(v -> {
        if (giftItemListener != null) {
          giftItemListener.onGiftClicked(getAdapterPosition(), gift.getPartNumberKey());
        }
      });
      layGifts.addView(giftView);
    }
    layGifts.setVisibility(gifts.isEmpty() ? View.GONE : View.VISIBLE);
  }

  /**
   * One row per service already added to the product, each with its own quantity and remove
   * actions.
   */
  private void bindSelectedServices(DisplayableProduct product) {
    // Cleared for the same reason as the gifts: the view may be recycled from another row.
    layServices.removeAllViews();
    for (ServicePresentationModel service : product.getSelectedServices()) {
      CartServiceLineView serviceView = new CartServiceLineView(itemView.getContext());
      // The vendor line id goes with each service so callbacks can say which line to change.
      serviceView.bindService(product.getVendorLine().getId(), service);
      serviceView.setServiceItemCallback(serviceItemListener);
      layServices.addView(serviceView);
    }
  }

  /**
   * Remove is always offered; add to favourites only when the line allows it and has no
   * contextual error.
   */
  private void showOptions(View anchor) {
    // The menu is built on each tap, so visibility reflects the row's current state.
    PopupMenu popup = new PopupMenu(anchor.getContext(), anchor);
    popup.inflate(R.menu.menu_item_cart);
    CartProductItemHolder holder = getItemHolder();
    popup.getMenu().findItem(R.id.action_add_to_favorite).setVisible(holder.isFavoriteActionEnabled()
        && holder.getItem().getLineSinglePresentationModel().getAllowAddToFavorites());
    popup.setOnMenuItemClickListener(menuItem -> {
      int itemId = menuItem.getItemId();
      if (itemId == R.id.action_remove) {
        notifyItemClicked(ConstantsKt.CLICK_ID_REMOVE_FROM_CART);
      } else if (itemId == R.id.action_add_to_favorite) {
        notifyItemClicked(ConstantsKt.CLICK_ID_ADD_TO_WISHLIST);
      }
      // Returns true for any item, so the popup treats every selection as handled.
      return true;
    });
    popup.show();
  }

  /**
   * Holds the inflater and listeners shared by every product row created for one adapter.
   */
  public static class Factory implements ItemAdapter.ItemViewHolder.Factory {
    private final LayoutInflater inflater;
    private final CartProductGiftItemListener giftItemListener;
    private final CartServiceItemListener serviceItemListener;
    private final CartProductServiceListener cartProductServiceListener;

    public Factory(LayoutInflater inflater, CartProductGiftItemListener giftItemListener,
        CartServiceItemListener serviceItemListener,
        CartProductServiceListener cartProductServiceListener) {
      this.inflater = inflater;
      this.giftItemListener = giftItemListener;
      this.serviceItemListener = serviceItemListener;
      this.cartProductServiceListener = cartProductServiceListener;
    }

    @NonNull
    @Override
    public CartProductViewHolder createViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false so RecyclerView can add the view itself; the parent is passed only
      // for layout params.
      return new CartProductViewHolder(inflater.inflate(viewType, parent, false), giftItemListener,
          serviceItemListener, cartProductServiceListener);
    }
  }
}
