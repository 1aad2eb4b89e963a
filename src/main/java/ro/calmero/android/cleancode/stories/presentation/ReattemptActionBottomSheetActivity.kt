package ro.calmero.android.cleancode.stories.presentation

import ro.calmero.android.cleancode._common._base.EmagActivity

/**
 * Base of the full-screen story viewer, shown as a bottom sheet over the previous screen.
 */
abstract class ReattemptActionBottomSheetActivity : EmagActivity()
