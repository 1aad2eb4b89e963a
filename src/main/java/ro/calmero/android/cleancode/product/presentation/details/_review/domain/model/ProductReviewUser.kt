/*
 * Builds display-ready user data for reviews from a review user entity, the signed-in User holder
 * or a placeholder inactive account. Each route goes through a private constructor that fills
 * nulls with empty strings and computes initials with getUserInitials. Only the User route sets
 * isCurrentUser to true.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.domain.model

import android.content.Context
import android.graphics.Color

import java.io.Serializable

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.parseColorSafely
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ProductReviewUserEntity
import ro.calmero.android.holders.User

class ProductReviewUser private constructor(
    val id: Int? = null,
    val hash: String? = null,
    val name: String = "",
    val nickname: String? = "",
    val avatarUrl: String? = "",
    val initials: String = "",
    val bkColor: Int? = null,
    val isCurrentUser: Boolean = false,
    val count: Int = 0,
    val countVoted: Int = 0,
    val isOfficial: Boolean = false
) : Serializable, DisplayableReviewItem {

    companion object {
        /**
         * count and countVoted default to 0 and are passed unchanged to the instance.
         */
        fun create(user: ProductReviewUserEntity, count: Int = 0, countVoted: Int = 0): ProductReviewUser {
            return ProductReviewUser(user, count, countVoted)
        }

        fun create(user: User): ProductReviewUser {
            return ProductReviewUser(user)
        }

        /**
         * The placeholder uses id -1, no hash and no color, with the localized label as its name
         * and initials taken from that label.
         */
        fun createInactiveUser(appCtx: Context): ProductReviewUser {
            val userLabel = appCtx.resources.getString(R.string.inactive_account)
            val userInitials = getUserInitials(userLabel)
            return ProductReviewUser(
                id = -1,
                hash = null,
                name = userLabel,
                initials = userInitials,
                bkColor = null,
                isCurrentUser = false
            )
        }

        /**
         * Takes the first character of up to two non-empty, space-separated words and keeps their
         * case. For example, "ab cd ef" gives "ac", and a blank label gives "".
         */
        private fun getUserInitials(userLabel: String): String {
            val userInitChars = userLabel.split(" ")
                    .filter { it.isNotEmpty() }
                    .take(2)
            var userInitials = ""
            for (char in userInitChars) {
                userInitials += char[0]
            }
            return userInitials
        }
    }

    /**
     * Initials come from the avatar first, then from the name, and are otherwise empty. bkColor
     * stays null when there is no avatar color, and parseColorSafely receives Color.WHITE as its
     * second argument.
     */
    private constructor(userEntity: ProductReviewUserEntity, count: Int = 0, countVoted: Int = 0) : this(
        id = userEntity.id,
        hash = userEntity.hash,
        name = userEntity.name ?: "",
        nickname = userEntity.nickname ?: "",
        avatarUrl = userEntity.avatar?.path ?: "",
        initials = userEntity.avatar?.initials
                ?: userEntity.name?.let { getUserInitials(it) }
                        ?: "",
        bkColor = userEntity.avatar?.bkColor?.let { parseColorSafely(it, Color.WHITE) },
        isCurrentUser = false,
        count = count,
        countVoted = countVoted,
        isOfficial = userEntity.isOfficial
    )

    /**
     * The User holder gets no id, hash or counts here, and its initials always come from the name.
     */
    private constructor(userEntity: User) : this(
        id = null,
        hash = null,
        name = userEntity.name ?: "",
        nickname = userEntity.nickname ?: "",
        avatarUrl = userEntity.avatar ?: "",
        initials = getUserInitials(userEntity.name ?: ""),
        bkColor = null,
        isCurrentUser = true,
        count = 0,
        countVoted = 0,
        isOfficial = false
    )
}
