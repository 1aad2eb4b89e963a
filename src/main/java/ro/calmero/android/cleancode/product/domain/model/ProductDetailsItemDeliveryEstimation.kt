/*
 * Builds the delivery-estimate item on the product details screen: a list of delivery options, one
 * for each delivery method, from the estimation response and the user's delivery location and
 * pickup points. The companion's create decides whether the item exists at all and hands off to
 * getDeliveries. getDeliveries adds entries in a fixed order (courier, same day, scheduled, 6h
 * courier, then pickup), re-sorts them by the backend's sort order, and finally writes locality
 * names into the sorted list. Every entry shares the response-wide tax, easybox, promo-badge and
 * genius fast checkout values.
 */
package ro.calmero.android.cleancode.product.domain.model

import java.io.Serializable

import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.delivery_v2.DeliveryInfoModel
import ro.calmero.android.cleancode.delivery_v2._estimation.data.mapper.DeliveryEstimationIntervalMapper
import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.response.GetNewDeliveryEstimationResponse
import ro.calmero.android.cleancode.delivery_v2._estimation.domain.model.DeliveryEstimateTextType
import ro.calmero.android.cleancode.delivery_v2._estimation.domain.model.DeliveryEstimationInfo
import ro.calmero.android.cleancode.delivery_v2._estimation.domain.model.DeliveryType
import ro.calmero.android.cleancode.delivery_v2._estimation.domain.model.GeniusFastCheckoutInfo
import ro.calmero.android.cleancode.delivery_v2._estimation.presentation.model.toTransitionCurrency
import ro.calmero.android.cleancode.delivery_v2._estimation.util.deliveryTextType
import ro.calmero.android.cleancode.delivery_v2._estimation.util.doesAnyScheduledIntervalForLocalityHavePromoDelivery
import ro.calmero.android.cleancode.delivery_v2._estimation.util.doesAnySameDayIntervalForLocalityHavePromoDelivery
import ro.calmero.android.cleancode.delivery_v2._estimation.util.doesSameDayIntervalsForLocalityHaveDifferentPrices
import ro.calmero.android.cleancode.delivery_v2._estimation.util.doesScheduledIntervalsForLocalityHaveDifferentPrices
import ro.calmero.android.cleancode.delivery_v2._estimation.util.firstLocalityDeliveryItemOrNull
import ro.calmero.android.cleancode.delivery_v2._estimation.util.firstPickupDeliveryItemOrNull
import ro.calmero.android.cleancode.delivery_v2._estimation.util.getCourierIntervalsSizeForLocality
import ro.calmero.android.cleancode.delivery_v2._estimation.util.getDefaultCourier6hIntervalForLocality
import ro.calmero.android.cleancode.delivery_v2._estimation.util.getDefaultCourierIntervalForLocality
import ro.calmero.android.cleancode.delivery_v2._estimation.util.getDefaultIntervalForPickupPoint
import ro.calmero.android.cleancode.delivery_v2._estimation.util.getSameDayIntervalForLocality
import ro.calmero.android.cleancode.delivery_v2._estimation.util.getScheduledIntervalForLocality

/**
 * The constructor is private, so instances come only from create; the list it holds is already
 * sorted and has its locality names set.
 */
