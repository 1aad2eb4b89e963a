/*
 * Shows a bottom sheet listing favorite lists, where the user picks one or asks for a new one, and
 * reports the choice to a BottomSheetFragmentListener. An optional BottomSheetStartingInfo arrives
 * serialized in the arguments. If it already carries lists, they are shown directly; otherwise
 * they are fetched through the task provider and mapped to Favorite items. On both paths the list
 * named by the starting info's from is removed before the adapter gets the data. The fetch's
 * observer is disposed in onDestroyView, before the binding is cleared.
 */
package ro.calmero.android.cleancode.favorites.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.di.provideFavoriteEntityMapper
import ro.calmero.android.cleancode._common.di.provideGetFavoritesListTask
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.favorites.domain.model.response.FavoritesResponse
import ro.calmero.android.cleancode.favorites.presentation.model.BottomSheetStartingInfo
import ro.calmero.android.cleancode.favorites.presentation.model.Favorite
import ro.calmero.android.cleancode.favorites.presentation.view.adapter.FavoritesListing
import ro.calmero.android.databinding.FragmentItemListDialogBinding

class FavoritesDialogFragment : BottomSheetDialogFragment() {

    private var _binding: FragmentItemListDialogBinding? = null
    private lateinit var adapter: FavoritesListing
    private var startingInfo: BottomSheetStartingInfo? = null
    private var listener: BottomSheetFragmentListener? = null
    /**
     * Set only when setFavLists starts a fetch, and stays null when the lists come from the
     * starting info.
     */
    private var disposeFavLists: (() -> Unit)? = null
    interface BottomSheetFragmentListener {
        fun onFavListSelected(favList: Favorite)
        fun onCloseClick()
        fun onCreateNewList()
    }

    private val binding: FragmentItemListDialogBinding
        get() = _binding!!

    /**
     * Both click handlers notify the listener before dismissing. The position argument is ignored,
     * and only the tapped Favorite is passed on.
     */
    private val onClickAddNew = {
        listener?.onCreateNewList()
        this.dismiss()
    }

    private val onClickFavoriteFn: (position: Int, favList: Favorite) -> Unit = { _, favList ->
        listener?.onFavListSelected(favList)
        this.dismiss()
    }

    companion object {
        const val BOTTOM_SHEET_TAG = "FavoritesDialogFragment"

        private const val ARG_INFO = "info"

        /**
         * A null startingInfo is stored as a null Serializable, so the sheet fetches the lists
         * itself.
         */
        fun newInstance(startingInfo: BottomSheetStartingInfo? = null): FavoritesDialogFragment {
            val bsd = FavoritesDialogFragment()
            bsd.arguments = Bundle().apply {
                putSerializable(ARG_INFO, startingInfo)
            }
            return bsd
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentItemListDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setFavLists() {
        // On success, unwraps the response down to its items. If any level is null or data is not
        // a FavoritesResponse, setAdapterData is not called.
        val observer = KtDisposableSingleObserver<DataSourceResponse<FavoritesResponse>>({
            (it?.data as? FavoritesResponse)?.data?.items?.let { items ->
                setAdapterData(provideFavoriteEntityMapper().fromEntity(items))
            }
        })
        disposeFavLists = { observer.dispose() }
        provideGetFavoritesListTask().execute(observer)
    }

    private fun setAdapterData(favorites: List<Favorite>) {
        // Leaves out the list the user came from. For example, with lists of ids 1, 2 and 3 and a
        // from id of 2, only 1 and 3 reach the adapter. When startingInfo or from is null, each id
        // is compared against null.
        val favs = favorites.filter { it.id != startingInfo?.from?.id }
        adapter.setData(favs)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.icClose.setOnClickListener {
            listener?.onCloseClick()
            this.dismiss()
        }
        // initRv must run first, because both branches below end in setAdapterData, which writes
        // into the lateinit adapter.
        initRv()
        startingInfo?.favorites?.let {
            setAdapterData(it)
        } ?: setFavLists()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.RoundedTopBottomSheetStyle)
        // A missing key gives null, which the nullable cast accepts.
        startingInfo =
            arguments?.getSerializable(ARG_INFO) as BottomSheetStartingInfo?
    }

    private fun initRv() {
        adapter = FavoritesListing(onClickAddNew, onClickFavoriteFn)
        binding.list.adapter = adapter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener =
            (parentFragment ?: context) as BottomSheetFragmentListener
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onDestroyView() {
        // Disposes the pending fetch while the binding still exists, and then clears the disposer.
        disposeFavLists?.invoke()
        disposeFavLists = null
        super.onDestroyView()
        _binding = null
    }
}
