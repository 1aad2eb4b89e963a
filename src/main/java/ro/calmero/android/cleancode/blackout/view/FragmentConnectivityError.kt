/*
 * Shows a connectivity error screen whose title depends on the error type, with a retry button
 * that calls back into the host. newInstance stores the type as a Serializable argument, and
 * onCreate reads it back. onAttach captures the host as an OnRetryListener. Both steps run before
 * onCreateView, which binds the title and the retry click handler from them.
 */
package ro.calmero.android.cleancode.blackout.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

import java.io.Serializable

import ro.calmero.android.R
import ro.calmero.android.cleancode.ui.openActivityDebug

class FragmentConnectivityError : Fragment() {

    companion object {

        private const val KEY_CONNECTIVITY_ERROR_TYPE = "KEY_CONNECTIVITY_ERROR_TYPE"

        @JvmStatic
        fun newInstance(
            connectivityErrorType: ConnectivityErrorType
        ) = FragmentConnectivityError().apply {
            arguments = Bundle().apply {
                putSerializable(KEY_CONNECTIVITY_ERROR_TYPE, connectivityErrorType)
            }
        }
    }

    private var connectivityErrorType: ConnectivityErrorType? = null
    private var onRetryListener: OnRetryListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement OnRetryListener, this yields null and the retry button
        // gets no click handler.
        onRetryListener = context as? OnRetryListener
    }

    override fun onDetach() {
        // Cleared so the fragment keeps no reference to a host it has left.
        onRetryListener = null
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the key is missing, the type stays null and onCreateView leaves the title text
            // unchanged.
            connectivityErrorType =
                it.getSerializable(KEY_CONNECTIVITY_ERROR_TYPE) as ConnectivityErrorType?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_connectivity_error, container, false).apply {
        connectivityErrorType?.let {
            findViewById<AppCompatTextView>(R.id.tvTitle)?.setText(it.tileResID)
        }

        onRetryListener?.let { listener ->
            findViewById<AppCompatTextView>(R.id.btnRetry)?.setOnClickListener {
                listener.onRetry()
            }
        }
    }

    private fun openDebugOnClick(view: View, clickedView: View): Boolean {
        openActivityDebug(view.context)
        return true

    }

    /**
     * Serializable so that a value can travel in the argument Bundle. tileResID is the string
     * resource shown as the title.
     */
    enum class ConnectivityErrorType(
        val tileResID: Int,
        val tag: String,
    ) : Serializable {

        NO_CONNECTIVITY(
            R.string.message_no_internet, "NO_CONNECTIVITY"
        ),

        WEAK_CONNECTIVITY(
            R.string.message_weak_internet, "WEAK_CONNECTIVITY"
        )
    }

}
