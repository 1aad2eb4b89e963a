/*
 * Pairs a link's URL string with its title item and keeps a nullable Android Uri derived from that
 * string by URLUtils.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.richLink

import android.net.Uri
import com.salesforce.android.smi.common.internal.util.URLUtils
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

data class LinkItem(
    val url: String,
    val titleItem: TitleItem.TitleLinkItem,
) {

    /**
     * Marked transient so serializers skip it, and the value is rebuilt from url whenever an
     * instance is constructed.
     */
    @Transient
    val uri: Uri? = with(URLUtils) { url.toUriOrNull }
}
