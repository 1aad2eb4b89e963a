/*
 * Shows a dialog with an estimated savings amount, headline texts, a list of benefits and a button
 * that opens a web page, all read from GeniusSavingsArgs. newInstance stores the args in the
 * fragment arguments, and the lazy args property parses them back on first use. onCreateView
 * inflates the binding, and onViewCreated does the show bookkeeping for the start point, fills
 * every view and submits the benefit rows. The binding is only valid between onCreateView and
 * onDestroyView.
 */
package ro.calmero.android.cleancode.cart.presentation.view.genius

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ro.calmero.android.R
import ro.calmero.android.activities.WebViewActivity
import ro.calmero.android.cleancode._common.cache.FirebaseDurationValidator
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.di.microSiteValidatorGeniusSavings
import ro.calmero.android.cleancode._common.di.provideResetProductPagesCountTask
import ro.calmero.android.cleancode._common.di.provideSetLastGeniusSavingsDialogShowTimestamp
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode.cart.presentation.view.genius.adapter.viewholder.BenefitData
import ro.calmero.android.cleancode.cart.presentation.view.genius.adapter.viewholder.GeniusSavingsBenefitVh
import ro.calmero.android.cleancode.cart.presentation.view.genius.utils.GeniusSavingsArgs
import ro.calmero.android.cleancode.cart.presentation.view.genius.utils.GeniusSavingsStartPoint
import ro.calmero.android.databinding.DialogGeniusSavingsV2Binding
import ro.calmero.android.utils.getCurrencyDisplayName
import ro.calmero.android.utils.itemdecoration.VerticalSpaceItemDecoration
import ro.calmero.android.utils.objects.tracking.trackingData.RefererArea

class DialogGeniusSavingsV2 : DialogFragment() {

    /**
     * This is lazy, so the arguments are read on first access after newInstance has set them, not
     * while the fragment is being constructed.
     */
    private val args: GeniusSavingsArgs by lazy {
        GeniusSavingsArgs.fromBundle(arguments)
    }
    private val durationValidation: FirebaseDurationValidator by lazy { microSiteValidatorGeniusSavings() }
    /**
     * Read once when the fragment is constructed. It decides whether the second currency amount is
     * appended to the savings text.
     */
    private val isEuroPriceDisplayed: Boolean =
        Injection.provideRemoteConfigAdapter().getBoolean("is_euro_price_displayed")

    private var _binding: DialogGeniusSavingsV2Binding? = null
    /**
     * Throws if it is used outside the view lifecycle, for example after onDestroyView has cleared
     * _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no container, so the root is
        // returned unattached.
        _binding = DialogGeniusSavingsV2Binding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate, so it is in place before the dialog is created
        // later in the lifecycle.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_eMAG_Dialog_GeniusUpsale)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The LabelCampaign start point only refreshes the duration validator. Every other start
        // point records the show timestamp and resets the product page count.
        if (args.startPoint == GeniusSavingsStartPoint.LabelCampaign) {
            durationValidation.refresh()
        } else {
            provideSetLastGeniusSavingsDialogShowTimestamp().execute()
            provideResetProductPagesCountTask().execute()
        }

        val item = args.geniusSavingsData
        // The amount is truncated by toInt, so 12.9 becomes "12" followed by the currency name.
        val euroSavingText = item?.estimatedSavings?.let {
            "${it.toInt()} ${getCurrencyDisplayName(null)}"
        }
        // Stays null unless the remote flag is on and a transition price exists.
        val ronSavingsText = item?.currencyTransitionPrice
            ?.takeIf { isEuroPriceDisplayed }
            ?.let {
                "${it.estimatedSavings} ${getCurrencyDisplayName(it.currency)}"
            }

        // When both texts exist the result reads like "12 X / 60 Y". Otherwise only euroSavingText
        // is passed, and it may be null.
        binding.tvEstimatedSavings.setTextAndVisibility(
            textContent = if (euroSavingText != null && ronSavingsText != null) {
                SpannableStringBuilder()
                    .append(euroSavingText.trim())
                    .append(" / ")
                    .append(SpannableString(ronSavingsText.trim()))
            } else {
                euroSavingText
            }
        )
        binding.tvSavingsHeadline.setTextAndVisibility(item?.displaySavingTexts?.headline)
        binding.tvSavingsHeadlineTitle.setTextAndVisibility(item?.displaySavingTexts?.title)
        binding.tvSavingsBody.setTextAndVisibility(item?.displaySavingTexts?.body)
        binding.btnShowGeniusOffer.setTextAndVisibility(item?.displaySavingTexts?.button)
        binding.btnShowGeniusOffer.setOnClickListener { btnView ->
            val refererArea = when (args.startPoint) {
                GeniusSavingsStartPoint.ProductDetail ->
                    RefererArea.ProductPage.plainWithPrefix

                GeniusSavingsStartPoint.LabelCampaign ->
                    RefererArea.LabelCampaign.plainWithPrefix

                else -> null
            }
            WebViewActivity.launch(
                btnView.context,
                args.geniusSavingsData?.displaySavingTexts?.url,
                null,
                refererArea
            )
            // The dialog closes once the web page has been launched.
            dismiss()
        }
        binding.tvDisclaimerTitle.setTextAndVisibility(
            item?.displaySavingTexts?.disclaimer
        )
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.rvBenefits.apply {
            // benefitsAdapter is declared further down, but it is initialised in the constructor,
            // so it already exists when the view is created.
            adapter = benefitsAdapter
            addItemDecoration(
                VerticalSpaceItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.material_padding)
                )
            )
        }

        // A null item list becomes an empty list, so the adapter always receives a list.
        val benefitsData = BenefitData.createData(
            item?.displaySavingTexts?.items.orEmpty()
        )
        benefitsAdapter.submitList(benefitsData)
    }

    /**
     * commitAllowingStateLoss lets the dialog be added after the host has saved its state without
     * throwing, at the cost of possibly losing that add on restore.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        manager.beginTransaction()
            .add(this, tag)
            .commitAllowingStateLoss()
    }

    /**
     * Belongs to the fragment instance rather than the view, so it is reused if the view is
     * recreated.
     */
    private val benefitsAdapter =
        LiveAdapter<BenefitData>().withDelegator(GeniusSavingsBenefitVh.Delegator())

    companion object {

        // The args are serialised into the arguments bundle so they can be parsed back after the
        // fragment is recreated.
        fun newInstance(
            args: GeniusSavingsArgs,
        ) = DialogGeniusSavingsV2().apply {
            arguments = args.toBundle()
        }
    }
}
