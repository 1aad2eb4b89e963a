/*
 * Builds fixed and randomized product data and lays it over a real Product when the product mock
 * configuration asks for it. mockProductWith is the single entry point: it reads
 * MockConfigItemProduct once and runs a fixed series of switch checks, each of which calls one of
 * the private builders below and writes the result into the product's offer, flags, campaigns,
 * category or cart layout. The offer is replaced through repeated copy calls, each built from the
 * latest offer, so every enabled feature stacks on the earlier ones. Randomized builders use
 * java.util.Random, so ids and prices change on every call.
 */
package ro.calmero.android.cleancode.mock.config.product

import com.google.gson.Gson

import java.util.Calendar
import java.util.Random

import ro.calmero.android.cleancode.mock.util.isMockDisabled
import ro.calmero.android.cleancode.product.data.model.Configurator
import ro.calmero.android.cleancode.product.presentation.details._buyback.data.model.BuybackV2
import ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model.CreditInstallment
import ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model.ECredit
import ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model.ECreditProduct
import ro.calmero.android.holders.Availability
import ro.calmero.android.holders.CartButtonLayout
import ro.calmero.android.holders.ColorHolder
import ro.calmero.android.holders.Currency
import ro.calmero.android.holders.Discount
import ro.calmero.android.holders.Gift
import ro.calmero.android.holders.Image
import ro.calmero.android.holders.ImageGallery
import ro.calmero.android.holders.LegalUnit
import ro.calmero.android.holders.Name
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.OfferBanner
import ro.calmero.android.holders.OfferFlags
import ro.calmero.android.holders.OfferLoyalty
import ro.calmero.android.holders.Path
import ro.calmero.android.holders.Price
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.ProductCampaign
import ro.calmero.android.holders.ProductLabel
import ro.calmero.android.holders.UnifiedBadge
import ro.calmero.android.holders.Url
import ro.calmero.android.holders.WebViewUrlItemEntity
import ro.calmero.android.holders.bundles.BundleFirst
import ro.calmero.android.holders.product.characteristic.CharacteristicProduct
import ro.calmero.android.utils.DateUtils

/**
 * Showroom-only availability payload that mockShowroomAvailability parses with Gson into an
 * Availability; it lists eight showrooms with code showroom_only, zero estimated days and a green
 * display color.
 */
val showroomAvailabilityJson =
  """
  {
    "id": 10,
    "text": "In stock only in showroom",
    "code": "showroom_only",
    "days_estimation": 0,
    "showrooms": [
      {
        "name": "Iasi",
        "common_key": "caa8f524-c5cb-11e5-84a8-001a4a8c8303",
        "locality": {
          "id": 11671,
          "name": "Iaşi"
        }
      },
      {
        "name": "Iasi 1",
        "common_key": "caa8f524-c5cb-11e5-84a8-001a4a8c8303",
        "locality": {
          "id": 11672,
          "name": "Iaşi"
        }
      },
      {
        "name": "Brasov",
        "common_key": "caa948ca-c5cb-11e5-84a8-001a4a8c8303",
        "locality": {
          "id": 4701,
          "name": "Braşov"
        }
      },
      {
        "name": "Cluj Platinia",
        "common_key": "d5b394b3-b4dc-11e8-a7d8-001a4a160153",
        "locality": {
          "id": 6580,
          "name": "Cluj-Napoca"
        }
      },
      {
        "name": "Pitesti Retail Park",
        "common_key": "d5b3a32e-b4dc-11e8-a7d8-001a4a160153",
        "locality": {
          "id": 1757,
          "name": "Piteşti"
        }
      },
      {
        "name": "Galati Shopping City",
        "common_key": "d5b3b18c-b4dc-11e8-a7d8-001a4a160153",
        "locality": {
          "id": 8933,
          "name": "Galaţi"
        }
      },
      {
        "name": "Sibiu Promenada",
        "common_key": "03a43153-fb34-11e9-88b0-fa163ee72c9a",
        "locality": {
          "id": 16879,
          "name": "Sibiu"
        }
      },
      {
        "name": "Suceava Iulius Mall",
        "common_key": "8c7d7068-176b-11eb-95eb-b02628b35fcc",
        "locality": {
          "id": 17452,
          "name": "Suceava"
        }
      }
    ],
    "color": {
      "r": 0,
      "g": 153,
      "b": 0,
      "a": 1
    },
    "display_type": "default"
  }
  """.trimIndent()

