/*
 * Lays out family characteristics as a vertical stack of rows, with one row per inner list, and
 * each row a horizontal strip of text views, one per string. bind reuses existing rows and cells
 * by index, creates any that are missing, and trims the extras. Trimmed cells go into a
 * RecyclerView.RecycledViewPool, so later rows, or other instances sharing the pool through
 * setRecycledViewPool, can take them instead of building new ones.
 */
package ro.calmero.android.cleancode.product.presentation.listing_v2.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getDrawableCompat

class ProductListingFamilyCharacteristicsView : LinearLayoutCompat {

	private var recycledViewPool: RecyclerView.RecycledViewPool

	@JvmOverloads
	constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(ctx, attrs, defStyleAttr) {
		orientation = VERTICAL
		dividerDrawable = context.getDrawableCompat(R.drawable.divider_2dp)
		showDividers = SHOW_DIVIDER_MIDDLE
		recycledViewPool = RecyclerView.RecycledViewPool()
	}

	/**
	 * Only rows created after this call use the new pool, because each SingleLine keeps the pool
	 * it was built with; the new pool takes full effect only if it is set before the first bind.
	 */
	fun setRecycledViewPool(recycledViewPool: RecyclerView.RecycledViewPool) {
		this.recycledViewPool = recycledViewPool
	}

	fun bind(_data: List<List<String>>?) {
		if (_data != null) {
			_data.forEachIndexed { i, singleLineData ->
				var v = getChildAt(i) as SingleLine?
				if (v == null)
					v = SingleLine(context, recycledViewPool = recycledViewPool).also { addView(it) }
				v.bind(singleLineData)
			}

			// Example: with 4 rows shown and 2 lines of data, rows 2 and 3 hand their cells to the
			// pool and are then removed.
			if (childCount > _data.size) {
				for (i in _data.size until childCount) {
					(getChildAt(i) as? SingleLine)?.recycleViews()
				}
				removeViews(_data.size, childCount - _data.size)
			}
		}
		// A null list hides the view and leaves the existing rows untouched; an empty list keeps
		// the view visible and removes all rows.
		visibility = if (_data != null) View.VISIBLE else View.GONE
	}

    /**
     * Wraps a plain view only so that it can be put into and taken from the RecycledViewPool; it
     * does no binding.
     */
    private class VH(view: View) : RecyclerView.ViewHolder(view)

	private class SingleLine : LinearLayoutCompat {

		private val recycledViewPool: RecyclerView.RecycledViewPool

		@JvmOverloads
		constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, recycledViewPool: RecyclerView.RecycledViewPool)
				: super(ctx, attrs, defStyleAttr) {
			this.recycledViewPool = recycledViewPool
			orientation = HORIZONTAL
			dividerDrawable = context.getDrawableCompat(R.drawable.divider_2dp)
			showDividers = SHOW_DIVIDER_MIDDLE
		}

		fun bind(data: List<String>) {
			data.forEachIndexed { i, s ->
				((getChildAt(i) as? TextView) ?: newChild()).text = s
			}

			// Surplus cells are pooled and then detached by removeViews, so a later newChild can
			// add them to another row.
			if (childCount > data.size) {
				for (i in data.size until childCount) {
					recycledViewPool.putRecycledView(VH(getChildAt(i)))
				}
				removeViews(data.size, childCount - data.size)
			}
		}
		fun recycleViews() {
			for (i in 0 until childCount) {
				recycledViewPool.putRecycledView(VH(getChildAt(i)))
			}
			removeAllViews()
		}

		// Reuses a pooled text view when available, otherwise creates a styled one
		private fun newChild(): TextView {
			// A pooled holder is used only if its itemView is a TextView; otherwise the lookup
			// gives null and a new, styled view is built.
			return (recycledViewPool.getRecycledView(viewType)?.itemView as? TextView)
				?.also {
					addView(it)
				}
					?: (AppCompatTextView(ContextThemeWrapper(context, R.style.eMAG_Widget_TextView_FamilyCharacteristic))
                        .apply {
						addView(this)
				}
			)
		}
	}

	companion object {
		private const val viewType = 0

		fun createRecycledViewPool(): RecyclerView.RecycledViewPool {
			return RecyclerView.RecycledViewPool().apply {
				// Raises the cap for viewType 0 to 20 pooled views; the pool drops any views put
				// in beyond that cap.
				setMaxRecycledViews(viewType, 20)
			}
		}
	}
}
