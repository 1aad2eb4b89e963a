/*
 * Marker interface with no members, implemented by PreChatOrderProduct and
 * PreChatOrderProductsMore.
 */
package ro.calmero.android.cleancode.account.chat_options.domain.model

interface PreChatProductDisplayableData