/**
 * Mutates base in place and returns the same instance, so callers may ignore the return value;
 * when mocking is disabled or mockProductData is off, base comes back untouched.
 */
fun mockProductWith(base: Product): Product {
    if (!isMockDisabled()) {
        val config = MockConfigItemProduct.get()
        if (config.mockProductData) {
            // When the config gives no campaign type, the badge type falls back to "offer".
            if (config.mockUnifiedBadgeTypeOffer) {
                base.offer = base.offer.copy(
                    unifiedBadges = mockUnifiedBadge(
                        base.offer.unifiedBadges,
                        config.mockCampaignType ?: "offer"
                    )
                )
            }
            // A null campaign list becomes a new list holding only the flash deal; otherwise the
            // flash deal is appended after the existing campaigns.
            if (config.mockFlashDeals) {
                base.campaigns = (base.campaigns?.toMutableList()
                    ?: mutableListOf()).apply {
                    add(mockFlashDealsCampaign())
                }
            }
            if (config.mockActiveViewers) {
                base.flags.isShowActiveUsers = true
            }
            // Unlike the other switches, these two flags are always overwritten while product
            // mocking is on, so a false config value turns feedback or favorites off even if the
            // real product allowed them.
            base.flags.isAllowFeedback = config.mockAllowFeedback
            base.flags.isAllowFavorites = config.mockAllowFavorites
            // Each offer flag is set through flags?.copy, so when the real offer has no flags
            // object the mocked feature is attached but flags stays null.
            if (config.mockBuyBack) {
                base.offer = base.offer.copy(
                    buybackV2 = mockBuyBack(),
                    flags = base.offer.flags?.copy(hasBuybackV2 = true)
                )
            }

            if (config.mockLoyaltyPoints) {
                base.offer = base.offer.copy(
                    loyalty = mockOfferLoyalty(config.mockCampaignLoyaltyPoints),
                    flags = base.offer.flags?.copy(hasLoyaltyPoints = true)
                )
            }
            if (config.mockLabels) {
                base.offer = base.offer.copy(
                    labels = mockOfferLabels(
                        config.mockLabelsCount
                    )
                )
            }
            // The three banner branches are mutually exclusive: regular banners alone, the
            // out-of-stock banner alone, or both together.
            if (config.mockCampaignBanners && config.mockCampaignBannerOutOfStock.not())
                base.offer = base.offer.copy(
                    banners = mockCampaignBanners(
                        config.mockCampaignBannersCount
                    )
                )
            if (config.mockCampaignBannerOutOfStock && config.mockCampaignBanners.not())
                base.offer = base.offer.copy(
                    banners = mockBFoutOfStockCampaignBanners(config.mockBfNotificationText.orEmpty())
                )
            // With both switches on, the regular banners come first and the single out-of-stock
            // banner is appended last; for example, a banner count of 2 gives three banners.
            if (config.mockCampaignBannerOutOfStock && config.mockCampaignBanners) {
                val listToAdd = mockCampaignBanners(config.mockCampaignBannersCount)
                listToAdd.addAll(mockBFoutOfStockCampaignBanners(config.mockBfNotificationText ?: ""))
                base.offer = base.offer.copy(
                    banners = listToAdd
                )
            }
            if (config.mockBundleFirst) {
                base.offer = base.offer.copy(
                    bundleFirst = mockBundleFirstObject(config.mockBundleFirstMetro, false),
                    flags = base.offer.flags?.copy(hasBundleFirst = true)
                )
            }
            // Bundles come from mockBundlesList, and vendor is passed through unchanged.
            if (config.mockBundles) {
                base.offer = base.offer.copy(
                    _bundles = mockBundlesList(
                        count = config.mockBundlesCount,
                        vendor2P = config.mockVendor2P,
                        metro = config.mockBundlesMetro,
                        metroCount = config.mockBundlesMetroCount
                    ),
                    vendor = base.offer.vendor,
                    flags = base.offer.flags?.copy(
                        hasBundles = true
                    )
                )
            }
            if (config.mockGifts) {
                base.offer = base.offer.copy(
                    gifts = mockGiftsList(
                        count = config.mockGiftsCount
                    ),
                    flags = base.offer.flags?.copy(hasGifts = true)
                )
            }
            if (config.mockEcredit) {
                base.offer = base.offer.copy(
                    eCredit = mockEcredit(),
                    flags = base.offer.flags?.copy(hasEcredit = true)
                )
            }
            if (config.mockUnfairPrice) {
                base.offer = base.offer.copy(
                    flags = base.offer.flags?.copy(_hasUnfairPrice = true)
                )
            }
            // Keeps the existing Genius URL when the config has none.
            if (config.mockGeniusFlag) {
                base.offer = base.offer.copy(
                    urlGenius = config.mockGeniusLogoUrl ?: base.offer.urlGenius,
                    flags = base.offer.flags?.copy(isGeniusEligible = true)
                )
            }

            if (config.mockConfigurator) {
                // Skipped silently when the product has no category.
                base.category?.configurator = mockConfigurator()
            }
            if (config.mockBfCart) {
                base.cartButtonLayout = mockBfCart()
            }
            // The legal unit value defaults to 0 when the config value is null, and the legal
            // price of 30.0 is written onto the price of the new offer only when that price is
            // non-null.
            if (config.mockPricePerUnit) {
                base.offer = base.offer.copy(
                    flags = base.offer.flags?.copy(showLegalPrice = true),
                    legalUnit = mockLegalUnit(config.mockLegalUnitValue?.toInt() ?: 0),
                ).also { legalOffer ->
                    legalOffer.price?.legal = 30.0
                }
            }
            // Replaces the availability with a fresh parse of showroomAvailabilityJson and marks
            // the offer as showroom-only.
            if (config.mockShowroomsReservation)
                base.offer = base.offer.copy(
                    flags = base.offer.flags?.copy(onlyInShowroom = true),
                    availability = mockShowroomAvailability()
                )
        }
    }
    return base
}

