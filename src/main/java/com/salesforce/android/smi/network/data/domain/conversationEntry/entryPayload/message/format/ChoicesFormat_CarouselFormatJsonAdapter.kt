/*
 * Converts a carousel choice format between JSON objects and ChoicesFormat.CarouselFormat values
 * using Moshi. The constructor asks the given Moshi for two list adapters, one per field, and both
 * fromJson and toJson hand each field's value to them. fromJson gathers both lists while scanning
 * keys in any order and builds the result only once both were seen, while toJson writes items and
 * then images.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [ChoicesFormat.CarouselFormat], reading and writing its
 * required `items` and `images` lists.
 */
class ChoicesFormat_CarouselFormatJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChoicesFormat.CarouselFormat>() {

    /**
     * selectName returns the position in this list: 0 for items, 1 for images, and -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items", "images")

    /**
     * Looked up once at construction; the "items" argument is the field name Moshi attaches to
     * lookup errors.
     */
    private val listOfTitleItemWithInteractionsAdapter: JsonAdapter<List<TitleItem.TitleItemWithInteractions>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TitleItem.TitleItemWithInteractions::class.java
            ), emptySet(), "items"
        )

    private val listOfCarouselImageAdapter: JsonAdapter<List<FileAsset.ImageAsset.CarouselImage>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, FileAsset.ImageAsset.CarouselImage::class.java),
            emptySet(), "images"
        )

    override fun toString(): String {
        return buildString(50) {
            append("GeneratedJsonAdapter(")
            append("ChoicesFormat.CarouselFormat")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ChoicesFormat.CarouselFormat {
        // A null local means the key has not appeared yet; a repeated key simply overwrites the
        // earlier list.
        var items: List<TitleItem.TitleItemWithInteractions>? = null
        var images: List<FileAsset.ImageAsset.CarouselImage>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for items fails here at once rather than being treated
                    // as a missing key.
                    val result = listOfTitleItemWithInteractionsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("items", "items", reader)
                    items = result
                }
                1 -> {
                    val result = listOfCarouselImageAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("images", "images", reader)
                    images = result
                }
                -1 -> {
                    // Unknown keys are dropped together with their whole value, so extra fields in
                    // the payload are accepted.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both keys must have appeared; if both are absent the items error wins, because the outer
        // elvis tests items before the inner one tests images.
        return items?.let { itemsNotNull ->
            images?.let { imagesNotNull ->
                ChoicesFormat.CarouselFormat(
                    items = itemsNotNull,
                    images = imagesNotNull
                )
            } ?: throw Util.missingProperty("images", "images", reader)
        } ?: throw Util.missingProperty("items", "items", reader)
    }

    override fun toJson(writer: JsonWriter, value_: ChoicesFormat.CarouselFormat?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        // Both fields are always written in this fixed order, whatever order they were read in.
        writer.name("items")
        listOfTitleItemWithInteractionsAdapter.toJson(writer, value_.items)

        writer.name("images")
        listOfCarouselImageAdapter.toJson(writer, value_.images)

        writer.endObject()
    }

}
