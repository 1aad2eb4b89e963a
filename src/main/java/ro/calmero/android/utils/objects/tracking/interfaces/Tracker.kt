/*
 * An empty marker interface that other tracker interfaces, such as ThankYouPageTracker, extend.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

interface Tracker
