package ro.calmero.android.views.scrollingpagerindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import kotlin.math.max
import kotlin.math.min

/**
 * Page dots for a horizontal RecyclerView: one dot per item, the current one drawn larger and in
 * the selected colour. With more items than spi_visibleDotCount only a window of dots around the
 * current one is drawn.
 */
class ScrollingPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private var dotColor = Color.LTGRAY
    private var dotSelectedColor = Color.DKGRAY
    private var dotSize = (6 * density).toInt()
    private var dotSelectedSize = (8 * density).toInt()
    private var dotSpacing = (4 * density).toInt()
    private var visibleDotCount = 5

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var itemCount = 0
    private var currentPosition = 0

    private var attachedRecyclerView: RecyclerView? = null
    private var attachedAdapter: RecyclerView.Adapter<*>? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            updateCurrentPosition()
        }
    }

    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = updateFromAdapter()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = updateFromAdapter()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = updateFromAdapter()
    }

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.ScrollingPagerIndicator, defStyleAttr, 0)
            try {
                dotColor = a.getColor(R.styleable.ScrollingPagerIndicator_spi_dotColor, dotColor)
                dotSelectedColor = a.getColor(R.styleable.ScrollingPagerIndicator_spi_dotSelectedColor, dotSelectedColor)
                dotSize = a.getDimensionPixelSize(R.styleable.ScrollingPagerIndicator_spi_dotSize, dotSize)
                dotSelectedSize = a.getDimensionPixelSize(R.styleable.ScrollingPagerIndicator_spi_dotSelectedSize, dotSelectedSize)
                dotSpacing = a.getDimensionPixelSize(R.styleable.ScrollingPagerIndicator_spi_dotSpacing, dotSpacing)
                visibleDotCount = a.getInt(R.styleable.ScrollingPagerIndicator_spi_visibleDotCount, visibleDotCount)
            } finally {
                a.recycle()
            }
        }
    }

    /**
     * Follows the items and the scrolling of [recyclerView], which must have a
     * [LinearLayoutManager] and an adapter.
     */
    fun attachToRecyclerView(recyclerView: RecyclerView) {
        detachFromRecyclerView()
        attachedRecyclerView = recyclerView
        attachedAdapter = recyclerView.adapter
        attachedAdapter?.registerAdapterDataObserver(dataObserver)
        recyclerView.addOnScrollListener(scrollListener)
        updateFromAdapter()
    }

    fun detachFromRecyclerView() {
        attachedAdapter?.unregisterAdapterDataObserver(dataObserver)
        attachedRecyclerView?.removeOnScrollListener(scrollListener)
        attachedAdapter = null
        attachedRecyclerView = null
    }

    private fun updateFromAdapter() {
        itemCount = attachedAdapter?.itemCount ?: 0
        updateCurrentPosition()
        requestLayout()
    }

    private fun updateCurrentPosition() {
        val layoutManager = attachedRecyclerView?.layoutManager as? LinearLayoutManager ?: return
        val completelyVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
        val position = if (completelyVisible != RecyclerView.NO_POSITION) {
            completelyVisible
        } else {
            layoutManager.findFirstVisibleItemPosition()
        }
        if (position != RecyclerView.NO_POSITION && position != currentPosition) {
            currentPosition = position
            invalidate()
        }
    }

    private fun shownDotCount() = if (visibleDotCount > 0) min(itemCount, visibleDotCount) else itemCount

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = shownDotCount()
        val width = if (count == 0) 0 else count * dotSelectedSize + (count - 1) * dotSpacing
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(dotSelectedSize + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = shownDotCount()
        if (count == 0) return
        // The window of shown dots keeps the current one inside it.
        val first = max(0, min(currentPosition - count / 2, itemCount - count))
        val centerY = paddingTop + dotSelectedSize / 2f
        for (i in 0 until count) {
            val position = first + i
            val selected = position == currentPosition
            val size = if (selected) dotSelectedSize else dotSize
            paint.color = if (selected) dotSelectedColor else dotColor
            val centerX = paddingLeft + i * (dotSelectedSize + dotSpacing) + dotSelectedSize / 2f
            canvas.drawCircle(centerX, centerY, size / 2f, paint)
        }
    }
}
