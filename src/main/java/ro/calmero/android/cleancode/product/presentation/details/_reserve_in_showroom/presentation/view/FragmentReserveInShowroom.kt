/*
 * Shows a screen for reserving a product in a showroom: it fills the contact fields from the user,
 * lets the user pick a showroom through a bottom sheet, and sends the reservation.
 * ReserveInShowroomVM is built with the fragment arguments and an error handler, and the fragment
 * only observes its LiveData and forwards clicks. A login event opens the login activity. A pickup
 * point value toggles the reserve controls, and a success event opens the thank-you page and
 * finishes the host activity. The onShowroomSelected callback passes the chosen pickup point to
 * the view model, and the login result either reloads the user or closes the screen.
 */
package ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import ro.calmero.android.R
import ro.calmero.android.activities.LoginActivity
import ro.calmero.android.cleancode._common.error.DefaultErrorHandler
import ro.calmero.android.cleancode._common.error.dialog.showAlertDialog
import ro.calmero.android.cleancode._common.extensions.getFirstImageUrl
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode._common.extensions.setUrlSpannable
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback
import ro.calmero.android.cleancode._common.utils.InAppURLSpan
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback
import ro.calmero.android.cleancode._common.vm.EventObserver
import ro.calmero.android.cleancode.checkout.thank_you_page.presentation.ActivityThankYouPage
import ro.calmero.android.cleancode.checkout.thank_you_page.presentation.ThankYouPageArgs
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.domain.model.ShowroomDeliveryInfo
import ro.calmero.android.databinding.FragmentReserveInShowroomBinding
import ro.calmero.android.holders.Notifications
import ro.calmero.android.holders.PickupPoint
import ro.calmero.android.holders.User
import ro.calmero.android.responses.BaseResponseEmag

