/*
 * Keeps a replaceable set of vector icons for the chat screens and hands them to composables as
 * painters. SMITheme provides an SMIIcons through LocalSMIIcons. MaterialTheme.icons wraps the
 * provided set in SMIIconPainters, and each getter there turns one vector into a painter during
 * composition. Screens outside an SMITheme still get icons, because the composition local falls
 * back to a default set. The vectors are plain var fields, not Compose state, so a change made
 * after the screens compose does not by itself make them recompose.
 */
package com.salesforce.android.smi.ui.internal.theme

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Article
import androidx.compose.material.icons.automirrored.filled.Assignment
import androidx.compose.material.icons.automirrored.filled.InsertDriveFile
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.automirrored.filled.TextSnippet
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.AudioFile
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Code
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.DoneAll
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.GridOn
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Photo
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.SearchOff
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.TableChart
import androidx.compose.material.icons.filled.VideoFile
import androidx.compose.material.icons.filled.WifiOff
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter

/**
 * The icons of the chat screens. Each one can be replaced before the screens are shown; the
 * screens read them as painters through [MaterialTheme.icons].
 */
class SMIIcons(
    var add: ImageVector = Icons.Filled.Add,
    var arrowBack: ImageVector = Icons.AutoMirrored.Filled.ArrowBack,
    var bannerBusinessHours: ImageVector = Icons.Filled.Schedule,
    var bannerConnection: ImageVector = Icons.Filled.WifiOff,
    var camera: ImageVector = Icons.Filled.PhotoCamera,
    var cancel: ImageVector = Icons.Filled.Cancel,
    var check: ImageVector = Icons.Filled.Check,
    var chevronEnd: ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
    var close: ImageVector = Icons.Filled.Close,
    var delete: ImageVector = Icons.Filled.Delete,
    var download: ImageVector = Icons.Filled.Download,
    var error: ImageVector = Icons.Filled.Error,
    var file: ImageVector = Icons.AutoMirrored.Filled.InsertDriveFile,
    var fileAudio: ImageVector = Icons.Filled.AudioFile,
    var fileCsv: ImageVector = Icons.Filled.TableChart,
    var fileExcel: ImageVector = Icons.Filled.GridOn,
    var fileOther: ImageVector = Icons.Filled.AttachFile,
    var fileTxt: ImageVector = Icons.AutoMirrored.Filled.TextSnippet,
    var fileVideo: ImageVector = Icons.Filled.VideoFile,
    var fileWord: ImageVector = Icons.AutoMirrored.Filled.Article,
    var fileXml: ImageVector = Icons.Filled.Code,
    var form: ImageVector = Icons.AutoMirrored.Filled.Assignment,
    var jumpTo: ImageVector = Icons.Filled.ArrowDownward,
    var noSearch: ImageVector = Icons.Filled.SearchOff,
    var photo: ImageVector = Icons.Filled.Photo,
    var placeholderImage: ImageVector = Icons.Filled.Image,
    var search: ImageVector = Icons.Filled.Search,
    var send: ImageVector = Icons.AutoMirrored.Filled.Send,
    var share: ImageVector = Icons.Filled.Share,
    var statusFailed: ImageVector = Icons.Filled.ErrorOutline,
    var statusRead: ImageVector = Icons.Filled.DoneAll,
    var statusSending: ImageVector = Icons.Filled.Schedule,
    var statusSent: ImageVector = Icons.Filled.Done,
)

/** A new set of the default icons. */
fun defaultIcons(): SMIIcons = SMIIcons()

