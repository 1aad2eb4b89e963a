/*
 * Shows a bottom sheet of actions for the favorites list on screen and passes each tapped action
 * to a FavoritesOptionsListener. The two flags given to newInstance travel in the arguments
 * Bundle, are read back in onCreate, and then decide in onViewCreated which rows are visible. The
 * listener is looked up in onAttach, trying the parent fragment before the host context, and is
 * cleared in onDetach. The view binding exists only between onCreateView and onDestroyView.
 */
package ro.calmero.android.cleancode.favorites.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.databinding.FragmentFavoriteListOptionsBinding

class FavoriteListOptionsDialogFragment : BottomSheetDialogFragment() {

    companion object {
        const val BOTTOM_SHEET_TAG = "ListOptionsDialogFragment"
        private const val ARG_IS_ALL_PRODUCT_PAGE = "arg_is_all_product_page"
        private const val ARG_IS_LIST_EMPTY = "arg_is_list_empty"

        /**
         * Stores the flags in the arguments Bundle rather than in fields, so they are still there
         * when the system recreates the fragment.
         */
        fun newInstance(
            isAllProductPage: Boolean,
            isListEmpty: Boolean
        ): FavoriteListOptionsDialogFragment {
            return FavoriteListOptionsDialogFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_IS_ALL_PRODUCT_PAGE, isAllProductPage)
                    putBoolean(ARG_IS_LIST_EMPTY, isListEmpty)
                }
            }
        }
    }

    private var _binding: FragmentFavoriteListOptionsBinding? = null
    private var listener: FavoritesOptionsListener? = null
    /**
     * Non-null accessor that is valid only between onCreateView and onDestroyView, because
     * onDestroyView sets _binding back to null and this getter would then throw a
     * NullPointerException.
     */
    private val binding: FragmentFavoriteListOptionsBinding
        get() = _binding!!

    private var isFromAllProductPage: Boolean = false
    private var isListEmpty: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.RoundedTopBottomSheetStyle)
        // Uses a null-safe call, so a missing arguments Bundle gives a nullable result, which goes
        // through normalize to fit the non-null field.
        isFromAllProductPage = arguments?.getBoolean(ARG_IS_ALL_PRODUCT_PAGE).normalize()
        isListEmpty = arguments?.getBoolean(ARG_IS_LIST_EMPTY).normalize()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFavoriteListOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Show "Select Products" only if the list is empty
            tvSelectProducts.visibility = if (isListEmpty) View.VISIBLE else View.GONE
            // Every option dismisses the sheet first and then calls the listener. After onDetach
            // the listener is null, and a tap then only dismisses.
            tvSelectProducts.setOnClickListener {
                dismiss()
                listener?.onSelectProductsClick()
            }

            tvCreateNewList.setOnClickListener {
                dismiss()
                listener?.onOptionsCreateNewList()
            }

            // Hide Edit button from "All Products" page
            tvEditList.visibility = if (!isFromAllProductPage) View.VISIBLE else View.GONE
            tvEditList.setOnClickListener {
                dismiss()
                listener?.editCurrentList()
            }

            // Hide Delete button from "All Products" page
            tvDeleteList.visibility = if (!isFromAllProductPage) View.VISIBLE else View.GONE
            tvDeleteList.setOnClickListener {
                dismiss()
                listener?.deleteCurrentList()
            }

            // Show Share only for favorites lists (not page "All Products")
            tvShareFavList.visibility = if (!isFromAllProductPage) View.VISIBLE else View.GONE
            tvShareFavList.setOnClickListener {
                dismiss()
                listener?.shareFromOptions()
            }

            icClose.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks for the callback on the parent fragment first and on the host context second. If
        // neither implements the interface, attaching fails at once with IllegalStateException.
        listener =
            parentFragment as? FavoritesOptionsListener
                ?: context as? FavoritesOptionsListener
                        ?: throw IllegalStateException("fragment must have a listener")
    }

    override fun onDetach() {
        // Cleared so the sheet keeps no reference to a host that is detaching.
        listener = null
        super.onDetach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the binding's views are not held once the view is destroyed, even
        // if the fragment instance lives on.
        _binding = null
    }

    /**
     * Callbacks for the five options of the sheet, implemented by the parent fragment or by the
     * host context.
     */
    interface FavoritesOptionsListener {
        fun onOptionsCreateNewList()
        fun onSelectProductsClick()
        fun editCurrentList()
        fun deleteCurrentList()
        fun shareFromOptions()
    }
}
