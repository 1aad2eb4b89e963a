/*
 * Declares the contract for a screen that lists one campaign's microsite sections, with the
 * presenter loading the data and handling clicks and the view drawing the list and opening
 * follow-up screens. The presenter also takes permission results, which close the loop opened by
 * the view's storage permission request.
 */
package ro.calmero.android.cleancode.microsite.presentation.sections

import ro.calmero.android.cleancode._common.rx.RxBasePresenter
import ro.calmero.android.cleancode.microsite.domain.model.DisplayableMicrositeSectionsItem
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeGraphics
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeSection
import ro.calmero.android.cleancode.microsite.util.CampaignType
import ro.calmero.android.utils.objects.BaseView
import ro.calmero.android.utils.objects.tracking.trackingData.BannerTrackingData
import ro.calmero.android.x_base.PermissionCallback

interface ContractMicrositeSections {

    interface View : BaseView<Presenter> {
        fun showLoadingView(showLoading: Boolean)
        fun setGraphics(graphics: MicrositeGraphics?)
        fun setData(data: List<DisplayableMicrositeSectionsItem>)
        /**
         * Gets the campaign type, graphics and full section list, so the next screen can work from
         * data already loaded here.
         */
        fun openCategoriesScreen(
            campaignId: Int,
            campaignType: CampaignType,
            section: MicrositeSection,
            graphics: MicrositeGraphics?,
            bannerTrackingData: BannerTrackingData?,
            referer: String?,
            allSections: List<MicrositeSection>?
        )

        fun openWebView(url: String)
        /**
         * The presenter passes true after a denied permission and uses the default after starting
         * a download.
         */
        fun showTermsAndConditionsMessage(isDenied: Boolean = false)
        fun showErrorDialog()
        fun askForStoragePermission()
    }

    interface Presenter : RxBasePresenter, PermissionCallback {
        fun onClickSectionItem(section: MicrositeSection)
        fun onTermsAndConditionsSelected()
    }
}
