/*
 * Shows a campaign's microsite sections in a two-column grid and turns taps, downloads and errors
 * into presenter calls or screen changes. initModel builds the sections task, with response and
 * failure checks, and starts a presenter that gets this fragment as its view. The presenter field
 * is only filled through setPresenter, and the click lambdas and permission methods all need it.
 * The adapter reports each section's dominant colour, and that colour becomes the status bar tint.
 * The isErrorFragmentAdded flag is shared between the error-fragment listener and showErrorDialog,
 * so a dialog is never stacked on an error fragment.
 */
package ro.calmero.android.cleancode.microsite.presentation.sections.view

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.GridLayoutManager

import kotlin.jvm.JvmStatic

import ro.calmero.android.R
import ro.calmero.android.activities.WebViewActivity
import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common._base.listener.OnErrorFragmentAddedListener
import ro.calmero.android.cleancode._common.di.provideDownloadFileTask
import ro.calmero.android.cleancode._common.di.provideGetMicrositeSectionsTask
import ro.calmero.android.cleancode._common.extensions.screenWidth
import ro.calmero.android.cleancode._common.extensions.isLight
import ro.calmero.android.cleancode._common.extensions.toast
import ro.calmero.android.cleancode._common.extensions.toVisibility
import ro.calmero.android.cleancode._common.notification.displayErrors
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback
import ro.calmero.android.cleancode._common.utils.DarkThemeUtil
import ro.calmero.android.cleancode._common.utils.RemoteFailureChecks
import ro.calmero.android.cleancode._common.utils.RemoteResponseChecks
import ro.calmero.android.cleancode._common.view.showDialog
import ro.calmero.android.cleancode._common.view.StatusBarConfiguration
import ro.calmero.android.cleancode.edgetoedge.EdgeToEdge
import ro.calmero.android.cleancode.microsite.domain.model.DisplayableMicrositeSectionsItem
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeGraphics
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeSection
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeTermsAndConditions
import ro.calmero.android.cleancode.microsite.presentation.MicrositeArgs
import ro.calmero.android.cleancode.microsite.presentation.sections.ContractMicrositeSections
import ro.calmero.android.cleancode.microsite.presentation.sections.presenter.PresenterMicrositeSections
import ro.calmero.android.cleancode.microsite.presentation.sections.view.adapter.AdapterMicrositeSections
import ro.calmero.android.cleancode.microsite.util.CampaignType
import ro.calmero.android.cleancode.microsite.util.updateMicrositeSpanSize
import ro.calmero.android.cleancode.navigation.util.BottomDestination
import ro.calmero.android.cleancode.navigation.util.NavUtil
import ro.calmero.android.cleancode.product.util.ProductImageType
import ro.calmero.android.cleancode.product.util.ProductImageUtil
import ro.calmero.android.controllers.PermissionController
import ro.calmero.android.databinding.FragmentMicrositeSectionsBinding
import ro.calmero.android.holders.Notifications
import ro.calmero.android.responses.BaseResponseEmag
import ro.calmero.android.utils.objects.tracking.constants.ScreenName
import ro.calmero.android.utils.objects.tracking.trackingData.BannerTrackingData

