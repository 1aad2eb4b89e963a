/*
 * Turns cart data and server notifications into the ordered list of item holders that the cart
 * RecyclerView shows. getCartItemHolders drives the whole build: header notifications first, then
 * for each vendor a header, product rows and an optional footer, then the donation block,
 * marketplace notice, voucher rows, loyalty rows, genius upsell and the cart total. The
 * notification helpers sort server messages into typed wrappers, with 0 for generic errors and 1
 * for info. Contextual errors, keyed by cart line id, turn off the favourite action on the
 * matching product rows. Remote-config flags decide whether donations, accessories and
 * concatenated pick-up tax are shown.
 */
package ro.calmero.android.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ro.calmero.android.cleancode._common.RemoteConfigInjection;
import ro.calmero.android.cleancode.cart.data.model.CartData;
import ro.calmero.android.cleancode.cart.data.model.CartDonationEntity;
import ro.calmero.android.cleancode.cart.data.model.DonationEntity;
import ro.calmero.android.cleancode.cart.domain.model.DonationItem;
import ro.calmero.android.cleancode.cart.domain.utils.CartExtensionsKt;
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableCartTotal;
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableDonation;
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableGeniusCartData;
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableItem;
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableLoyaltyAddModify;
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableLoyaltyDetails;
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableProduct;
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableVendorCartFooter;
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableVendorCartHeader;
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableVoucherAdd;
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableVoucherDetails;
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.donation.CartDonationRadiosItemHolder;
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.genius.GeniusItemHolder;
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.loyalty.CartLoyaltyAddModifyItemHolder;
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.loyalty.CartLoyaltyDetailsItemHolder;
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.notifications.CartHeaderNotificationItemHolder;
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.notifications.CartMktpNotificationItemHolder;
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.total.CartTotalItemHolder;
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.vendor.footer.CartVendorFooterItemHolder;
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.vendor.header.CartVendorHeaderItemHolder;
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.vendor.line.CartProductItemHolder;
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.vendor.line.CartVendorLineItemHolder;
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.voucher.CartVoucherAddItemHolder;
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.voucher.CartVoucherDetailsItemHolder;
import ro.calmero.android.holders.LineSingle;
import ro.calmero.android.holders.LoyaltyPoints;
import ro.calmero.android.holders.Message;
import ro.calmero.android.holders.NotificationMessageWrapper;
import ro.calmero.android.holders.Notifications;
import ro.calmero.android.holders.VendorCart;
import ro.calmero.android.holders.VendorLine;
import ro.calmero.android.data_sdk.order.voucher.remote.data.VoucherRemoteEntity;
import ro.calmero.android.utils.objects.ItemAdapter.ItemHolder;

public class CartUtils {
    private static final String TAG = "CartUtils";

    private static final String CART_LINE_ID_START = "cart_line_";
    private static final String FIREBASE_DONATION_LAYOUT_RADIO_VALUE = "radio";
    private static final String MKTP_NOTIFICATION_MESSAGE_KEY = "marketplace_notification";

    /**
     * Throwing here blocks instantiation even through reflection, keeping the class a static-only
     * holder.
     */
    private CartUtils() {
        throw new AssertionError("no instantiation");
    }

    /**
     * Strips the "cart_line_" prefix, so "cart_line_42" gives "42"; a null key or any other prefix
     * gives null.
     */
    private static String getVendorIdFromMessageKey(String messageKey) {
        return messageKey != null && messageKey.startsWith(CART_LINE_ID_START) ? messageKey.substring(CART_LINE_ID_START.length()) : null;
    }

    /**
     * Keeps only errors of type "contextual", compared case-insensitively, whose key carries a
     * cart line id and whose message is not blank. For a duplicate id the later message overwrites
     * the earlier one. A null notifications argument yields an empty map.
     */
    public static Map<String, String> createContextualErrorsMap(Notifications notifications) {
        Map<String, String> errorsMap = new HashMap<>();

        if (notifications != null) {
            for (Message error : Utils.emptyIfNull(notifications.getError())) {
                if (error != null && "contextual".equalsIgnoreCase(error.getType())) {
                    String vendorId = getVendorIdFromMessageKey(error.getKey());
                    String errorMessage = error.getMessage();

                    if (vendorId != null && !Strings.isBlank(errorMessage)) {
                        errorsMap.put(vendorId, errorMessage);
                    }
                }
            }
        }

        return errorsMap;
    }

