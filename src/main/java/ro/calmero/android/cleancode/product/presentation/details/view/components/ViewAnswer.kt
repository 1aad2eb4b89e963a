/*
 * Shows one answer to a product question inside the inflated answer layout. bind copies an
 * Answer's text, date, vote count and like state into it and routes taps on the like button and
 * the user name to whichever AnswerViewListener is set. The listener is looked up when a tap
 * happens, so setListener may be called before or after bind.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.components

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import ro.calmero.android.cleancode._common.extensions.toVisibility
import ro.calmero.android.cleancode.product.presentation.details._questions.domain.model.Answer
import ro.calmero.android.databinding.ItemProductQuestionAnswerBinding

@SuppressLint("CustomViewStyleable")
class ViewAnswer @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(ctx, attrs, defStyleAttr) {

    private val binding =
        ItemProductQuestionAnswerBinding.inflate(LayoutInflater.from(context), this, true)

    private var listener: AnswerViewListener? = null

    fun setListener(listener: AnswerViewListener?) {
        this.listener = listener
    }

    fun bind(item: Answer, setMaxLines: Boolean = false) {
        with(binding) {
            with(item) {
                // Inside with(item), this is the Answer, so the like callback receives the answer
                // being bound.
                ibLike.setOnClickListener { listener?.onLikeClick(this) }
                tvAnswerContent.text = content

                // Limit text to 3 lines
                if(setMaxLines){
                    tvAnswerContent.maxLines = 3

                    tvAnswerContent.ellipsize = TextUtils.TruncateAt.END;
                }

                ibLike.isSelected = currentCustomerHasVoted
                tvDate.text = date
                // The vote count is shown in spaced parentheses, so 12 votes become "( 12 )".
                tvLikesCount.text = "( $votes )"

                // With a null user the user fields are cleared, so a recycled view does not keep
                // an earlier user.
                user?.let { user ->
                    tvUser.text = user.name
                    tvOfficialUser.visibility = user.isOfficial.toVisibility()
                    tvUser.setOnClickListener {
                        // A tap on the name reaches the listener only when the user has a hash;
                        // otherwise the tap does nothing.
                        user.hash?.let { listener?.onClickUser(it) }
                    }
                } ?: run {
                    tvUser.text = ""
                    tvOfficialUser.visibility = false.toVisibility()
                    tvUser.setOnClickListener(null)
                }
            }
        }
    }

    /**
     * Callbacks are optional for each view; with no listener set, taps are ignored.
     */
    interface AnswerViewListener {
        fun onLikeClick(answer: Answer)
        fun onClickUser(userHash: String)
    }
}