/**
 * Fixed configurator banner content attached to the product category.
 */
fun mockConfigurator() = Configurator(
    link = "/lp/configurator-frigidere",
    url = Url(
        desktopBase = "https://www.shop.example",
        path = "/lp/configurator-frigidere"
    ),
    icon = "https://s13.cdn.shop.example//layout//ro//static-upload//icon_bec_zoovu.png",
    headline = "Nu stii ce sa alegi?",
    bodyText = "Te ajuta asistentul de shopping",
    buttonText = "Testeaza-l"
)

/**
 * Reports true whenever mocking is disabled; otherwise it follows the config switch, so the real
 * path always keeps the feature on.
 */
fun ip2locationEnabled() = if (isMockDisabled()) true else MockConfigItemProduct.get().ip2locationEnabled

// Retypes the first existing badge, or appends a mocked badge when there is none.
private fun mockUnifiedBadge(
    unifiedBadges: List<UnifiedBadge>?,
    campaignType: String
): List<UnifiedBadge> {
    val list: MutableList<UnifiedBadge>
    // Only the first badge is retyped and the rest are kept as they are; indexOf finds the first
    // equal element, which is index 0 here.
    if (!unifiedBadges.isNullOrEmpty()) {
        list = unifiedBadges.toMutableList()
        unifiedBadges.firstOrNull()?.let {
            val idx = unifiedBadges.indexOf(it)
            list[idx] = list[idx].copy(type = campaignType)
        }
    } else {
        // Reached for both a null and an empty list, so the result is always a single mocked
        // badge.
        list = (unifiedBadges ?: emptyList()).toMutableList()
        list.add(mockUnifiedBadgeTypeOffer(campaignType))
    }

    return list
}

