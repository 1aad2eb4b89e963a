/*
 * Marks values for a qualified Moshi adapter; runtime retention lets Moshi find the annotation.
 */
package com.salesforce.android.smi.remote.internal.adapters

import com.squareup.moshi.JsonQualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class MessageServerTimestamp
