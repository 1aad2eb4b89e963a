/*
 * An add-to-cart button for listing items: a frame holding an animation view and a state-dependent
 * background. The asset and background start from a remote-config flag and the dark theme. bind
 * then applies the product's own asset, visibility, enabled state, click-animation flag and
 * background. Every visibility change stops the animation and rewinds it to frame 0. performClick
 * starts the animation before the normal click handling runs.
 */
package ro.calmero.android.cleancode.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common.extensions.getDrawableCompat
import ro.calmero.android.cleancode._common.utils.DarkThemeUtil
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel
import ro.calmero.android.databinding.ListingAddToCartViewBinding

class ListingAddToCartView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(ctx, attrs, defStyle) {

    /**
     * Read once at construction, so a later change to the remote value does not reach an existing
     * instance.
     */
    private val isBfLayoutEnabled: Boolean =
        RemoteConfigInjection.provideRemoteConfigAdapter().getBoolean("is_add_to_cart_bf_layout_enabled")

    /**
     * Also captured once, so a theme switch only takes effect in views created afterwards.
     */
    private val isDarkTheme = DarkThemeUtil.darkThemeModeEnabled
    private val binding = ListingAddToCartViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Public so callers can change it, and overwritten by every bind call from the product's
     * config.
     */
    var shouldPlayAnimationOnClick = true

    init {
        setupBackground(isBfLayoutEnabled)
        with(binding.customAddToCartProductView) {
            setAnimation(getDefaultAttToCartAnimationPath())
        }
    }

    /**
     * Every visibility change stops playback and rewinds to frame 0, so a view that is reused or
     * shown again does not keep a half-played animation.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        with(binding.customAddToCartProductView) {
            cancelAnimation()
            frame = 0 // reset animation
        }
    }

    /**
     * Example: with onlyInShowroom true, the flag on and the dark theme active, the dark
     * reserve-in-showroom asset is used. With onlyInShowroom false, the default add-to-cart path
     * is used.
     */
    fun setAnimationPath(onlyInShowroom: Boolean) {
        val animationPath = if (onlyInShowroom) {
            if (isBfLayoutEnabled && isDarkTheme) "animations/listing/reserve_in_showroom_listing_dark.json" else "animations/listing/reserve_in_showroom_listing.json"
        } else getDefaultAttToCartAnimationPath()
        binding.customAddToCartProductView.setAnimation(animationPath)
    }

    private fun getDefaultAttToCartAnimationPath() = if (isBfLayoutEnabled && isDarkTheme) {
        "animations/listing/add_to_cart_listing_dark.json"
    } else "animations/listing/add_to_cart_listing.json"

    /**
     * Order matters here. setVisibility first rewinds to frame 0. The product's asset is then
     * loaded, cancelled and parked on frame 1, so the resting image comes from the new asset.
     */
    fun bind(productDomain: ProductListingModel) {
        val atcConfig = productDomain.atcConfig
        setVisibility(if (atcConfig.showATCButton) VISIBLE else GONE)
        with(binding) {
            customAddToCartProductView.setAnimation(atcConfig.animationPath)
            customAddToCartProductView.cancelAnimation()
            customAddToCartProductView.frame = 1
            isEnabled = atcConfig.isEnabled
            shouldPlayAnimationOnClick = atcConfig.isAnimationEnabled
            setupBackground(atcConfig.isBfLayoutEnabled, atcConfig.isGeniusExclusive)
        }
    }

    /**
     * The branches are checked in order, so the genius-exclusive drawable wins over any BF choice.
     * Example: BF on, not dark, not exclusive gives add_to_cart_bf_state. init calls this with
     * isGeniusExclusive left false.
     */
    private fun setupBackground(isBfLayout: Boolean, isGeniusExclusive: Boolean = false) {
        background = context.getDrawableCompat(
            when {
                isGeniusExclusive -> R.drawable.ic_add_to_cart_genius_exclusive
                isBfLayout && isDarkTheme -> R.drawable.add_to_cart_bf_state_dark
                isBfLayout -> R.drawable.add_to_cart_bf_state
                else -> R.drawable.add_to_cart_default_state
            }
        )
    }

    /**
     * The animation starts before super.performClick, so click listeners run after playback has
     * begun. It is skipped when bind turned animation off.
     */
    override fun performClick(): Boolean {
        if (shouldPlayAnimationOnClick) {
            binding.customAddToCartProductView.playAnimation()
        }
        return super.performClick()
    }
}