    /**
     * The notifications argument must be non-null because it is read without a check. Generic
     * errors are wrapped with type 0 and come first; every non-null info message follows with type
     * 1. Errors of other types, such as contextual ones, are left out.
     */
    public static List<NotificationMessageWrapper> getNotificationsMessagesWithType(Notifications notifications) {
        List<NotificationMessageWrapper> notificationMessages = new ArrayList<>();

        // Add all error messages that have type "generic"
        for (Message error : Utils.emptyIfNull(notifications.getError())) {
            if (error != null && "generic".equalsIgnoreCase(error.getType())) {
                notificationMessages.add(NotificationMessageWrapper.create(0, error));
            }
        }

        for (Message infoMessage : Utils.emptyIfNull(notifications.getInfo())) {
            if (infoMessage != null) {
                notificationMessages.add(NotificationMessageWrapper.create(1, infoMessage));
            }
        }

        return notificationMessages;
    }

    /**
     * Marketplace notices are filtered out here because the cart list shows them separately, lower
     * down after the donation block.
     */
    private static List<ItemHolder<NotificationMessageWrapper>> createHeaderNotificationsItemHoldersListFrom(
            List<NotificationMessageWrapper> notificationMessageWrapperList) {
        List<ItemHolder<NotificationMessageWrapper>> itemHolderList = new ArrayList<>();

        for (NotificationMessageWrapper notificationMessageWrapper : notificationMessageWrapperList) {
            if (notificationMessageWrapper != null && !isMktpNotificationMessage(notificationMessageWrapper)) {
                itemHolderList.add(new CartHeaderNotificationItemHolder(notificationMessageWrapper));
            }
        }

        return itemHolderList;
    }

    /**
     * Returns a holder for the first marketplace notice only; any later ones are ignored, and null
     * means none was found.
     */
    @Nullable
    private static ItemHolder<NotificationMessageWrapper> createMktpNotificationItemHolder(
            List<NotificationMessageWrapper> notificationMessageWrapperList) {

        for (NotificationMessageWrapper notificationMessageWrapper : notificationMessageWrapperList) {
            if (notificationMessageWrapper != null && isMktpNotificationMessage(notificationMessageWrapper)) {
                return new CartMktpNotificationItemHolder(notificationMessageWrapper);
            }
        }

        return null;
    }

    /**
     * Like the holder factory above, this stops at the first match, so both find the same wrapper
     * for the same list.
     */
    @Nullable
    public static NotificationMessageWrapper getMktpNotificationMessageWrapper(
            List<NotificationMessageWrapper> notificationMessageWrapperList) {
        for (NotificationMessageWrapper notificationMessageWrapper : notificationMessageWrapperList) {
            if (notificationMessageWrapper != null && isMktpNotificationMessage(notificationMessageWrapper)) {
                return notificationMessageWrapper;
            }
        }

        return null;
    }

    /**
     * Only info messages (type 1) whose key matches "marketplace_notification", ignoring case,
     * qualify; an error message with that key never does.
     */
    public static boolean isMktpNotificationMessage(@NonNull NotificationMessageWrapper notificationMessageWrapper) {
        int messageType = notificationMessageWrapper.getMessageType();

        if (messageType == 1) {
            Message notificationMessage = notificationMessageWrapper.getNotificationMessage();

            if (notificationMessage != null && MKTP_NOTIFICATION_MESSAGE_KEY.equalsIgnoreCase(notificationMessage.getKey())) {
                return true;
            }
        }

        return false;
    }

