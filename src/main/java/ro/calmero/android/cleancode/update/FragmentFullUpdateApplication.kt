/*
 * A full-screen update screen with one button. The button only calls onUpdateClick and leaves
 * starting the flow to the host. On creation the screen applies the default status bar
 * configuration of its AppCompatActivity host.
 */
package ro.calmero.android.cleancode.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import ro.calmero.android.R
import ro.calmero.android.cleancode.navigation.util.NavUtil

class FragmentFullUpdateApplication : Fragment() {

    var onUpdateClick: (() -> Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance(): FragmentFullUpdateApplication {
            return FragmentFullUpdateApplication()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_update_application, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setListener()
        (activity as? AppCompatActivity)?.let {
            NavUtil.getDefaultStatusBarConfiguration(it).set(it)
        }
    }

    private fun setListener() {
        view?.findViewById<Button?>(R.id.btnForceUpdate)?.setOnClickListener {
            // Clicking does not remove this fragment; it stays until the host replaces it.
            onUpdateClick?.invoke()
        }
    }
}
