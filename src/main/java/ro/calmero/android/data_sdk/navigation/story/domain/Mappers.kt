/*
 * Converts remote and local story entities into domain models, and domain stories back into local
 * entities. Remote mapping replaces nulls with empty strings, 0 or -1. Local mapping carries only
 * top-level story fields.
 */
package ro.calmero.android.data_sdk.navigation.story.domain

import ro.calmero.android.data_sdk.navigation.story.local.data.StoryLocalEntity
import ro.calmero.android.data_sdk.navigation.story.remote.data.AdditionalTrackingInformationRemoteEntity
import ro.calmero.android.data_sdk.navigation.story.remote.data.ButtonRemoteEntity
import ro.calmero.android.data_sdk.navigation.story.remote.data.StoryChapterRemoteEntity
import ro.calmero.android.data_sdk.navigation.story.remote.data.StoryRemoteEntity

/**
 * Position comes from the caller, not from the entity; a null chapter list becomes an empty list.
 */
fun StoryRemoteEntity.toDomain(position: Int) = Story(
    id = this.id,
    uuid = this.uuid.orEmpty(),
    type = this.type.orEmpty(),
    imageUrl = this.imageUrl.orEmpty(),
    title = this.title.orEmpty(),
    subtitle = this.subtitle.orEmpty(),
    isNew = this.isNew,
    chapters = this.chapters?.map { it.toDomain() } ?: emptyList(),
    additionalTrackingInfo = this.additionalTrackingInformationRemoteEntity?.toDomain(),
    position = position
)

/**
 * A missing timeout becomes 0 seconds; video and product are copied across unchanged.
 */
fun StoryChapterRemoteEntity.toDomain() = StoryChapter(
    id = this.id,
    backgroundColorHex = this.backgroundColorHex.orEmpty(),
    title = this.title.orEmpty(),
    imageUrl = this.imageUrl.orEmpty(),
    timeoutSeconds = this.timeoutSeconds ?: 0L,
    button = this.buttonRemoteEntity?.toDomain(),
    video = this.video,
    product = this.product
)

fun ButtonRemoteEntity.toDomain() = StoryChapterButton(
    label = this.label.orEmpty(),
    deeplink = this.deeplink.orEmpty()
)

/**
 * A missing position falls back to -1, the same value as AdditionalTrackingInfo's default.
 */
fun AdditionalTrackingInformationRemoteEntity.toDomain() = AdditionalTrackingInfo(
    position = this.position ?: -1,
    trackingAlias = this.trackingAlias.orEmpty(),
    provider = this.provider.orEmpty(),
    recId = this.recId.orEmpty()
)

/**
 * Chapters and tracking info are not passed, so Story's own defaults apply to them.
 */
fun StoryLocalEntity.toDomain() = Story(
    id = this.id,
    uuid = this.uuid,
    type = this.type,
    imageUrl = this.imageUrl,
    title = this.title,
    subtitle = this.subtitle,
    isNew = this.isNew,
    position = this.position,
)

/**
 * Chapters and tracking info are not written, so they do not survive a round trip through the
 * local entity.
 */
fun Story.toLocal() = StoryLocalEntity(
    id = id,
    uuid = uuid,
    type = type,
    imageUrl = imageUrl,
    title = title,
    subtitle = subtitle,
    isNew = isNew,
    position = position,
)
