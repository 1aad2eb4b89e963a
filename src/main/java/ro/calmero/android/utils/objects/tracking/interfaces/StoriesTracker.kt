/*
 * Declares story and chapter tracking calls, and its companion turns stories and chapters into
 * logger parameter maps. Stories and chapters are encoded as underscore-joined keys of type, id
 * and position. Impression batches of StoryTrackingItem are split three ways: plain stories,
 * non-rec chapters and rec chapters, with the rec chapters also carrying offer ids. Each map gets
 * X-Action-UA and X-PHP-Self only when it holds data.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

import ro.calmero.android.cleancode.stories.uimodels.StoryListingUiModel.StoryChapterUiModel
import ro.calmero.android.cleancode.stories.uimodels.StoryListingUiModel.StoryUiModel
import ro.calmero.android.holders.getOfferId
import ro.calmero.android.utils.objects.tracking.interfaces.StoryTrackingItem.StoryTrackingType

interface StoriesTracker {

    fun trackStoryChapterClosed(story: StoryUiModel, chapter: StoryChapterUiModel)
    fun trackStoryChapterImpression(story: StoryUiModel, chapter: StoryChapterUiModel)
    fun trackStoryImpression(story: StoryUiModel)

    companion object {

        private fun getTrackingKey(story: StoryUiModel): String {
            // A rec story with id 7 at position 2 gives story_rec_7_2.
            return "story_${story.type}_${story.id}_${story.position}"
        }

        private fun trackingKey(chapter: StoryChapterUiModel, story: StoryUiModel?): String {
            // A null story prints its type as null, giving for example chapter_null_3_0.
            return "chapter_${story?.type}_${chapter.id}_${chapter.position}"
        }

        private fun getAdditionalTrackingParamsKey(story: StoryUiModel): String {
            return story.additionalTrackingInfo?.let {
                // Provider p, alias a, position 2 and rec id r give p,,pw_a_pos_2,r; without
                // additional tracking info the key is empty.
                listOf(it.provider, "", "pw_${it.trackingAlias}_pos_${story.position}", it.recId).joinToString(",")
            }
                ?: ""
        }

        fun trackingKeys(story: StoryUiModel?, chapter: StoryChapterUiModel): String {
            // Joins both keys, for example story_rec_7_2_chapter_rec_3_0; a null story leaves a
            // leading underscore.
            return "${story?.let(::getTrackingKey).orEmpty()}_${trackingKey(chapter, story)}"
        }

        fun closeChapterParams(story: StoryUiModel, chapter: StoryChapterUiModel): Map<String, String> {
            return buildMap {
                put("X-Action-UA", "ignore_chapter_close")
                put("X-PHP-Self", "/story_stats/chapter_close")
                // The story key goes inside the brackets and the chapter key is the value.
                put("chapters[${getTrackingKey(story)}]", trackingKey(chapter, story))
            }
        }

        fun storiesImpressionParams(data: List<StoryTrackingItem>): Map<String, String> {
            return buildMap {
                val stories: List<StoryUiModel> = data
                    .filter { it.type == StoryTrackingType.StoryImpression }
                    .mapNotNull { it.story }

                if (stories.isNotEmpty()) {
                    put("stories[]", stories.joinToString(",", transform = ::getTrackingKey))
                }

                // Checked after the stories entry, so an input with no story impressions returns
                // an empty map rather than bare headers.
                if (isNotEmpty()) {
                    put("X-Action-UA", "ignore_story_widget_view")
                    put("X-PHP-Self", "/story_stats/story_widget_view")
                }
            }
        }

        fun chaptersImpressionParams(
            story: StoryUiModel,
            chapters: List<StoryChapterUiModel>
        ): Map<String, String> = buildMap {
            // Produces one entry per story, with its chapter keys comma-joined.
            put("chapters[${getTrackingKey(story)}]", chapters.joinToString(",", transform = { trackingKey(it, story) }))
        }

        fun storiesChaptersImpressionParams(data: List<StoryTrackingItem>): Map<String, String> {
            return buildMap {
                // Items with no story pass the rec check but are grouped under null and dropped
                // below.
                data
                    .filter { it.type == StoryTrackingType.ChapterImpression && it.story?.type != "rec" }
                    .groupBy { it.story }
                    .mapNotNull { (story, tracking) ->
                        if (story == null) return@mapNotNull null

                        // Items lacking a chapter are skipped; if every item lacks one, the entry
                        // value is empty.
                        val chapters = tracking.mapNotNull { it.chapter }

                        chaptersImpressionParams(story, chapters)
                    }
                    .forEach { putAll(it) }

                if (isNotEmpty()) {
                    put("X-Action-UA", "ignore_chapter_view")
                    put("X-PHP-Self", "/story_stats/chapter_view")
                }
            }
        }

        fun recStoriesChaptersImpressionParams(data: List<StoryTrackingItem>): Map<String, String> {
            return buildMap {
                data
                    .filter { it.type == StoryTrackingType.ChapterImpression && it.story?.type == "rec" }
                    .groupBy { it.story }
                    .forEach { (story, tracking) ->
                        if (story == null) {
                            return@forEach
                        }

                        val chapters = tracking.mapNotNull { it.chapter }

                        putAll(chaptersImpressionParams(story, chapters))
                        // Offer ids follow item order; a missing chapter or product is written as
                        // null.
                        put(
                            "offer_ids[${getAdditionalTrackingParamsKey(story)}]",
                            tracking.joinToString(",") { it.chapter?.product?.getOfferId().toString() }
                        )
                    }

                // Added only when some rec story produced entries.
                if (isNotEmpty()) {
                    put("X-Action-UA", "ignore_recommendations_impressions")
                    put("X-PHP-Self", "/recommendationWidgetProductImpressionsAll")
                }
            }
        }
    }
}