@AndroidEntryPoint
class FragmentReserveInShowroom : Hilt_FragmentReserveInShowroom(), LocalitiesListener {
    /**
     * Non-null view of _binding; reading it before onCreateView assigns _binding throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentReserveInShowroomBinding? = null
    /**
     * Lazy, so the bundle set by newInstance is read only on first use, not at construction.
     */
    private val args by lazy { ArgsReserveInShowroom.fromBundle(arguments) }
    /**
     * Built on first use, after attach. Notifications go to handleNotifications, and
     * critical notifications go to the host activity.
     */
    private val errorHandler by lazy {
        // The safe cast passes null when the host activity does not implement
        // NetworkErrorsCallback.
        DefaultErrorHandler(object : CheckNotificationsCallback {
            override fun checkForNotifications(notifications: Notifications) {
                handleNotifications(notifications)
            }

            override fun checkForCriticalNotifications(response: BaseResponseEmag) {
                runWithActivity {
                    it.checkForCriticalNotifications(response)
                }
            }
        }, activity as? NetworkErrorsCallback) }
    /**
     * withCreationCallback hands the Hilt assisted factory to the view model creation, so args and
     * errorHandler reach its constructor. The first read of model in onViewCreated is what forces
     * both lazy values.
     */
    private val model by viewModels<ReserveInShowroomVM>(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<ReserveInShowroomVM.Factory> { factory ->
                factory.create(args, errorHandler)
            }
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment's view is added to the container by the
        // fragment manager, not here.
        _binding = FragmentReserveInShowroomBinding.inflate(inflater, container, false)
        return super.onCreateView(binding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleErrors(model.errorsFlow)
        // args.product may be null, in which case a null URL is passed together with GONE.
        binding.ivProductImage.setImageAndVisibility(
            args.product?.getFirstImageUrl(),
            View.GONE
        )

        // A null user value makes the !! throw, so the view model must only post non-null users.
        model.userData.observe(viewLifecycleOwner) { user ->
            setUserDetails(user!!)
        }

        model.loginEvent.observe(viewLifecycleOwner, EventObserver {
            startLoginFlow()
        })
        // The event carries a Pair whose first value is a String and whose second is the chosen
        // PickupPoint, possibly null.
        model.productReservationSuccessEvent.observe(viewLifecycleOwner, EventObserver {
            openThankYouPage(data = it)
        })

        binding.btnChooseShowroom.setOnClickListener {
            ShowroomReservationLocalitiesBottomSheet.newInstance(args)
                .show(childFragmentManager, "ShowroomReservationLocalitiesBottomSheet")
        }
        // With no pickup point the reserve button and terms are GONE, so a reservation cannot be
        // sent before a showroom is chosen; the choose button's label switches between choose and
        // change.
        model.pickUpPointInfo.observe(viewLifecycleOwner) { pickupPoint ->
            if (pickupPoint != null) {
                binding.btnChooseShowroom.setText(R.string.btn_change_showroom)
                binding.btnReserveInShowroom.visibility = VISIBLE
                binding.tvTermsAndConditions.visibility = VISIBLE
            } else {
                binding.btnReserveInShowroom.visibility = GONE
                binding.tvTermsAndConditions.visibility = GONE
                binding.btnChooseShowroom.setText(R.string.label_choose_showroom)
            }
            bindPickupPointInfo(pickupPoint)
        }
        binding.btnReserveInShowroom.setOnClickListener {
            model.productReservation()
        }
        initTermsAndConditions()
    }

    private fun openThankYouPage(
        data: Pair<String, PickupPoint?>,
    ) {
        runWithContext { context ->
            context.startActivity(
                ActivityThankYouPage.getStartIntent(
                    context,
                    ThankYouPageArgs(
                        showroomDeliveryInfo = data.second?.let { ShowroomDeliveryInfo(data.first, it) },
                    ),
                )
            )
        }
        // Finishing the host activity removes the reservation screen, so going back from the
        // thank-you page does not return here.
        requireActivity().finish()
    }

    private fun bindPickupPointInfo(pickupPoint: PickupPoint?) {
        if (pickupPoint != null) {
            binding.schedule.rlContainerSchedule.show()
            // Name and address are joined by a comma with no space: name "Center" and address
            // "Main 1" give "Center,Main 1", and a null name gives ",Main 1".
            binding.schedule.tvAddress.text = "${pickupPoint.name ?: ""},${pickupPoint.address}"
            // A null schedule hides the schedule view instead of leaving stale content from an
            // earlier showroom visible.
            pickupPoint.schedule?.let {
                binding.schedule.customPickupPointSchedule.addUpdateScheduleContent(it)
                binding.schedule.customPickupPointSchedule.show()
            } ?: binding.schedule.customPickupPointSchedule.hide()
        } else {
            binding.schedule.rlContainerSchedule.hide()
        }
    }

    private fun startLoginFlow() {
        val intent = Intent(requireContext(), LoginActivity::class.java)
        intent.putExtra("fromCart", true)
        // The result comes back to onActivityResult under requestCodeLogin.
        startActivityForResult(intent, requestCodeLogin)
    }

    private fun setUserDetails(user: User) {
        binding.tiedEmail.setText(user.email)
        binding.tiedName.setText(user.name)
        // A null or empty phone hides the whole phone input layout rather than showing an empty
        // field.
        user.phone.let { phone ->
            if (phone.isNullOrEmpty()) {
                binding.tilPhone.visibility = GONE
            } else {
                binding.tilPhone.visibility = VISIBLE
                binding.tiedPhone.setText(user.phone)
            }
        }
    }

    private fun initTermsAndConditions() {
        // The first string resource is plain prefix text and the second becomes the link, whose
        // clicks are handled by InAppURLSpan.
        binding.tvTermsAndConditions.setUrlSpannable(
            prefix = resources.getString(R.string.terms_and_conditions_showroom_reservation1),
            linkText = resources.getString(R.string.terms_and_conditions_showroom_reservation2),
            linkUrl = "https://www.shop.example/help/altalanos-felhasznalasi-feltetelek/",
            clickableSpan = InAppURLSpan("https://www.shop.example/help/altalanos-felhasznalasi-feltetelek/"),

        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A successful login makes the view model fetch the user again, which refills the fields
        // through userData; any other result closes the screen because reserving needs a user.
        if (requestCode == requestCodeLogin) {
            if (resultCode == Activity.RESULT_OK) {
                model.getUser()
            } else {
                requireActivity().finish()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onShowroomSelected(pickupPoint: PickupPoint) = model.selectShowroom(pickupPoint)
    override fun onLocalitySelected(locality: Locality) {}
    /**
     * The first "contextual" error with a non-empty message is shown as an alert and ends the
     * method, so the activity never sees those notifications. Otherwise non-null notifications go
     * to the activity, and null ones are dropped.
     */
    private fun handleNotifications(notifications: Notifications?) {
        notifications?.let {
            notifications.error?.firstOrNull { message -> message.type == "contextual" }
                ?.takeIf { message -> message.message.isNotEmpty() }
                ?.let { contextualError ->
                    showAlertDialog(message = contextualError.message)
                    return@handleNotifications
                }
        }
        runWithActivity { activity ->
            activity.checkForNotifications(notifications ?: return@runWithActivity)
        }

    }

    companion object {
        /**
         * Only this value is matched in onActivityResult; other request codes fall through to the
         * superclass.
         */
        private const val requestCodeLogin = 1445

        /**
         * Stores the args in the fragment's arguments bundle, which the lazy args property reads
         * back later.
         */
        fun newInstance(args: ArgsReserveInShowroom): FragmentReserveInShowroom {
            val retFragment = FragmentReserveInShowroom()
            retFragment.arguments = args.toBundle()
            return retFragment
        }
    }
}
