package ro.calmero.android.data_sdk.product.productreviews.domain

import ro.calmero.android.data_sdk.product.productreviews.local.data.ProductReviewsSuggestionsTextsLocalEntity
import ro.calmero.android.data_sdk.product.productreviews.local.data.ProductReviewsTitleSuggestionLocalEntity
import ro.calmero.android.data_sdk.product.productreviews.local.data.ProductReviewsTitleSuggestionsLocalEntity
import ro.calmero.android.data_sdk.product.productreviews.remote.data.ProductReviewsAddReviewRemoteEntity
import ro.calmero.android.data_sdk.product.productreviews.remote.data.ProductReviewsCharacteristicsDataRemoteEntity
import ro.calmero.android.data_sdk.product.productreviews.remote.data.ProductReviewsCharacteristicsRemoteEntity
import ro.calmero.android.data_sdk.product.productreviews.remote.data.ProductReviewsCommentRemoteEntity
import ro.calmero.android.data_sdk.product.productreviews.remote.data.ProductReviewsFileRemoteEntity
import ro.calmero.android.data_sdk.product.productreviews.remote.data.ProductReviewsFitOptionItemRemoteEntity
import ro.calmero.android.data_sdk.product.productreviews.remote.data.ProductReviewsIconRemoteEntity
import ro.calmero.android.data_sdk.product.productreviews.remote.data.ProductReviewsItemRemoteEntity
import ro.calmero.android.data_sdk.product.productreviews.remote.data.ProductReviewsRatingDistributionRemoteEntity
import ro.calmero.android.data_sdk.product.productreviews.remote.data.ProductReviewsRemoteEntity
import ro.calmero.android.data_sdk.product.productreviews.remote.data.ProductReviewsSortOptionRemoteEntity
import ro.calmero.android.data_sdk.product.productreviews.remote.data.ProductReviewsSuggestionsTextsRemoteEntity
import ro.calmero.android.data_sdk.product.productreviews.remote.data.ProductReviewsTagMessagesRemoteEntity
import ro.calmero.android.data_sdk.product.productreviews.remote.data.ProductReviewsTagRemoteEntity
import ro.calmero.android.data_sdk.product.productreviews.remote.data.ProductReviewsTitleSuggestionRemoteEntity
import ro.calmero.android.data_sdk.product.productreviews.remote.data.ProductReviewsTitleSuggestionsRemoteEntity
import ro.calmero.android.data_sdk.product.productreviews.remote.data.ProductReviewsUploadUrlRemoteEntity
import ro.calmero.android.data_sdk.product.productreviews.remote.data.ProductReviewsUploadUrlsRemoteEntity
import ro.calmero.android.data_sdk.product.productreviews.remote.data.ProductReviewsUserAvatarRemoteEntity
import ro.calmero.android.data_sdk.product.productreviews.remote.data.ProductReviewsUserRemoteEntity

// ------------------------------
// REMOTE MAPPER
// ------------------------------
fun ProductReviewsRemoteEntity.toDomain() = ProductReviews(
    count = count ?: 0,
    countVoted = countVoted ?: 0,
    reviews = reviews?.map { it.toDomain() } ?: emptyList(),
    ratingDistribution = ratingDistribution?.toDomain(),
    user = user?.toDomain(),
    firstItem = firstItem?.toDomain(),
    positivePercentage = positivePercentage ?: 0,
    boughtCount = boughtCount ?: 0,
    sortOptions = sortOptions?.map { it.toDomain() } ?: emptyList(),
    characteristicsAverageRating = characteristicsAverageRating?.map { it.toDomain() } ?: emptyList(),
    boughtCountMessage = boughtCountMessage ?: "",
    positivePercentageMessage = positivePercentageMessage ?: "",
    boughtCountFilter = boughtCountFilter ?: "",
    tags = tags?.map { it.toDomain() } ?: emptyList(),
    tagsMessages = tagsMessages?.toDomain()
)

/**
 * Maps one review, defaulting missing numbers to zero and missing text to empty. The moderation
 * status is upper-cased before valueOf, so the server may send any letter case. A value that names
 * no ProductReviewModerationStatus constant maps to UNKNOWN, so it does not fail the whole
 * list mapping. Only a null status maps to null. The boolean flags and product
 * are passed through as they are.
 */
