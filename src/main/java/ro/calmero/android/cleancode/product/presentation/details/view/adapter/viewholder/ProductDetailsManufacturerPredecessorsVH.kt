/*
 * Shows a fixed description text in which one annotated range becomes a link. Clicking the link
 * reports the item's formatted URL with the Predecessor type. bind reads the string resource,
 * looks for an Annotation span keyed "link" and makes a ClickableSpan over that range in a mutable
 * copy. LinkMovementMethod then lets the TextView deliver taps to the span.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemManufacturer
import ro.calmero.android.cleancode.product.presentation.details._manufacturer.domain.model.ProductManufacturerType
import ro.calmero.android.databinding.ItemProductDetailsManufacturerModelsPredecessorBinding

class ProductDetailsManufacturerPredecessorsVH(
    view: View ,
    private val onProductManufacturerClickFn : ( ( String , ProductManufacturerType ) -> Unit )? = null
) : RecyclerView.ViewHolder( view ) {

    private val binding = ItemProductDetailsManufacturerModelsPredecessorBinding.bind( itemView )

    fun bind( item : ProductDetailsItemManufacturer ) {
        // Built on each bind so it captures the current item; it does nothing when the url,
        // formattedUrl or callback is null.
        val onClick: (View) -> Unit = {
            item.url?.formattedUrl?.let { tag ->
                onProductManufacturerClickFn?.invoke( tag , ProductManufacturerType.Predecessor )
            }
        }

        // getText keeps the resource's styling and annotation tags as spans, which getString would
        // strip.
        val linkText = itemView.context.getText( R.string.mda_info )
        val spanned: Spanned = SpannedString.valueOf( linkText )
        val annotations = spanned.getSpans( 0 , spanned.length , Annotation::class.java )
        // A SpannableString copy is needed to add a span, and it keeps the same offsets as the
        // original text.
        val builder = SpannableString( spanned )
        // Only the first annotation whose key is "link" is used; if there is none, the text is
        // shown with no clickable part.
        annotations?.firstOrNull { it.key == "link" }?.let { annotation ->
            builder.setSpan(
                CustomClickableSpan( onSpanClickFn = onClick ) ,
                spanned.getSpanStart( annotation ) ,
                spanned.getSpanEnd( annotation ) ,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvDescription?.apply {
            setText( builder )
            // Without this movement method a ClickableSpan inside a TextView does not receive
            // taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    companion object {
        val RES_ID_LAYOUT = ro.calmero.android.R.layout.item_product_details_manufacturer_models_predecessor
    }
}
