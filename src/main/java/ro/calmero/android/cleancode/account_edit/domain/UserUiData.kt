/*
 * Holds the user fields an edit form shows, built from a User by create. The gender code is turned
 * into the id of a matching option, or -1 when no option matches.
 */
package ro.calmero.android.cleancode.account_edit.domain

import ro.calmero.android.R
import ro.calmero.android.holders.User

data class UserUiData(
    val genderId: Int = -1,
    val name: String,
    val alias: String? = null,
    val photo: String? = null,
    val birthday: String? = null,
    val email: String? = null,
    val adultConsent: Boolean = false
) {
    companion object {
        fun create(user: User, hasAdultConsent: Boolean = false): UserUiData {
            return UserUiData(
                genderId = getGenderIdToSelect(user),
                name = user.name,
                alias = user.nickname,
                photo = user.avatar,
                birthday = user.birthday,
                email = user.email,
                adultConsent = hasAdultConsent
            )
        }

        /**
         * Only the lowercase codes "m" and "f" match. A null user, a null gender or any other
         * code, such as "M", yields -1, the same as the genderId default.
         */
        private fun getGenderIdToSelect(user: User?) = when (user?.gender) {
            "m" -> R.id.genderMale
            "f" -> R.id.genderFemale
            else -> -1
        }
    }
}
