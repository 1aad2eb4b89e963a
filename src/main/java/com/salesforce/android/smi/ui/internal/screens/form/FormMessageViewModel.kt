package com.salesforce.android.smi.ui.internal.screens.form

import androidx.lifecycle.ViewModel
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.message
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.screens.form.components.SectionDirection
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Walks through the sections of a form message one at a time; [callback] submits the form once the
 * last section is valid. A form message has at least one section.
 */
internal class FormMessageViewModel(
    message: ChatFeedEntry.ConversationEntryModel,
    private val callback: () -> Unit,
) : ViewModel() {

    private val format = message.message?.content as? FormFormat.InputsFormat
    private val sections: List<InputSection> = format?.sections.orEmpty()

    val formTitle: String = format?.formTitle?.title.orEmpty()

    private val _currentSection = MutableStateFlow(0 to sections.first())
    val currentSection: StateFlow<Pair<Int, InputSection>> = _currentSection.asStateFlow()

    private val _progress = MutableStateFlow(progressOf(0))
    val progress: StateFlow<Float> = _progress.asStateFlow()

    private val history = ArrayDeque<Int>()

    private val _displayLeaveScreen = MutableStateFlow(false)
    val displayLeaveScreen: StateFlow<Boolean> = _displayLeaveScreen.asStateFlow()

    /**
     * Moves as [direction] asks. Next and Submit only move on when the current section is valid;
     * Leave first asks for confirmation and is true once it is asked again while shown.
     */
    fun moveSection(direction: SectionDirection): Boolean {
        val (index, section) = _currentSection.value
        return when (direction) {
            SectionDirection.Back -> (index > 0).also { if (it) showSection(history.removeLastOrNull() ?: (index - 1)) }
            SectionDirection.Next -> {
                if (section.validate() != null) return false
                val next = (section as? InputSection.SingleInputSection)?.nextSectionInputId
                    ?.let { id -> sections.indexOfFirst { (it as? InputSection.SingleInputSection)?.input?.id == id } }
                    ?.takeIf { it >= 0 }
                    ?: (index + 1)
                (next < sections.size).also {
                    if (it) {
                        history.addLast(index)
                        showSection(next)
                    }
                }
            }
            SectionDirection.Submit -> (section.validate() == null).also { if (it) callback() }
            SectionDirection.Leave -> _displayLeaveScreen.value.also { _displayLeaveScreen.value = true }
            SectionDirection.CancelLeave -> {
                _displayLeaveScreen.value = false
                true
            }
        }
    }

    private fun showSection(index: Int) {
        _currentSection.value = index to sections[index]
        _progress.value = progressOf(index)
    }

    private fun progressOf(index: Int): Float = (index + 1).toFloat() / sections.size
}
