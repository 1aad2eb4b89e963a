/*
 * Shows a connectivity error screen with a retry button. newInstance stores the error type in the
 * arguments, onCreate reads it back, and onCreateView sets the title from it. The retry listener
 * is taken from the host context at attach and cleared at detach, so the button is wired only when
 * the host implements OnRetryListener.
 */
package ro.calmero.android.cleancode._common.view.error

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import java.io.Serializable

import ro.calmero.android.R
import ro.calmero.android.views.FontTextView

class FragmentConnectivityError : Fragment() {
    companion object {
        private const val KEY_CONNECTIVITY_ERROR_TYPE = "KEY_CONNECTIVITY_ERROR_TYPE"

        @JvmStatic
        fun newInstance(connectivityErrorType: ConnectivityErrorType): FragmentConnectivityError {
            val fragment = FragmentConnectivityError()
            val args = Bundle()
            args.putSerializable(KEY_CONNECTIVITY_ERROR_TYPE, connectivityErrorType)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Each type pairs a title string resource with a tag; being Serializable lets it go into the
     * arguments bundle.
     */
    enum class ConnectivityErrorType(val tileResID: Int, val tag: String) : Serializable {
        NO_CONNECTIVITY(R.string.message_no_internet, "NO_CONNECTIVITY"), WEAK_CONNECTIVITY(R.string.message_weak_internet, "WEAK_CONNECTIVITY")
    }

    private var connectivityErrorType: ConnectivityErrorType? = null
    private var onRetryListener: OnRetryListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast yields null for a host that is not an OnRetryListener, and the retry button
        // then gets no click handler.
        onRetryListener = context as? OnRetryListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            connectivityErrorType = requireArguments().getSerializable(KEY_CONNECTIVITY_ERROR_TYPE) as ConnectivityErrorType?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.fragment_connectivity_error, container, false)

        connectivityErrorType?.let {
            view.findViewById<FontTextView>(R.id.tvTitle).setText(it.tileResID)
        }

        onRetryListener?.let { listener ->
            view.findViewById<FontTextView>(R.id.btnRetry).setOnClickListener {
              listener.onRetry()
            }
        }

        return view
    }

    override fun onDetach() {
        // Drops the host reference so the fragment does not hold on to the detached context.
        onRetryListener = null
        super.onDetach()
    }
}
