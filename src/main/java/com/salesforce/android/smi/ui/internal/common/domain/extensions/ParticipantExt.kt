/*
 * Joins participants' display names with a bare comma, so names A and B give "A,B".
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import com.salesforce.android.smi.network.data.domain.participant.Participant

public fun List<Participant>.defaultJoinToString(): String =
    this.joinToString(
        separator = ",",
    ) { part ->
        part.displayName
    }