class FragmentMicrositeSections :
    EmagFragment(),
    ContractMicrositeSections.View {

    /**
     * Lazy, so arguments are read on first use, after newInstance has set them. A null extras
     * bundle reaches fromBundle as null.
     */
    private val safeArgs: MicrositeArgs by lazy { MicrositeArgs.fromBundle(arguments) }

    private var _binding: FragmentMicrositeSectionsBinding? = null
    /**
     * Throws from onDestroyView until the next onCreateView, so use it only while a view exists.
     */
    private val binding get() = _binding!!

    /**
     * Once true, showErrorDialog shows nothing. The shown code never sets it back to false.
     */
    private var isErrorFragmentAdded = false

    private lateinit var presenter: ContractMicrositeSections.Presenter

    private lateinit var permissionController: PermissionController

    private var currentScreen: ScreenName? = ScreenName.MicrositeSections

    override var screenName: ScreenName?
        get() = currentScreen
        set(value) {
            currentScreen = value
        }

    override fun initViewHelpers() {
        super.initViewHelpers()
        // The listener is registered during view-helper setup, so the flag already tracks error
        // fragments before any load can fail.
        setErrorFragmentListener()
    }

    override fun initModel() {
        super.initModel()

        // Plain notifications are shown as errors, and critical ones go on to the activity. Both
        // need an activity to be attached.
        val localNotificationsCB = RemoteResponseChecks(
            object : CheckNotificationsCallback {
                override fun checkForNotifications(notifications: Notifications) {
                    runWithActivity { activity ->
                        notifications.displayErrors(activity) {
                            // The block handed to displayErrors leaves this screen.
                            activity.onBackPressed()
                        }
                    }
                }

                override fun checkForCriticalNotifications(response: BaseResponseEmag) {
                    runWithActivity { it.checkForCriticalNotifications(response) }
                }
            }
        )

        // The error callback given here is wrapped in RemoteFailureChecks, so request failures and
        // response notifications are checked on separate paths.
        runWithCallbacks { _, errorCallback ->
            val remoteFailureChecks = RemoteFailureChecks(errorCallback)
            val micrositeSectionsTask = provideGetMicrositeSectionsTask(
                responseChecks = localNotificationsCB,
                failureChecks = remoteFailureChecks,
                bestImageSize = ProductImageUtil.getBestImageSize(
                    ProductImageType.MICROSITE,
                    screenWidth
                )
            )
            // The instance is not kept here. The presenter field is only assigned when
            // setPresenter is called.
            PresenterMicrositeSections(
                view = this,
                campaignId = safeArgs.campaignId,
                sectionId = safeArgs.sectionId,
                bannerTrackingData = safeArgs.bannerTrackingData,
                ref = safeArgs.ref,
                referer = safeArgs.referer,
                getMicrositeSectionsTask = micrositeSectionsTask,
                downloadFileTask = provideDownloadFileTask(),
                screenWidth = screenWidth
            ).start()
        }
    }

    /**
     * Properties initialise in declaration order, so these lambdas must be declared above
     * sectionsAdapter. presenter is read only when the lambda runs, so setPresenter must have
     * happened before the first tap.
     */
    private val onClickItemSectionFn = { item: MicrositeSection ->
        presenter.onClickSectionItem(item)
    }

    /**
     * The tapped item is ignored. Every terms entry leads to the same presenter call.
     */
    private val onClickItemTermsFn = { item: MicrositeTermsAndConditions ->
        presenter.onTermsAndConditionsSelected()
    }

    private val onDominantColorReady = { backgroundColor: Int ->
        statusBarConfiguration = (
            StatusBarConfiguration.builder {
                // 204 out of 255 gives about 80% opacity. For example, 0xFF336699 becomes
                // 0xCC336699.
                color { ColorUtils.setAlphaComponent(backgroundColor, 204) }
                // Worked cases: a light colour with dark theme off gives true, and the same colour
                // with dark theme on gives false. A dark colour gives the opposite in each case.
                light { backgroundColor.isLight() xor DarkThemeUtil.darkThemeModeEnabled }
                transparent { true }
            }
        )

        if (isVisible) {
            setupStatusBar()
        }
    }

    /**
     * Created together with the fragment, so it outlives each view and keeps its data across view
     * recreation.
     */
    private var sectionsAdapter: AdapterMicrositeSections = AdapterMicrositeSections(
        onClickItemSectionFn,
        onClickItemTermsFn,
        onDominantColorReady
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Sets the default bottom-nav look until the adapter reports a dominant colour.
        statusBarConfiguration = NavUtil.getBottomNavDefaultStatusBarConfiguration(context)
        _binding = FragmentMicrositeSectionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Runs before _binding is cleared, because binding throws afterwards. Detaching stops the
        // RecyclerView from keeping the long-lived adapter attached.
        binding.rvMicrositeSections.adapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun isActive(): Boolean {
        return isPresented()
    }

    override fun setPresenter(presenter: ContractMicrositeSections.Presenter) {
        this.presenter = presenter

        // permissionController stays uninitialised if no activity is available. In that case
        // askForStoragePermission and onRequestPermissionsResult cannot use it.
        runWithActivity {
            permissionController =
                PermissionController(it, presenter)
        }
    }

    override fun showLoadingView(showLoading: Boolean) {
        binding?.loadingLayout?.root?.visibility = showLoading.toVisibility()
    }

    override fun setData(data: List<DisplayableMicrositeSectionsItem>) {
        sectionsAdapter.setData(data)
    }

    override fun setGraphics(graphics: MicrositeGraphics?) {
        // No UI elements to be set on this screen
    }

    override fun openCategoriesScreen(
        campaignId: Int,
        campaignType: CampaignType,
        section: MicrositeSection,
        graphics: MicrositeGraphics?,
        bannerTrackingData: BannerTrackingData?,
        referer: String?,
        allSections: List<MicrositeSection>?
    ) {
        // ref is copied from this screen's own arguments, not from a parameter. A null allSections
        // list becomes an empty ArrayList, so the next screen always gets a list.
        runWithContext { context ->
            MicrositeArgs(
                campaignId = campaignId,
                sectionId = section.id,
                campaignType = campaignType,
                bannerTrackingData = bannerTrackingData,
                ref = safeArgs.ref,
                section = section,
                graphics = graphics,
                referer = referer,
                sections = ArrayList(allSections.orEmpty())
            ).run {
                // Opens the categories destination through the bottom navigator, with the new
                // arguments as its bundle.
                findBottomNavigator().navigateUsing(
                    context,
                    BottomDestination.MicrositeCategories,
                    this.toBundle()
                )
            }
        }
    }

    override fun openWebView(url: String) {
        runWithContext {
            WebViewActivity.launch(it, url)
        }
    }

    override fun askForStoragePermission() {
        // The string resource holds the explanation shown with the request for write access.
        permissionController.askForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, R.string.permission_details_download)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Results go to the controller, which was built with the presenter, so the grant or denial
        // reaches the presenter from there.
        permissionController.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun showTermsAndConditionsMessage(isDenied: Boolean) {
        // isDenied true shows the permission-not-granted text, and false shows the downloading
        // text.
        toast(
            if (isDenied) {
                R.string.permission_not_granted_message
            } else {
                R.string.downloading
            },
            Toast.LENGTH_LONG
        )
    }

    override fun showErrorDialog() {
        // Skipped once an error fragment has been added, so the two error displays never overlap.
        // Dismissing the dialog goes back.
        if (!isErrorFragmentAdded) {
            runWithActivity { activity ->
                val dialogMessage: String = resources.getString(R.string.error)
                showDialog(activity, dialogMessage) {
                    activity.onBackPressed()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pads the top of the coordinator layout by the system bar inset.
        EdgeToEdge.applySystemBarTopInsetsPadding(binding.coordinatorLayout)
        setupRV()
    }

    private fun setupRV() {
        binding.rvMicrositeSections.apply {
            adapter = sectionsAdapter
            // Two columns. updateMicrositeSpanSize uses the adapter to set how many columns each
            // item spans.
            layoutManager = GridLayoutManager(
                context,
                2
            ).apply {
                updateMicrositeSpanSize(sectionsAdapter)
            }
        }
    }

    private fun setErrorFragmentListener() {
        setOnErrorFragmentAddedListener(
            object : OnErrorFragmentAddedListener {
                override fun onErrorFragmentAdded() {
                    isErrorFragmentAdded = true
                }
            }
        )
    }

    /**
     * The extras become the fragment arguments that safeArgs later parses.
     */
    companion object {
        @JvmStatic
        fun newInstance(extras: Bundle? = null) =
            FragmentMicrositeSections().apply {
                arguments = extras
            }
    }
}
