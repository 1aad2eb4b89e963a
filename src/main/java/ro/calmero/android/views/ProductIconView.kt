/*
 * Frame layout that inflates a product icon layout into itself and shows a product's image in it.
 * Loading and error drawables are read from XML attributes when present, can be replaced later,
 * and are passed to every load. loadImage hands the single image view and the bundle images
 * container to ProductUtils. loadGalleryImage either does the same or hides the bundle container
 * and loads the first gallery image with Glide.
 */
package ro.calmero.android.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.bumptech.glide.Glide

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.normalizedUrl
import ro.calmero.android.holders.ImageWrapper
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.ProductUtils

open class ProductIconView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {


    var errorDrawable: Drawable? = null
    var loadingDrawable: Drawable? = null

    init {
        initialize(context, attrs)
    }

    // Subclasses may return another layout, which must still contain img_product and
    // lay_bundle_products_images. It is called from this class's init, before any subclass fields
    // are initialized.
    @LayoutRes
    open fun getLayoutId(): Int = R.layout.include_product_icon

    private fun initialize(context: Context, attrsSet: AttributeSet?) {
        if (attrsSet != null) {
            val array = context.obtainStyledAttributes(attrsSet, R.styleable.ProductIconView)
            errorDrawable = array.getDrawable(R.styleable.ProductIconView_errorDrawable)
            loadingDrawable = array.getDrawable(R.styleable.ProductIconView_loadingDrawable)
            array.recycle()
        }
        inflate(context, getLayoutId(), this)
    }

    fun loadImage(product: Product) {
        ProductUtils.loadProductListingIconImage(
            product,
            findViewById(R.id.img_product),
            findViewById(R.id.lay_bundle_products_images),
            loadingDrawable,
            errorDrawable
        )
    }

    /**
     * One page of a product's gallery: the combined bundle picture comes from the product itself,
     * any other page shows its first image.
     */
    fun loadGalleryImage(product: Product, images: ArrayList<ImageWrapper>, showBundleImage: Boolean) {
        if (showBundleImage) {
            loadImage(product)
            return
        }
        findViewById<View>(R.id.lay_bundle_products_images).visibility = View.GONE
        val targetImage = findViewById<ImageView>(R.id.img_product)
        Glide.with(context)
            .load(images.firstOrNull()?.normalizedUrl.orEmpty())
            .placeholder(loadingDrawable)
            .error(errorDrawable)
            .into(targetImage)
        targetImage.visibility = View.VISIBLE
    }
}
