/*
 * Carries a list of pnk strings into and out of an Android Bundle under one fixed key.
 */
package ro.calmero.android.cleancode.compare.presentation.view

import android.os.Bundle

data class CompareArgs(
        val pnks: ArrayList<String>
) {
    companion object {
        const val keyComparePnks = "keyComparePnks"

        fun fromBundle(bundle: Bundle?): CompareArgs {
            // A null bundle or a missing key both give empty args rather than failing.
            return bundle?.let {
                CompareArgs(it.getStringArrayList(keyComparePnks) ?: arrayListOf())
            } ?: empty()
        }

        fun empty(): CompareArgs {
            return CompareArgs(arrayListOf())
        }
    }

    fun toBundle() = Bundle().also {
        it.putStringArrayList(keyComparePnks, pnks)
    }
}