data class ProductDetailsItemDeliveryEstimation private constructor(
    val deliveries: List<DeliveryEstimationInfo>,
) : DisplayableProductDetailsItem, Serializable {

    /**
     * Fixed key that identifies this item among the other DisplayableProductDetailsItem entries.
     */
    override val SORT_ID: String = "deliveryEstimate"

    companion object {

        /**
         * Returns null when the product disallows delivery estimation or the unfair-price flag is
         * on. Otherwise it always returns an item, even when estimationData is null, because the
         * lookups below are called on the nullable response.
         */
        fun create(
            item: ProductDomainLayer,
            estimationData: GetNewDeliveryEstimationResponse?,
            deliveryInfo: DeliveryInfoModel,
            mapper: DeliveryEstimationIntervalMapper,
            isFavoritePickUpPointEnabled: Boolean,
            isUnfairPriceEnabled: Boolean,
            geniusFastCheckoutInfo: GeniusFastCheckoutInfo? = null,
        ): ProductDetailsItemDeliveryEstimation? = if (item.allowDeliveryEstimation && !isUnfairPriceEnabled)
            ProductDetailsItemDeliveryEstimation(
                deliveries = getDeliveries(
                    estimationData = estimationData,
                    deliveryInfo = deliveryInfo,
                    mapper = mapper,
                    isFavoritePickUpPointEnabled = isFavoritePickUpPointEnabled,
                    geniusFastCheckoutInfo = geniusFastCheckoutInfo
                )
            )
        else null

        /**
         * Builds the entries from the response and deliveryInfo, sorts them by the response's
         * sortOrder, then sets the locality names. Every estimationData lookup is an extension
         * that takes the nullable response, so a missing response still reaches every branch.
         */
        private fun getDeliveries(
            estimationData: GetNewDeliveryEstimationResponse?,
            deliveryInfo: DeliveryInfoModel,
            mapper: DeliveryEstimationIntervalMapper,
            isFavoritePickUpPointEnabled: Boolean,
            geniusFastCheckoutInfo: GeniusFastCheckoutInfo?,
        ): List<DeliveryEstimationInfo> {
            // Read here for the final setLocalityNameFlags call, which runs after sorting.
            val courierLocalityName: String? = deliveryInfo.location?.locality?.name
            // Stays null unless the pickup branch runs. There it takes the favorite point's
            // locality name, or the recommended point's when a recommended entry is added.
            var pickupLocalityName: String? = null
            // toString on a nullable value gives the text "null" when there is no locality, not a
            // null reference. This id is shared by the courier, same-day, scheduled, 6h and
            // unavailable-pickup entries.
            val courierLocalityId = deliveryInfo.location?.locality?.id.toString()

            val deliveries: MutableList<DeliveryEstimationInfo> = arrayListOf()
            // Despite the local name, this is the normalized hasTax flag of the response, passed
            // unchanged as hasTax on every entry.
            val hasFreeDelivery = estimationData?.data?.hasTax.normalize()
            val hasEasybox = estimationData?.data?.hasEasybox.normalize()
            // Being "available" here only means a locality is set. It decides the courier entry
            // and the two fallback pickup entries further down.
            val isCourierAvailable = deliveryInfo.location?.locality != null
            val promoBadgeUrl = estimationData?.data?.promoBadgeUrl

            if (isCourierAvailable) {
                // The courier entry is added whenever a locality exists, even if this lookup finds
                // no interval. In that case the mapper receives null data, and currency and
                // transitionCurrency stay null.
                val courierInterval = estimationData.getDefaultCourierIntervalForLocality(
                    locality = deliveryInfo.location?.locality
                )
                val type = DeliveryType.Courier
                val textType = DeliveryEstimateTextType.Delivery
                deliveries.add(
                    element = DeliveryEstimationInfo(
                        type = type,
                        interval = mapper.fromEntity(
                            data = courierInterval,
                            deliveryType = textType,
                            hasPromo = courierInterval?.cost?.hasFreeCampaign().normalize(),
                            promoBadgeUrl = promoBadgeUrl
                        ),
                        hasTax = hasFreeDelivery,
                        locationId = courierLocalityId,
                        hasEasybox = hasEasybox,
                        currency = courierInterval?.cost?.currency,
                        transitionCurrency = courierInterval?.cost?.currencyTransitionPrice?.toTransitionCurrency(),
                        geniusFastCheckoutInfo = geniusFastCheckoutInfo,
                        promoBadgeUrl = promoBadgeUrl,
                    )
                )
            }

            // The same-day entry is added only when a same-day interval exists. Its texts are
            // cleared before mapping. No deliveryType is passed, so the mapper's default applies.
            estimationData.getSameDayIntervalForLocality(deliveryInfo.location?.locality)?.let { sameDayInterval ->
                val interval = sameDayInterval.copy(texts = null)
                // hasPromo and the "from" price prefix look at all same-day intervals of the
                // locality, not only the chosen one. For example, a second interval with a
                // different price turns on the prefix.
                deliveries.add(
                    element = DeliveryEstimationInfo(
                        type = DeliveryType.SameDay,
                        interval = mapper.fromEntity(
                            data = interval,
                            hasPromo = estimationData.doesAnySameDayIntervalForLocalityHavePromoDelivery(
                                deliveryInfo.location?.locality
                            ),
                            useFromPricePrefix = estimationData.doesSameDayIntervalsForLocalityHaveDifferentPrices(
                                deliveryInfo.location?.locality
                            ),
                            promoBadgeUrl = promoBadgeUrl,
                        ),
                        hasTax = hasFreeDelivery,
                        locationId = courierLocalityId,
                        hasEasybox = hasEasybox,
                        currency = interval.cost?.currency,
                        transitionCurrency = interval.cost?.currencyTransitionPrice?.toTransitionCurrency(),
                        geniusFastCheckoutInfo = geniusFastCheckoutInfo,
                        promoBadgeUrl = promoBadgeUrl,
                    )
                )
            }

            // The scheduled entry has the same shape as same-day, with cleared texts and promo and
            // prefix flags taken from every scheduled interval of the locality. It also passes the
            // number of courier intervals for the locality as intervalsSize.
            estimationData.getScheduledIntervalForLocality(deliveryInfo.location?.locality)?.let { scheduledInterval ->
                val interval = scheduledInterval.copy(texts = null)
                deliveries.add(
                    element = DeliveryEstimationInfo(
                        type = DeliveryType.Scheduled,
                        interval = mapper.fromEntity(
                            interval,
                            deliveryType = DeliveryEstimateTextType.Scheduled,
                            intervalsSize = estimationData.getCourierIntervalsSizeForLocality(
                                deliveryInfo.location?.locality
                            ),
                            hasPromo = estimationData.doesAnyScheduledIntervalForLocalityHavePromoDelivery(
                                deliveryInfo.location?.locality
                            ),
                            useFromPricePrefix = estimationData.doesScheduledIntervalsForLocalityHaveDifferentPrices(
                                deliveryInfo.location?.locality
                            ),
                            promoBadgeUrl = promoBadgeUrl,
                        ),
                        hasTax = hasFreeDelivery,
                        locationId = courierLocalityId,
                        hasEasybox = hasEasybox,
                        currency = interval.cost?.currency,
                        transitionCurrency = interval.cost?.currencyTransitionPrice?.toTransitionCurrency(),
                        geniusFastCheckoutInfo = geniusFastCheckoutInfo,
                    )
                )
            }

            // The 6h courier interval is mapped as it is, without clearing texts, and its promo
            // flag comes from this interval's own cost only.
            estimationData.getDefaultCourier6hIntervalForLocality(deliveryInfo.location?.locality)?.let { interval ->
                deliveries.add(
                    element = DeliveryEstimationInfo(
                        type = DeliveryType.Courier6h,
                        interval = mapper.fromEntity(
                            data = interval,
                            deliveryType = DeliveryEstimateTextType.Delivery6h,
                            hasPromo = interval.cost?.hasFreeCampaign().normalize(),
                            promoBadgeUrl = promoBadgeUrl,
                        ),
                        hasTax = hasFreeDelivery,
                        locationId = courierLocalityId,
                        hasEasybox = hasEasybox,
                        currency = interval.cost?.currency,
                        transitionCurrency = interval.cost?.currencyTransitionPrice?.toTransitionCurrency(),
                        geniusFastCheckoutInfo = geniusFastCheckoutInfo,
                    )
                )
            }

            // Pickup entries are built only when pickup delivery is available. Otherwise the else
            // branch may add a single UnavailablePickupPoint entry.
            if (deliveryInfo.pickupPointDeliveryAvailable) {
                val hasFavoritePickupPoint = deliveryInfo.favPickupPoint != null
                // The recommended interval is looked up before the favorite is handled, because
                // its presence also decides the choose-pickup-point button on the favorite entry.
                val recommendedPickupPointInterval = estimationData.getDefaultIntervalForPickupPoint(
                    deliveryInfo.recPickupPoint,
                )
                // This is true only when an interval was found for the recommended point, not
                // merely when a recommended point exists.
                val hasRecommendedPickupPoint = recommendedPickupPointInterval != null
                pickupLocalityName = deliveryInfo.favPickupPoint?.locality?.name
                // Starts as the favorite point's id. It is replaced by the recommended point's id
                // if a recommended entry is added, and is reused by the NoSelectedPickupPoint
                // entry.
                var localityId = deliveryInfo.favPickupPoint?.id
                var hasFavoritePickupPointInterval = false

                if (hasFavoritePickupPoint) {
                    val favoritePickupPointInterval = estimationData.getDefaultIntervalForPickupPoint(
                        pickupPoint = deliveryInfo.favPickupPoint
                    )
                    hasFavoritePickupPointInterval = favoritePickupPointInterval != null
                    // The favorite point's entry type depends on the feature flag: International
                    // when it is off, FavouritePickupPoint when it is on.
                    val type = if (!isFavoritePickUpPointEnabled) DeliveryType.International else DeliveryType.FavouritePickupPoint
                    deliveries.add(
                        element = DeliveryEstimationInfo(
                            type = type,
                            interval = when {
                                // With no interval for the favorite point, the entry still appears
                                // but with a null interval and null currencies.
                                hasFavoritePickupPointInterval -> mapper.fromEntity(
                                    data = favoritePickupPointInterval,
                                    deliveryType = deliveryInfo.favPickupPoint.deliveryTextType(),
                                    hasPromo = favoritePickupPointInterval?.cost?.hasFreeCampaign()
                                        .normalize(),
                                    promoBadgeUrl = promoBadgeUrl,
                                )

                                else -> null
                            },
                            hasTax = hasFreeDelivery,
                            name = when {
                                // When the flag is on, the name is always shown. When it is off,
                                // the name is shown only if the favorite has an interval.
                                isFavoritePickUpPointEnabled -> deliveryInfo.favPickupPoint?.name
                                hasFavoritePickupPointInterval -> deliveryInfo.favPickupPoint?.name
                                else -> null
                            },
                            shouldDisplayChoosePickupPointButton = !hasRecommendedPickupPoint &&
                                    !hasFavoritePickupPointInterval,
                            locationId = localityId,
                            hasEasybox = hasEasybox,
                            currency = favoritePickupPointInterval?.cost?.currency,
                            transitionCurrency = favoritePickupPointInterval?.cost?.currencyTransitionPrice?.toTransitionCurrency(),
                            geniusFastCheckoutInfo = geniusFastCheckoutInfo,
                        )
                    )
                }
                // The recommended entry is added only when the favorite gives no interval. For
                // example, a favorite without an interval plus a recommended point with one gives
                // two entries. The favorite entry has a null interval and no button, and
                // pickupLocalityName switches to the recommended point's locality.
                if (!hasFavoritePickupPointInterval && hasRecommendedPickupPoint) {
                    pickupLocalityName = deliveryInfo.recPickupPoint?.locality?.name
                    localityId = deliveryInfo.recPickupPoint?.id
                    val interval = recommendedPickupPointInterval
                    deliveries.add(
                        element = DeliveryEstimationInfo(
                            type = DeliveryType.RecommendedPickupPoint,
                            interval = mapper.fromEntity(
                                data = interval,
                                deliveryType = deliveryInfo.recPickupPoint.deliveryTextType(),
                                hasPromo = interval?.cost?.hasFreeCampaign().normalize(),
                                promoBadgeUrl = promoBadgeUrl,
                            ),
                            hasTax = hasFreeDelivery,
                            name = deliveryInfo.recPickupPoint?.name,
                            locationId = localityId,
                            hasEasybox = hasEasybox,
                            currency = interval?.cost?.currency,
                            transitionCurrency = interval?.cost?.currencyTransitionPrice?.toTransitionCurrency(),
                            geniusFastCheckoutInfo = geniusFastCheckoutInfo,
                        )
                    )
                }
                // Reached with no favorite point and no recommended interval. Because
                // favPickupPoint is null here, localityId is null. A missing locality skips this
                // entry even though pickup is available.
                if (isCourierAvailable && !hasFavoritePickupPoint && !hasRecommendedPickupPoint) {
                    deliveries.add(
                        element = DeliveryEstimationInfo(
                            type = DeliveryType.NoSelectedPickupPoint,
                            interval = null,
                            hasTax = hasFreeDelivery,
                            shouldDisplayChoosePickupPointButton = true,
                            locationId = localityId,
                            hasEasybox = hasEasybox,
                            geniusFastCheckoutInfo = geniusFastCheckoutInfo,
                        )
                    )
                }
            } else if (isCourierAvailable) {
                // Pickup is unavailable but a locality exists, so a placeholder entry is added
                // with the courier locality id. With neither pickup nor locality, no
                // pickup-related entry is added.
                deliveries.add(
                    element = DeliveryEstimationInfo(
                        type = DeliveryType.UnavailablePickupPoint,
                        interval = null,
                        hasTax = hasFreeDelivery,
                        locationId = courierLocalityId,
                        hasEasybox = hasEasybox,
                        geniusFastCheckoutInfo = geniusFastCheckoutInfo,
                    )
                )
            }

            // sortedBy is stable, so entries with equal keys keep their build order. For example,
            // with sortOrder [A, B] and entries built as B, C, A, the keys are 1, -1, 0, giving C,
            // A, B: unlisted types come first.
            return deliveries
                .sortedBy { estimation ->
                    // Deliveries follow the backend sort order. Types missing from it get -1;
                    // without any sort order every delivery gets 10.
                    val sortOrder = estimationData?.data?.sortOrder ?: return@sortedBy 10
                    // Compares each entry type's sortId value with the backend ids. Only the first
                    // match counts, so a duplicated id uses its earliest index.
                    sortOrder.indexOfFirst { sortId -> sortId == estimation.type.sortId.value }
                }
                .setLocalityNameFlags(courierLocalityName, pickupLocalityName)
        }

        /**
         * Sets the locality name on the first locality item and on the first pickup item.
         */
        private fun List<DeliveryEstimationInfo>.setLocalityNameFlags(
            courierLocalityName: String?,
            pickupLocalityName: String?,
        ): List<DeliveryEstimationInfo> {
            // Assigns even when courierLocalityName is null, so the first locality item's
            // localityName is set to null in that case. The items are mutated in place, and the
            // same list is returned.
            firstLocalityDeliveryItemOrNull()?.localityName = courierLocalityName
            // pickupLocalityName is null whenever the pickup branch did not run. This also writes
            // null onto the first pickup item, for example the UnavailablePickupPoint entry.
            firstPickupDeliveryItemOrNull()?.localityName = pickupLocalityName
            return this
        }
    }
}
