/*
 * Extension helpers that turn Product, Offer, BundleFirst and related holders into the values and
 * display text that product screens need. An offer's price is resolved through getPriceWithBundle
 * and its flags through getFlagsWithBundle; the discount, legal price, info text and naming
 * helpers build on these two, so a bundle with its own price or flags replaces the offer's values
 * wherever they are read. The service and gift selection helpers change Offer and
 * ServiceItemsGroup objects in place rather than returning copies. Other groups handle bundles per
 * vendor, family characteristics, and the choice of wallet installments from an offer's
 * installment options, and the property wrappers at the end expose several getters as Kotlin
 * properties.
 */
package ro.calmero.android.cleancode._common.extensions

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan

import androidx.annotation.ColorRes

import com.squareup.phrase.Phrase

import java.util.Locale

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common.utils.Pocket
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutPaymentType
import ro.calmero.android.cleancode.familyoptions.domain.model.ProductFamilyCharacteristicItem
import ro.calmero.android.cleancode.product.domain.model.ProductBundleItem
import ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model.CreditInstallment
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ProductFeedback
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ProductRatingDistributionEntity
import ro.calmero.android.cleancode.product.presentation.details._wallet.domain.ProductWalletEligible
import ro.calmero.android.cleancode.product.presentation.details._wallet.domain.WalletPaymentMethod
import ro.calmero.android.cleancode.product.util.ProductViewType
import ro.calmero.android.cleancode.recommendations_v2.domain.model.FlashDealsDetails
import ro.calmero.android.holders.Availability
import ro.calmero.android.holders.CurrencyTransitionPrice
import ro.calmero.android.holders.ImageGallery
import ro.calmero.android.holders.LegalUnit
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.OfferFlags
import ro.calmero.android.holders.PaymentInfo
import ro.calmero.android.holders.PaymentInformation
import ro.calmero.android.holders.PaymentInstallmentPlanItem
import ro.calmero.android.holders.Price
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.ProductCampaign
import ro.calmero.android.holders.ProductPrice
import ro.calmero.android.holders.RecycleWarranty
import ro.calmero.android.holders.Resource
import ro.calmero.android.holders.ServiceItemsGroup
import ro.calmero.android.holders.UnifiedBadge
import ro.calmero.android.holders.UnifiedBadgeBfCampaign
import ro.calmero.android.holders.Vendor
import ro.calmero.android.holders.bundles.BundleFirst
import ro.calmero.android.holders.product.characteristic.Characteristic
import ro.calmero.android.utils.PriceUiBuilder
import ro.calmero.android.utils.PricesUtils
import ro.calmero.android.utils.allowDisplayLowestPrice30Days
import ro.calmero.android.utils.allowDisplayRecommendedRetailPrice
import ro.calmero.android.utils.convertCountdownToDate
import ro.calmero.android.utils.getCurrencyDisplayName

/**
 * True only when the product's isHasFamily flag is true and its main offer is not resealed; null
 * flags count as no family, and isOfferResealed also accepts a null offer.
 */
fun Product.hasFamilyOptionAndIsNotResealed(): Boolean =
    flags?.isHasFamily == true && !offer.isOfferResealed()

/**
 * Every group on the main offer gets the first item whose id is in the array, or null when none
 * matches. A null array clears every group's selection, and nothing changes when the offer or its
 * service list is null.
 */
fun Product.updateExtraServicesSelections(selectedServicesItemIds: IntArray?) {
    offer?.servicesList?.forEach { servicesItemGroup ->
        servicesItemGroup.selectedItem = selectedServicesItemIds?.let {
            servicesItemGroup.items?.find { serviceItem ->
                it.contains(serviceItem.id)
            }
        }
    }
}

/**
 * Offers without a price are dropped before comparing, and a missing current amount counts as 0.0,
 * so such an offer ranks cheapest; ties keep the earlier offer, and an empty or null list gives
 * null.
 */
fun Product.cheapestResealedOffer(): Offer? {
    return usedOffers?.filter {
        it.price != null
    }?.minByOrNull { offer ->
        offer.price?.current ?: 0.0
    }
}

/**
 * The pool is multipleOffers plus displayOffer, plus the main offer when it differs from
 * displayOffer; with a null displayOffer only multipleOffers count. Example: other offers at 120
 * and 95 and a display offer at 110 give the 95 price; duplicates in the pool do not change the
 * minimum.
 */
fun Product.cheapestOtherOfferPriceWithBundleAndDisplay(displayOffer: Offer?): Price? {
    val offers = mutableListOf<Offer>().apply {
        addAll(multipleOffers ?: emptyList())
        if (displayOffer != null) {
            add(displayOffer)
            if (displayOffer != offer) add(offer)
        }
    }
    return offers.mapNotNull { it.getPriceWithBundle() }.minByOrNull { it.current }
}

/**
 * Unlike the overload above, this returns null when multipleOffers is null, and it excludes every
 * offer equal to displayOffer, so the display offer's own price never competes; the main offer is
 * added back when it is not the display offer.
 */
fun Product.cheapestOtherOfferPriceWithBundle(displayOffer: Offer): Price? {
    val originalOffers = multipleOffers ?: return null
    val offers = mutableListOf<Offer>().apply {
        addAll(originalOffers.filterNot { offer -> offer == displayOffer })
        if (displayOffer != offer) add(offer)
    }
    return offers.mapNotNull { it.getPriceWithBundle() }.minByOrNull { it.current }
}

/**
 * Groups are matched by id, and only the selectedItem reference is copied; groups with no
 * counterpart in newServices keep their current selection.
 */
fun Offer.updateExtraServicesSelections(newServices: List<ServiceItemsGroup>) {
    servicesList?.forEach {  servicesItemGroup ->
        newServices.find { it.id == servicesItemGroup.id }?.let { newServicesItemsGroup ->
            servicesItemGroup.selectedItem = newServicesItemsGroup.selectedItem
        }
    }
}

