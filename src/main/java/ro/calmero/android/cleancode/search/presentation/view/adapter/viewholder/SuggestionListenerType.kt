/*
 * Tells the suggestion callback whether a row was tapped or long-pressed.
 */
package ro.calmero.android.cleancode.search.presentation.view.adapter.viewholder

enum class SuggestionListenerType { Click, LongClick }
