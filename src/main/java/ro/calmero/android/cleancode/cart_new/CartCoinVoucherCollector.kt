package ro.calmero.android.cleancode.cart_new

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal suspend fun FragmentCartRegularNew.collectCoinVouchers() {
    // collectLatest cancels a pending bind when a newer voucher arrives, so only the latest is
    // shown.
    this@collectCoinVouchers.model.coinsVoucherFlow.collectLatest { voucher ->
        binding.coinVoucherCartPillView.bind(voucher)
    }
}

/**
 * Work started while the cart view is at least STARTED: collects the coin voucher, then runs block.
 */
internal suspend fun FragmentCartRegularNew.viewCreatedBlock(block: suspend () -> Unit) = coroutineScope {
    launch { collectCoinVouchers() }
    block()
}
