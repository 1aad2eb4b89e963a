/*
 * Shows a full-screen tutorial popup that spotlights one target view and places a title and
 * description next to it. Builder collects resource ids, a top margin and a dismiss callback.
 * buildAndShow creates an overlay only for an attached, visible target and calls setupPopupView,
 * which posts the work that measures the target, fills the layout and shows the popup. Any touch
 * on the popup runs the callback and then dismissTutorial.
 */
package ro.calmero.android.cleancode.home.presentation.view.custom

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.view.Gravity
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.databinding.CustomTutorialOverlayViewBinding
import ro.calmero.android.utils.Utils

class TutorialOverlay private constructor(private val context: Context) {

    private var popupWindow: PopupWindow? = null

    /**
     * Stays false until the posted setup block has run, even after buildAndShow has returned an
     * overlay.
     */
    val isShowing: Boolean
        get() = popupWindow?.isShowing ?: false

    fun dismissTutorial() {
        popupWindow?.dismiss()
        // Clearing the reference turns isShowing false and makes later calls no-ops.
        popupWindow = null
    }

    private fun setupPopupView(
        targetView: View,
        descriptionResId: Int?,
        titleResId: Int?,
        infoAreaMarginTopPx: Int,
        dismissListener: (() -> Unit)?
    ) {
        val descriptionText = descriptionResId?.let { context.getString(it) }
        val titleText = titleResId?.let { context.getString(it) }

        // Deferred with post, so the target's screen position and size are read later on the UI
        // thread rather than during the builder call.
        targetView.post {
            // Get target view coordinates
            val location = IntArray(2)
            targetView.getLocationOnScreen(location)

            // Get screen width
            val screenWidth = context.resources.displayMetrics.widthPixels

            val binding = CustomTutorialOverlayViewBinding.inflate(LayoutInflater.from(context))

            // Position the info area LinearLayout
            val infoAreaLayout = binding.llInfoArea
            val layoutParams = infoAreaLayout.layoutParams as? ViewGroup.MarginLayoutParams
            layoutParams?.let {
                // Zero means no margin was requested, so the layout's own top margin is kept.
                if (infoAreaMarginTopPx != 0) {
                    it.topMargin = infoAreaMarginTopPx
                }

                // Align the layout's end edge with the target view's end edge
                val distanceToKeep = screenWidth - (location[0] + targetView.width)
                it.marginEnd = distanceToKeep

                infoAreaLayout.layoutParams = it
            }

            binding.tvTitle.setTextAndVisibility(titleText)
            // A missing description becomes empty text.
            binding.tvDescription.text = descriptionText.orEmpty()

            // Calculate the center of the target view
            binding.clippingView.setCircle(
                location[0] + targetView.width / 2f,
                location[1] + targetView.height / 2f
            )

            popupWindow = createPopupWindow(binding.root, dismissListener).apply {
                showAtLocation(targetView.rootView ?: targetView, Gravity.CENTER, 0, 0)
            }
        }
    }

    private fun createPopupWindow(contentView: View, dismissListener: (() -> Unit)?): PopupWindow {
        return PopupWindow(
            contentView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            true
        ).apply {
            isOutsideTouchable = true
            isClippingEnabled = false
            setTouchInterceptor { _, _ ->
                dismissListener?.invoke()
                dismissTutorial()
                // Returning true marks the event as handled, so it is not passed on to the popup's
                // content.
                true
            }
        }
    }

    class Builder(private val context: Context, private val targetView: View) {
        private var descriptionResId: Int? = null
        private var titleResId: Int? = null
        private var infoAreaMarginTopPx: Int = 0
        private var dismissListener: (() -> Unit)? = null

        fun setDismissListener(listener: () -> Unit) = apply {
            this.dismissListener = listener
        }

        fun setTitle(resId: Int) = apply {
            this.titleResId = resId
        }

        fun setDescription(resId: Int) = apply {
            this.descriptionResId = resId
        }

        fun setInfoAreaMarginTopDp(marginTop: Int) = apply {
            // Converted to pixels once, at this point, using the builder's context.
            this.infoAreaMarginTopPx = Utils.convertDpToPixel(marginTop.toFloat(), context).toInt()
        }

        fun buildAndShow(): TutorialOverlay? {
            // Returns null without showing anything when the target is detached or not VISIBLE, so
            // callers must handle the null.
            return if (targetView.isAttachedToWindow && targetView.visibility == View.VISIBLE){
                val overleyVieW = TutorialOverlay(context)
                overleyVieW.setupPopupView(targetView, descriptionResId,titleResId, infoAreaMarginTopPx, dismissListener)
                overleyVieW
            } else {
                null
            }
        }
    }
}