/**
 * Matches by equality and clears the selection on the first equal group only.
 */
fun Offer.removeExtraServiceSelection(serviceItemsGroup: ServiceItemsGroup) {
    servicesList?.find { it == serviceItemsGroup }?.let { it.selectedItem = null }
}

/**
 * Falls back to the first gift when no packageConfig matches, so an unknown or null config still
 * leaves a gift selected whenever the offer has gifts; selectedGift becomes null only when gifts
 * is null or empty.
 */
fun Offer.updateGiftSelection(selectedGiftPackageConfig: String?) {
    selectedGift = gifts?.firstOrNull { it.packageConfig == selectedGiftPackageConfig }
 ?: getDefaultGiftSelection()
}

/**
 * The given offer becomes the main offer. When an offer with the same id is in multipleOffers, it
 * is removed and the previous main offer goes in at index 0, so the list keeps its size. When no
 * id matches, the previous main offer is not added to the list.
 */
fun Product.setNewOfferToKeep(offer: Offer) {
    val oldOffer = this.offer
    this.offer = offer

    val newOffer = multipleOffers.find { it.id == offer.id }
    if (newOffer != null) {
        multipleOffers.remove(newOffer)
        multipleOffers.add(0, oldOffer)
    }
}

/**
 * The first gift is the default, the same fallback that updateGiftSelection uses.
 */
fun Offer.getDefaultGiftSelection() = gifts?.firstOrNull()
fun Offer.getDefaultGiftPackageConfig() = gifts?.firstOrNull()?.packageConfig
fun Offer.getGiftForPackageConfig(packageConfig: String?) = gifts?.find { it.packageConfig == packageConfig }

/**
 * Yields one id for each group that has a selection, in group order; groups without a selection
 * are skipped, so the array can be shorter than servicesList. It has the shape that
 * Product.updateExtraServicesSelections takes back.
 */
fun Offer.getSelectedExtraServicesItemIds(): IntArray? {
    if (servicesList == null) return null
    return servicesList!!.mapNotNull { it.selectedItem?.id }.toIntArray()
}

/**
 * Only the active state, timer visibility, expiry and logo come from the campaign: campaignName is
 * empty, background and deeplink are null, and a missing logo becomes an empty original image URL.
 */
fun ProductCampaign.asFlashDeals(): FlashDealsDetails {
    return FlashDealsDetails(
        isFlashDealsVisible = isActive,
        campaignName = "",
        isCountdownVisible = showTimer,
        countDownStopTime = convertCountdownToDate(expirationTime),
        background = null,
        deeplink = null,
        image = ImageGallery(
            _original = logo.orEmpty()
        )
    )
}

/**
 * Every condition must hold, and each reads the bundle-aware flags and price. A missing
 * hasUnfairPrice counts as fair, and a missing lowestPrice30Days does not block.
 * isRestrictedFromView must be explicitly false. The elvis operators bind tighter than &&, so each
 * "?: true" applies only to its own term.
 */
fun Offer.allowDisplayDiscountBadge(): Boolean {
    return getFlagsWithBundle()?.hasDiscount == true &&
            getFlagsWithBundle()?.hasUnfairPrice?.not() ?: true &&
            getPriceWithBundle()?.isVisible == true &&
            getPriceWithBundle()?.discount?.isVisible == true &&
            getPriceWithBundle()?.discount?.isRestrictedFromView == false &&
            getPriceWithBundle()?.lowestPrice30Days?.isVisible ?: true
}

/**
 * A missing isRestrictedFromView counts as not restricted here, so the initial price shows
 * whenever the discount flag and a discount object exist.
 */
fun Offer.allowDisplayInitialPrice(): Boolean {
    return getFlagsWithBundle()?.hasDiscount == true &&
            getPriceWithBundle()?.discount != null &&
            getPriceWithBundle()?.discount?.isRestrictedFromView?.not() ?: true
}

/**
 * Stricter than the Offer version: isRestrictedFromView must be explicitly false, so a null
 * restriction hides the initial price of a bundle.
 */
fun BundleFirst.allowDisplayInitialPrice(): Boolean {
    return flags?.hasDiscount == true &&
            price?.discount != null && price!!.discount?.isRestrictedFromView == false
}

/**
 * A missing price, discount or percent yields 0, which getFormattedDiscount treats as nothing to
 * show.
 */
fun Offer.getDiscountPercent(): Int {
    return getPriceWithBundle()?.discount?.percent?.toInt() ?: 0
}

/**
 * A missing absolute discount yields 0.0, which getFormattedDiscount treats as nothing to show.
 */
fun Offer.getAbsoluteDiscount(): Double {
    return getPriceWithBundle()?.discount?.absolute ?: 0.0
}

/**
 * Returns text only when allowDisplayDiscountBadge passes. The discount type picks the format, and
 * a zero or negative amount or any other type gives null.
 */
fun Offer.getFormattedDiscount(): CharSequence? {
    val price = getPriceWithBundle()
    return when {
        allowDisplayDiscountBadge() && price != null -> {
            // "percent" gives a plain string, for example 25 becomes "-25%". "value" builds the
            // absolute amount through PriceUiBuilder with a "-" prefix and the price suffix in
            // upper case for the default locale as its suffix.
            when (price.discount?.type) {
                "percent" -> getDiscountPercent().takeIf { it > 0 }?.let { "-$it%" }
                "value" -> getAbsoluteDiscount().takeIf { it > 0 }?.let { absoluteDiscount ->
                    val currency = price.suffix.orEmpty().uppercase(Locale.getDefault())
                    PriceUiBuilder.Builder(absoluteDiscount)
                        .withPrefix("-")
                        .withSuffix(currency)
                        .build()
                }
                else -> null
            }
        }
        else -> null
    }
}

