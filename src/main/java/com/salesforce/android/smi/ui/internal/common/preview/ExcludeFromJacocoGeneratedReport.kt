/*
 * Marker annotation with no members, usable on functions and classes and kept at runtime.
 */
package com.salesforce.android.smi.ui.internal.common.preview

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ExcludeFromJacocoGeneratedReport
