/*
 * A FrameLayout that inflates its binding into itself when constructed and sets the incentive
 * label in bind. The @JvmOverloads constructor gives the View constructor signatures that XML
 * inflation calls.
 */
package ro.calmero.android.cleancode.genius.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ro.calmero.android.R
import ro.calmero.android.databinding.ViewGeniusExclusiveAtcIncentiveBinding

class ViewGeniusExclusiveAtcIncentive @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * With attachToRoot set to true, the binding's views become children of this layout as soon as
     * the instance exists, so bind can be called right away.
     */
    private val binding =
        ViewGeniusExclusiveAtcIncentiveBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(data: GeniusExclusiveAtcIncentiveUIModel) {
        binding.tvLabel.text = data.label
    }

    companion object {

        val layout = R.layout.view_genius_exclusive_atc_incentive
    }
}
