package com.salesforce.android.smi.ui.internal.screens.form.components

/** Where the end user moves from a section of a form. */
internal enum class SectionDirection {
    Back,
    Next,
    Submit,
    Leave,
    CancelLeave,
}