/**
 * Black badge with the shared campaign logo as its image, typed with the requested campaign type.
 */
private fun mockUnifiedBadgeTypeOffer(badgeType: String) =
    UnifiedBadge(
        label = "Mocked Black Friday",
        backgroundColor = mockColorHolder(),
        _image = ImageGallery(
            _original = mockCampaignLogo()
        ),
        type = badgeType
    )

/**
 * Active campaign that expires four hours from the moment it is built, so the flash deal countdown
 * never starts at zero.
 */
private fun mockFlashDealsCampaign() =
    ProductCampaign(
        type = "type",
        expirationTime = mockDatePlus4H(),
        logo = mockCampaignLogo(),
        isActive = true
    )

/**
 * Sets only the red, green and blue channels to 0; alpha stays at the ColorHolder default.
 */
private fun mockColorHolder() = ColorHolder().apply {
    r = 0
    g = 0
    b = 0
}

/**
 * Calendar.getInstance starts at the current time in the default time zone, and the Z pattern
 * letter adds that zone's offset to the formatted string.
 */
private fun mockDatePlus4H(): String {
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.HOUR, 4)
    return DateUtils.getStringFromDateWithFormat(
        format = "yyyy-MM-dd'T'HH:mm:ssZ",
        date = calendar.time
    )
}

/**
 * Fixed buyback data; mockProductWith also sets hasBuybackV2 beside it.
 */
private fun mockBuyBack() = BuybackV2(
    title = "Ridicarea gratuita a produsului vechi",
    detailsUrl = "https://www.shop.example/info/serviciul-gratuit-de-ridicare-a-electrocasnicelor-vechi",
    actionName = "Vreau sa beneficiez de acest serviciu",
    message = "Mocked Buy Back"
)

/**
 * The campaign discount is 10 only when the campaign flag is passed and 0 otherwise, while the
 * regular discount stays at 20.
 */
private fun mockOfferLoyalty(campaign: Boolean = false) = OfferLoyalty(
    discountBau = 20,
    discountCmp = if (campaign) 10 else 0,
    webUrl = WebViewUrlItemEntity(
        path = "/card-emag", mobileBase = "https://m.shop.example"
    ),
    iconUrl = Path(
        "https://s12.cdn.shop.example/layout/ro/static-upload/gift.png"
    )
)

/**
 * Builds labelsCount identical labels; a count of zero or less gives an empty list.
 */
private fun mockOfferLabels(labelsCount: Int) =
    mutableListOf<ProductLabel>().apply {
        for (i in 0 until labelsCount) {
            add(
                ProductLabel(
                    "Deschiderea coletului la livrare",
                    iconUrl = Path("https://s12.cdn.shop.example/assets/ro/css/font-icons/emagicons/_pngs/uE648-open_fill.png"),
                    url = Url("/info/30-de-zile-drept-de-retur", desktopBase = "https://www.shop.example"),
                )
            )
        }
    }

/**
 * Returns a mutable list so the combined-banner branch in mockProductWith can append the
 * out-of-stock banner to it; every banner has the same text.
 */
private fun mockCampaignBanners(count: Int) = mutableListOf<OfferBanner>().apply {
    repeat(count) {
        add(
            OfferBanner(
                type = "text",
                description = "Particip\u0103 la Programul na\u0163ional Rabla pentru electrocasnice \u0219i televizoare! Ai 200 lei voucher pentru a \u00eenlocui produsele vechi cu unele noi.",
                availability = "Perioada campaniei: 24-05-2019 - 30-06-2019",
                deepLink = "https://www.shop.example/campaign/programul-rabla-pentru-electrocasnice-mari",
            )
        )
    }
}

