package com.salesforce.android.smi.ui.internal.screens.attachmentViewer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The attachments of the conversation and the index of the one the viewer opens at. */
internal class AttachmentViewerViewModel(
    attachmentId: String?,
    attachmentList: Flow<List<FileAsset>>,
) : ViewModel() {

    val attachmentsList: StateFlow<List<FileAsset>> =
        attachmentList.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The index of the attachment with [attachmentId]; the first one when there is none. */
    val initialIndex: StateFlow<Int> =
        attachmentList.map { list -> list.indexOfFirst { it.id == attachmentId }.coerceAtLeast(0) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, 0)
}
