/*
 * Holds the texts and switches of the cookie consent modal as Gson maps them from JSON: a title, a
 * plain and an update description, accept, reject and details button labels with their change
 * variants, and two close-button flags.
 */
package ro.calmero.android.cleancode.user_v2.data.model

import com.google.gson.annotations.SerializedName

data class CookiesModalInfo(
	@SerializedName("title")
	val title: String? = null,
	@SerializedName("description")
	val description: String? = null,
	@SerializedName("description_update")
	val descriptionUpdate: String? = null,
	@SerializedName("button_text_accept")
	val buttonTextAccept: String? = null,
	@SerializedName("button_text_accept_changes")
	val buttonTextAcceptChanges: String? = null,
	@SerializedName("button_text_reject")
	val buttonTextReject: String? = null,
	@SerializedName("button_text_reject_changes")
	val buttonTextRejectChanges: String? = null,
	@SerializedName("button_text_details")
	val buttonTextDetails: String? = null,
	@SerializedName("show_close_button")
	val showCloseButton: Boolean = false,
	@SerializedName("close_button_accept")
	val closeButtonAccept: Boolean = false
)