/**
 * One banner of type bf_out_of_stock with a fixed price of 149.99; its description is the
 * configured notification text, or an empty string from both callers when none is set.
 */
private fun mockBFoutOfStockCampaignBanners(notificationText: String) =
    mutableListOf(
        OfferBanner(
            type = "bf_out_of_stock",
            description = notificationText,
            price = 149.99
        )
    )

/**
 * The metro flag sets both displayAsMetro and a multiplier of 2 instead of 1; every bundle holds
 * two items and a new random price.
 */
private fun mockBundleFirstObject(metro: Boolean, vendor2P: Boolean) = BundleFirst(
    packageConfig = "M01OsTROsTRJNDE1Nk8yTkpLNTO0SDQwrDEyNAIA",
    flags = OfferFlags(
        hasBundleFirst = true,
        displayAsMetro = metro
    ),
    price = mockRandomPrice(),
    items = mockBundleItems(2),
    multiplier = if (metro) 2 else 1,
    prefix = "Pachet"
)

/**
 * Indices run from 0, so two items give one product of each of the two kinds in
 * mockProductForBundle.
 */
private fun mockBundleItems(count: Int) = mutableListOf<Product>().apply {
    repeat(count) { index ->
        add(mockProductForBundle(index))
    }
}

/**
 * Seed parity picks the product: even seeds give the first fixed product and odd seeds the second.
 * Ids come from nextInt, so they can be negative and are not guaranteed to be unique.
 */
private fun mockProductForBundle(seed: Int): Product {
    return Product().apply {
        val random = Random()
        if (seed % 2 == 0) {
            id = random.nextInt()
            name =
                "Cuptor incorporabil Arctic AROIM24500BC, Electric, Multifunctional, " +
                        "Curatare catalitica, 71 l, Clasa A+, Negru"
            image = ImageGallery(
                _original = "https://s12.cdn.shop.example/products/530/529292/images/res_b402062ead" +
                        "292bb5c52110e4dff6fab1_full.jpg",
                resizedImages = arrayListOf(
                    Image(
                        size = "540x540",
                        url = "https://s12.cdn.shop.example/products/530/529292/images/res_b402062ead" +
                                "292bb5c52110e4dff6fab1_540x540_7f8a.jpg"
                    )
                )
            )
        } else {
            id = random.nextInt()
            name =
                "Plita incorporabila Arctic ARSGN64121SL, Gaz, 4 Arzatoare, Wok, Aprindere electrica, " +
                        "Sticla Neagra"
            image = ImageGallery(
                _original = "https://s12.cdn.shop.example/products/14262/14261936/images/res_c4d973e8d7" +
                        "cfc579bdaa76376adc9648_full.jpg?",
                resizedImages = arrayListOf(
                    Image(
                        size = "540x540",
                        url = "https://s12.cdn.shop.example/products/14262/14261936/images/res_c4d973e8d7" +
                                "cfc579bdaa76376adc9648_540x540_vl0i.jpg?"
                    )
                )
            )
        }
    }
}

/**
 * Current price, initial price and discount percent are each drawn on their own from [0, 1000),
 * [0, 1000) and [0, 100), so none of them is calculated from the others.
 */
private fun mockRandomPrice(): Price {
    val price = Price()
    val random = Random()
    price.current = random.nextDouble() * 1000.0
    price.initial = random.nextDouble() * 1000.0
    price.isVisible = true
    val discount = Discount()
    discount.percent = random.nextDouble() * 100.0
    discount.isVisible = true
    discount.isRestrictedFromView = false
    price.discount = discount
    val currency = Currency()
    // Fixed currency data attached to every random price.
    currency.id = 23
    currency.name = Name("RON", "Lei")
    price.currency = currency
    price.suffix = "Lei"
    return price
}

