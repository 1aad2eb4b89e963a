/*
 * Lists the allowed attachment file extensions by category. When a category is absent from the
 * JSON, the generated adapter keeps its default list, so video and audio permit nothing unless the
 * response supplies them.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AllowedFileTypes(
    val image: List<String> = listOf("jpeg", "jpg", "tiff", "bmp", "gif", "png"),
    val video: List<String> = emptyList(),
    val audio: List<String> = emptyList(),
    val text: List<String> = listOf(
        "txt",
        "csv"
    ),
    val other: List<String> = listOf(
        "pdf",
        "xml",
        "doc",
        "xls",
        "docx",
        "xlsx"
    )
)
