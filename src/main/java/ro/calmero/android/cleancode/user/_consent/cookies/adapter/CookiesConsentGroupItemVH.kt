/*
 * Binds one cookie group row: a title, a new badge, a consent switch, an HTML description and a
 * details button. The adapter creates the holder through the nested Delegator, which passes in the
 * two callbacks and the showExtendedView flag. Switch flips made by the user go to
 * onCheckedChangeListenerFn, and detail taps go to onCookieDetailsClickFn together with the row's
 * position. With showExtendedView set, the details button is hidden and the description is shown
 * in full instead of four lines.
 */
package ro.calmero.android.cleancode.user._consent.cookies.adapter

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode._common.utils.fromHtml
import ro.calmero.android.cleancode.user._consent.cookies.domain.CookieGroupInfoDomain
import ro.calmero.android.databinding.ItemCookiesConsentGroupItemBinding

class CookiesConsentGroupItemVH(
        view: View,
        val onCookieDetailsClickFn: ((item: CookieGroupInfoDomain, pos: Int) -> Unit)? = null,
        val onCheckedChangeListenerFn: ((item: CookieGroupInfoDomain, isChecked: Boolean) -> Unit)? = null,
        val showExtendedView: Boolean = false
) : LiveVH<CookieGroupInfoDomain>(view) {

    private val binding = ItemCookiesConsentGroupItemBinding.bind(view)

    companion object {
        @LayoutRes
        val layout = R.layout.item_cookies_consent_group_item
    }

    override fun bind(data: CookieGroupInfoDomain, payloads: List<Any>?) {
        // A non-empty payload list means a partial update. Only the first entry is read,
        // UpdateSwitch refreshes just the switch state, and in every case the full bind below is
        // skipped.
        if (!payloads.isNullOrEmpty()) {
            when (payloads.firstOrNull()) {
                CookiesConsentItemVH.Payload.UpdateSwitch -> binding.apply { switchCookie.isChecked = data.isChecked }
            }
            return
        }

        // Mandatory groups get a dimmed (0.3 alpha), non-focusable, non-clickable switch, so the
        // user cannot change consent for them.
        val mandatory = data.isMandatory.normalize()
        val alpha = if (mandatory) 0.3f else 1f
        binding.apply {
            tvTitle.text = data.title.orEmpty()
            tvNew.isVisible = data.isNew()

            switchCookie.isFocusable = !mandatory
            switchCookie.alpha = alpha
            switchCookie.isClickable = !mandatory
            switchCookie.isChecked = data.isChecked
            // The isPressed check filters out programmatic isChecked changes, such as the one just
            // above or the payload update. It also filters the listener left from an earlier bind,
            // which still holds that bind's data.
            switchCookie.setOnCheckedChangeListener { v, isChecked ->
                if (v.isPressed)
                    onCheckedChangeListenerFn?.invoke(data, isChecked)
            }

            btnDetails.setOnClickListener {
                // adapterPosition is read when the click happens, not at bind time, so it follows
                // later moves of the row.
                onCookieDetailsClickFn?.invoke(data, adapterPosition)
            }
            btnDetails.isVisible = !showExtendedView

            // LinkMovementMethod makes links in the description tappable, and a null description
            // becomes empty text.
            tvCookieGroupDesc.movementMethod = LinkMovementMethod.getInstance()
            tvCookieGroupDesc.text = fromHtml(data.description.orEmpty())
            if (showExtendedView)
                tvCookieGroupDesc.maxLines = Int.MAX_VALUE
            else
                tvCookieGroupDesc.maxLines = 4
        }
    }

    class Delegator(
            private val onCookieDetailsClickFn: ((item: CookieGroupInfoDomain, pos: Int) -> Unit)? = null,
            private val onCheckedChangeListenerFn: ((item: CookieGroupInfoDomain, isChecked: Boolean) -> Unit)? = null,
            val showExtendedView: Boolean = false) : VHDelegator<CookieGroupInfoDomain>() {
        /**
         * Inflates the group layout and hands the delegator's callbacks and flag to each new
         * holder; matchesViewType accepts only CookieGroupInfoDomain items.
         */
        override fun create(parent: ViewGroup) = CookiesConsentGroupItemVH(newView(parent, layout), onCookieDetailsClickFn, onCheckedChangeListenerFn, showExtendedView)
        override fun matchesViewType(item: Any) = item is CookieGroupInfoDomain
    }
}
