/*
 * Dialog fragment that shows an optional title, message, image and tinted circle, plus a close
 * button. Callers build an Args value and pass it to newInstance, which stores it as a Bundle in
 * the fragment arguments. The fragment rebuilds Args lazily from that bundle, so a recreated
 * fragment shows the same content. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package ro.calmero.android.cleancode._common.error.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.databinding.DialogEmagErrorCustomBinding

/**
 * Generic error and success dialog used by base classes as default implementation.
 */
class CustomErrorDialog : DialogFragment() {

    companion object {
        const val TAG = "ApplyVoucherErrorDialog"
        /**
         * Keeping the args in the arguments bundle instead of a field means they survive when the
         * system recreates the fragment.
         */
        fun newInstance(args: Args) = CustomErrorDialog().apply { arguments = args.toBundle() }
    }

    private var _binding: DialogEmagErrorCustomBinding? = null
    /**
     * Throws IllegalStateException when used outside the view lifecycle, while _binding is null.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Lazy, so the bundle is parsed once, at the latest on first use in onCreate.
     */
    private val safeArgs: Args by lazy { Args.fromBundle(arguments) }

    /**
     * Not stored in the bundle, so a recreated dialog has no listener until a caller sets one
     * again.
     */
    var onNegativeButtonClick: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Style and cancelability are set before super.onCreate, ahead of the fragment creating
        // its dialog.
        setStyle(
            STYLE_NO_TITLE,
            R.style.Theme_eMAG_Dialog_LargeScreen
        )
        // Cancelable as given by Args.isCancelable, read from the bundle.
        isCancelable = safeArgs.isCancelable
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogEmagErrorCustomBinding.inflate(layoutInflater, container, false);
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.setTextAndVisibility(safeArgs.title, View.GONE)
        binding.tvSubTitle.setTextAndVisibility(safeArgs.message, View.INVISIBLE)
        // With no image id the view keeps whatever image the layout gives it.
        safeArgs.imageResId?.let { binding.ivResource.setImageResource(it) }
        binding.ivCircle.setBackgroundResource(safeArgs.circleBackgroundColorResId)

        // The callback runs before dismiss, while the fragment is still attached.
        binding.ivClose.setOnClickListener {
            onNegativeButtonClick?.invoke()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the view tree is not held after the view is destroyed; binding then throws if
        // touched.
        _binding = null
    }

    /**
     * Args for the [CustomErrorDialog], passed to it through a [Bundle].
     *
     * @property title the modal title
     * @property message the modal message
     * @property imageResId the resource for the image shown
     * @property circleBackgroundColorResId the background of the logo graphic
     * @property isCancelable if the modal can be dismissed
     */
    data class Args(
        val title: String? = null,
        val message: String? = null,
        val positiveButtonText: String? = null,
        val negativeButtonText: String? = null,
        val imageResId: Int? = null,
        val circleBackgroundColorResId: Int = R.color.card_primary_background,
        val isCancelable: Boolean = true
    ) {
        /**
         * The keys are private, so only toBundle and fromBundle read and write these entries.
         */
        companion object {
            private const val keyTitle = "keyTitle"
            private const val keyMessage = "keyMessage"
            private const val keyPositiveButtonText = "keyPositiveButtonText"
            private const val keyNegativeButtonText = "keyNegativeButtonText"
            private const val keyIsCancelable = "keyIsCancelable"
            private const val keyImageResId = "keyImageResId"
            private const val keyCircleBackgroundColorResId = "keyCircleBackgroundColorResId"

            /**
             * A null bundle yields Args with every default: cancelable, no image and the
             * card_primary_background circle. Missing keys in a non-null bundle fall back to the
             * same defaults.
             */
            fun fromBundle(bundle: Bundle?): Args {
                if (bundle != null) {
                    return Args(
                        title = bundle.getString(keyTitle),
                        message = bundle.getString(keyMessage),
                        positiveButtonText = bundle.getString(keyPositiveButtonText),
                        negativeButtonText = bundle.getString(keyNegativeButtonText),
                        // the image is only stored when one was given
                        imageResId = if (bundle.containsKey(keyImageResId)) bundle.getInt(keyImageResId) else null,
                        circleBackgroundColorResId = bundle.getInt(
                            keyCircleBackgroundColorResId,
                            R.color.card_primary_background
                        ),
                        isCancelable = bundle.getBoolean(keyIsCancelable, true)
                    )
                }
                return Args()
            }
        }

        /**
         * Strings and the cancelable flag are always written, but imageResId only when non-null,
         * because a Bundle int cannot hold null and fromBundle uses containsKey to tell no image
         * apart from id 0. Example: Args(imageResId = null).toBundle() has no image entry, so
         * fromBundle returns imageResId null again.
         */
        fun toBundle(): Bundle {
            val bundle = Bundle()
            bundle.putString(keyTitle, title)
            bundle.putString(keyMessage, message)
            bundle.putString(keyPositiveButtonText, positiveButtonText)
            bundle.putString(keyNegativeButtonText, negativeButtonText)
            bundle.putBoolean(keyIsCancelable, isCancelable)
            imageResId?.let {
                bundle.putInt(keyImageResId, it)
            }
            bundle.putInt(keyCircleBackgroundColorResId, circleBackgroundColorResId)
            return bundle
        }
    }
}
