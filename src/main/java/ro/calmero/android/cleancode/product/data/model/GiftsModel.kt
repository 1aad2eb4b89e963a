/*
 * Groups the available gift packs with the selectedGiftPkgCfg string.
 */
package ro.calmero.android.cleancode.product.data.model

data class GiftsModel(val giftPacks: List<GiftPackModel>, val selectedGiftPkgCfg: String)
