/*
 * Shows a savings dialog whose data arrives through fragment arguments. It has one button that
 * tracks a click, opens a web page and dismisses, and another button that only dismisses.
 * newInstance puts the parcelable into the arguments bundle. onCreate reads it back into
 * geniusSavings and throws if it is absent, and onActivityCreated binds the views from it. The
 * body is shown either as a single text or, when that text is empty, as a list built by initRV.
 * Showing commits the transaction with state loss allowed.
 */
package ro.calmero.android.cleancode.cart.presentation.view.genius

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton

import ro.calmero.android.R
import ro.calmero.android.activities.WebViewActivity
import ro.calmero.android.cleancode._common.di.provideResetProductPagesCountTask
import ro.calmero.android.cleancode._common.di.provideSetLastGeniusSavingsDialogShowTimestamp
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode.cart.presentation.view.genius.adapter.GeniusSavingsAdapter
import ro.calmero.android.utils.itemdecoration.VerticalSpaceItemDecoration
import ro.calmero.android.utils.objects.tracking.TrackingManager

class DialogGeniusSavings : DialogFragment() {

    /**
     * Filled in onCreate, before onActivityCreated reads it for binding.
     */
    var geniusSavings: GeniusSavingsData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_genius_savings, container)
    }

    /**
     * setStyle only takes effect before the dialog is created, so it runs ahead of super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NO_TITLE, R.style.Theme_eMAG_Dialog_GeniusUpsale)
        super.onCreate(savedInstanceState)

        // Runs on every onCreate, so a re-created dialog runs it again.
        provideResetProductPagesCountTask().execute()
        // An instance not built through newInstance has no arguments and fails here.
        geniusSavings = arguments?.getParcelable<GeniusSavingsData>(savingsKey)
                ?: throw IllegalStateException("No args provided")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs on each onActivityCreated call, including after re-creation.
        provideSetLastGeniusSavingsDialogShowTimestamp().execute()

        // Tracking is skipped when there is no context, but the launch and dismiss still run. The
        // nullable hasSavings passes through normalize before it is tracked.
        requireView().findViewById<MaterialButton>(R.id.btnShowGeniusOffer).setOnClickListener {
            context?.let { ctx ->
                TrackingManager.trackGeniusProductUpsaleClick(ctx, geniusSavings?.hasSavings.normalize())
            }
            WebViewActivity.launch(context, "https://www.shop.example/genius")
            dismiss()
        }

        requireView().findViewById<AppCompatTextView>(R.id.btnHide).setOnClickListener {
            dismiss()
        }

        // Without display texts, no title, headline or body is bound and the list is never set up.
        geniusSavings?.displayTexts?.let { displayTexts ->

            requireView().findViewById<AppCompatTextView>(R.id.tvTitle)
                .setTextAndVisibility(displayTexts.title)

            requireView().findViewById<AppCompatTextView>(R.id.tvHeadLine)
                .setTextAndVisibility(displayTexts.headline)

            // A non-empty body wins. bodyList is shown only when body is null or empty.
            if (!displayTexts.body.isNullOrEmpty()) {
                requireView().findViewById<AppCompatTextView>(R.id.tvBody)
                    .setTextAndVisibility(displayTexts.body)
            } else {
                initRV()
            }
        }
    }

    fun initRV() {
        requireView().findViewById<RecyclerView>(R.id.rvGeniusSavingsDisplayTexts).apply {
            // Falls back to an empty list when either the data or bodyList is null.
            adapter = GeniusSavingsAdapter(geniusSavings?.displayTexts?.bodyList ?: emptyList())
            // Each call adds another decoration, so calling initRV twice stacks the spacing.
            addItemDecoration(VerticalSpaceItemDecoration(resources.getDimensionPixelSize(R.dimen.material_padding_half)))
        }
    }

    // Commits allowing state loss so showing after onSaveInstanceState does not crash
    override fun show(manager: FragmentManager, tag: String?) {
        manager.beginTransaction()
                .add(this, tag)
                .commitAllowingStateLoss()
    }

    companion object {
        /**
         * Key shared by newInstance, which writes it, and onCreate, which reads it.
         */
        private const val savingsKey = "savings_key"

        /**
         * Builds the dialog with the data onCreate requires already placed in its arguments.
         */
        fun newInstance(savings: GeniusSavingsData): DialogGeniusSavings {
            return DialogGeniusSavings().apply {
                arguments = bundleOf(savingsKey to savings)
            }
        }
    }
}
