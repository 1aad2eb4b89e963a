/*
 * Renders the user header of the reviews screen from a ProductReviewUser: the avatar, a display
 * name, and either alias controls for the current user or a useful-reviews count for anyone else.
 * A tap anywhere on the item calls onAliasClickFn.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.squareup.phrase.Phrase

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.toVisibility
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ProductReviewUser
import ro.calmero.android.databinding.ItemUserReviewBinding

class UserHeaderReviewVH(itemView: View, private val onAliasClickFn: () -> Unit) : RecyclerView.ViewHolder(itemView) {
    private val binding = ItemUserReviewBinding.bind(itemView)

    fun bind(user: ProductReviewUser) {
        itemView.setOnClickListener {
            onAliasClickFn()
        }

        binding.customUserAvatar.bind(user)

        // A null or empty nickname falls back to the name and switches the alias link from change
        // to set.
        binding.tvUserName.text = if (user.nickname.isNullOrEmpty()) user.name else user.nickname
        binding.tvUserAlias.setText(if (user.nickname.isNullOrEmpty()) R.string.set_alias else R.string.change_alias)

        // The alias link and the edit icon follow isCurrentUser, while the useful-reviews line
        // uses its negation, so the two groups never share a visibility state.
        binding.tvUserAlias.visibility = user.isCurrentUser.toVisibility()
        binding.ivEditAvatar.visibility = user.isCurrentUser.toVisibility()

        binding.tvUsefulReviews.visibility = (!user.isCurrentUser).toVisibility()

        // Phrase fills the count and count_voted keys of the string resource. The text is set even
        // while the line is hidden.
        binding.tvUsefulReviews.text = Phrase.from(itemView.context, R.string.label_useful_reviews)
            .put("count", user.count.toString())
            .put("count_voted", user.countVoted.toString())
            .format()
    }

    companion object {
        val RES_LAYOUT_ID = R.layout.item_user_review
    }
}