/**
 * Collects the tooltip and then the info text of the recommended retail price, and the same pair
 * for the 30-day lowest price, each pair only when its allow check passes. It gives an empty
 * string when the offer has no bundle-aware price.
 */
fun Offer.getInfoText(): String = buildString {
    getPriceWithBundle()?.let { price ->
        if (price.allowDisplayRecommendedRetailPrice()) {
            appendWithSuffix(price.recommendedRetailPrice?.tooltip)
            appendWithSuffix(price.recommendedRetailPrice?.info)
        }
        if (price.allowDisplayLowestPrice30Days()) {
            appendWithSuffix(price.lowestPrice30Days?.tooltip)
            appendWithSuffix(price.lowestPrice30Days?.info)
        }
    }
}.trim()

/**
 * Keeps, in list order, every badge whose type equals one of the given types; a null badge list
 * gives an empty list.
 */
fun Offer.getUnifiedBadgesForType(vararg type: String): List<UnifiedBadge> {
    return unifiedBadges?.filter { unifiedBadge ->
        type.contains(unifiedBadge.type)
    }.orEmpty()
}

/**
 * Same as getUnifiedBadgesForType, except that a badge of type "offer" is always dropped, even
 * when "offer" is among the requested types.
 */
fun Offer.getUnifiedBadgesExceptOfferForType(vararg type: String): List<UnifiedBadge> {
    return unifiedBadges?.filter { unifiedBadge ->
        unifiedBadge.type != "offer" && type.contains(unifiedBadge.type)
    }.orEmpty()
}

/**
 * The first badge of type "characteristic" or "service" in list order, or null.
 */
fun Offer.getFirstPromoUnifiedBadge(): UnifiedBadge? {
    return unifiedBadges?.firstOrNull { it.type == "characteristic" || it.type == "service" }
}

/**
 * The Set form of the vararg overload above, with the same rule that excludes "offer".
 */
fun Offer.getUnifiedBadgesExceptOfferForType(types: Set<String>): List<UnifiedBadge> {
    return unifiedBadges?.filter { it.type != "offer" && types.contains(it.type) }.orEmpty()
}


fun Offer.getFirstUnifiedBadgeForType(type: String): UnifiedBadge? {
    return unifiedBadges?.firstOrNull { it.type == type }
}

/**
 * Needs both the hasBundleFirst flag and a bundleFirst object; either one alone counts as no
 * bundle.
 */
fun Offer.getHasBundle() = flags?.hasBundleFirst.normalize() && bundleFirst != null

/**
 * The bundle's price applies only when a bundle exists and isUsed is explicitly false; null flags
 * keep the offer's own price. When the bundle has no price, the result is null, and the offer
 * price is not used instead.
 */
fun Offer.getPriceWithBundle(): Price? {
    return when {
        getHasBundle() && flags?.isUsed == false -> bundleFirst?.price
        else -> price
    }
}

/**
 * Uses the same choice as getPriceWithBundle: the bundle's recycle warranty for a bundle on an
 * offer that is not used, and otherwise the offer's own warranty.
 */
fun Offer.getRecycleWarrantiesWithBundle(): RecycleWarranty? {
    return when {
        getHasBundle() && flags?.isUsed == false -> bundleFirst?.recycleWarranty
        else -> recycleWarranty
    }
}

/**
 * True when the bundle price carries either a recommended retail price or a 30-day lowest price.
 */
fun BundleFirst.getHasNewPriceInfo(): Boolean {
    return price?.recommendedRetailPrice != null ||
            price?.lowestPrice30Days != null
}

/**
 * Reads both fields from the bundle-aware price, so for a bundle offer the bundle's price info
 * decides.
 */
fun Offer.getHasNewPriceInfo(): Boolean {
    return getPriceWithBundle()?.recommendedRetailPrice != null ||
            getPriceWithBundle()?.lowestPrice30Days != null
}

/**
 * Unlike getPriceWithBundle, this does not check isUsed, so a used offer with a bundle reads the
 * bundle's flags while its price still comes from the offer itself.
 */
fun Offer.getFlagsWithBundle(): OfferFlags? {
    return when {
        getHasBundle() -> bundleFirst?.flags
        else -> flags
    }
}

fun Offer.isFBE(): Boolean = flags?.fulfilmentByEmag.normalize()

fun Offer.isGeniusEligible(): Boolean = flags?.isGeniusEligible.normalize()

/**
 * Reads the bundle-aware flags, so a bundle's own flags decide for bundle offers.
 */
fun Offer.isLegalPriceAvailable(): Boolean = getFlagsWithBundle()?.isLegalPriceAvailable() == true

/**
 * Needs all three conditions: showLegalPrice true, hasUnfairPrice present and false (a missing
 * value hides the legal price, unlike in allowDisplayDiscountBadge), and the remote config flag
 * "is_price_per_unit_enabled". The config value is read again on every call.
 */
fun OfferFlags.isLegalPriceAvailable(): Boolean {
    return showLegalPrice?.normalize() == true &&
            hasUnfairPrice?.normalize()?.not() ?: false &&
            RemoteConfigInjection.provideRemoteConfigAdapter().getBoolean("is_price_per_unit_enabled")
}

fun BundleFirst.isLegalPriceAvailable() = flags?.isLegalPriceAvailable() == true

/**
 * The set drops offers equal to displayOffer and, being insertion-ordered, visits displayOffer
 * first.
 */
fun Product.getBundles(displayOffer: Offer): Map<Vendor, List<BundleFirst>> {
    val offerList = mutableSetOf<Offer>().also { set ->
        set.add(displayOffer)
        set.addAll(multipleOffers.orEmpty())
    }

    // Offers without non-metro bundles or without a vendor are skipped. Offers that share an equal
    // vendor overwrite the same key, so the last offer visited wins.
    return mutableMapOf<Vendor, List<BundleFirst>>().apply {
        offerList.forEach { offer ->
            offer.getBundles()?.takeIf { it.isNotEmpty().normalize() }?.let { productBundles ->
                offer.vendor?.let { put(it, productBundles) }
            }
        }
    }
}