    /**
     * With null cartData the result is empty. When the vendor cart list is null or empty, only the
     * header notifications are returned and no totals, vouchers or donation rows are added. The
     * contextual errors map is built even when notifications is null, and is then simply empty.
     */
    public static List<ItemHolder<? extends DisplayableItem>> getCartItemHolders(CartData cartData, Notifications notifications) {
        Map<String, String> contextualErrorsMap = createContextualErrorsMap(notifications);
        List<ItemHolder<? extends DisplayableItem>> cartItemHolders = new ArrayList<>();
        VendorLine donationVendorLine = null;

        if (cartData != null) {
            List<NotificationMessageWrapper> notificationList = null;

            if (notifications != null) {
                notificationList = getNotificationsMessagesWithType(notifications);
            }

            if (notificationList != null) {
                List<ItemHolder<NotificationMessageWrapper>> headerNotificationItemHolders = createHeaderNotificationsItemHoldersListFrom(
                        notificationList);

                cartItemHolders.addAll(headerNotificationItemHolders);
            }

            // Currency stays null when any part of the currency chain is missing, and that null is
            // passed to every displayable built below.
            String currency = cartData.getCurrency() != null && cartData.getCurrency().getName() != null ?
                    cartData.getCurrency().getName().getDisplay() : null;

            // Each flag is read from remote config anew on every call, so a config change takes
            // effect the next time the list is rebuilt.
            String donationLayout = RemoteConfigInjection.provideRemoteConfigAdapter().getString("emag_foundation_layout");

            boolean isCustomDonationEnabled = RemoteConfigInjection.provideRemoteConfigAdapter().getBoolean(
                    "is_custom_donation_enabled");
            boolean isCartAccessoriesEnabled = RemoteConfigInjection.provideRemoteConfigAdapter().getBoolean(
                    "is_module_status_enabled_cart_accessories");
            boolean isPickUpTaxConcatenatedEnabled = RemoteConfigInjection.provideRemoteConfigAdapter().getBoolean(
                    "is_pickup_tax_concatenated_enabled");


            // Donations show only when the cart asks for them, donation data exists and the remote
            // layout value is exactly "radio".
            boolean isDonationEnabled = cartData.getHasDisplayAddDonation() &&
                    cartData.getDonationData() != null && isValidFirebaseDonationLayout(donationLayout);

            List<VendorCart> vendorCartList = cartData.getVendorCart();

            if (vendorCartList != null && vendorCartList.size() > 0) { // There are vendors added to cart.
                for (VendorCart vendorCart : vendorCartList) {
                    List<VendorLine> vendorLines = vendorCart.getVendorLines();

                    if (!Utils.isEmptyWithNullCheck(vendorLines)) { // Vendor has cart lines for it
                        // A vendor whose line list is null or empty adds nothing, neither header
                        // nor footer.
                        cartItemHolders.add(new CartVendorHeaderItemHolder(
                                DisplayableVendorCartHeader.create(vendorCart, vendorCart.getId(), false, null),
                                RecyclerView.NO_ID
                        ));
                        for (VendorLine vendorLine : vendorLines) {
                            // Save the donation vendor line for later use
                            if (isDonationEnabled && "donation".equals(vendorLine.getType())) {
                                // If several donation lines exist, the last one wins; none of them
                                // get product rows, since the donation block below shows them
                                // instead.
                                donationVendorLine = vendorLine;
                                continue;
                            }

                            List<ItemHolder<DisplayableProduct>> vendorLineProductItemHolders = new ArrayList<>();
                            LineSingle primaryProduct = CartExtensionsKt.getPrimaryProductConsideringBundle(vendorLine);

                            CartExtensionsKt.setSelectedServices(primaryProduct);

                            List<LineSingle> bundleProductsList = vendorLine.getBundleProductsList();
                            boolean hasBundle = bundleProductsList != null && bundleProductsList.size() > 0;

                            // The display type is 1 when the line has a non-empty bundle list and
                            // 0 otherwise.
                            DisplayableProduct primaryDisplayableProduct = DisplayableProduct.create(currency,
                                    hasBundle ? 1 : 0, vendorLine, primaryProduct, isCartAccessoriesEnabled);

                            // A contextual error whose key is "cart_line_42" turns off the
                            // favourite action on the primary product of the line whose id is
                            // "42".
                            boolean isFavoriteActionEnabled = !contextualErrorsMap.containsKey(
                                    primaryDisplayableProduct.getVendorLine().getId());
                            CartProductItemHolder primaryProductHolder = new CartProductItemHolder(
                                    primaryDisplayableProduct,
                                    isFavoriteActionEnabled,
                                    2);

                            vendorLineProductItemHolders.add(primaryProductHolder);

                            // Bundle "helper" products
                            if (hasBundle && bundleProductsList.size() > 1) {
                                // Copying starts at index 1, so the first bundle entry is skipped;
                                // a one-item bundle list adds no helper products.
                                List<ItemHolder<DisplayableProduct>> bundleProductItemHolders = buildProductItemHoldersWithProductTypeList(
                                        2, vendorLine, currency, bundleProductsList, 1, isCartAccessoriesEnabled);

                                vendorLineProductItemHolders.addAll(bundleProductItemHolders);
                            }

                            // Flag the position of the item within the cart line
                            if (vendorLineProductItemHolders.size() == 1) {
                                ((CartVendorLineItemHolder) vendorLineProductItemHolders.get(0)).setPositionInCartLine(1);
                            } else {
                                ((CartVendorLineItemHolder) vendorLineProductItemHolders.get(vendorLineProductItemHolders.size() - 1))
                                        .setPositionInCartLine(4);
                            }

                            // Before this addAll, a lone primary row is marked position 1;
                            // otherwise only the last row of the line is marked 4, and earlier
                            // rows keep their holder's default.
                            cartItemHolders.addAll(vendorLineProductItemHolders);

                        }

                        // With a single vendor no footer is added; the cart total row at the end
                        // then serves as the summary.
                        if (vendorCartList.size() > 1) { // add vendor cart footer
                            cartItemHolders.add(new CartVendorFooterItemHolder(DisplayableVendorCartFooter.create(currency, vendorCart, isPickUpTaxConcatenatedEnabled)));
                        }
                    }
                }
                // The donation block comes after every vendor; donationVendorLine stays null when
                // the cart has no donation line, and that null is passed into the displayable.
                if (isDonationEnabled) {
                    CartDonationEntity donationEntity = cartData.getDonationData();
                    if (donationEntity != null) {
                        DisplayableDonation displayableDonation = createDisplayableDonation(donationEntity, donationVendorLine, currency);

                        cartItemHolders.add(new CartDonationRadiosItemHolder(displayableDonation, isCustomDonationEnabled));
                    }
                }
                // The marketplace notice is added only when its message text is non-empty. The
                // second search on the same list returns a holder for that same first match, so
                // the added holder is not null.
                if (notificationList != null) {
                    NotificationMessageWrapper mktpNotificationMessageWrapper = getMktpNotificationMessageWrapper(notificationList);

                    if (mktpNotificationMessageWrapper != null) {
                        Message notificationMessage = mktpNotificationMessageWrapper.getNotificationMessage();
                        if (notificationMessage != null && !TextUtils.isEmpty(notificationMessage.getMessage())) {
                            ItemHolder<NotificationMessageWrapper> mktpNotificationItemHolder = createMktpNotificationItemHolder(notificationList);

                            cartItemHolders.add(mktpNotificationItemHolder);
                        }
                    }
                }

                List<VoucherRemoteEntity> vouchers = cartData.getVouchers();

                // A null voucher list counts as zero, and the add-voucher row is always added with
                // that count.
                int vouchersListCount = vouchers == null ? 0 : vouchers.size();

                cartItemHolders.add(new CartVoucherAddItemHolder(new DisplayableVoucherAdd(vouchersListCount)));

                if (vouchersListCount > 0) {
                    for (int i = 0; i < vouchersListCount; i++) {
                        VoucherRemoteEntity voucher = vouchers.get(i);

                        if (voucher != null) {
                            // The last flag comes from the index, so when the final entry is null
                            // no shown voucher row gets true.
                            boolean isLastVoucher = i == (vouchersListCount - 1);
                            cartItemHolders.add(new CartVoucherDetailsItemHolder(DisplayableVoucherDetails.create(currency, voucher),
                                    isLastVoucher));
                        }
                    }
                }

                LoyaltyPoints loyaltyPoints = cartData.getLoyaltyPoints();

                // Loyalty rows appear only when the total points are positive, and the details row
                // only when some points are already applied.
                if (loyaltyPoints != null && loyaltyPoints.getTotal() > 0) {
                    cartItemHolders.add(new CartLoyaltyAddModifyItemHolder(new DisplayableLoyaltyAddModify(loyaltyPoints)));

                    if (loyaltyPoints.getApplied() > 0) {
                        cartItemHolders.add(new CartLoyaltyDetailsItemHolder(
                                DisplayableLoyaltyDetails.create(currency, loyaltyPoints, cartData.getDiscountLoyalty())
                        ));
                    }
                }

                if (cartData.getGeniusUpsell() != null && cartData.getGeniusUpsell().getHasOffer()) {
                    cartItemHolders.add(new GeniusItemHolder(DisplayableGeniusCartData.create(cartData)));
                }

                // The total row is always the final item whenever at least one vendor cart exists.
                cartItemHolders.add(new CartTotalItemHolder(DisplayableCartTotal.create(cartData, false, false), true));
            }
        }

        return cartItemHolders;
    }