fun ProductReviewsItemRemoteEntity.toDomain() = ProductReviewsItem(
    rating = rating ?: 0f,
    isBought = isBought,
    votes = votes ?: 0,
    isVoted = isVoted,
    type = type ?: "",
    title = title ?: "",
    id = id ?: 0,
    content = content ?: "",
    contentWithNoTags = contentWithNoTags ?: "",
    user = user?.toDomain(),
    isActive = isActive,
    creationDate = creationDate ?: "",
    pictures = pictures ?: emptyList(),
    moderationStatus = moderationStatus?.let { status ->
        runCatching { ProductReviewModerationStatus.valueOf(status.uppercase()) }
            .getOrDefault(ProductReviewModerationStatus.UNKNOWN)
    },
    product = product,
    reportReason = reportReason ?: "",
    comments = comments?.map { it.toDomain() } ?: emptyList(),
    sizeFit = sizeFit?.toDomain(),
    clientType = clientType ?: "",
    clientTypeInfo = clientTypeInfo ?: "",
    reviewCharacteristics = reviewCharacteristics?.toDomain(),
    categoryId = categoryId ?: "",
    originalCountry = originalCountry ?: "",
    translatedLabel = translatedLabel ?: "",
    allowCommentsLikes = allowCommentsLikes,
    tags = tags?.map { it.toDomain() } ?: emptyList()
)

/**
 * Each star bucket is defaulted on its own, so a partial distribution still yields five counts.
 * For example, one = null, five = 3 maps to one = 0 and five = 3, and the other buckets also map
 * to 0.
 */
fun ProductReviewsRatingDistributionRemoteEntity.toDomain() =
    ProductReviewsRatingDistribution(
        one = one ?: 0,
        two = two ?: 0,
        three = three ?: 0,
        four = four ?: 0,
        five = five ?: 0
    )

/**
 * Missing id, hash, name and nickname become 0 or an empty string, and isOfficial is passed
 * through unchanged. A missing avatar stays null rather than becoming an empty avatar, so callers
 * can tell "no avatar" apart from an avatar with blank initials.
 */
fun ProductReviewsUserRemoteEntity.toDomain() =
    ProductReviewsUser(
        id = id ?: 0,
        hash = hash ?: "",
        name = name ?: "",
        nickname = nickname ?: "",
        isOfficial = isOfficial,
        avatar = avatar?.toDomain()
    )

/**
 * Text fields default to an empty string, while both flags are copied as they are. The icons
 * object stays null when absent, and when present it is mapped by the ProductReviewsIcon mapper.
 */
fun ProductReviewsSortOptionRemoteEntity.toDomain() =
    ProductReviewsSortOption(
        id = id ?: "",
        name = name ?: "",
        isSelected = isSelected,
        isDefault = isDefault,
        icons = icons?.toDomain(),
        direction = direction ?: "",
        placeholder = placeholder ?: ""
    )

/**
 * The rating defaults to 0f, a float, unlike the integer defaults used for counts elsewhere. The
 * same three fields are sent back by ProductReviewsCharacteristics.toRemote, so a null id or name
 * received from the server goes back as an empty string.
 */
fun ProductReviewsCharacteristicsRemoteEntity.toDomain() =
    ProductReviewsCharacteristics(
        characteristicsId = characteristicsId ?: "",
        name = name ?: "",
        rating = rating ?: 0f
    )

/**
 * The highlights list is passed through as a whole, without mapping each element, and only a null
 * list becomes empty.
 */
fun ProductReviewsTagRemoteEntity.toDomain() =
    ProductReviewsTag(
        id = id ?: 0,
        tag = tag ?: "",
        highlights = highlights ?: emptyList()
    )

/**
 * Each message defaults to an empty string. The whole object is mapped only when the response
 * contains it; otherwise tagsMessages stays null.
 */
fun ProductReviewsTagMessagesRemoteEntity.toDomain() =
    ProductReviewsTagMessages(
        tagInfoText = tagInfoText ?: "",
        tagInfoModalText = tagInfoModalText ?: "",
        tagFilterText = tagFilterText ?: ""
    )

/**
 * A fit option keeps its string id. When no fit option is sent, that id defaults to an empty
 * string, not zero.
 */
fun ProductReviewsFitOptionItemRemoteEntity.toDomain() =
    ProductReviewsFitOptionItem(
        id = id ?: "",
        name = name ?: ""
    )

/**
 * Comments use the same defaults as reviews. A missing parentId becomes 0, so a comment with no
 * parent and one whose parent id is 0 map to the same value. The comment author goes through the
 * shared user mapper.
 */
fun ProductReviewsCommentRemoteEntity.toDomain() =
    ProductReviewsComment(
        parentId = parentId ?: 0,
        type = type ?: "",
        id = id ?: 0,
        content = content ?: "",
        contentWithNoTags = contentWithNoTags ?: "",
        user = user?.toDomain(),
        isActive = isActive,
        creationDate = creationDate ?: ""
    )

/**
 * Both lists are mapped element by element in their original order, and each one falls back to an
 * empty list on its own.
 */
fun ProductReviewsCharacteristicsDataRemoteEntity.toDomain() =
    ProductReviewsCharacteristicsData(
        fittingOptions = fittingOptions?.map { it.toDomain() } ?: emptyList(),
        reviewCharacteristics = reviewCharacteristics?.map { it.toDomain() } ?: emptyList()
    )

/**
 * The dark value is copied unchanged, with no default applied.
 */
fun ProductReviewsIconRemoteEntity.toDomain() =
    ProductReviewsIcon(dark = dark)