/**
 * Same grouping as getBundles, but it collects only the bundles flagged to display as metro.
 */
fun Product.getMetroBundles(displayOffer: Offer): Map<Vendor, List<BundleFirst>> {
    val offerList = mutableSetOf<Offer>().also { set ->
        set.add(displayOffer)
        set.addAll(multipleOffers.orEmpty())
    }

    return mutableMapOf<Vendor, List<BundleFirst>>().apply {
        offerList.forEach { offer ->
            offer.getMetroBundles()?.takeIf { it.isNotEmpty().normalize() }?.let { productBundles ->
                offer.vendor?.let { put(it, productBundles) }
            }
        }
    }
}

/**
 * Total number of list entries across all values, for example {a: [x, y], b: [z]} gives 3.
 */
fun Map<*, List<*>>.getAllValuesSize() = values.sumOf { it.size }
/**
 * displayAsMetro must be exactly true here and exactly false in getBundles, so a bundle whose
 * flags or displayAsMetro is null appears in neither list.
 */
fun Offer.getMetroBundles() = _bundles?.filter { it.flags?.displayAsMetro == true }
fun Offer.getBundles() = _bundles?.filter { it.flags?.displayAsMetro == false }

/**
 * Returns the main offer's getHasBundle result, which is false when there is no main offer.
 */
fun Product.getHasBundleFirst() = offer?.getHasBundle().normalize()
/**
 * Reads the main offer's hasBundleFirst flag and its bundle's displayAsMetro flag directly, and
 * both must be set.
 */
fun Product.getHasMetroBundleFirst(): Boolean {
    return offer?.flags?.hasBundleFirst.normalize() && offer?.bundleFirst?.flags?.displayAsMetro.normalize()
}

/**
 * A category whose displayType differs from the default view type's string, including a null
 * displayType, counts as fashion; a null category never does.
 */
fun Product.isFashion(): Boolean {
    return category != null && category?.displayType != ProductViewType.default.toString()
}

/**
 * True only for a positive review count; a missing count counts as 0.
 */
fun ProductFeedback.hasReviews() = (reviews?.count ?: 0) > 0

/**
 * getAsList always has five entries, so maxOrNull finds the largest count and the elvis fallback
 * is never reached.
 */
fun ProductRatingDistributionEntity.getDisplayDistribution(): List<Int> {
    val maxCount = getAsList().maxOrNull() ?: one
    // Each count becomes a truncated percentage of the largest: counts 2, 4, 8, 0, 1 give 25, 50,
    // 100, 0, 12. When all counts are zero, each ratio is NaN, which toInt turns into 0.
    return listOf(
        ((one / maxCount.toFloat()) * 100).toInt(),
        ((two / maxCount.toFloat()) * 100).toInt(),
        ((three / maxCount.toFloat()) * 100).toInt(),
        ((four / maxCount.toFloat()) * 100).toInt(),
        ((five / maxCount.toFloat()) * 100).toInt()
    )
}

/**
 * Entries run from one to five stars, the same order that getDisplayDistribution returns.
 */
fun ProductRatingDistributionEntity.getAsList() = listOf(
    one,
    two,
    three,
    four,
    five
)

/**
 * Null when the bundle or its unitPrice is null. Otherwise it joins the formatted amount, the
 * currency name, "/" and the one-unit label with no added spaces, then trims the result.
 */
fun BundleFirst?.getMetroPricePerUnitFormatted(ctx: Context): CharSequence? {
    return this
        ?.unitPrice
        ?.let { price ->
            val amount = price.current
            // getNonNullCurrencyName takes the context along with the price's currency.
            val currency = PricesUtils.getNonNullCurrencyName(ctx, price.currency)
            TextUtils.concat(
                PricesUtils.buildSpannableStringPrice(amount, null, false),
                currency,
                "/",
                ctx.resources.getString(R.string.label_one_unit)
            ).trim()
        }
}

/**
 * Pickup points with a null name are skipped. The ", " separator follows each named point except
 * the one at the last index of the full list.
 */
fun Availability.getFormattedAvailabilityPickupPoints(): String {
    val builder = StringBuilder()

    val size = displayablePickupPoints.size
    displayablePickupPoints.forEachIndexed { index, pickupPoint ->
        if (pickupPoint.name != null) {
            builder.append(pickupPoint.name)
            if (index < size - 1) {
                builder.append(", ")
            }
        }
    }

    return builder.toString()
}

/**
 * Only used offers get text: the label followed by ".", then the warranty sentence, then the extra
 * content, each skipped when empty and each later part preceded by a space. Example: label "Like
 * new", no warranty, extra "Box opened" give "Like new. Box opened". Other offers give an empty
 * string.
 */
fun Offer.getResealedDescription(ctx: Context): String {
    val builder = StringBuilder()
    if (flags?.isUsed.normalize()) {
        val generalRequirements: String = description?.offerLabel.orEmpty()
        val warrantyLength: CharSequence = warranties?.individual?.text.orEmpty()
        val extraContent: String = description?.offerExtraContent.orEmpty()

        if (generalRequirements.isNotEmpty()) {
            builder.append("$generalRequirements.")
        }
        if (warrantyLength.isNotEmpty()) {
            // Phrase fills the "warranty" key of the resource string with the individual warranty
            // text.
            builder.append(" " + Phrase.from(ctx.resources.getString(R.string.product_resealed_description_warranty))
                .put("warranty", warrantyLength)
                .format())
        }
        if (extraContent.isNotEmpty()) {
            builder.append(" $extraContent")
        }
    }

    return builder.toString()
}

/**
 * Requires flags that are present and not used, an incentive message, a non-empty label and at
 * least two messages; otherwise the result is null.
 */
