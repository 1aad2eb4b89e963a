/*
 * Chooses and draws an icon for a file's MIME type. FileIcon gets a painter and tint from
 * getIconAssets. getIconAssets first checks for specific supported file types. Any other type
 * falls back to getParentAssets, which checks the parent MIME type and ends at a generic icon.
 * Every branch pairs a theme icon with its chat-feed branding color through getIconResources.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

import com.salesforce.android.smi.common.internal.util.FileUtil
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.AttachmentType
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.SupportedFileType
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

@Composable
internal fun FileIcon(
    modifier: Modifier,
    mimeType: String,
    contentDescription: String,
) {
    // Both values are read from the current MaterialTheme, so a theme change alters the icon and
    // tint on recomposition.
    val (icon, tint) = getIconAssets(mimeType)

    Icon(
        painter = icon,
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint,
    )
}

@Composable
private fun getIconAssets(
    mimeType: String,
): Pair<Painter, Color> {
    val icons = MaterialTheme.icons
    val fileIconBranding = MaterialTheme.branding.chatFeed
    // Specific types take priority over their parent category. Any value that fromValue does not
    // map to one of these five cases goes to getParentAssets.
    return when (val specificType = SupportedFileType.fromValue(mimeType)) {
        SupportedFileType.CSV -> icons.fileCsv.getIconResources(fileIconBranding.fileIconCsv)
        SupportedFileType.TEXT -> icons.fileTxt.getIconResources(fileIconBranding.fileIconTxt)
        SupportedFileType.EXCEL -> icons.fileExcel.getIconResources(fileIconBranding.fileIconXls)
        SupportedFileType.WORD -> icons.fileWord.getIconResources(fileIconBranding.fileIconWord)
        SupportedFileType.XML -> icons.fileXml.getIconResources(fileIconBranding.fileIconXml)
        else -> getParentAssets(mimeType)
    }
}

@Composable
private fun getParentAssets(
    mimeType: String,
): Pair<Painter, Color> {
    val parentType = AttachmentType.enumValueOfOrDefault(
        value = FileUtil.getParentMimeType(mimeType),
    )
    val icons = MaterialTheme.icons
    val fileIconBranding = MaterialTheme.branding.chatFeed
    // Only video, audio and text parents get their own icons. Any other parent value gets the
    // generic fileOther icon.
    return when (parentType) {
        AttachmentType.Video -> icons.fileVideo.getIconResources(fileIconBranding.fileVideo)
        AttachmentType.Audio -> icons.fileAudio.getIconResources(fileIconBranding.fileAudio)
        AttachmentType.Text -> icons.fileTxt.getIconResources(fileIconBranding.fileIconTxt)
        else -> icons.fileOther.getIconResources(fileIconBranding.fileOther)
    }
}

@Composable
private fun Painter.getIconResources(
    color: Color,
): Pair<Painter, Color> {
    // Returns the painter unchanged, paired with the tintable result for the branding color, so
    // callers get the icon and tint together.
    return this to tintable(color, this)
}
