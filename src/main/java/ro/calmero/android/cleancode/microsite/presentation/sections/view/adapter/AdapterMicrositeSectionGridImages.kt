/*
 * A RecyclerView adapter that shows a list of image URLs, one picture per row. updateData swaps in
 * the whole list, getItemCount follows its size, and onBindViewHolder passes the URL at each
 * position to the holder. The holder's bind looks up the image view inside the inflated item
 * layout and starts a Glide load of that URL into it.
 */
package ro.calmero.android.cleancode.microsite.presentation.sections.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import ro.calmero.android.R
import ro.calmero.android.cleancode.ui.SyntheticImportVH

class AdapterMicrositeSectionGridImages : RecyclerView.Adapter<AdapterMicrositeSectionGridImages.MicrositeTreeSectionsVH>() {

    private var data: List<String> = emptyList()

    fun updateData(data: List<String>) {
        this.data = data
        // Every row is redrawn because no per-item difference is computed; an empty list clears
        // all rows.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MicrositeTreeSectionsVH {
        return MicrositeTreeSectionsVH(
            LayoutInflater.from(parent.context).inflate(R.layout.item_microsite_new_category_picture, parent, false)
        )
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: MicrositeTreeSectionsVH, position: Int) {
        holder.bind(data[position])
    }

    inner class MicrositeTreeSectionsVH(view: View) : SyntheticImportVH(view) {

        fun bind(url: String) {
            Glide.with(itemView.context).load(url)
                .into(containerView.findViewById<AppCompatImageView>(R.id.ivMicrositeNewCategory))
        }
    }
}
