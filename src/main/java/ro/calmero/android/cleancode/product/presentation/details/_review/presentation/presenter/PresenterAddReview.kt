/*
 * Drives the add-or-edit review screen. It loads a category's characteristics and fitting options,
 * binds a review, fetches title suggestions for each rating, uploads photos with progress and
 * submits the review. start() is the entry point; once the characteristics request succeeds or
 * fails, or when no category is known, it reaches bindFirstData. bindFirstData shows fitting
 * options, binds the current review and looks up the user's existing review for the product. The
 * review field picks the save path: once it is non-null, either from the constructor or from that
 * lookup, saveReview edits instead of publishing. The characteristics map is shared state, filled
 * by loading, the lookup and onCharacteristicRating, and read on save.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.presenter

import android.util.SparseArray
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import ro.calmero.android.cleancode._common.data.DataDomainMapper
import ro.calmero.android.cleancode._common.extensions.isRequestSuccessful
import ro.calmero.android.cleancode._common.extensions.nullIfEmpty
import ro.calmero.android.cleancode._common.rx.KtDisposableCompletableObserver
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode.product.presentation.details._review.data.mapper.ReviewCharacteristicsMapper
import ro.calmero.android.cleancode.product.presentation.details._review.data.mapper.ReviewEntityMapper
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.AddReviewRequestEntity
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ModerationStatus
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ProgressRequestBody
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ReviewRequestFileEntity
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ReviewSuggestionsTextsEntity
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ReviewTitleSuggestionEntity
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses.FitOptionItem
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses.GetReviewTitleSuggestionResponse
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses.UploadUrl
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.AddReviewStartingFlow
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.Review
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ReviewCharacteristicDomainModel
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ReviewPicture
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ReviewPictureWrapper
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ReviewSuggestionsTexts
import ro.calmero.android.cleancode.product.presentation.details._review.domain.usecase.AddProductReviewTask
import ro.calmero.android.cleancode.product.presentation.details._review.domain.usecase.EditReviewTask
import ro.calmero.android.cleancode.product.presentation.details._review.domain.usecase.GetReviewCharacteristicsTask
import ro.calmero.android.cleancode.product.presentation.details._review.domain.usecase.GetReviewForProductTask
import ro.calmero.android.cleancode.product.presentation.details._review.domain.usecase.GetReviewTitleSuggestionTask
import ro.calmero.android.cleancode.product.presentation.details._review.domain.usecase.GetReviewUploadUrlTask
import ro.calmero.android.cleancode.product.presentation.details._review.domain.usecase.UploadReviewMultipartPhotoTask
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.UploadFileStatus
import ro.calmero.android.cleancode.product.presentation.details._review.util.getRightAngleImageFromPath
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.objects.contracts.ContractAddReview
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.TrackingConstants
import ro.calmero.android.utils.objects.tracking.TrackingManager

class PresenterAddReview(
        private val view: ContractAddReview.View,
        private val product: Product?,
        private var review: Review?,
        private val addReviewStartingFlow: AddReviewStartingFlow?,
        private val reviewEntityMapper: ReviewEntityMapper,
        private val reviewTitleSuggestionMapper: DataDomainMapper<ReviewTitleSuggestionEntity, String>,
        private val reviewSuggestionsTextMapper: DataDomainMapper<ReviewSuggestionsTextsEntity, ReviewSuggestionsTexts>,
        private val reviewPictureWrapperMapper: DataDomainMapper<ReviewPicture, ReviewPictureWrapper>,
        private val addProductReviewTask: AddProductReviewTask,
        private val editReviewTask: EditReviewTask,
        private val getReviewForProductTask: GetReviewForProductTask,
        private val getReviewTitleSuggestionTask: GetReviewTitleSuggestionTask,
        private val getReviewUploadUrlTask: GetReviewUploadUrlTask,
        private val uploadMultipartPhotoTask: UploadReviewMultipartPhotoTask,
        private val getReviewCharacteristicsTask: GetReviewCharacteristicsTask,
        private val reviewCharacteristicsMapper: ReviewCharacteristicsMapper
) : ContractAddReview.Presenter {

    /**
     * Stays null until the characteristics request succeeds, so a failed request means no fitting
     * options are shown.
     */
    private var fittingOptions: List<FitOptionItem>? = null
    /**
     * Holds the texts from the last rating selection, and onViewGuideClick reads it later; it is
     * null before any rating is chosen.
     */
    private var incentiveTexts: ReviewSuggestionsTextsEntity? = null
    /**
     * Keyed by rating value; 5 is only the initial capacity, and the array grows if more distinct
     * ratings are cached.
     */
    private val inMemoryTitleSuggestionCache: SparseArray<GetReviewTitleSuggestionResponse> = SparseArray(5)
    /**
     * Keyed by characteristicId, so a later entry with the same id replaces an earlier one; its
     * values become the request's reviewCharacteristics on save.
     */
    private val characteristics: MutableMap<String, ReviewCharacteristicDomainModel> = mutableMapOf()
    private val progressDisposables = CompositeDisposable()

    /**
     * Returns the live map, not a copy, so callers' changes are seen by saveReview.
     */
    fun getCharacteristics(): MutableMap<String, ReviewCharacteristicDomainModel> = characteristics

    init {
        // Registers the presenter with the view during construction, before start() is called.
        view.setPresenter(this)
    }

    override fun start() {
        // A product's numeric category id wins; only without it is the review's stored category
        // used, and with neither the characteristics request is skipped.
        val productCategory = product?.category?.id?.toString() ?: review?.productCategory
        productCategory?.let {
            getReviewCharacteristics(it)
        } ?: run {
            bindFirstData()
        }
    }

    private fun getReviewCharacteristics(productCategory: String) {
        getReviewCharacteristicsTask.execute(
                KtDisposableSingleObserver(
                        {
                            // Read before bindFirstData runs below, so the fitting options can be
                            // shown in the same pass.
                            fittingOptions = it.data.data?.fittingOptions

                            // A review passed in keeps its own characteristics; only when it has
                            // none, or there is no review, are the category's mapped, with a null
                            // list treated as empty.
                            val reviewCharacteristics = review?.reviewCharacteristics
                                    ?: reviewCharacteristicsMapper.fromEntity(it.data.data?.reviewCharacteristics
                                            ?: emptyList())

                            reviewCharacteristics.forEach {
                                characteristics[it.characteristicId] = it
                            }
                            if (view.isActive()) {
                                view.showReviewCharacteristics(reviewCharacteristics)
                            }
                            // Runs after the map is filled so later binding and saving see the
                            // characteristics.
                            bindFirstData()
                        },
                        {
                            // On failure the screen still binds, just without characteristics or
                            // fitting options.
                            bindFirstData()
                        }
                ),
                GetReviewCharacteristicsTask.Params(productCategory)
        )
    }

    private fun bindFirstData() {
        // An empty list is treated like null, so the fitting options section is not shown.
        fittingOptions?.let { if (it.isNotEmpty()) view.showFittingOptions(fittingOptions) }
        bindReviewData(review)
        checkProductReview(product)
    }

    /**
     * Does nothing for a null review; it is called once with the constructor review and again with
     * a review fetched for the product.
     */
    private fun bindReviewData(review: Review?) {
        review?.let {
            // Null pictures become an empty list, which shows the add-picture text instead of
            // hiding it.
            val reviewPictures = it.pictures?.let {
                reviewPictureWrapperMapper.fromEntity(it)
            } ?: emptyList()

            if (view.isActive()) {
                if (reviewPictures.isNotEmpty()) {
                    view.hideAddPictureText()
                } else {
                    view.showAddPictureText()
                }
                view.showPhotos(reviewPictures)
                view.bindReviewData(it)
            }
        }
    }

    /**
     * Without a product there is nothing to look up, so no loading indicator appears.
     */
    private fun checkProductReview(product: Product?) {
        product?.let {
            showLoading(true)
            getReviewForProductTask.execute(
                    KtDisposableSingleObserver(
                            {
                                showLoading(false)
                                if (it.data.isRequestSuccessful()) {
                                    // The mapper may return null, in which case the screen keeps
                                    // its current state.
                                    val fetchedReview = reviewEntityMapper.fromEntity(it.data.review)
                                    fetchedReview?.let {
                                        // Storing the fetched review makes isEditing() true, so a
                                        // later saveReview edits this review instead of publishing
                                        // a new one.
                                        this.review = fetchedReview
                                        // As for a review given at the start, its own characteristics
                                        // replace the category's: the ones the view now shows and saves.
                                        fetchedReview.reviewCharacteristics?.let { own ->
                                            characteristics.clear()
                                            own.forEach { characteristics[it.characteristicId] = it }
                                        }
                                        bindReviewData(fetchedReview)
                                        // A null moderation status shows nothing.
                                        showModerationInfo(fetchedReview.moderationStatus)
                                    }
                                }
                            },
                            {
                                showLoading(false)
                            }
                    ),
                    GetReviewForProductTask.Params(product.partNumberKey))
        }
    }

    private fun showModerationInfo(moderationStatus: ModerationStatus?) {
        moderationStatus?.let {
            if (view.isActive()) {
                view.showAlreadyExistingReview(moderationStatus)
            }
        }
    }

    /**
     * True for a review given at construction or one found by checkProductReview.
     */
    private fun isEditing(): Boolean = review != null

    override fun onRatingSelected(ratingValue: Int) {
        // Title suggestions are fetched once per rating value and served from memory afterwards
        inMemoryTitleSuggestionCache[ratingValue]?.let {
            // A cached response may still have null data; the suggestion and text displays then
            // hide or skip their content.
            displayTitleSuggestions(it.data?.suggestions)
            displayIncentiveTexts(inMemoryTitleSuggestionCache[ratingValue].data?.texts)
            incentiveTexts = inMemoryTitleSuggestionCache[ratingValue].data?.texts
        }
                ?: getReviewTitleSuggestionTask.execute(
                        KtDisposableSingleObserver(
                                {
                                    // The whole response is cached, so picking the same rating
                                    // again needs no request.
                                    inMemoryTitleSuggestionCache.put(ratingValue, it.data)
                                    displayTitleSuggestions(it.data.data?.suggestions)
                                    displayIncentiveTexts(it.data.data?.texts)
                                    incentiveTexts = it.data.data?.texts
                                }
                        ),
                        GetReviewTitleSuggestionTask.Params(ratingValue)
                )
    }

    private fun displayTitleSuggestions(suggestions: List<ReviewTitleSuggestionEntity>?) {
        val titleSuggestions = suggestions?.let {
            reviewTitleSuggestionMapper.fromEntity(it)
        } ?: emptyList()

        // Taken from the raw entities: the first suggestion flagged isDefault, or null when none
        // is.
        val suggestedTitle = suggestions?.firstOrNull { it.isDefault }?.title

        if (view.isActive()) {
            if (titleSuggestions.isNotEmpty()) {
                view.showSuggestionsList(titleSuggestions)
                // The label is only set when there is at least one suggestion; otherwise the
                // suggestions are hidden and the label is left as it was.
                view.showRatingLabel(suggestedTitle)
            } else {
                view.hideSuggestions()
            }
        }
    }

    private fun displayIncentiveTexts(incentiveTexts: ReviewSuggestionsTextsEntity?) {
        // If the mapper yields null, no tooltip is shown.
        mapReviewSuggestionsTextsEntity(incentiveTexts)?.let {
            if (view.isActive()) {
                view.showDescriptionInfoTooltip(it.title, it.content)
            }
        }
    }

    private fun mapReviewSuggestionsTextsEntity(incentiveTexts: ReviewSuggestionsTextsEntity?): ReviewSuggestionsTexts? {
        return reviewSuggestionsTextMapper.fromEntity(incentiveTexts)
    }

    override fun saveReview(reviewTitle: String?, reviewContent: String, reviewRating: Int, pictures: List<ReviewPictureWrapper>?, fitOptionId: String?) {
        // The choice is made at save time, so a review found after the screen opened still turns
        // this into an edit.
        if (isEditing()) {
            editReview(reviewTitle, reviewContent, reviewRating, getPicturesAsRequest(pictures), fitOptionId)
        } else {
            publishReview(reviewTitle, reviewContent, reviewRating, getPicturesAsRequest(pictures), fitOptionId)
        }
    }

    private fun getPicturesAsRequest(picturesWrapper: List<ReviewPictureWrapper>?): List<ReviewRequestFileEntity>? {
        // Only pictures whose upload finished or that came from the existing review are sent; for
        // example statuses COMPLETED, IN_PROGRESS and EDIT give two file entries, each holding
        // picture.original. Null input gives null.
        return picturesWrapper?.filter { it.uploadFileStatus == UploadFileStatus.UPLOAD_COMPLETED || it.uploadFileStatus == UploadFileStatus.UPLOAD_EDIT }?.map { ReviewRequestFileEntity(it.picture.original) }
    }

    private fun publishReview(reviewTitle: String?, reviewContent: String, reviewRating: Int, photos: List<ReviewRequestFileEntity>?, fitOptionId: String?) {
        // Publishing needs the product's partNumberKey, so without a product nothing is sent and
        // no loading is shown.
        product?.let {
            showLoading(true)
            addProductReviewTask.execute(
                    KtDisposableSingleObserver(
                            {

                                showLoading(false)

                                if (view.isActive()) {
                                    // Tracks the chosen rating on a scale of 5, and only while the
                                    // view is active, since it needs the view's context.
                                    TrackingManager.trackRatingWithProduct(view.context, TrackableProduct.fromProduct(product), reviewRating, 5)
                                }
                            },
                            {
                                showLoading(false)
                            }
                    ),
                    AddProductReviewTask.Params(
                            it.partNumberKey,
                            AddReviewRequestEntity(
                                    title = reviewTitle.nullIfEmpty(),
                                    content = reviewContent,
                                    rating = reviewRating,
                                    files = photos,
                                    fitOptionId = fitOptionId,
                                    reviewCharacteristics = reviewCharacteristicsMapper.toEntity(characteristics.values).let { if (it.isNotEmpty()) it else null }),
                            ref = addReviewStartingFlow?.ref))
        }
    }

    private fun editReview(reviewTitle: String?, reviewContent: String, reviewRating: Int, photos: List<ReviewRequestFileEntity>?, fitOptionId: String?) {
        showLoading(true)
        editReviewTask.execute(
                KtDisposableSingleObserver(
                        {
                            showLoading(false)
                        },
                        {
                            showLoading(false)
                        }
                ),
                EditReviewTask.Params(reviewId = review?.id.toString(),
                        updatedData = AddReviewRequestEntity(
                                title = reviewTitle,
                                content = reviewContent,
                                rating = reviewRating,
                                files = photos,
                                fitOptionId = fitOptionId,
                                reviewCharacteristics = reviewCharacteristicsMapper.toEntity(characteristics.values).let { if (it.isNotEmpty()) it else null }),
                        ref = TrackingConstants.REF_EDIT_REVIEW))
    }

    override fun onViewGuideClick() {
        // Shows the texts stored by the last rating selection.
        mapReviewSuggestionsTextsEntity(incentiveTexts)?.let {
            if (view.isActive()) {
                view.showViewGuideInfoDialog(it.title, it.content)
            }
        }
    }

    override fun uploadPhoto(progressId: String, photoPath: String) {
        // Hidden at once, before the upload URL arrives, because a picture is now being added.
        view.hideAddPictureText()
        getReviewUploadUrlTask.execute(
                KtDisposableSingleObserver(
                        {
                            // Only the first URL in the response is used for this photo.
                            doUploadMultipartWithProgress(it.data.data.urls.first(), photoPath, progressId)
                        },
                        {
                            if (view.isActive()) {
                                // Failing to get an upload URL is reported against the same
                                // progressId the view uses for the upload.
                                view.showUploadError(progressId)
                            }
                        }
                )
        )
    }

    override fun onCharacteristicRating(updated: ReviewCharacteristicDomainModel) {
        // Adds or replaces the entry by id; the change is only sent when the review is saved.
        characteristics[updated.characteristicId] = updated
    }

    private fun doUploadMultipartWithProgress(uploadUrl: UploadUrl, photoPath: String, progressId: String) {
        // The path is passed through getRightAngleImageFromPath before the file is opened, and
        // that file is what gets uploaded.
        val file = File(photoPath.getRightAngleImageFromPath())

        val progressRequestBody = ProgressRequestBody(file, progressId)
        // The progress subscription is kept in progressDisposables, so onDestroy stops it. This
        // callback calls the view only while it is active. Each emitted pair carries the progress
        // value first and the progress id second, so the argument order here is reversed.
        progressDisposables.add(progressRequestBody.progressSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe {
                    if (view.isActive()) {
                        view.updateUploadProgress(it.second, it.first.toFloat(), UploadFileStatus.UPLOAD_IN_PROGRESS)
                    }
                })

        uploadMultipartPhotoTask.execute(
                KtDisposableCompletableObserver(
                        {
                            if (view.isActive()) {
                                // Hands the view the public URL so the picture can be referenced
                                // once the upload is done.
                                view.showUploadComplete(progressId, uploadUrl.publicUrl)
                            }
                        },
                        {
                            if (view.isActive()) {
                                // Upload failures are reported by progressId so the view can mark
                                // the matching picture.
                                view.showUploadError(progressId)
                            }
                        }
                ),
                UploadReviewMultipartPhotoTask.Params(uploadUrl.uploadUrl, progressRequestBody))
    }

    private fun showLoading(show: Boolean) {
        // Skips the call once the view is no longer active, since network callbacks can arrive
        // after that.
        if (view.isActive()) {
            view.setLoadingIndicator(show)
        }
    }

    override fun onDestroy() {
        // Each task is disposed so its callbacks no longer reach the view after destruction.
        addProductReviewTask.dispose()
        getReviewTitleSuggestionTask.dispose()
        editReviewTask.dispose()
        getReviewUploadUrlTask.dispose()
        uploadMultipartPhotoTask.dispose()
        getReviewForProductTask.dispose()
        getReviewCharacteristicsTask.dispose()
        // clear() disposes the progress subscriptions but leaves the composite usable for later
        // additions.
        progressDisposables.clear()
    }
}