fun Offer.getIncentiveLabel(isProductFavourite: Boolean): CharSequence? {
    var text: CharSequence? = null
    if (flags != null && !flags!!.isUsed) {
        if (availability?.incentiveMessage != null) {
            val label = availability?.incentiveMessage?.label.orEmpty()
            val messages = availability?.incentiveMessage?.messages.orEmpty()
            if (label.isNotEmpty() && messages.size > 1) {
                // Index 1 is used for a favourite product and index 0 otherwise, and only the
                // label is bold. Example: label "Back soon" with messages ["Add to favourites",
                // "In favourites"] on a favourite gives "Back soon - In favourites".
                text = (label + " - " + if (isProductFavourite) messages[1] else messages[0]).getStyled(
                    Typeface.BOLD,
                    0,
                    label.length
                )
            }
        }
    }
    return text
}

/**
 * The notification branch needs only that an incentive message exists, not its label or messages.
 * It replaces them with the out-of-stock label and a disclaimer chosen by favourite state, in bold
 * up to the label's length. Every other case falls through to getIncentiveLabel.
 */
fun Offer.getNotificationIncentiveLabel(areNotificationDisabled: Boolean = false, isProductFavourite: Boolean): CharSequence? = when {
    areNotificationDisabled && flags != null && !flags!!.isUsed && availability?.incentiveMessage != null -> {
        val label = Pocket.getString(R.string.out_of_stock)
        (label + " - " +
                if (isProductFavourite) Pocket.getString(R.string.incentive_notification_disclaimer_in_favs)
                else Pocket.getString(R.string.incentive_notification_disclaimer_not_in_favs)).getStyled(
            Typeface.BOLD,
            0,
            label.length
        )
    }

    else -> getIncentiveLabel(isProductFavourite)
}

/**
 * Compares against the same "families" type string that hasSingleFamilyCharacteristic checks.
 */
fun Resource.isFamily() = type == "families"

/**
 * Requires the isFamily flag as well as at least one characteristic that is not selected.
 */
fun Product.containsUnselectedFamilyCharacteristics(): Boolean {
    return flags?.isFamily.normalize() &&
            family?.characteristics?.any { !it.isSelected }.normalize()
}
/**
 * Does not check the isFamily flag, unlike containsUnselectedFamilyCharacteristics.
 */
fun Product.getFirstUnselectedFamilyCharacteristics(): Characteristic? {
    return family?.characteristics?.firstOrNull { !it.isSelected }
}

/**
 * Accepts a null offer, which counts as not resealed.
 */
fun Offer?.isOfferResealed(): Boolean {
    return (this?.flags?.isUsed).normalize()
}

/**
 * Accepts a null offer, which counts as having no unfair price.
 */
fun Offer?.hasUnfairPrice(): Boolean {
    return (this?.flags?.hasUnfairPrice).normalize()
}

fun Offer?.hasOnlyInShowroomFlag(): Boolean {
    return this?.flags?.onlyInShowroom.normalize()
}

/**
 * A null main offer counts as not showroom-only.
 */
fun Product.hasOnlyInShowroomFlag(): Boolean {
    return offer?.hasOnlyInShowroomFlag().normalize()
}

fun Product.hasUnfairPrice(): Boolean {
    return offer.hasUnfairPrice()
}

/**
 * Gives the string "true" for a resealed offer and null otherwise.
 */
fun Offer.resealedRequestValue(): String? {
    return when {
        isOfferResealed() -> "true"
        else -> null
    }
}

/**
 * Reads only the hasBundleFirst flag, not whether a bundleFirst object exists, so it can be 1
 * where getHasBundle is false.
 */
fun Offer.getRefType(): Int {
    return when {
        flags?.hasBundleFirst.normalize() -> 1
        else -> 0
    }
}

fun Product.asList(): List<Product> = listOf(this)

// family related functions

/**
 * Returns the id of the selected option, the first value of the resource's `options[characteristics]`.
 */
fun Product.findCharacteristicsOptionsId(): String? =
    resource?.options?.getCharacteristics()?.values?.firstOrNull()

/**
 * Returns the first characteristic whose id differs from the one given as parameter,
 * but only if it offers more than one product variant.
 */
fun Product.findCharacteristicsNotForId(id: String?): Characteristic? =
    family?.characteristics?.firstOrNull { id == null || it.id != id.toInt() }
        ?.takeIf { (it._products?.size ?: 0) > 1 }

/**
 * Returns true if this product belongs to a family
 * that has exactly one characteristic to choose from
 */
fun Product.hasSingleFamilyCharacteristic(): Boolean {
    // The result is false when the family or its characteristics are null. The inner any checks
    // the one characteristic that the size test allows.
    return family?.characteristics?.let {
        resource?.type == "families" && it.size == 1 && it.any { // a single characteristic
            (it._products?.size ?: 0) > 1 // that offers more than 1 product
        }
    } ?: false
}

/**
 * Built EITHER
 * 1) from a characteristic other than the selected option (options[characteristics]={ID} field)
 * OR
 * 2) without a characteristic, for a family with a single characteristic
 */
fun Product.getFamilyCharacteristicItem(): ProductFamilyCharacteristicItem? {
    // The id comes from the first value of options[characteristics].
    val selectedOptionId = findCharacteristicsOptionsId()
    if (selectedOptionId != null) {
        // findCharacteristicsNotForId calls toInt on this id, so it must be numeric. When no other
        // characteristic has more than one product, control falls through to the
        // single-characteristic check instead of returning null.
        findCharacteristicsNotForId(selectedOptionId)?.let {
            return ProductFamilyCharacteristicItem(it)
        }
    }

    if (hasSingleFamilyCharacteristic()) {
        return ProductFamilyCharacteristicItem(null)
    }

    return null
}

/**
 * A null displayOffer falls back to the product's main offer.
 */
