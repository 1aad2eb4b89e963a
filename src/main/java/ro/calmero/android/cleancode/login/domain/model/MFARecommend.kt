/*
 * Wraps the translated texts of a multi-factor recommendation screen in a serializable model,
 * built only through create.
 */
package ro.calmero.android.cleancode.login.domain.model

import java.io.Serializable
import ro.calmero.android.cleancode.login.data.model.Description
import ro.calmero.android.cleancode.login.data.model.MFARecommendEntity

data class MFARecommend private constructor(
    val title: String? = null,
    val subtitle: String? = null,
    val description: List<Description>? = null,
    val activateText: String? = null,
    val postponeText: String? = null,
    val notNow: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = -829570119504741762L

        /**
         * Returns null when the entity or its translations are null. Otherwise each translated
         * field is copied as it is, nulls included, so any text can still be missing.
         */
        fun create(entity: MFARecommendEntity?) =
            entity?.translations?.let {
                MFARecommend(
                    it.title,
                    it.subtitle,
                    it.description,
                    it.activateText,
                    it.postponeText,
                    it.notNow
                )
            }
    }
}
