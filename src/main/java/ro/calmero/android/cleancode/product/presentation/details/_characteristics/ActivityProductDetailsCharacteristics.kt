/*
 * Shows a product's characteristics as one flat scrolling list. onCreate reads the Product from
 * the start intent and copies its visible groups. It may append a size-and-fit group, then
 * flattens every group into a header row followed by its rows, and marks the final row through
 * displayType. AdapterProductCharacteristics and the item decoration read those displayType values
 * to choose row layouts and spacing. Opening slides the screen up from the bottom, and both back
 * and toolbar navigation slide it down.
 */
package ro.calmero.android.cleancode.product.presentation.details._characteristics

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.cleancode.edgetoedge.EdgeToEdge
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.product.characteristic.Characteristic
import ro.calmero.android.holders.product.characteristic.CharacteristicGroup
import ro.calmero.android.holders.product.characteristic.CharacteristicValue
import ro.calmero.android.x_base.BaseToolbarActivity

class ActivityProductDetailsCharacteristics : BaseToolbarActivity() {
    companion object {
        private const val KEY_PRODUCT = "KEY_PRODUCT"

        /**
         * onCreate casts the KEY_PRODUCT extra to Product with no fallback, so the activity should
         * be launched with an intent built here.
         */
        fun getStartIntent(
            ctx: Context,
            product: Product
        ): Intent =
            Intent(ctx, ActivityProductDetailsCharacteristics::class.java).also {
                it.putExtra(KEY_PRODUCT, product)
            }
    }

    override fun getLayoutResId(): Int = R.layout.activity_product_details_characteristics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called after super.onCreate: the screen slides up from the bottom while the previous
        // screen stays still.
        overridePendingTransition(R.anim.activity_bottom_up, R.anim.activity_no_anim)

        val product = intent.getSerializableExtra(KEY_PRODUCT) as Product
        // If characteristics or visibleCharacteristics is null, the whole chain yields an empty
        // list, and the size-and-fit group is not added either.
        val data: List<Characteristic> = product.characteristics?.visibleCharacteristics
            ?.toMutableList()
            ?.also {
                // add fash&fit group if available
                val fashionReference = product.fashionReference
                if (fashionReference != null
                    && (fashionReference.modelFittingSize.isNullOrEmpty().not() || fashionReference.modelDimension.isNullOrEmpty().not())) {
                    // Either part may be null, so the text can have a stray space: a fitting size
                    // of "M" with no dimension gives "M ".
                    val value = "${fashionReference.modelFittingSize ?: ""} ${fashionReference.modelDimension ?: ""}"

                    val fashionGroup = CharacteristicGroup(
                        name = getString(R.string.label_size_fit),
                        characteristics = listOf(Characteristic(value = CharacteristicValue(value = value)))
                    )

                    // This appends to a copy of the product's list, so the extra group ends up
                    // last.
                    it.add(fashionGroup)
                }
            }
            ?.flatMap { group ->
                val groupRows = group.characteristics?.toMutableList()
                    ?: mutableListOf()

                // Every group gets a header row carrying only its name, at index 0. For example, a
                // group with 3 rows becomes header, row, row, last_item_in_group, and a group with
                // null characteristics becomes just its header.
                groupRows.add(0, Characteristic(
                    name = group.name,
                    displayType = "header"
                ))

                // mark the last item in group so it gets bottom padding
                if (groupRows.size > 1) {
                    // copy keeps the row's name and value but replaces whatever displayType it
                    // had.
                    groupRows[groupRows.size - 1] = groupRows[groupRows.size - 1].copy(
                        displayType = "last_item_in_group"
                    )
                }

                // The last row is overwritten with "last_item_in_group" only when the group has
                // characteristics, so the header keeps its type.
                groupRows
            }
            ?: emptyList()

        // If the layout has no rvCharacteristics, nothing is bound and the screen stays empty.
        findViewById<RecyclerView>(R.id.rvCharacteristics)?.run {
            EdgeToEdge.applySystemBarBottomInsetsPadding(this)

            adapter = AdapterProductCharacteristics(data)

            layoutManager = LinearLayoutManager(this@ActivityProductDetailsCharacteristics)

            // The spacing above headers uses the same dimension that item rows use as their bottom
            // padding.
            addItemDecoration(
                ProductCharacteristicsItemDecoration(
                    this.resources.getDimensionPixelSize(R.dimen.material_padding)
                )
            )
        }
    }

    override fun onNavigationClick() {
        onBackPressed()
    }

    /**
     * The exit animation is set after super.onBackPressed, so the screen slides down while the
     * previous screen stays still.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        overridePendingTransition(R.anim.activity_no_anim, R.anim.activity_bottom_down)
    }
}
