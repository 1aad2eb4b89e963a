/*
 * Builds tracking values from the cart and the signed-in user. The cart helpers walk every vendor,
 * its lines and the singles from getLineSinglesWithBundlesInfo in one fixed order, so quantities
 * and prices stay aligned by position. User ids come from the stored token.
 */
package ro.calmero.android.utils.objects.tracking.utils

import android.content.Context
import ro.calmero.android.cleancode._common.extensions.isLoggedIn
import ro.calmero.android.cleancode.cart.data.model.CartData
import ro.calmero.android.cleancode.cart.domain.utils.getLineSinglesWithBundlesInfo
import ro.calmero.android.dao.Dao
import ro.calmero.android.holders.User
import ro.calmero.android.singletons.AndroidContext
import ro.calmero.android.utils.Utils
import ro.calmero.android.utils.getCurrencyDefaultName

fun getCartCurrency(cart: CartData): String =
    getCurrencyDefaultName(cart.currency)

fun getCartTotalProducts(cartData: CartData): String =
    cartData.totalProducts.toString()

fun getCartAllProductsIds(cart: CartData): List<String> {
    val productsIds = mutableListOf<String>()
    // A null vendorCart or vendorLines is skipped, so an empty cart gives an empty list.
    cart.vendorCart?.forEach { vendor ->
        vendor.vendorLines?.forEach { vendorLine ->
            vendorLine.getLineSinglesWithBundlesInfo().forEach {
                val lineSingleId = it.lineSingle.itemId
                // Null item ids are dropped, so this list can be shorter than the quantity and
                // price lists.
                lineSingleId?.let { lS ->
                    productsIds.add(lS)
                }
            }
        }
    }

    return productsIds
}

fun getCartAllProductsQuantities(cart: CartData): List<Int> {
    // Despite its name, this list holds quantities, one per single.
    val productsPrice = mutableListOf<Int>()
    cart.vendorCart?.forEach { vendor ->
        vendor.vendorLines?.forEach { vendorLine ->
            vendorLine.getLineSinglesWithBundlesInfo().forEach {
                val lineQty = it.lineSingle.quantity
                productsPrice.add(lineQty)
            }
        }
    }

    return productsPrice
}

fun getCartAllProductsPrices(cart: CartData): List<Double> {
    val productsPrice = mutableListOf<Double>()
    cart.vendorCart?.forEach { vendor ->
        vendor.vendorLines?.forEach { vendorLine ->
            vendorLine.getLineSinglesWithBundlesInfo().forEach {
                val linePrice = it.lineSingle.unitPrice
                productsPrice.add(linePrice)
            }
        }
    }

    return productsPrice
}

/**
 * Without a context, the app-wide one from AndroidContext is used.
 */
fun getEmagTokenUserId(context: Context? = null): String =
    Utils.getUserIdFromTokens(Dao.get(context?: AndroidContext.instance().get()).readToken()).toString()

@JvmName("getEmagTokenUserIdOf")
fun Context?.getEmagTokenUserId(): String = getEmagTokenUserId(this)

fun getCustomerId(user: User?): String? =
    if(user?.isLoggedIn == true) {
        // Reached only when user is non-null and isLoggedIn is true.
        user.id.toString()
    } else {
        null
    }

fun getHasValidInternalUserId(): Boolean {
    val context = AndroidContext.instance().get()
    // A token user id of 0 counts as no valid internal id.
    return Utils.getUserIdFromTokens(Dao.get(context).readToken()) != 0L
}

