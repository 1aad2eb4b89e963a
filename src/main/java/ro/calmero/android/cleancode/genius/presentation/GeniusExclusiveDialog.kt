/*
 * Shows a modal for a Genius-exclusive offer that back presses and outside taps cannot close.
 * UIModel.createFrom builds the title, button text and click action from the user and the offer
 * data. newInstance stores that model as a Serializable argument, and onCreateView reads it back
 * to fill the layout. The action button dismisses the dialog first. It then opens a deep link for
 * a logged-in user or starts the login screen otherwise. The later button only dismisses. A
 * tracking request is sent on every onCreate, including recreation.
 */
package ro.calmero.android.cleancode.genius.presentation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import java.io.Serializable
import ro.calmero.android.R
import ro.calmero.android.activities.LoginActivity
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.deeplinks.DeepLinkHandler
import ro.calmero.android.holders.GeniusExclusive
import ro.calmero.android.holders.User
import ro.calmero.android.utils.objects.tracking.TrackingManager

class GeniusExclusiveDialog : DialogFragment() {

    /**
     * The argument is read lazily on first use in onCreateView. A missing or differently typed
     * argument leaves it null, and the layout is then shown with no text or click listeners.
     */
    private val uiModel: UIModel? by lazy {
        arguments?.getSerializable(keyUIModel) as? UIModel
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            // Showing is skipped when the fragment manager no longer allows it
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so it is in place when the dialog is built. With
        // isCancelable false, the two buttons are the only way to close the modal.
        setStyle(STYLE_NO_TITLE, R.style.Theme_eMAG_Dialog_LargeScreen)
        isCancelable = false
        super.onCreate(savedInstanceState)
        TrackingManager.trackLoggerRequest(
            mapOf(
                "X-Action-UA" to "ignore_genius_exclusive_offers",
                "X-PHP-Self" to "view_genius_exclusive_modal"
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.genius_exclusive_dialog, container, false)
        uiModel?.let { view.bind(it) }
        return view
    }

    private fun View.bind(uiModel: UIModel): View = apply {

        val tvLabel = findViewById<TextView>(R.id.tvLabel)
        tvLabel.text = uiModel.title

        val btnAction = findViewById<TextView>(R.id.btnAction)
        btnAction.text = uiModel.buttonText
        btnAction.setOnClickListener {
            // Dismissing before navigating means the modal is already gone when the user comes
            // back from the deep link or the login screen.
            dismiss()
            when (val clickAction = uiModel.clickAction) {
                is ClickAction.DeeplinkAction -> DeepLinkHandler.open(
                    btnAction.context,
                    clickAction.url
                )
                ClickAction.LoginAction -> openLoginScreen()
            }
        }

        val btnLater = findViewById<TextView>(R.id.btnLater)
        btnLater.setOnClickListener {
            dismiss()
        }
    }

    private fun openLoginScreen() {
        // Once the fragment is detached, context is null and no activity is started.
        context?.let { context ->
            Intent(context, LoginActivity::class.java)
                .apply {
                    putExtra("fromCart", true)
                }
                .let(::startActivity)
        }
    }

    /**
     * ClickAction is Serializable so the whole UIModel, including its action, can travel in the
     * argument Bundle. The when in bind covers both subclasses.
     */
    sealed class ClickAction : Serializable {

        data class DeeplinkAction(val url: String) : ClickAction()
        data object LoginAction : ClickAction()
    }

    data class UIModel(
        val title: String,
        val buttonText: String,
        val clickAction: ClickAction
    ) : Serializable {

        companion object {

            fun createFrom(user: User?, geniusExclusive: GeniusExclusive?): UIModel? {

                val isLoggedIn = user != null
                val title = geniusExclusive?.labelNonGenius
                // Text and URL are chosen by the same canGetTrial check, so the trial text always
                // goes with the trial URL and the regular text with the regular URL.
                val buttonText =
                    if (user?.subscription?.canGetTrial.normalize()) geniusExclusive?.buttonTrialText else geniusExclusive?.buttonText
                val buttonUrl =
                    if (user?.subscription?.canGetTrial.normalize()) geniusExclusive?.buttonTrialUrl else geniusExclusive?.buttonUrl

                // Only a null user counts as logged out, and that user gets LoginAction. A
                // non-blank URL is still required below, even though LoginAction never uses it.
                val clickAction =
                    if (isLoggedIn) ClickAction.DeeplinkAction(buttonUrl.orEmpty()) else ClickAction.LoginAction

                // Example: a user who can get a trial, with buttonTrialText "Try" and a blank
                // buttonTrialUrl, gets null even when buttonText and buttonUrl are both set.
                return if (title?.isNotBlank()?.normalize() == true &&
                    buttonText?.isNotBlank()?.normalize() == true &&
                    buttonUrl?.isNotBlank().normalize()
                ) {
                    UIModel(
                        title = title.orEmpty(),
                        buttonText = buttonText.orEmpty(),
                        clickAction = clickAction
                    )
                } else {
                    null
                }
            }
        }
    }

    companion object {

        private const val keyUIModel = "GeniusExclusiveDialog_keyUIModel"

        /**
         * A dialog created without this factory has no argument and shows the bare layout.
         */
        fun newInstance(uiModel: UIModel): GeniusExclusiveDialog =
            GeniusExclusiveDialog()
                .apply {
                    arguments = Bundle().apply {
                        putSerializable(keyUIModel, uiModel)
                    }
                }
    }
}
