/*
 * Base view holder for cart donation rows that hold a Lottie heart animation, a title and an info
 * button. The constructor wires the info click and loads the animation asset once per holder. Each
 * bind rewinds the animation, then sets the title and the info button's visibility from the bound
 * DisplayableDonation. Subclasses supply the item holder type and call playDonateAnimation when
 * the heart should play.
 */
package ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.donation

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import com.airbnb.lottie.LottieAnimationView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.expandViewHitAreaBy
import ro.calmero.android.cleancode.app.EmagAppVersion
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableDonation
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.CLICK_ID_DONATION_INFO
import ro.calmero.android.utils.ConstantsApi
import ro.calmero.android.utils.objects.ItemAdapter
import ro.calmero.android.views.FontTextView

abstract class CartDonationVH<T: CartDonationItemHolder>(itemView: View, private val isOldDonationAnimationEnabled: Boolean) :
        ItemAdapter.ItemViewHolder<T>(itemView) {

    init {
        setupInfo()
        bindAnimationPath()
    }

    private fun setupInfo() {
        val infoButton = containerView.findViewById<ImageButton>(R.id.ibDonationInfo)
        infoButton.setOnClickListener { notifyItemClicked(CLICK_ID_DONATION_INFO) }
        // The same extra-bounds dimension is used for all four sides, and itemView is cast to
        // ViewGroup, so the layout root must be a ViewGroup or construction throws.
        val hitArea = itemView.resources.getDimensionPixelSize(R.dimen.small_views_extra_bounds)
        infoButton.expandViewHitAreaBy(hitArea, hitArea, hitArea, hitArea,
                itemView as ViewGroup)

    }

    override fun onBindItemView(itemHolder: T, payloads: MutableList<Any>) {
        super.onBindItemView(itemHolder, payloads)
        // The item is cast to DisplayableDonation, so a T whose item has another type fails here
        // with a ClassCastException.
        with(itemHolder.item as DisplayableDonation) {
            resetAnimation()
            bindTitle(title)
            bindInfo(infoMessage)
        }
    }

    private fun bindAnimationPath() {

        val animationPath =
                if (isOldDonationAnimationEnabled) {
                    "animations/cart/cart_donation_old.json"
                } else {
                    "animations/cart/cart_donation.json"
                }

        containerView.findViewById<LottieAnimationView>(R.id.ivDonationHeart).setAnimation(animationPath)
    }

    private fun bindTitle(title: String?) {
        with(containerView.findViewById<FontTextView>(R.id.tvDonationTitle)) {
            if (title.isNullOrEmpty()) {
                // INVISIBLE rather than GONE keeps the title's space in the layout when the title
                // is null or empty.
                visibility = View.INVISIBLE
            } else {
                visibility = View.VISIBLE
                text = title
            }
        }
    }

    private fun bindInfo(infoMessage: String?) {
        with(containerView.findViewById<ImageButton>(R.id.ibDonationInfo)) {
            // Unlike the title, the info button is removed from the layout entirely when there is
            // no info message.
            visibility = if (infoMessage.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    private fun resetAnimation() {
        // Only the Romania version type rewinds the heart to its first frame on bind. A heart that
        // is still playing is left alone, so it can finish.
        if (ConstantsApi.CURRENT_VERSION_TYPE == EmagAppVersion.Romania) {
            with(containerView.findViewById<LottieAnimationView>(R.id.ivDonationHeart)) {
                if (!isAnimating) {
                    progress = 0f
                }
            }
        }
    }

    protected fun playDonateAnimation() {
        with(containerView.findViewById<LottieAnimationView>(R.id.ivDonationHeart)) {
            // The isAnimating check keeps repeated calls from restarting an animation that is
            // already running.
            if (!isAnimating) {
                playAnimation()
            }
        }

    }
}
