/*
 * Runs a two-step bottom sheet for picking a showroom. The first step lists localities taken from
 * the offer's pickup points, and the second lists the showrooms in the chosen locality. The sheet
 * is the LocalitiesListener for its child fragments. onLocalitySelected pushes the showrooms step
 * onto the child back stack, and onShowroomSelected forwards the pickup point to parentListener
 * and closes the sheet. Back, from either the system or the back icon, pops that step or dismisses
 * the sheet from the first step.
 */
package ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.StringRes

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.holders.PickupPoint

class ShowroomReservationLocalitiesBottomSheet() : BottomSheetDialogFragment(),
    LocalitiesListener {
    
    companion object {
        const val BOTTOM_SHEET_TAG = "ShowroomReservationLocalitiesBottomSheet"
        
        /**
         * Stores the arguments in the fragment bundle so they survive recreation; the lazy args
         * property reads them back on first use.
         */
        fun newInstance( args: ArgsReserveInShowroom) : ShowroomReservationLocalitiesBottomSheet {
            val bottomSheet = ShowroomReservationLocalitiesBottomSheet()
            bottomSheet.arguments = args.toBundle()
            return bottomSheet
        }
    }
    
    private val args by lazy { ArgsReserveInShowroom.fromBundle(arguments) }
    var parentListener: LocalitiesListener? = null
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_showroom_localities_sheet, container, false)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.RoundedTopBottomSheetStyle_ShowroomReservation)
    }
    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Routes the system back button through onSheetBackPressed, so it steps back inside the
        // sheet instead of always closing it.
        return object : BottomSheetDialog(requireContext(), theme) {
            override fun onBackPressed() {
                onSheetBackPressed()
            }
        }
    }
    
    private fun onSheetBackPressed() {
        // Only the showrooms step is put on the child back stack, so a non-empty stack means the
        // user is on step two.
        when(childFragmentManager.backStackEntryCount > 0) {
            true -> {
                childFragmentManager.popBackStack()
                view?.findViewById<ImageView?>(R.id.ivBack)?.hide()
                setTitle(R.string.choose_region)
            }
            false -> {
                dismiss()
            }
        }
    }
    
    override fun onStart() {
        super.onStart()
        val bottomSheetDialog = dialog as BottomSheetDialog
        // Opens fully expanded; with isFitToContents false it expands to full height rather than
        // content height, and it can still be swiped away.
        bottomSheetDialog.behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            isFitToContents = false
            isHideable = true
        }
    }
    
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment is used when present, otherwise the host context; whichever is picked
        // must implement LocalitiesListener or the cast throws.
        parentListener = this.parentFragment as LocalitiesListener? ?: context as LocalitiesListener
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onSheetBackPressed()
        }
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        showShowroomLocalitiesFragment()
    }
    
    private fun showShowroomLocalitiesFragment() {
        view?.findViewById<ImageView?>(R.id.ivBack)?.hide()
        setTitle(R.string.choose_region)
        // displayOffer takes priority over the product's offer. Duplicate names keep their first
        // locality, and null localities are dropped after deduplication; e.g. localities A, A,
        // null, B give [A, B].
        val localities = (args.displayOffer ?: args.product?.offer)
            ?.availability?.pickupPoints
            ?.map { it.locality }
            ?.distinctBy { it?.name_ }
            ?.filterNotNull() ?: emptyList()
    
        // replace without a back stack makes this the base step; commitAllowingStateLoss commits
        // even after state is saved, at the risk of losing the change on restore.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.flContent,
                FragmentShowroomLocalities.newInstance(
                    ArgsAvailability(Data(localities))
                ))
            .commitAllowingStateLoss()
    }
    
    private fun showShowroomsFragment(locality: Locality) {
        view?.findViewById<ImageView?>(R.id.ivBack)?.show()
        setTitle(R.string.label_choose_showroom)
        
        // Matches pickup points by locality name, not identity.
        val showrooms: List<PickupPoint> = (args.displayOffer ?: args.product?.offer)
            ?.availability?.pickupPoints
            ?.filter { it.locality?.name_ == locality.name_ }
            ?: emptyList()
        
        // add rather than replace keeps the localities fragment underneath, so popping this entry
        // shows it again unchanged.
        childFragmentManager.beginTransaction()
            .add(
                R.id.flContent,
                FragmentShowrooms.newInstance(
                    ArgsShowrooms(Args(showrooms))
                ),)
            .addToBackStack("FragmentShowrooms")
            .commitAllowingStateLoss()
    }
    
    private fun setTitle(@StringRes titleResId: Int) {
        // view is null before onCreateView and after the view is destroyed; the title is then not
        // set.
        view?.findViewById<TextView?>(R.id.tvTitle)?.text = getString(titleResId)
    }
    
    override fun onLocalitySelected(locality: Locality) {
        showShowroomsFragment(locality)
    }
    
    override fun onShowroomSelected(pickupPoint: PickupPoint) {
        parentListener?.onShowroomSelected(pickupPoint)
        dismiss()
    }
}