    /**
     * The match is exact and case-sensitive, so a null or differently cased value disables
     * donations.
     */
    private static boolean isValidFirebaseDonationLayout(final String donationLayout) {

        return FIREBASE_DONATION_LAYOUT_RADIO_VALUE.equals(donationLayout);

    }

    /**
     * startingCopyIndex must lie in [0, size) or Preconditions rejects the call; the caller passes
     * 1 only for lists longer than one. When the bundle has a multiplier, the result is empty, so
     * no helper rows appear. Null products are skipped, and each row gets the given display type.
     */
    private static List<ItemHolder<DisplayableProduct>> buildProductItemHoldersWithProductTypeList(
            int productTypeToDisplay, VendorLine vendorLine, @Nullable String currency, List<LineSingle> productList,
            int startingCopyIndex, boolean isCartAccessoriesEnabled) {
        Preconditions.checkArgument(startingCopyIndex >= 0 && startingCopyIndex < productList.size(),
                "Invalid startingCopyIndex argument. [" + startingCopyIndex + "]");

        List<ItemHolder<DisplayableProduct>> itemHolders = new ArrayList<>(productList.size());

        if (vendorLine.getBundleInfo() == null || !vendorLine.getBundleInfo().getHasMultiplier()) {
            for (int i = startingCopyIndex; i < productList.size(); i++) {
                LineSingle product = productList.get(i);

                if (product != null) {
                    itemHolders.add(new CartProductItemHolder(
                            DisplayableProduct.create(currency, productTypeToDisplay, vendorLine, product, isCartAccessoriesEnabled)
                    ));
                }
            }
        }

        return itemHolders;
    }

    private static DisplayableDonation createDisplayableDonation(CartDonationEntity donationEntity, VendorLine donationVendorLine,
                                                                 String currency) {
        // Only main donation entries are kept, and each is reduced to its value.
        List<DonationItem> donationItemList = getActiveConvertedDonationItems(donationEntity.getItems());

        // Title, info and currency pass straight through; the last argument is always null here.
        return new DisplayableDonation(donationItemList, donationVendorLine, donationEntity.getTitle(), donationEntity.getInfo(), currency, null);
    }

    private static List<DonationItem> getActiveConvertedDonationItems(List<DonationEntity> donationEntityList) {
        List<DonationItem> donationItemList = new ArrayList<>();

        // A null entity list yields an empty item list, so the donation block still renders, with
        // no amounts.
        if (donationEntityList != null) {
            for (DonationEntity donationEntity : donationEntityList) {
                if (donationEntity.isMain()) { // Only check active donation
                    donationItemList.add(new DonationItem(donationEntity.getValue()));
                }
            }
        }

        return donationItemList;
    }
}