/**
 * Missing initials, path and background colour each become an empty string. A caller therefore
 * checks for blank text, not null, to decide which avatar form to show.
 */
fun ProductReviewsUserAvatarRemoteEntity.toDomain() =
    ProductReviewsUserAvatar(
        initials = initials ?: "",
        path = path ?: "",
        bkColor = bkColor ?: ""
    )

/**
 * Suggestions fall back to an empty list, but texts stays null when absent. A response without
 * texts therefore still maps.
 */
fun ProductReviewsTitleSuggestionsRemoteEntity.toDomain() =
    ProductReviewsTitleSuggestions(
        suggestions = suggestions?.map { it.toDomain() } ?: emptyList(),
        texts = texts?.toDomain()
    )

/**
 * Unlike characteristic ratings, this rating is an integer and defaults to 0. The isDefault flag
 * is copied as it is.
 */
fun ProductReviewsTitleSuggestionRemoteEntity.toDomain() =
    ProductReviewsTitleSuggestion(
        id = id ?: 0,
        title = title ?: "",
        rating = rating ?: 0,
        isDefault = isDefault
    )

/**
 * The title defaults to an empty string, and the list of texts defaults to an empty list.
 */
fun ProductReviewsSuggestionsTextsRemoteEntity.toDomain() =
    ProductReviewsSuggestionsTexts(
        title = title ?: "",
        texts = texts ?: emptyList()
    )

/**
 * The upload slots are mapped in the order the server returns them. A missing urls list yields no
 * slots instead of failing.
 */
fun ProductReviewsUploadUrlsRemoteEntity.toDomain() =
    ProductReviewsUploadUrls(
        urls = urls?.map { it.toDomain() } ?: emptyList()
    )

/**
 * Each slot pairs the address used for the upload with the public address of the uploaded file.
 * Either one becomes an empty string when missing.
 */
fun ProductReviewsUploadUrlRemoteEntity.toDomain() =
    ProductReviewsUploadUrl(
        uploadUrl = uploadUrl ?: "",
        publicUrl = publicUrl ?: ""
    )

// ------------------------------
// LOCAL MAPPER
// ------------------------------
fun ProductReviewsTitleSuggestionsLocalEntity.toDomain() =
    ProductReviewsTitleSuggestions(
        suggestions = suggestions.map { it.toDomain() },
        texts = texts?.toDomain()
    )

/**
 * The fields are copied without defaults, because the local entity already holds non-null values
 * for them. Storing a suggestion with toLocal and then calling this mapper gives back the same id,
 * title, rating and default flag.
 */
fun ProductReviewsTitleSuggestionLocalEntity.toDomain() =
    ProductReviewsTitleSuggestion(
        id = id,
        title = title,
        rating = rating,
        isDefault = isDefault
    )

/**
 * The title is copied directly, while a null stored texts list is read back as an empty list.
 */
fun ProductReviewsSuggestionsTextsLocalEntity.toDomain() =
    ProductReviewsSuggestionsTexts(
        title = title,
        texts = texts ?: emptyList()
    )

// ------------------------------
// ADD REVIEW
// ------------------------------
fun ProductReviewsAddReview.toRemote() = ProductReviewsAddReviewRemoteEntity(
    title = title,
    content = content,
    rating = rating,
    files = files.map { it.toRemote() },
    fitOptionId = fitOptionId,
    reviewCharacteristics = reviewCharacteristics?.map { it.toRemote() }
)

/**
 * The file URL is passed positionally, so it lands in the first constructor parameter of
 * ProductReviewsFileRemoteEntity.
 */
fun ProductReviewsFile.toRemote() = ProductReviewsFileRemoteEntity(fileUrl)

/**
 * The characteristic's id, name and rating are sent back under the same field names they are read
 * from in the remote-to-domain mapper.
 */
fun ProductReviewsCharacteristics.toRemote() = ProductReviewsCharacteristicsRemoteEntity(
    characteristicsId = characteristicsId,
    name = name,
    rating = rating
)

// ------------------------------
// DOMAIN → LOCAL MAPPER
// ------------------------------
fun ProductReviewsTitleSuggestions.toLocal() =
    ProductReviewsTitleSuggestionsLocalEntity(
        suggestions = suggestions.map { it.toLocal() },
        texts = texts?.toLocal()
    )

/**
 * This is the reverse of the local-to-domain suggestion mapper, copying all four fields one to
 * one.
 */
fun ProductReviewsTitleSuggestion.toLocal() =
    ProductReviewsTitleSuggestionLocalEntity(
        id = id,
        title = title,
        rating = rating,
        isDefault = isDefault
    )

/**
 * The texts list is stored exactly as held in the domain model, with no default applied on the way
 * to storage.
 */
fun ProductReviewsSuggestionsTexts.toLocal() =
    ProductReviewsSuggestionsTextsLocalEntity(
        title = title,
        texts = texts
    )
