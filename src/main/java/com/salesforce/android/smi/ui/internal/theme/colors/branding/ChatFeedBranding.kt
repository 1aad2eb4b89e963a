/*
 * Collects every color the chat feed draws with (message bubbles, markdown in received messages,
 * avatars, banners, camera button states, progress indicators, notification badges, file-type
 * icons, citation buttons and the closed-conversation notice) into one immutable value. Instances
 * come from the full primary constructor, from a secondary constructor that maps a single
 * SMIColorTokens set onto every field, or from a composable factory that reads each field from an
 * Android color resource. The token path and the resource path are independent, so their results
 * can differ. Being a data class, one field can be changed with copy() while the rest are kept,
 * and equality compares all fields.
 */
package com.salesforce.android.smi.ui.internal.theme.colors.branding

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.theme.colors.DefaultLightTokenPalette
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorTokens

/**
 * Class for providing the values of the chat feed colors used in the SMI.
 */
public data class ChatFeedBranding(
    val chatBackground: Color,
    val sentBubbleBackground: Color,
    val sentBubbleText: Color,
    val receivedBubbleBackground: Color,
    val receivedBubbleBorder: Color,
    val receivedBubbleText: Color,
    val receivedMarkdownLinkText: Color,
    val receivedMarkdownCodeBackground: Color,
    val receivedMarkdownCodeText: Color,
    val receivedMarkdownHorizontalRule: Color,
    val avatarBackground: Color,
    val avatarForeground: Color,
    val timestamp: Color,
    val chatSeparator: Color,
    val unknownEntryErrorIconBackground: Color,
    val typingIndicatorText: Color,
    val bannerText: Color,
    val bannerBackground: Color,
    val listPickerTitleText: Color,
    val listPickerTitleBackground: Color,
    val cameraButtonActive: Color,
    val cameraButtonBgActive: Color,
    val cameraButtonFocused: Color,
    val cameraButtonBgFocused: Color,
    val cameraButtonPressed: Color,
    val cameraButtonBgPressed: Color,
    val placeholderBackground: Color,
    val progressIndicatorText: Color,
    val progressIndicatorIconInner: Color,
    val progressIndicatorIconOuter: Color,
    val notificationBadgeBackground: Color,
    val notificationBadgeOutline: Color,
    val notificationBadgeIcon: Color,
    val notificationBadgeCounterBackground: Color,
    val notificationBadgeCounterText: Color,
    val fileIconCsv: Color,
    val fileIconXml: Color,
    val fileIconWord: Color,
    val fileIconTxt: Color,
    val fileIconXls: Color,
    val fileAudio: Color,
    val fileVideo: Color,
    val fileOther: Color,
    val citationButtonText: Color,
    val citationButtonBackground: Color,
    val closedConversationBackground: Color,
    val closedConversationText: Color,
) {
    // Maps a small set of semantic tokens onto all fields, so one token feeds several fields:
    // secondary fills sentBubbleBackground, avatarBackground, cameraButtonFocused,
    // cameraButtonPressed and closedConversationText. Some pairs swap roles on purpose: banners
    // put background-colored text on onBackground, and the badge counter puts surface text on
    // error. The eight file-icon fields skip the tokens and take fixed DefaultLightTokenPalette
    // colors, so a dark token set leaves them unchanged. CSV and XLS share Green60, and XML and
    // audio share Orange40. Since the primary constructor has no defaults, calling
    // ChatFeedBranding() with no arguments resolves here and uses SMIColorTokens().
    public constructor(colorTokens: SMIColorTokens = SMIColorTokens()) : this(
        chatBackground = colorTokens.background,
        sentBubbleBackground = colorTokens.secondary,
        sentBubbleText = colorTokens.onSecondary,
        receivedBubbleBackground = colorTokens.surface,
        receivedBubbleBorder = colorTokens.surfaceVariant,
        receivedBubbleText = colorTokens.onSurface,
        receivedMarkdownLinkText = colorTokens.onSecondary,
        receivedMarkdownCodeBackground = colorTokens.onBackgroundSemiTransparent,
        receivedMarkdownCodeText = colorTokens.onPrimary,
        receivedMarkdownHorizontalRule = colorTokens.background,
        avatarBackground = colorTokens.secondary,
        avatarForeground = colorTokens.onSecondary,
        timestamp = colorTokens.onBackground,
        chatSeparator = colorTokens.onBackgroundSemiTransparent,
        unknownEntryErrorIconBackground = colorTokens.error,
        typingIndicatorText = colorTokens.onBackground,
        bannerText = colorTokens.background,
        bannerBackground = colorTokens.onBackground,
        listPickerTitleText = colorTokens.onSurface,
        listPickerTitleBackground = colorTokens.surface,
        cameraButtonActive = colorTokens.onSecondary,
        cameraButtonBgActive = colorTokens.onSecondaryTransparent,
        cameraButtonFocused = colorTokens.secondary,
        cameraButtonBgFocused = colorTokens.onSecondarySemiTransparent,
        cameraButtonPressed = colorTokens.secondary,
        cameraButtonBgPressed = colorTokens.onSecondary,
        placeholderBackground = colorTokens.background,
        progressIndicatorText = colorTokens.onSurface,
        progressIndicatorIconInner = colorTokens.onSurface,
        progressIndicatorIconOuter = colorTokens.onSurface,
        notificationBadgeBackground = colorTokens.surface,
        notificationBadgeOutline = colorTokens.surfaceVariant,
        notificationBadgeIcon = colorTokens.onSurface,
        notificationBadgeCounterBackground = colorTokens.error,
        notificationBadgeCounterText = colorTokens.surface,
        fileIconCsv = DefaultLightTokenPalette.Green60,
        fileIconXml = DefaultLightTokenPalette.Orange40,
        fileIconWord = DefaultLightTokenPalette.Blue40,
        fileIconTxt = DefaultLightTokenPalette.Yellow60,
        fileIconXls = DefaultLightTokenPalette.Green60,
        fileAudio = DefaultLightTokenPalette.Orange40,
        fileVideo = DefaultLightTokenPalette.Green20,
        fileOther = DefaultLightTokenPalette.Purple20,
        citationButtonText = colorTokens.onSurface,
        citationButtonBackground = colorTokens.surfaceSecondaryVariant,
        closedConversationBackground = colorTokens.primary,
        closedConversationText = colorTokens.secondary,
    )

    // defaultChatFeedBranding must run inside a composition because colorResource reads the
    // current context's resources. Each call therefore resolves every color against the active
    // configuration, so resources in qualified folders can give other values. It never consults
    // SMIColorTokens, so its output need not match ChatFeedBranding(). Some fields read resources
    // whose names differ from the field name: placeholderBackground reads
    // smi_icon_background_secondary, fileIconXls reads smi_color_file_icon_excel, fileOther reads
    // smi_color_file_icon_catch_all, and the two citation fields read
    // smi_citations_source_button_*. Adding a field to the class means adding a matching argument
    // both here and in the token constructor, since the primary constructor has no defaults.
    public companion object {
        /**
         * Default chat feed colors, read from the color resources.
         */
        @Composable
        public fun defaultChatFeedBranding(): ChatFeedBranding = ChatFeedBranding(
            chatBackground = colorResource(id = R.color.smi_chat_background),
            sentBubbleBackground = colorResource(id = R.color.smi_sent_bubble_background),
            sentBubbleText = colorResource(id = R.color.smi_sent_bubble_text),
            receivedBubbleBackground = colorResource(id = R.color.smi_received_bubble_background),
            receivedBubbleBorder = colorResource(id = R.color.smi_received_bubble_border),
            receivedBubbleText = colorResource(id = R.color.smi_received_bubble_text),
            receivedMarkdownLinkText = colorResource(id = R.color.smi_received_markdown_link_text),
            receivedMarkdownCodeBackground = colorResource(id = R.color.smi_received_markdown_code_background),
            receivedMarkdownCodeText = colorResource(id = R.color.smi_received_markdown_code_text),
            receivedMarkdownHorizontalRule = colorResource(id = R.color.smi_received_markdown_horizontal_rule),
            avatarBackground = colorResource(id = R.color.smi_avatar_background),
            avatarForeground = colorResource(id = R.color.smi_avatar_foreground),
            timestamp = colorResource(id = R.color.smi_timestamp),
            chatSeparator = colorResource(id = R.color.smi_chat_separator),
            unknownEntryErrorIconBackground = colorResource(id = R.color.smi_unknown_entry_error_icon_background),
            typingIndicatorText = colorResource(id = R.color.smi_typing_indicator_text),
            bannerText = colorResource(id = R.color.smi_banner_text),
            bannerBackground = colorResource(id = R.color.smi_banner_background),
            listPickerTitleText = colorResource(id = R.color.smi_list_picker_title_text),
            listPickerTitleBackground = colorResource(id = R.color.smi_list_picker_title_background),
            cameraButtonActive = colorResource(id = R.color.smi_camera_button_active),
            cameraButtonBgActive = colorResource(id = R.color.smi_camera_button_bg_active),
            cameraButtonFocused = colorResource(id = R.color.smi_camera_button_focused),
            cameraButtonBgFocused = colorResource(id = R.color.smi_camera_button_bg_focused),
            cameraButtonPressed = colorResource(id = R.color.smi_camera_button_pressed),
            cameraButtonBgPressed = colorResource(id = R.color.smi_camera_button_bg_pressed),
            placeholderBackground = colorResource(id = R.color.smi_icon_background_secondary),
            progressIndicatorText = colorResource(id = R.color.smi_progress_indicator_text),
            progressIndicatorIconInner = colorResource(id = R.color.smi_progress_indicator_icon_inner),
            progressIndicatorIconOuter = colorResource(id = R.color.smi_progress_indicator_icon_outer),
            notificationBadgeBackground = colorResource(id = R.color.smi_notification_badge_background),
            notificationBadgeOutline = colorResource(id = R.color.smi_notification_badge_outline),
            notificationBadgeIcon = colorResource(id = R.color.smi_notification_badge_icon),
            notificationBadgeCounterBackground = colorResource(id = R.color.smi_notification_badge_counter_background),
            notificationBadgeCounterText = colorResource(id = R.color.smi_notification_badge_counter_text),
            fileIconCsv = colorResource(id = R.color.smi_color_file_icon_csv),
            fileIconXml = colorResource(id = R.color.smi_color_file_icon_xml),
            fileIconWord = colorResource(id = R.color.smi_color_file_icon_word),
            fileIconTxt = colorResource(id = R.color.smi_color_file_icon_txt),
            fileIconXls = colorResource(id = R.color.smi_color_file_icon_excel),
            fileAudio = colorResource(id = R.color.smi_color_file_icon_audio),
            fileVideo = colorResource(id = R.color.smi_color_file_icon_video),
            fileOther = colorResource(id = R.color.smi_color_file_icon_catch_all),
            citationButtonText = colorResource(id = R.color.smi_citations_source_button_text),
            citationButtonBackground = colorResource(id = R.color.smi_citations_source_button_background),
            closedConversationBackground = colorResource(id = R.color.smi_closed_conversation_background),
            closedConversationText = colorResource(id = R.color.smi_closed_conversation_text),
        )
    }
}
