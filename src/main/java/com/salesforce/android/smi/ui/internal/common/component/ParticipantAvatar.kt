/*
 * Builds round avatar badges for chat participants. ParticipantAvatar derives up to two initials
 * from a display name, and ParticipantMoreAvatar shows an ellipsis for participants left out. Both
 * draw through AvatarCircle, which fills a circle and sizes its text from the circle's diameter.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * A round avatar with the initials of [name]; the end user's own avatar shows nothing, and a
 * disabled one only takes its place.
 */
@Composable
internal fun ParticipantAvatar(
    name: String,
    role: ParticipantRoleType,
    size: Dp = SMIDimens.Icon.dp32,
    foreground: Color = MaterialTheme.branding.chatFeed.avatarForeground,
    background: Color = MaterialTheme.branding.chatFeed.avatarBackground,
    isEnabled: Boolean = true,
) {
    // A disabled avatar keeps its room in the layout but shows nothing.
    if (!isEnabled) {
        Spacer(modifier = Modifier.size(size))
        return
    }
    // End-user avatars get empty text, so the circle still fills with the background color but
    // shows no letters.
    val initials = if (role == ParticipantRoleType.EndUser) {
        ""
    } else {
        // The name is split on single spaces, and the empty pieces left by doubled spaces are
        // dropped. The uppercased first letters of the first two words are then joined, so "mary
        // ann lee" gives "MA". A name of only spaces gives an empty circle.
        name.split(' ').filter { it.isNotBlank() }.take(MAX_INITIALS).joinToString("") { it.first().uppercase() }
    }
    AvatarCircle(text = initials, size = size, foreground = foreground, background = background)
}

/** A round avatar that stands for more participants than are shown. */
@Composable
internal fun ParticipantMoreAvatar(
    size: Dp = SMIDimens.Icon.dp32,
    foreground: Color = MaterialTheme.branding.chatFeed.avatarForeground,
    background: Color = MaterialTheme.branding.chatFeed.avatarBackground,
) {
    AvatarCircle(text = MORE, size = size, foreground = foreground, background = background)
}

@Composable
private fun AvatarCircle(text: String, size: Dp, foreground: Color, background: Color) {
    Box(
        modifier = Modifier
            .size(size)
            .background(color = background, shape = CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // Text is 40% of the diameter, converted from dp with the current density, so a 32dp
        // circle gets 12.8dp-high text. The result keeps the same share of the circle whatever the
        // user's font scale.
        val fontSize = with(LocalDensity.current) { (size * TEXT_SCALE).toSp() }
        Text(text = text, color = foreground, fontSize = fontSize)
    }
}

private const val MAX_INITIALS = 2
private const val TEXT_SCALE = 0.4f
private const val MORE = "…"
