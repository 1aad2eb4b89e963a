/*
 * Builds each row of a sort options list from its SortOption. The title is enabled only for the
 * selected option. When a dark icon URL is present, the icon is loaded with Glide and tinted with
 * the primary color.
 */
package ro.calmero.android.cleancode.products.filters.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.original
import ro.calmero.android.databinding.SortOptionItemBinding
import ro.calmero.android.holders.SortOption

/**
 * Rows of the sort popup: the option name, enabled when selected, and its dark icon when it has one.
 */
class SortOptionsArrayAdapter(
    context: Context,
    private val layoutResId: Int,
    private val sortOptions: List<SortOption>
) : ArrayAdapter<SortOption>(context, layoutResId, sortOptions) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses the recycled row when one is given, else inflates layoutResId; either way the
        // layout must match SortOptionItemBinding.
        val binding = convertView?.let { SortOptionItemBinding.bind(it) }
            ?: SortOptionItemBinding.bind(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false))
        val item = sortOptions[position]
        binding.sortItemTitle.text = item.name
        binding.sortItemTitle.isEnabled = item.isSelected
        val iconUrl = item.icons?.dark?.original
        // A recycled row may still show a previous option's icon, so visibility is set in both
        // branches.
        if (iconUrl.isNullOrEmpty()) {
            binding.sortItemImage.visibility = View.GONE
        } else {
            binding.sortItemImage.setColorFilter(ContextCompat.getColor(parent.context, R.color.primary))
            // Loading with the application context ties the request to the application's lifecycle
            // rather than to an activity's.
            Glide.with(parent.context.applicationContext).load(iconUrl).into(binding.sortItemImage)
            binding.sortItemImage.visibility = View.VISIBLE
        }
        return binding.root
    }
}
