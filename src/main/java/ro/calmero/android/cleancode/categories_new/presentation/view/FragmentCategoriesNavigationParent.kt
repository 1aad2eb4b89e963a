/*
 * Hosts FragmentCategoriesNew as a child inside this fragment's own layout. newInstance writes an
 * Args into the arguments bundle. The lazy property reads that bundle back as
 * FragmentCategoriesNew.Args when onCreate first adds the child. Args is converted to and from a
 * Bundle under fixed string keys. A null category id is stored as the sentinel -10 because a
 * Bundle int cannot be null.
 */
package ro.calmero.android.cleancode.categories_new.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.NavigatingEmagFragment
import ro.calmero.android.utils.objects.tracking.trackingData.BannerTrackingData

class FragmentCategoriesNavigationParent() : NavigatingEmagFragment() {

    override var shouldTriggerScreenView = false

    /**
     * Lazy, so the arguments are parsed on first access in onCreate; by then newInstance has
     * already set them.
     */
    private val safeArgsNewCateg by lazy { FragmentCategoriesNew.Args.fromBundle(arguments) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The child transaction from onCreate targets fragmentContainer, so this layout has to
        // contain that id.
        return super.onCreateView(
            inflater,
            container,
            savedInstanceState,
            R.layout.fragment_categories_tree_parent
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The child is added only on first creation; on recreation the system restores it.
        // Committing with state loss allowed avoids a crash if state is already
        // saved, at the cost of possibly dropping the transaction.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, FragmentCategoriesNew.newInstance(safeArgsNewCateg))
                .commitAllowingStateLoss()
        }
    }


    data class Args(
        val categoryId: Int? = null,
        val categorySlug: String? = null,
        val referer: String? = null,
        val ref: String? = null,
        val newCategorySefName: String? = null,
        val showSearchBar: Boolean = true,
        val bannerTrackingData: BannerTrackingData? = null,
    ) {
        fun toBundle() = Bundle().apply {
            // Example: categoryId null is stored as -10 and read back as null, while 5 round-trips
            // as 5; a real id of -10 would also come back as null.
            putInt(keyCategoryId, categoryId ?: -10)
            putString(keyCategorySlug, categorySlug)
            putString(keyReferer, referer)
            putString(keyRef, ref)
            putString(keyNewCategorySefName, newCategorySefName)
            putBoolean(keyShowSearchBar, showSearchBar)
            // putSerializable takes a Serializable, so BannerTrackingData must implement it; a
            // null value is stored as null.
            putSerializable(keyBannerTrackingData, bannerTrackingData)
        }


        companion object {
            const val keyCategoryId = "keyCategoryId"
            const val keyCategorySlug = "keyCategorySlug"
            const val keyReferer = "keyReferer"
            const val keyRef = "keyRef"
            /**
             * Only the string value is written to the bundle, and it differs from the constant's
             * name.
             */
            const val keyNewCategorySefName = "keyCategorySefName"
            const val keyShowSearchBar = "keyShowSearchBar"
            const val keyBannerTrackingData = "keyBannerTrackingData"

            fun fromBundle(bundle: Bundle?): Args {
                if (bundle != null) {
                    return Args(
                        bundle.getInt(keyCategoryId).takeIf { it != -10 },
                        bundle.getString(keyCategorySlug),
                        bundle.getString(keyReferer),
                        bundle.getString(keyRef),
                        bundle.getString(keyNewCategorySefName),
                        bundle.getBoolean(keyShowSearchBar),
                        bundle.getSerializable(keyBannerTrackingData) as BannerTrackingData?
                    )
                } else {
                    // A null bundle gives every default, including showSearchBar = true.
                    return Args()
                }
            }

        }
    }

    companion object {

        fun newInstance(args: Args) =
            FragmentCategoriesNavigationParent().apply {
                // Arguments are set before the fragment is attached, so they are kept when the
                // system recreates it.
                arguments = args.toBundle()
            }

    }
}
