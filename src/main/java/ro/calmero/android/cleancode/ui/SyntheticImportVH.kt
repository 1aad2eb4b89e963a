package ro.calmero.android.cleancode.ui

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.extensions.LayoutContainer

/**
 * View holder exposing its view as a [LayoutContainer] for kotlin synthetic view lookups.
 */
@Deprecated("")
open class SyntheticImportVH(override val containerView: View): RecyclerView.ViewHolder(containerView), LayoutContainer
