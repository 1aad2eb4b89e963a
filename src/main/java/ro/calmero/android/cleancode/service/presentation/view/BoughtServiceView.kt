/*
 * Shows one bought service as a custom ConstraintLayout that inflates its layout into itself and
 * fills it from a BoughtUserService. bind picks an action icon and label from documentUrl,
 * isDownloadable and notification, and shows or hides each widget. It then calls
 * bindServiceExpiration, which reformats expiresAt and marks the date red via
 * getDecoratedExpiredDateText when the service is expired. Last, bind subscribes
 * clicksWithThrottle on the whole view so that each click passes the service to the caller's
 * callback.
 */
package ro.calmero.android.cleancode.service.presentation.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.squareup.phrase.Phrase

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.getDrawableCompat
import ro.calmero.android.cleancode._common.extensions.clicksWithThrottle
import ro.calmero.android.cleancode.service.data.model.BoughtUserService
import ro.calmero.android.databinding.IncludeBoughtServiceBinding
import ro.calmero.android.utils.getAndCacheDateFormat
import ro.calmero.android.utils.parseStringAsDate

class BoughtServiceView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * attachToParent is true, so the layout's children become direct children of this view.
   */
  private val binding: IncludeBoughtServiceBinding =
    IncludeBoughtServiceBinding.inflate(LayoutInflater.from(context), this, true)

  fun bind(
    service: BoughtUserService,
    onClickBoughtServiceFn: (service: BoughtUserService) -> Unit
  ) {
    service.apply {
      // Action.
      var actionLabel: CharSequence? = name
      // Zero means no icon, and the icon view is hidden.
      var actionIcon = 0

      @Suppress("SimplifiableIfExpression")
      when {
        // A document URL wins over a notification. With neither set, there is no icon and the
        // label stays the name.
        !documentUrl.isNullOrBlank() -> {
          if (isDownloadable) {
            // When the document is downloadable, the name fills the warranty placeholder of
            // download_warranty. Otherwise the label stays the plain name and only the icon
            // changes.
            actionLabel = Phrase.from(context, R.string.download_warranty)
              .put("warranty", name)
              .format()
            // Download PDF.
            actionIcon = R.drawable.ic_download
          }
          else {
            // Open PDF.
            actionIcon = R.drawable.ic_new_tab
          }
        }

        !notification.isNullOrBlank() -> {
          // Show warranty in popup.
          actionIcon = R.drawable.ic_info_blue_19
        }
      }

      with(binding) {
        ivAccountServiceActionIcon.apply {
          if (actionIcon != 0) {
            visibility = View.VISIBLE
            setImageDrawable(context.getDrawableCompat(actionIcon))
          } else {
            visibility = View.GONE
          }
        }

        tvAccountServiceActionLabel.apply {
          // A null or empty name hides the label when no document rule replaced it.
          if (actionLabel.isNullOrEmpty()) {
            visibility = View.GONE
          } else {
            visibility = View.VISIBLE
            text = actionLabel
          }
        }

        // this@apply is the service from the outer apply, because inside with(binding) a bare this
        // is the binding.
        bindServiceExpiration(this@apply)
      }

      // Add listener.
      clicksWithThrottle().subscribe { onClickBoughtServiceFn(this) }
    }
  }

  private fun bindServiceExpiration(boughtService: BoughtUserService) {
    // Text that does not match yyyy-MM-dd gives null here, which hides the expiration line.
    // Matching text is redrawn as dd.MM.yyyy.
    val sourceDateText = parseStringAsDate(boughtService.expiresAt, "yyyy-MM-dd")
      ?.let {
        getAndCacheDateFormat(SERVICE_DISPLAY_DATE_FORMAT_TEMPLATE).format(it)
      }

    binding.tvAccountServiceExpiration.apply {
      if (sourceDateText.isNullOrEmpty()) {
        visibility = View.GONE
      } else {
        visibility = View.VISIBLE

        // If expired we color it red.
        val decoratedText = when {
          // Expiry comes from the model's isExpired flag, not from comparing the parsed date with
          // today.
          boughtService.isExpired -> getDecoratedExpiredDateText(context, sourceDateText)
          else -> sourceDateText
        }

        val parsedTextId = when {
          boughtService.isExpired -> R.string.format_date_has_expired
          else -> R.string.format_date_expire_on
        }

        // The date is substituted into one of two templates, passing the red span-bearing text
        // when expired.
        text = Phrase.from(context, parsedTextId)
          .put("date", decoratedText)
          .format()
      }
    }
  }

  private fun getDecoratedExpiredDateText(
    context: Context,
    sourceDateText: CharSequence
  ) = SpannableString(sourceDateText).apply {
    // The span covers the whole date from 0 to its length. Exclusive bounds keep text inserted at
    // either edge uncolored.
    setSpan(
      ForegroundColorSpan(context.getColorCompat(R.color.emag_red)),
      0,
      length,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
  }

  companion object {
    private const val SERVICE_DISPLAY_DATE_FORMAT_TEMPLATE = "dd.MM.yyyy"
  }
}