fun Product.buildProductPrice(displayOffer: Offer? = null): ProductPrice {
    return ProductPrice(this, displayOffer ?: offer)
}

/**
 * Searched only when the list is non-empty and the hasServices flag is set; otherwise null even if
 * a matching group exists.
 */
fun Offer.findExtraWarrantyService(): ServiceItemsGroup? {
    return servicesList
        ?.takeIf { it.isNotEmpty() && flags?.hasServices.normalize() }
        ?.firstOrNull { it.isExtraWarranty() }
}

/**
 * Same guard as findExtraWarrantyService: the list must be non-empty and the hasServices flag set.
 */
fun Offer.findProtectPlusService() = servicesList
    ?.takeIf { it.isNotEmpty() && flags?.hasServices.normalize() }
    ?.firstOrNull { it.isProtectPlus() }

/**
 * Same guard as findExtraWarrantyService: the list must be non-empty and the hasServices flag set.
 */
fun Offer.findEprotectService() = servicesList
    ?.takeIf { it.isNotEmpty() && flags?.hasServices.normalize() }
    ?.firstOrNull { it.isEprotect() }

/**
 * The offer's own image, used for a resealed offer in listings; null when the offer has none.
 */
fun Offer.getResealedImageForListing(): String? = image?.original

/**
 * The price is bundle-aware, but the unit always comes from the offer's own legalUnit.
 */
fun Offer.getLegalPrice(): CharSequence? {
    return getPriceWithBundle()?.getLegalPrice(legalUnit)?.trim()
}

/**
 * The unit text starts with "/ ". A unit value above 1 adds the value before the name, so 100 and
 * "g" give "/ 100 g". A value of 1 or less, or none, gives only the name, for example "/ kg".
 */
fun Price.getLegalPrice(legalUnit: LegalUnit?): CharSequence {
    val amount = legal
    var unit = "/ "
    val legalUnitValue = legalUnit?.value
    if (legalUnitValue != null && legalUnitValue > 1) {
        unit += "$legalUnitValue ${legalUnit?.name}"
    } else {
        unit += legalUnit?.name
    }
    // The legal amount is built with the currency display name and the unit text as its suffix.
    return PriceUiBuilder.Builder(amount)
        .withCurrency(getCurrencyDisplayName(currency))
        .withSuffix(unit)
        .build()
}

/**
 * Null when the receiver or its price is null. The colour is resolved only when a resource id is
 * given. The builder is returned unbuilt so that callers can still configure it.
 */
fun CurrencyTransitionPrice?.getFormattedPrice(
    @ColorRes priceColor: Int? = null
): PriceUiBuilder.Builder? {
    return this?.price?.let {
        val color = priceColor?.let { Pocket.getColor(it) }
        PriceUiBuilder.Builder(it)
            .withCurrency(currency?.name?.display)
            .withPriceColor(color)
    }
}

/**
 * Null when amount is null. When the currency transition price formats, the result is "value /
 * transition"; otherwise it is just the value.
 */
fun PaymentInstallmentPlanItem.getValueWithTransition(): CharSequence? {
    return amount?.let { nonNullAmount ->
        val value = PriceUiBuilder.Builder(nonNullAmount)
            .withCurrency(getCurrencyDisplayName(currency))
            .build()
        currencyTransitionPrice?.getFormattedPrice()?.build()?.trim()?.let { formattedCtp ->
            SpannableStringBuilder().append(value).append(" / ").append(formattedCtp)
        } ?: value
    }
}

/**
 * Assembles "[refurbished label] [brand - ]name" in a SpannableStringBuilder and trims the result.
 */
fun Product.nameWithBrand(resealed: Boolean = false, displayOffer: Offer? = null,
                          shouldIncludeBrandName: Boolean = true): CharSequence {

    // The brand name in bold, or null when there is no brand name.
    val brandString: SpannableString? = brand?.name?.getStyled(Typeface.BOLD)
    // Despite its name, this holds the bold brand, not a name. It is empty unless nameWithoutBrand
    // is non-empty and a brand name exists, so when the full name is used the brand is left out.
    val nameWithoutBrandNonNull: CharSequence = nameWithoutBrand
        ?.takeIf { it.isNotEmpty() }
        ?.let { brandString }
        .orEmpty()
    // The refurbished label, coloured green, when resealed is true.
    val resealedString: CharSequence = if (resealed) {
        Pocket.getString(R.string.label_refurbished).getColored(Pocket.getColor(R.color.green))
    } else {
        ""
    }

    val displayOffer = displayOffer ?: offer
    val offerHasBundle = displayOffer
        ?.getHasBundle()
        .normalize()

    // A bundle offer that is not resealed shows the bundle's formatted name in place of the
    // product name. Otherwise the product name is used, nameWithoutBrand first and the full name
    // as fallback.
    val productName =
        if (offerHasBundle && !resealed) {
            displayOffer?.bundleFirst?.formattedName() ?: ""
        } else {
            nameWithoutBrand ?: name.orEmpty()
        }

    val finalNameBuilder = SpannableStringBuilder()

    if (resealedString.isNotEmpty()) {
        finalNameBuilder.append(resealedString)
        finalNameBuilder.append(" ")
    }
    // Example: brand "Brand" with nameWithoutBrand "Model" and no bundle gives "Brand - Model"
    // with "Brand" in bold; shouldIncludeBrandName set to false leaves only "Model".
    if (nameWithoutBrandNonNull.isNotEmpty() && shouldIncludeBrandName) {
        finalNameBuilder.append(nameWithoutBrandNonNull)
        finalNameBuilder.append(" - ")
    }
    finalNameBuilder.append(productName)
    return finalNameBuilder.trim()
}