/** The icons as painters, for the screens to draw. */
class SMIIconPainters internal constructor(private val icons: SMIIcons) {
    // Each getter reads its SMIIcons field at the moment it is called and passes it to
    // rememberVectorPainter, which remembers the painter at that call site. Because the getter is
    // @Composable, it can only be read during composition, and two call sites that read the same
    // icon keep separate painters. Every getter below follows the same pattern.
    val add: Painter @Composable get() = rememberVectorPainter(icons.add)
    val arrowBack: Painter @Composable get() = rememberVectorPainter(icons.arrowBack)
    // By default this shows the same Schedule vector as statusSending; the two are separate
    // fields, so replacing one leaves the other as it was.
    val bannerBusinessHours: Painter @Composable get() = rememberVectorPainter(icons.bannerBusinessHours)
    val bannerConnection: Painter @Composable get() = rememberVectorPainter(icons.bannerConnection)
    val camera: Painter @Composable get() = rememberVectorPainter(icons.camera)
    val cancel: Painter @Composable get() = rememberVectorPainter(icons.cancel)
    val check: Painter @Composable get() = rememberVectorPainter(icons.check)
    val chevronEnd: Painter @Composable get() = rememberVectorPainter(icons.chevronEnd)
    val close: Painter @Composable get() = rememberVectorPainter(icons.close)
    val delete: Painter @Composable get() = rememberVectorPainter(icons.delete)
    val download: Painter @Composable get() = rememberVectorPainter(icons.download)
    val error: Painter @Composable get() = rememberVectorPainter(icons.error)
    val file: Painter @Composable get() = rememberVectorPainter(icons.file)
    val fileAudio: Painter @Composable get() = rememberVectorPainter(icons.fileAudio)
    val fileCsv: Painter @Composable get() = rememberVectorPainter(icons.fileCsv)
    // fileCsv and fileExcel default to different vectors, TableChart and GridOn, so the two stay
    // distinct without any override.
    val fileExcel: Painter @Composable get() = rememberVectorPainter(icons.fileExcel)
    val fileOther: Painter @Composable get() = rememberVectorPainter(icons.fileOther)
    val fileTxt: Painter @Composable get() = rememberVectorPainter(icons.fileTxt)
    val fileVideo: Painter @Composable get() = rememberVectorPainter(icons.fileVideo)
    val fileWord: Painter @Composable get() = rememberVectorPainter(icons.fileWord)
    val fileXml: Painter @Composable get() = rememberVectorPainter(icons.fileXml)
    val form: Painter @Composable get() = rememberVectorPainter(icons.form)
    // jumpTo's default is not auto-mirrored. The AutoMirrored defaults (arrowBack, chevronEnd,
    // file, fileTxt, fileWord, form and send) flip in right-to-left layouts.
    val jumpTo: Painter @Composable get() = rememberVectorPainter(icons.jumpTo)
    val noSearch: Painter @Composable get() = rememberVectorPainter(icons.noSearch)
    val photo: Painter @Composable get() = rememberVectorPainter(icons.photo)
    val placeholderImage: Painter @Composable get() = rememberVectorPainter(icons.placeholderImage)
    val search: Painter @Composable get() = rememberVectorPainter(icons.search)
    val send: Painter @Composable get() = rememberVectorPainter(icons.send)
    val share: Painter @Composable get() = rememberVectorPainter(icons.share)
    val statusFailed: Painter @Composable get() = rememberVectorPainter(icons.statusFailed)
    val statusRead: Painter @Composable get() = rememberVectorPainter(icons.statusRead)
    val statusSending: Painter @Composable get() = rememberVectorPainter(icons.statusSending)
    // This is the last of 33 getters. SMIIcons has 33 fields and each has exactly one getter here,
    // so a new icon field needs a matching getter before it can be drawn through
    // MaterialTheme.icons.
    val statusSent: Painter @Composable get() = rememberVectorPainter(icons.statusSent)
}

/**
 * Because this is a staticCompositionLocalOf, providing a different SMIIcons invalidates the whole
 * provided subtree instead of tracking each reader. Without a provider, reads get a set made by
 * defaultIcons().
 */
internal val LocalSMIIcons = staticCompositionLocalOf { defaultIcons() }

/** The icons of the current [SMITheme]. */
val MaterialTheme.icons: SMIIconPainters
    /**
     * Builds a new SMIIconPainters wrapper on every read. The wrapper only holds a reference to
     * the provided SMIIcons; the painters themselves are remembered by the getters above.
     */
    @Composable
    get() = SMIIconPainters(LocalSMIIcons.current)
