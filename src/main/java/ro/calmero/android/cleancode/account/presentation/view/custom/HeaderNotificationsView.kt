package ro.calmero.android.cleancode.account.presentation.view.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Holder of the notices shown in the account header; the screen lays its children out from XML.
 */
class HeaderNotificationsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
