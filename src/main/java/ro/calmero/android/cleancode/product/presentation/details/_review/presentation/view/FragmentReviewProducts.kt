/*
 * Shows a paged list of products the user can review and lets them open a product's details or
 * start adding a review for it. The Koin view model gets the screen width and a count lambda that
 * forwards to a Serializable callback passed in through the fragment arguments. setupView binds
 * the adapter to the view model's product LiveData and hooks pagination to the RecyclerView's
 * scrolling. Clicks in a row reach the fragment only as adapter positions, which are resolved
 * against the current list. A successful add-review result recreates the host activity.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.view

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common.extensions.FragmentUtils
import ro.calmero.android.cleancode._common.extensions.getDrawableCompat
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode._common.vm.EventObserver
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.presenter.ReviewProductsVM
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsDestinationType
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsHelper
import ro.calmero.android.cleancode.product.presentation.details.view.ProductArgs
import ro.calmero.android.cleancode.product.util.ListingPagination
import ro.calmero.android.databinding.FragmentReviewProductsBinding
import ro.calmero.android.databinding.ItemReviewProductBinding
import ro.calmero.android.holders.Product
import java.io.Serializable

class FragmentReviewProducts : EmagFragment() {

    private var _binding: FragmentReviewProductsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding
        get() = _binding!!

    /**
     * Read once from the arguments; it stays null if newInstance was not used or the stored value
     * is not a ReviewProductsCallback.
     */
    private val callback: ReviewProductsCallback? by lazy {
        arguments?.getSerializable(keyCallback) as? ReviewProductsCallback
    }

    interface ReviewProductsCallback : Serializable {
        fun onReviewProductsCountAvailable(count: Int)
    }

    /**
     * Handed to the view model, so counts it reports reach the host through the argument callback,
     * or are dropped if there is none.
     */
    private val onCountAvailable: (Int) -> Unit = {
        count: Int
        -> callback?.onReviewProductsCountAvailable(count)
    }

    private val viewModel: ReviewProductsVM by viewModel {
        // The screen width and the count lambda are passed in as constructor parameters.
        parametersOf(FragmentUtils.getScreenWidth(this), onCountAvailable)
    }

    private val onClickItem: (Int) -> Unit = { position: Int ->
        viewModel.products.value?.getOrNull(position)?.original?.run {
            runWithContext {
                ctx ->
                val args = ProductArgs.create(Product().apply { partNumberKey = this@run.partNumberKey }, destinationType = ProductDetailsDestinationType.Standalone)
                runWithContext { ProductDetailsHelper.open(it, args) }
            }
        }
    }

    private val onClickAddReview: (Int) -> Unit = { position: Int ->
        viewModel.products.value?.getOrNull(position)?.original?.run {
            runWithContext { ctx ->
                startActivityForResult(AddReviewActivity.getStartIntent(ctx, this, null), requestCodeAddReview)
            }
        }
    }

    private val listingAdapter = LiveAdapter<ProductListingModel>().withDelegator(ViewHolder.Delegator(onClickItem, onClickAddReview))

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestCodeAddReview) {
            if (resultCode == Activity.RESULT_OK) {
                // Recreating the activity rebuilds this screen, so the list is shown again after a
                // review is added; cancelled results change nothing.
                activity?.recreate()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentReviewProductsBinding.inflate(inflater, container, false)
        return super.onCreateView(binding)
    }

    override fun onDestroyView() {
        // Dropped before super so that no view is held past the view lifecycle.
        _binding = null
        super.onDestroyView()
    }

    override fun setupView(view: View) {
        super.setupView(view)

        handleErrors(viewModel.errorsFlow)

        binding.emptyView.setImageDrawable(
            if (viewModel.isBlueReviewsEnabled) {
                context?.getDrawableCompat(R.drawable.ic_review_products_empty_state_blue)
            } else {
                context?.getDrawableCompat(R.drawable.ic_review_products_empty_state)
            }
        )

        binding.rvReviewProducts.apply {
            adapter = listingAdapter
            addItemDecoration(ViewHolder.itemDecorator)
        }

        with(listingAdapter) {
            // Bound to viewLifecycleOwner, so updates stop when the view is destroyed even if the
            // fragment lives on.
            bind(viewModel.products, viewLifecycleOwner)
        }

        with(viewModel.pagination) {
            // Scrolling the list calls loadNextPage on the view model to fetch more items.
            attach(binding.rvReviewProducts, onNextPage = viewModel::loadNextPage)
        }

        viewModel.eventEmptyCart.observe(viewLifecycleOwner,EventObserver {
            // Only shows the empty state; nothing here hides it again.
            binding.emptyStateView.visibility = View.VISIBLE
        })
    }

    class ViewHolder(view: View, onClickItem: (Int) -> Unit, onClickAddReview: (Int) -> Unit) : LiveVH<ProductListingModel>(view) {

        val binding = ItemReviewProductBinding.bind(view)

        init {
            binding.root.setOnClickListener {
                // adapterPosition is read at click time, so it follows later moves of the row
                // within the adapter.
                onClickItem(adapterPosition)
            }

            binding.btnAddReview.setOnClickListener {
                onClickAddReview(adapterPosition)
            }
        }

        override fun bind(data: ProductListingModel, payloads: List<Any>?) {
            // Taps and long presses on the gallery are forwarded to the row, so tapping an image
            // acts like tapping the row.
            binding.imageGallery.bind(data.core.images, {
                itemView.performClick()
            }, {
                itemView.performLongClick()
            })
            binding.tvName.text = data.core.processedName
            binding.ratingsView.visibility = View.VISIBLE
        }

        class Delegator(private val onClickItem: (Int) -> Unit, private val onClickAddReview: (Int) -> Unit) : VHDelegator<ProductListingModel>() {

            override fun matchesViewType(item: Any): Boolean = item is ProductListingModel

            override fun create(parent: ViewGroup): ViewHolder {
                return ViewHolder(newView(parent, layout), onClickItem, onClickAddReview)
            }
        }

        companion object {
            private val layout = R.layout.item_review_product

            val itemDecorator = object : RecyclerView.ItemDecoration() {
                private val margin = 8.toPx()

                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // Adds margin on the left, top and right but none at the bottom, so rows are
                    // spaced only by each row's own top margin.
                    outRect.set(margin, margin, margin, 0)
                }
            }
        }
    }

    companion object {
        private const val keyCallback = "keyCallback"
        private const val requestCodeAddReview = 101

        /**
         * The callback must be Serializable because it travels in the arguments Bundle.
         */
        fun newInstance(callback: ReviewProductsCallback) = FragmentReviewProducts().apply {
            arguments = Bundle().apply {
                putSerializable(keyCallback, callback)
            }
        }
    }
}
