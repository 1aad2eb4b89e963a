package ro.calmero.android.cleancode.cart_new

import kotlinx.coroutines.flow.collectLatest

internal suspend fun FragmentCartRegularNew.collectCoinVouchers() {
    // collectLatest cancels a pending bind when a newer voucher arrives, so only the latest is
    // shown.
    this@collectCoinVouchers.model.coinsVoucherFlow.collectLatest { voucher ->
        binding.coinVoucherCartPillView.bind(voucher)
    }
}
