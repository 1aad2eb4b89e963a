/*
 * Loads a campaign's microsite sections and shows them as a list with a banner first and the terms
 * entry last. It also sends section and terms clicks on to the view. The success callback of start
 * stores graphics, flags, terms, campaign type and sections in fields that the click handlers read
 * later. Before that, those fields are null or DEFAULT. When a section's id matches sectionId, it
 * opens right after loading. For terms, the presenter opens a web view or downloads a file, and on
 * the permission path the download waits for onPermissionGranted. Both tasks are registered in
 * init and disposed in onDestroy.
 */
package ro.calmero.android.cleancode.microsite.presentation.sections.presenter

import ro.calmero.android.cleancode._common.rx.DisposablePresenter
import ro.calmero.android.cleancode._common.rx.KtDisposableCompletableObserver
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.utils.isBuildVersionAboveAndroidQ
import ro.calmero.android.cleancode.download.DownloadFileTask
import ro.calmero.android.cleancode.microsite.data.model.MicrositeFlagsEntity
import ro.calmero.android.cleancode.microsite.domain.model.DisplayableMicrositeSectionsItem
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeGraphics
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeSection
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeSectionsItemBanner
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeTermsAndConditions
import ro.calmero.android.cleancode.microsite.domain.usecase.GetMicrositeSectionsTask
import ro.calmero.android.cleancode.microsite.presentation.sections.ContractMicrositeSections
import ro.calmero.android.cleancode.microsite.util.CampaignType
import ro.calmero.android.utils.objects.tracking.trackingData.BannerTrackingData

class PresenterMicrositeSections(
    private val view: ContractMicrositeSections.View,
    private val campaignId: Int,
    private val sectionId: Int,
    private val bannerTrackingData: BannerTrackingData?,
    private val ref: String?,
    private val referer: String?,
    private val getMicrositeSectionsTask: GetMicrositeSectionsTask,
    private val downloadFileTask: DownloadFileTask,
    private val screenWidth: Int
) : DisposablePresenter(), ContractMicrositeSections.Presenter {

    /**
     * These fields are filled only by start's success callback and stay null or DEFAULT until data
     * arrives.
     */
    private var graphics: MicrositeGraphics? = null
    private var flags: MicrositeFlagsEntity? = null
    private var terms: MicrositeTermsAndConditions? = null
    private var campaingType: CampaignType = CampaignType.DEFAULT
    private var allSections: ArrayList<MicrositeSection>? = null

    init {
        view.setPresenter(this)
        // Registering both tasks lets dispose() in onDestroy cancel any request still running.
        addDisposables(
            getMicrositeSectionsTask, downloadFileTask
        )
    }

    override fun start() {
        // Both callbacks hide the loader again, but the error path does so only while the view is
        // active.
        showLoading(true)
        getMicrositeSectionsTask.execute(
            KtDisposableSingleObserver(
                { data ->
                    data?.let {
                        graphics = it.graphics
                        flags = it.flags
                        terms = MicrositeTermsAndConditions.create(it.terms)
                        campaingType = it.type
                        // The sections are copied so the list handed to later clicks does not
                        // change with the loaded data.
                        allSections = ArrayList(it.sections)
                        val banner = MicrositeSectionsItemBanner.create(graphics?.images, screenWidth)
                        // Banner goes first, terms and conditions last
                        val list = it.sections.toMutableList<Any?>().apply {
                            add(0, banner)
                            add(terms)
                        }
                        if (view.isActive) {
                            view.setGraphics(graphics)
                            view.setData(list.filterNotNull() as List<DisplayableMicrositeSectionsItem>)
                        }
                        // This runs even when the view is inactive, since onClickSectionItem
                        // checks isActive itself.
                        openSectionIfAvailable(it.sections)
                    }
                    showLoading(false)
                },
                {
                    if (view.isActive) {
                        showLoading(false)
                        view.showErrorDialog()
                    }
                }
            ),
            GetMicrositeSectionsTask.Params(campaignId, referer, ref)
        )
    }

    override fun onDestroy() {
        dispose()
    }

    private fun showLoading(showLoading: Boolean) {
        if (view.isActive) {
            view.showLoadingView(showLoading)
        }
    }

    private fun openSectionIfAvailable(data: List<MicrositeSection>) {
        // Only the first section with a matching id opens, and no match does nothing.
        data.firstOrNull { it.id == sectionId }?.let {
            onClickSectionItem(it)
        }
    }

    override fun onClickSectionItem(section: MicrositeSection) {
        if (view.isActive) {
            // The values passed here are the stored fields, so a click before loading finishes
            // sends null graphics and sections.
            view.openCategoriesScreen(
                campaignId,
                campaingType,
                section,
                graphics,
                bannerTrackingData,
                referer,
                allSections
            )
        }
    }

    override fun onTermsAndConditionsSelected() {
        if (view.isActive) {
            // Terms are ignored when they are null or have an empty link.
            terms?.takeIf { it.link.isNotEmpty() }?.let {
                if (it.isDownloadable) {
                    if (isBuildVersionAboveAndroidQ()) downloadFile()
                    else view.askForStoragePermission()
                } else {
                    view.openWebView(it.link)
                }
            }
        }
    }

    private fun downloadFile() {
        terms?.let {
            // The observer is not kept, and the message below appears right after the download
            // starts, not when it completes.
            downloadFileTask.execute(
                KtDisposableCompletableObserver(),
                DownloadFileTask.Params(it.link)
            )
            if (view.isActive) {
                view.showTermsAndConditionsMessage()
            }
        }
    }

    /**
     * Every granted code starts the download, because permissionCode is not checked.
     */
    override fun onPermissionGranted(permissionCode: Int) {
        downloadFile()
    }

    override fun onPermissionGranted(permissionCode: Int, data: Any?) {}

    override fun onPermissionDenied(permissionCode: Int) {
        if (view.isActive) {
            // Passing true tells the view to show the denied variant of the terms message.
            view.showTermsAndConditionsMessage(true)
        }
    }
}