/**
 * Adds count plain bundles first, then metroCount metro bundles only when metro is on; for
 * example, count 2, metro true and metroCount 1 give three bundles, and only the last has a
 * multiplier of 2.
 */
private fun mockBundlesList(
    count: Int,
    vendor2P: Boolean,
    metro: Boolean,
    metroCount: Int
) = mutableListOf<BundleFirst>().apply {
    repeat(count) {
        add(mockBundleFirstObject(false, vendor2P))
    }
    if (metro) {
        repeat(metroCount) {
            add(mockBundleFirstObject(true, vendor2P))
        }
    }
}

/**
 * The index is appended to the package config so that each gift in one list gets a different
 * config string.
 */
private fun mockGiftObject(count: Int, index: Int = 0): Gift {
    return Gift(
        packageConfig = "M00xsDBNNrY0MUpKTkkzSTJJNkgyTUk1qjEEAA==$index",
        items = mockGiftProductsList(count)
    )
}

/**
 * Gift i, counted from 0, holds i + 1 products; for example, a count of 3 gives gifts with 1, 2
 * and 3 products and config suffixes 0, 1 and 2.
 */
private fun mockGiftsList(count: Int) = mutableListOf<Gift>().apply {
    repeat(count) {
        add(mockGiftObject(it + 1, it))
    }
}

private fun mockGiftProductsList(count: Int) = mutableListOf<CharacteristicProduct>().apply {
    repeat(count) {
        add(mockGiftProduct())
    }
}

/**
 * Only the id and price change between calls; the image, part number key and name are fixed.
 */
private fun mockGiftProduct(): CharacteristicProduct {
    val id = Random().nextInt()
    val price = mockRandomPrice()
    val gallery = arrayListOf(
        Image(
            "540x540",
            "https://s12.cdn.shop.example/products/14057/14056779/images/res_" +
                    "f564c1d715c09eaf78ed682de0e43d0e_540x540_or72.jpg"
        )
    )
    val image = ImageGallery(
        "https://s12.cdn.shop.example/products/" +
                "14057/14056779/images/res_f564c1d715c09eaf78ed682de0e43d0e_full.jpg",
        gallery
    )
    val name = "JAMILA CUISINE. Cele mai iubite retete - Geanina Staicu - Avram (vol. II)"
    return CharacteristicProduct(
        id = id,
        image = image,
        partNumberKey = "DFT5DFBBM",
        name = name,
        price = price
    )
}

/**
 * Parses the JSON again on every call, so each caller gets its own Availability instance.
 */
fun mockShowroomAvailability(): Availability = Gson().fromJson(
    showroomAvailabilityJson,
    Availability::class.java
)

/**
 * The best installment has the same values as the first entry in the installment collection.
 */
private fun mockEcredit() = ECredit(
    bestInstallment = CreditInstallment(12, 180.90, 30.40),
    productCollection = listOf(
        ECreditProduct(
            id = 15,
            productName = "Cetelem - Best Offer Online",
            productUrl = Url(desktopBase = "https://www.shop.example", path = "/info/modalitati-de-plata#cetelem-tab"),
            ifnName = "Cetelem - BNP Paribas",
            installmentCollection = listOf(
                CreditInstallment(12, 180.90, 30.40),
                CreditInstallment(10, 140.35, 21.30)
            )
        )
    )
)

/**
 * The unit is fixed to "l"; only the value comes from the caller.
 */
private fun mockLegalUnit(legalUnitValue: Int) = LegalUnit(
    unit = "l",
    value = legalUnitValue
)

/**
 * Only the layout name is set; every other cart button field keeps its default.
 */
private fun mockBfCart() = CartButtonLayout().apply {
    layout = "BF"
}

/**
 * Shared by the mocked unified badge and the flash deal campaign.
 */
private fun mockCampaignLogo() = "https://s12.cdn.shop.example/layout/ro/images/db/40/59588.png"
