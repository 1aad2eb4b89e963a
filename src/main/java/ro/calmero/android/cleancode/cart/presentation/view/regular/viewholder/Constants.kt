/*
 * Shared cart list constants: three Long values named as item ids for the donation, genius and
 * vouchers widget rows, and Int values named as click ids for the controls inside rows.
 */
package ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder

const val ITEM_HOLDER_ID_DONATION = 10L

const val ITEM_GENIUS_ID = 11L

const val ITEM_VOUCHERS_WIDGET_ID = 12L

/**
 * Every click id here has its own value. A new one must not reuse 90, 100–105, 110–111, 120–121,
 * 130–135 or 200, or two actions would share an id.
 */
const val CLICK_ID_SELECT_SERVICES = 90

const val CLICK_ID_ADD_TO_WISHLIST = 101

const val CLICK_ID_REMOVE_FROM_CART = 102

const val CLICK_ID_PRODUCT_ICON = 103

const val CLICK_ID_PRODUCT_NAME = 104

const val CLICK_ID_UPDATE_BUYBACK = 105

const val CLICK_ID_DONATION_INFO = 130

const val CLICK_ID_DONATION_VALUE_SELECTION = 131

const val CLICK_ID_DONATION_VALUE_SELECTION_CUSTOM = 132

const val CLICK_ID_DONATION_VALUE_REMOVE = 133

const val CLICK_ID_SHOW_GENIUS_LANDING = 134

const val CLICK_ID_HIDE_GENIUS_INFO = 135

const val CLICK_ID_ADD_VOUCHER = 110

const val CLICK_ID_REMOVE_VOUCHER = 111

const val CLICK_ID_ADD_MODIFY_LOYALTY = 120

const val CLICK_ID_REMOVE_LOYALTY = 121

const val CLICK_ID_CONTINUE = 200

const val CLICK_ID_SELECT_VENDOR_LINE_QUANTITY = 100
