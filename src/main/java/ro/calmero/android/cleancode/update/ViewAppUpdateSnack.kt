/*
 * A snackbar-style view that renders an AppInstallStateProgress. It shows or hides itself and,
 * while downloading, shows a percentage label and a progress bar. It also shows a status message
 * and, once the download finishes, a reopen button whose clicks go to onInstallClickListener.
 */
package ro.calmero.android.cleancode.update

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.show

class ViewAppUpdateSnack @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * The listener is read at click time, so it can be set after the view is inflated.
     */
    var onInstallClickListener: View.OnClickListener? = null

    private val progressBar: ProgressBar
    private val tvProgress: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.progress_snackbar_update_app, this, true)
        progressBar = findViewById(R.id.pbUpdateProgressBar)
        tvProgress = findViewById(R.id.tvValueUpdateText)
        findViewById<View>(R.id.btnReopenApp).setOnClickListener { v ->
            onInstallClickListener?.onClick(v)
        }
    }

    fun bind(state: AppInstallStateProgress) {
        if (state.state == AppInstallState.Installed ||
            state.state == AppInstallState.Failed ||
            state.state == AppInstallState.Pending
        ) {
            // Installed, Failed and Pending stay on screen for two seconds so the message can be
            // read, then the view hides itself.
            postDelayed({ hide() }, 2000)
        } else {
            show()
        }

        // The percentage label and the progress bar appear only while downloading.
        if (state.state == AppInstallState.Downloading) {
            tvProgress.show()
            progressBar.show()
        } else {
            tvProgress.hide()
            progressBar.hide()
        }

        val txtResId = when (state.state) {
            AppInstallState.Downloading -> R.string.updates_downloading
            AppInstallState.Downloaded -> R.string.updates_downloaded
            AppInstallState.Installing -> R.string.updates_installing
            AppInstallState.Installed -> R.string.updates_installed
            AppInstallState.Pending, AppInstallState.Failed -> R.string.updates_problem_appeared
        }
        val txt = context.getString(txtResId)

        // Progress is truncated, not rounded: 42.9 shows "42 %" and sets the bar to 42.
        tvProgress.text = "${state.progress.toInt()} %"
        progressBar.progress = state.progress.toInt()
        // The reopen button appears only in the Downloaded state.
        findViewById<View>(R.id.btnReopenApp).visibility =
            if (state.state != AppInstallState.Downloaded) View.GONE else View.VISIBLE

        (findViewById<TextView>(R.id.tvUpdateText)).apply {
            // The status text doubles as the content description so that accessibility services
            // announce it.
            text = txt
            contentDescription = txt
        }
    }
}
