/*
 * Describes one product document by its id, name, uri, extension and MIME type.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is nullable and defaults to null.
 */
data class ProductDocument(
  @SerializedName("id") val id: String? = null,
  @SerializedName("name") val name: String? = null,
  @SerializedName("uri") val uri: String? = null,
  @SerializedName("extension") val extension: String? = null,
  @SerializedName("mime_type") val mimeType: String? = null
) : Serializable
