package ro.calmero.android.cleancode.kyc.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode.kyc.data.KycDialogModel
import ro.calmero.android.cleancode.kyc.data.KycNotificationModel
import ro.calmero.android.databinding.ViewKycNotificationBinding

/**
 * The wallet KYC notice shared by the cart and the product page: a title, a text and a button
 * that opens the KYC dialog, plus a close icon.
 */
class ViewKycNotification @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewKycNotificationBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private var item: KycNotificationModel? = null

    private var onCloseClick: (() -> Unit)? = null
    private var onNextClick: ((KycDialogModel) -> Unit)? = null

    init {
        binding.ivKycClose.setOnClickListener { onCloseClick?.invoke() }
        // The button only acts when the notice carries a dialog to open.
        binding.tvKycButton.setOnClickListener {
            item?.kycDialogData?.let { dialog -> onNextClick?.invoke(dialog) }
        }
    }

    fun setListener(onCloseClick: () -> Unit, onNextClick: (KycDialogModel) -> Unit) {
        this.onCloseClick = onCloseClick
        this.onNextClick = onNextClick
    }

    fun bind(item: KycNotificationModel) {
        this.item = item
        binding.tvKycTitle.setTextAndVisibility(item.title)
        binding.tvKycContent.setTextAndVisibility(item.description)
        binding.tvKycButton.setTextAndVisibility(item.buttonText)
        binding.tvKycTitle.setTypeface(null, if (item.isBoldTheme) Typeface.BOLD else Typeface.NORMAL)
        if (item.isBlueBackground) {
            binding.cvKycLayout.setCardBackgroundColor(ContextCompat.getColor(context, R.color.misc_blue))
        }
    }
}
