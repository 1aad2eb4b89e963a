/*
 * Describes one feedback entry by resource ids for its image, title, info text and button label.
 */
package ro.calmero.android.cleancode.feedback.domain.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import java.io.Serializable

data class FeedbackItem(
    @DrawableRes val imageRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val infoRes: Int,
    @StringRes val buttonTitleRes: Int,
    val type: FeedbackType = FeedbackType.Feedback
): Serializable