fun BundleFirst.formattedName(): CharSequence {
    // The placeholder text is fully covered by an ImageSpan drawing the promo icon at 40 by 40
    // pixels. ALIGN_CENTER only exists from API 29 (Q), so older versions use baseline alignment.
    val iconSpannable: CharSequence =
        SpannableString("(icon)").apply {
            val drawable = Pocket.getDrawable(R.drawable.ic_promo_pack)
            drawable.setBounds(0, 0, 40, 40)
            val span = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ImageSpan(drawable, ImageSpan.ALIGN_CENTER)
            } else {
                ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
            }
            setSpan(span, 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    // A null prefix falls back to the default bundle-and-promo string, and either one is coloured
    // with the red colour resource.
    val title: CharSequence = this.prefix.let {
        val nonNullPrefix = it ?: Pocket.getString(R.string.bundle_and_promo)
        nonNullPrefix.getColored(Pocket.getColor(R.color.emag_red))
    }

    val builder = SpannableStringBuilder()
        .append(iconSpannable)
        .append(" ")
        .append(title)
        .append(": ")
    // A metro bundle shows "Nx " only when multiplier is above 1, followed by the first item's
    // name, for example "3x Cable". Other bundles join every named item with " + ", for example "A
    // + B".
    if (flags?.displayAsMetro.normalize()) {
        val prefixArray = multiplier.toString() + "x "
        builder.append(prefixArray.takeIf { multiplier > 1 }.orEmpty())
        builder.append(items?.firstOrNull()?.name ?: "")
    } else {
        builder.append(items?.mapNotNull { it.name }?.joinToString(" + ") ?: "")
    }

    return builder.trim()
}

/**
 * Gifts show only when the hasGifts flag is set and the offer is not resealed.
 */
fun Offer.getHasGift() = flags?.hasGifts.normalize() && !isOfferResealed()

/**
 * Needs both the hasBuybackV2 flag and a buyback of the buyback type.
 */
fun Offer.getShouldShowBuyback(): Boolean {
    return flags?.hasBuybackV2.normalize() && buybackV2?.isBuyBackType().normalize()
}

/**
 * An offer id of 0 marks the card; a null offer never matches.
 */
fun Product.isMicrositeCustomCard() = offer?.id == 0

fun Offer.hasPickup() = flags?.hasPickup.normalize()

fun Offer?.getHasInstallationService(): Boolean {
    return this?.hasPurchasableInstallation.normalize()
}

fun Offer.isAdultOnly(): Boolean = flags?.isAdult.normalize()

fun Product.getHasInstallationService(): Boolean = offer.getHasInstallationService()

/**
 * The first associated service product whose offer id equals the given offer's id, or null.
 */
fun Product.findAssociatedService(offer: Offer): Product? {
    return associatedServices.find { it.offer?.id == offer.id }
}

/**
 * Null without a vendor. deliveredBy is filled only when isFBE is true, and null otherwise.
 */
fun Offer.getBundleVendor(): ProductBundleItem? {
    return vendor?.let {
        val deliveryVendor = if (isFBE()) deliveryVendor else null
        ProductBundleItem(soldBy = it, deliveredBy = deliveryVendor, null)
    }
}

/**
 * The first top installment whose payment method maps to a type for which the wallet reports valid
 * installments; unknown methods, and any type not listed in the when, never match.
 */
fun Offer.getTopInstallment(wallet: ProductWalletEligible): CreditInstallment? {
    return walletInstallment?.topInstallments?.firstOrNull {
        when (CheckoutPaymentType.fromApiValue(it.paymentMethod)) {
            CheckoutPaymentType.Slice -> wallet.hasValidSliceInstallments
            CheckoutPaymentType.Slice12 -> wallet.hasValidSlice12Installments
            CheckoutPaymentType.Slice24 -> wallet.hasValidSlice24Installments
            CheckoutPaymentType.Slice36 -> wallet.hasValidSlice36Installments
            CheckoutPaymentType.Slice6 -> wallet.hasValidSlice6Installments
            CheckoutPaymentType.RevolvingSlice4 -> wallet.hasValidRevolvingSlice4Installments
            CheckoutPaymentType.RevolvingSlice6 -> wallet.hasValidRevolvingSlice6Installments
            CheckoutPaymentType.RevolvingBnpl -> wallet.hasValidRevolvingBnplInstallments
            CheckoutPaymentType.RevolvingSlice12 -> wallet.hasValidRevolvingSlice12Installments
            else -> false
        }
    }
}

/**
 * Two stages. The first takes the first available option flagged displayOnPd, in toWalletList
 * order, and returns it only if the wallet is eligible for its type. If that option is not
 * eligible, later displayable options are not tried.
 */
fun Offer.getRecommendationInstallment(walletEligible: ProductWalletEligible): WalletPaymentMethod? {
    // derivative - see walletInstallment#installmentOptions
    walletInstallment?.installmentOptions?.toWalletList()?.firstOrNull {
        it.paymentInfo.isAvailable && it.paymentInfo.displayOnPd
    }?.let { method ->
        if (walletEligible.isMethodEligible(method.paymentType)) return method
    }

    // fallback - see walletInstallment#fallbackPaymentMethodsOrder
    walletInstallment?.fallbackPaymentMethodsOrder
        .orEmpty()
        .mapNotNull { CheckoutPaymentType.fromApiValue(it) }
        .firstOrNull { walletEligible.isMethodEligible(it) }
        ?.let { type ->
            return walletInstallment
                ?.installmentOptions
                ?.toWalletList()
                ?.firstOrNull { it.paymentType == type }
        }

    return null
}

fun Offer.getWalletInstallments(
    walletEligible: ProductWalletEligible,
    fallbackInstallments: List<String>
): WalletPaymentMethod? {
    // Same as the fallback stage of getRecommendationInstallment, but the order comes from the
    // caller instead of the offer.
    fallbackInstallments
        .orEmpty()
        .mapNotNull { CheckoutPaymentType.fromApiValue(it) }
        .firstOrNull { walletEligible.isMethodEligible(it) }
        ?.let { type ->
            return walletInstallment
                ?.installmentOptions
                ?.toWalletList()
                ?.firstOrNull { it.paymentType == type }
        }

    return null
}

/**
 * Null when the offer has no installment options, or for a type not listed in the when.
 */
fun Offer.getPaymentInfoByType(paymentType: CheckoutPaymentType): PaymentInfo? {
    return with(walletInstallment?.installmentOptions ?: return null) {
        when (paymentType) {
            CheckoutPaymentType.Slice -> slice
            CheckoutPaymentType.Slice12 -> slice12
            CheckoutPaymentType.Slice24 -> slice24
            CheckoutPaymentType.Slice36 -> slice36
            CheckoutPaymentType.Slice6 -> slice6
            CheckoutPaymentType.RevolvingSlice4 -> revolvingSlice4
            CheckoutPaymentType.RevolvingSlice6 -> revolvingSlice6
            CheckoutPaymentType.RevolvingBnpl -> revolvingBnpl
            CheckoutPaymentType.RevolvingSlice12 -> revolvingSlice12
            CheckoutPaymentType.Bnpl2 -> bnpl2
            else -> null
        }
    }
}

/**
 * True when any of the ten payment options is available; a null offer or missing options give
 * false.
 */
fun Offer?.isProductWalletAvailable(): Boolean { return with(this?.walletInstallment?.installmentOptions ?: return false) {
    listOf(
        bnpl2,
        slice,
        slice12,
        slice24,
        slice36,
        slice6,
        revolvingSlice4,
        revolvingSlice6,
        revolvingBnpl,
        revolvingSlice12
    ).any { it?.isAvailable.normalize() }
} }

/**
 * True only when the offer has no unfair price, is not showroom-only and is not resealed.
 */
fun Offer.isProductAvailable(): Boolean {
    return hasUnfairPrice().not() && hasOnlyInShowroomFlag().not() && isOfferResealed().not()
}

/**
 * This order sets the priority of the displayOnPd stage in getRecommendationInstallment. Any null
 * that WalletPaymentMethod.create returns is dropped.
 */
fun PaymentInformation.toWalletList(): List<WalletPaymentMethod> = listOfNotNull(
    WalletPaymentMethod.create(CheckoutPaymentType.Slice, slice),
    WalletPaymentMethod.create(CheckoutPaymentType.Slice12, slice12),
    WalletPaymentMethod.create(CheckoutPaymentType.Slice24, slice24),
    WalletPaymentMethod.create(CheckoutPaymentType.Slice36, slice36),
    WalletPaymentMethod.create(CheckoutPaymentType.Slice6, slice6),
    WalletPaymentMethod.create(CheckoutPaymentType.Bnpl2, bnpl2),
    WalletPaymentMethod.create(CheckoutPaymentType.RevolvingSlice4, revolvingSlice4),
    WalletPaymentMethod.create(CheckoutPaymentType.RevolvingSlice6, revolvingSlice6),
    WalletPaymentMethod.create(CheckoutPaymentType.RevolvingBnpl, revolvingBnpl),
    WalletPaymentMethod.create(CheckoutPaymentType.RevolvingSlice12, revolvingSlice12)
)

/**
 * Parses endDate with the fixed pattern "yyyy-MM-dd HH:mm:ss".
 */
fun UnifiedBadgeBfCampaign.getParseDate() = convertCountdownToDate(endDate, "yyyy-MM-dd HH:mm:ss")

/**
 * The main image wins: its first resized image's normalizedUrl, or else getOriginal. The return
 * inside let ends the function even when that URL is null, so the gallery is consulted only when
 * image itself is null.
 */
fun Product.getFirstImageUrl(): String? {
    image
        ?.let { image ->
            return if (image.resizedImages != null && image.resizedImages!!.size > 0) {
                image.resizedImages!![0].normalizedUrl
            } else {
                getOriginal(image)
            }
        }
    // The first gallery entry is used with the same resized-then-original rule; an empty or null
    // gallery gives null.
    return imageGallery
        ?.takeIf { it.size > 0 }?.get(0)
        ?.let { image ->
            if (image.resizedImages != null && image.resizedImages!!.size > 0) {
                image.resizedImages!![0].normalizedUrl
            } else {
                getOriginal(image)
            }
        }
}

// Property forms of the accessors above, for the callers that read them as properties.
val Offer?.hasInstallationService: Boolean @JvmName("hasInstallationServiceOf") get() = getHasInstallationService()
/**
 * Each JvmName keeps the compiled property getter from clashing with the extension function of the
 * same JVM signature, such as getHasInstallationService on Product.
 */
val Product.hasInstallationService: Boolean @JvmName("productHasInstallationService") get() = getHasInstallationService()
val BundleFirst.hasNewPriceInfo: Boolean @JvmName("bundleHasNewPriceInfo") get() = getHasNewPriceInfo()
val Offer.hasNewPriceInfo: Boolean @JvmName("offerHasNewPriceInfo") get() = getHasNewPriceInfo()
val Product.hasBundleFirst: Boolean @JvmName("hasBundleFirstOf") get() = getHasBundleFirst()
val Product.hasMetroBundleFirst: Boolean @JvmName("hasMetroBundleFirstOf") get() = getHasMetroBundleFirst()
val Product.firstImageUrl: String? @JvmName("firstImageUrlOf") get() = getFirstImageUrl()
val Offer.flagsWithBundle: OfferFlags? @JvmName("flagsWithBundleOf") get() = getFlagsWithBundle()
val Offer.hasBundle: Boolean @JvmName("hasBundleOf") get() = getHasBundle()
val Offer.hasGift: Boolean @JvmName("hasGiftOf") get() = getHasGift()
val Offer.shouldShowBuyback: Boolean @JvmName("shouldShowBuybackOf") get() = getShouldShowBuyback()
