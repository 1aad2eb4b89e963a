/*
 * Runs the screen where a user writes a new product review or edits an existing one, with a star
 * rating, title, description, optional photos, a fit option and per-characteristic ratings. linkUI
 * binds the views and init uses them to build the presenter from injected mappers and tasks; the
 * presenter then drives the screen back through the ContractAddReview.View callbacks. Each picked
 * photo is added to the pictures adapter, and its progress id is tracked until the presenter
 * reports completion or failure. While any upload is pending, publishing is ignored. Save
 * responses either finish the activity with RESULT_OK or route server errors to the matching input
 * fields through mFieldsMap.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.view

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RadioGroup
import android.widget.RatingBar
import android.widget.ScrollView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlin.jvm.JvmStatic
import ro.calmero.android.R
import ro.calmero.android.adapters.RatingTitlesSuggestionsAdapter
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common.di.provideAddProductReviewTaskNew
import ro.calmero.android.cleancode._common.di.provideEditReviewTask
import ro.calmero.android.cleancode._common.di.provideGetReviewCharacteristicsTask
import ro.calmero.android.cleancode._common.di.provideGetReviewForProductTask
import ro.calmero.android.cleancode._common.di.provideGetReviewTitleSuggestionTask
import ro.calmero.android.cleancode._common.di.provideGetUploadUrlTask
import ro.calmero.android.cleancode._common.di.provideProductReviewPictureMapper
import ro.calmero.android.cleancode._common.di.provideReviewCharacteristicsMapper
import ro.calmero.android.cleancode._common.di.provideReviewMapper
import ro.calmero.android.cleancode._common.di.provideReviewPhotoWrapperMapper
import ro.calmero.android.cleancode._common.di.provideReviewSuggestionsTextMapper
import ro.calmero.android.cleancode._common.di.provideReviewTitleSuggestionMapper
import ro.calmero.android.cleancode._common.di.provideUploadReviewMultipartPhotoTask
import ro.calmero.android.cleancode._common.extensions.addTextChanged
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.getColored
import ro.calmero.android.cleancode._common.extensions.hideIme
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.extensions.toVisibility
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.RemoteFailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.edgetoedge.EdgeToEdge
import ro.calmero.android.cleancode.product.presentation.details._review.data.mapper.ReviewPictureEntityMapper
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ModerationStatus
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses.FitOptionItem
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.AddReviewStartingFlow
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.Review
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ReviewCharacteristicDomainModel
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ReviewPicture
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ReviewPictureWrapper
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.presenter.PresenterAddReview
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.AdapterAddReviewPictures
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.UploadFileStatus
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.component.ViewReviewCharacteristics
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.gallery.ActivityPictureGallery
import ro.calmero.android.cleancode.product.util.ProductImageType
import ro.calmero.android.cleancode.product.util.ProductImageUtil
import ro.calmero.android.holders.Message
import ro.calmero.android.holders.Product
import ro.calmero.android.responses.BaseResponseEmag
import ro.calmero.android.utils.ImeUtils
import ro.calmero.android.utils.NotificationsMessagesUtils
import ro.calmero.android.utils.Utils
import ro.calmero.android.utils.itemdecoration.HorizontalSpaceItemDecorator
import ro.calmero.android.utils.objects.contracts.ContractAddReview
import ro.calmero.android.x_base.BaseImageSelectionActivity

class AddReviewActivity : BaseImageSelectionActivity(), ContractAddReview.View, RatingTitlesSuggestionsAdapter.SuggestionTitleItemListener {

    /**
     * Read once when the activity is constructed. When true, the bottom publish button is shown
     * and the toolbar publish menu is not inflated; when false, the reverse. Exactly one publish
     * entry point is offered either way.
     */
    private val isAddReviewUpdatedEnabled = RemoteConfigInjection.provideRemoteConfigAdapter().getBoolean("is_add_review_updated_enabled")

    /**
     * Handed to ViewReviewCharacteristics in showReviewCharacteristics. The lateinit presenter is
     * read only when the lambda runs, which happens after init has assigned it.
     */
    private val onCharacteristicRatingChangeFn: (ReviewCharacteristicDomainModel) -> Unit = {
        presenter.onCharacteristicRating(it)
    }

    /**
     * Adapter positions include extraItemCount leading items that are not photos, so the index
     * into data is the position minus that count. For example, with one extra item, tapping
     * position 3 opens the gallery at photo 2. The gallery's edited list comes back through
     * onActivityResult.
     */
    private val onClickPhotoFn: (Int) -> Unit = { position ->
        val photosList = addPicturesAdapter.data
        startActivityForResult(ActivityPictureGallery.getStartIntent(this, photosList, position - addPicturesAdapter.extraItemCount, true), REQUEST_CODE_BIG_GALLERY)
    }

    /**
     * Bound reference to the base class's image-source chooser; its picked path arrives in
     * onImagePicked.
     */
    private val onClickAddPictureFn: () -> Unit = ::showSelectionDialog

    /**
     * Keeps only the id, which publishReview passes to saveReview. It stays null when no option is
     * chosen.
     */
    private val onFitOptionSelected: (FitOptionItem) -> Unit = { fitOption -> fitOptionId = fitOption.id }

    /**
     * Deletes by adapter position and ignores the wrapper argument, then refreshes the "add
     * picture" label, since the list may now be empty.
     */
    private val onClickDeletePictureFn: (Int, ReviewPictureWrapper) -> Unit = { position, _ ->
        addPicturesAdapter.deletePhoto(position)
        showOrHideAddPhotoLabel()
    }

    private lateinit var presenter: ContractAddReview.Presenter

    private lateinit var tilEditTitle: TextInputLayout
    private lateinit var etEditTitle: TextInputEditText
    private lateinit var rbRating: AppCompatRatingBar
    private lateinit var tilDescription: TextInputLayout
    private lateinit var etDescription: TextInputEditText
    private lateinit var tvDisclaimerTermsAndCondition: AppCompatTextView
    private lateinit var rgFitOptions: RadioGroup
    private lateinit var btnReviewRecommendation: AppCompatButton
    private lateinit var rvSuggestions: RecyclerView
    private lateinit var scrollContent: ScrollView
    private lateinit var rvReviewPictures: RecyclerView
    private lateinit var tvAddPicture: AppCompatTextView
    private lateinit var tvTitle: AppCompatTextView
    private lateinit var tvRatingError: AppCompatTextView
    private lateinit var cvAddFittingOptions: CardView
    private lateinit var adapterTitlesSuggestions: RatingTitlesSuggestionsAdapter
    private lateinit var addPicturesAdapter: AdapterAddReviewPictures
    private lateinit var cardViewExistingReview: CardView
    private lateinit var tvDuplicateReviewInfo: AppCompatTextView
    private lateinit var reviewPictureMapper: ReviewPictureEntityMapper
    /**
     * Maps server error field names to the views that show them. It is filled in
     * initContextualFields and read by showPublishedErrors.
     */
    private lateinit var mFieldsMap: Map<String, View>

    private lateinit var characteristics: ViewReviewCharacteristics
    private lateinit var btnPublishContainer: FrameLayout
    private lateinit var btnPublish: AppCompatButton
    private lateinit var tvTitleHeader: AppCompatTextView
    private lateinit var tvGalleryHeader: AppCompatTextView
    private lateinit var tvSizedFitHeader: AppCompatTextView

    /**
     * Mirrors whether uploadingProgressIds is non-empty, except during progress updates, which
     * force it to true.
     */
    private var isUploadingPhoto = false
    /**
     * Progress ids of photos whose upload has neither completed nor failed yet.
     */
    private val uploadingProgressIds = HashSet<String>()
    private var fitOptionId: String? = null

    override fun getLayoutResId(): Int = R.layout.activity_add_review

    /**
     * The same path fills all three ReviewPicture fields, so the local file is what the adapter
     * displays until an upload URL is set. The id is registered and the flag raised before
     * uploadPhoto is called, so a publish tap during the upload is ignored.
     */
    override fun onImagePicked(imagePath: String) {
        val photoWrapper = ReviewPictureWrapper(ReviewPicture(imagePath, imagePath, imagePath))
        addPicturesAdapter.addPicture(photoWrapper)
        uploadingProgressIds.add(photoWrapper.progressId)
        changeUploadingState(true)
        presenter.uploadPhoto(photoWrapper.progressId, imagePath)
    }

    /**
     * Every lateinit view used by init and setActions is assigned here, so these lookups must run
     * before those methods touch the views.
     */
    override fun linkUI() {
        super.linkUI()

        tilEditTitle = findViewById(R.id.tilEditTitle)
        tilDescription = findViewById(R.id.tilDescription)
        tvRatingError = findViewById(R.id.tvRatingError)
        rvSuggestions = findViewById(R.id.rvSuggestions)
        rvReviewPictures = findViewById(R.id.rvReviewPictures)
        cvAddFittingOptions = findViewById(R.id.cvAddFittingOptions)
        rgFitOptions = findViewById(R.id.rgFitOptions)
        characteristics = findViewById(R.id.characteristics)
        tvAddPicture = findViewById(R.id.tvAddPicture)
        tvTitle = findViewById(R.id.tvTitle)
        rbRating = findViewById(R.id.rbRating)
        etEditTitle = findViewById(R.id.etEditTitle)
        etDescription = findViewById(R.id.etDescription)
        tvDisclaimerTermsAndCondition = findViewById(R.id.tvDisclaimerTermsAndCondition)
        btnReviewRecommendation = findViewById(R.id.btnReviewRecommendation)
        scrollContent = findViewById(R.id.scrollContent)
        cardViewExistingReview = findViewById(R.id.cardViewExistingReview)
        tvDuplicateReviewInfo = findViewById(R.id.tvDuplicateReviewInfo)
        btnPublishContainer = findViewById(R.id.btnPublishContainer)
        btnPublish = findViewById(R.id.btnPublish)
        tvTitleHeader = findViewById(R.id.tvTitleHeader)
        tvGalleryHeader = findViewById(R.id.tvGalleryHeader)
        tvSizedFitHeader = findViewById(R.id.tvSizedFitHeader)

        // Pads the root view by the bottom system-bar inset so the publish button container is not
        // drawn under the navigation bar.
        val rootView = findViewById<View>(R.id.clParent)
        EdgeToEdge.applySystemBarBottomInsetsPadding(rootView)
    }

    override fun init() {
        super.init()
        // The product extra is set for a new review and the review extra for an edit, because each
        // getStartIntent overload fills only its own extras. Any of the three may be null, and the
        // presenter receives them as they are.
        val productExtra = intent.getSerializableExtra(PRODUCT_EXTRA) as Product?
        val reviewExtra = intent.getSerializableExtra(REVIEW_EXTRA) as Review?
        val startingFlow = intent.getSerializableExtra(ADD_REVIEW_STARTING_FLOW_EXTRA) as AddReviewStartingFlow?
        val screenWidth = Utils.getScreenWidth(this)
        // The mapper gets two image sizes, one for listing thumbnails and one for full view, each
        // chosen for the current screen width.
        reviewPictureMapper = provideProductReviewPictureMapper(
            ProductImageUtil.getBestImageSize(ProductImageType.REVIEWS_LISTING, screenWidth),
            ProductImageUtil.getBestImageSize(ProductImageType.REVIEWS_FULL, screenWidth)
        )

        // Shared by the add and edit tasks: shows the first success message, otherwise the returned errors
        val responseChecks = object : ResponseChecks {
            // Posts to the UI thread because it finishes the activity or edits views. A success
            // message takes precedence over errors. Null notifications count as success with the
            // default text. Notifications with no success entry and a null error list show nothing
            // and leave the screen open.
            override fun checkResponse(dataSourceResponse: DataSourceResponse<out BaseResponseEmag>) {
                val notifications = dataSourceResponse.data.notifications
                if (notifications != null) {
                    runOnUiThread {
                        if (notifications.success?.getOrNull(0) != null) {
                            showPublishedSuccessfully(notifications.success[0])
                        } else if (notifications.error != null) {
                            showPublishedErrors(notifications.error)
                        }
                    }
                } else {
                    runOnUiThread { showPublishedSuccessfully(null) }
                }
            }
        }
        // Shared, like responseChecks, by the add and edit tasks.
        val failureChecks = RemoteFailureChecks(this)

        // The activity is passed as the view. The add and edit tasks are both supplied, and the
        // presenter is left to choose between them using the product and review extras.
        presenter = PresenterAddReview(
            this, productExtra, reviewExtra,
            startingFlow,
            provideReviewMapper(reviewPictureMapper, true, false, applicationContext),
            provideReviewTitleSuggestionMapper(), provideReviewSuggestionsTextMapper(),
            provideReviewPhotoWrapperMapper(),
            provideAddProductReviewTaskNew(responseChecks, failureChecks),
            provideEditReviewTask(responseChecks, failureChecks),
            provideGetReviewForProductTask(),
            provideGetReviewTitleSuggestionTask(),
            provideGetUploadUrlTask(), provideUploadReviewMultipartPhotoTask(),
            provideGetReviewCharacteristicsTask(), provideReviewCharacteristicsMapper()
        )

        // The adapters must exist before presenter.start, because presenter callbacks such as
        // showPhotos and showSuggestionsList use them straight away.
        setHeadersTexts()
        setupAddReviewPicturesAdapter()
        setupSuggestionsList()
        initContextualFields()

        // GONE rather than INVISIBLE, so the container takes no space when the toolbar menu is the
        // publish entry point.
        btnPublishContainer.visibility = if (isAddReviewUpdatedEnabled) View.VISIBLE else View.GONE

        // Called last, after the presenter, adapters and field map are ready for any callback it
        // triggers.
        presenter.start()
    }

    /**
     * Asks for confirmation only when a description or a rating has been entered; a title alone is
     * discarded silently.
     */
    override fun onBackPressed() {
        if (checkReviewHasContent()) {
            showExitWarningDialog()
            return
        }
        super.onBackPressed()
    }

    private fun initContextualFields() {
        // The keys must match the field names the server puts in error messages. The rating error
        // goes to a text view rather than to an input layout.
        mFieldsMap = hashMapOf(
            FIELD_NAME_REVIEW_TITLE to tilEditTitle,
            FIELD_NAME_REVIEW_CONTENT to tilDescription,
            FIELD_NAME_REVIEW_AUTHOR_RATING to tvRatingError
        )
    }

    override fun showPhotos(photos: List<ReviewPictureWrapper>) {
        addPicturesAdapter.setData(photos)
    }

    /**
     * Each header reads as the header text, a space, and the optional label tinted in the
     * secondary text colour.
     */
    private fun setHeadersTexts() {
        var headerText = getString(R.string.hint_review_title)
        var optionalText = getString(R.string.optional_label)
        tvTitleHeader.text = getFormattedHeaderText(headerText, optionalText, getColorCompat(R.color.secondary_text))

        headerText = getString(R.string.add_review_photo_label)
        optionalText = getString(R.string.optional_label)
        tvGalleryHeader.text = getFormattedHeaderText(headerText, optionalText, getColorCompat(R.color.secondary_text))

        headerText = getString(R.string.sized_fit_information_add_review)
        optionalText = getString(R.string.optional_label)
        tvSizedFitHeader.text = getFormattedHeaderText(headerText, optionalText, getColorCompat(R.color.secondary_text))
    }

    /**
     * For example, a header "Title" and a label "(optional)" give "Title (optional)", with only
     * "(optional)" coloured.
     */
    private fun getFormattedHeaderText(headerText: String, optionalText: String, color: Int): SpannableStringBuilder {
        return SpannableStringBuilder().append(headerText)
            .append(" ")
            .append(optionalText.getColored(color))
    }

    private fun setupSuggestionsList() {
        // Starts empty and is filled by showSuggestionsList. The activity is the item listener, so
        // taps land in onSuggestionClick.
        adapterTitlesSuggestions = RatingTitlesSuggestionsAdapter(ArrayList(), this)
        rvSuggestions.addItemDecoration(
            HorizontalSpaceItemDecorator(
                resources.getDimensionPixelSize(R.dimen.material_padding_half)
            )
        )

        rvSuggestions.adapter = adapterTitlesSuggestions
    }

    private fun setupAddReviewPicturesAdapter() {
        addPicturesAdapter = AdapterAddReviewPictures(onClickAddPictureFn, onClickDeletePictureFn, onClickPhotoFn)
        rvReviewPictures.addItemDecoration(
            HorizontalSpaceItemDecorator(
                resources.getDimensionPixelSize(R.dimen.material_padding_half)
            )
        )
        rvReviewPictures.adapter = addPicturesAdapter
    }

    /**
     * Every progress event sets the uploading flag to true again. It is cleared only by
     * showUploadError or showUploadComplete once the id set is empty.
     */
    override fun updateUploadProgress(progressId: String, progress: Float, uploadFileStatus: UploadFileStatus) {
        addPicturesAdapter.progressChange(progressId, uploadFileStatus, progress)
        changeUploadingState(true)
    }

    /**
     * The flag stays up while other uploads remain. For example, with two uploads running, one
     * failure leaves one id in the set, so publishing is still blocked.
     */
    override fun showUploadError(progressId: String) {
        addPicturesAdapter.showProgressError(progressId)
        uploadingProgressIds.remove(progressId)
        changeUploadingState(uploadingProgressIds.isNotEmpty())
    }

    /**
     * The public URL is stored on the adapter's wrapper, so the next saveReview receives it
     * through addPicturesAdapter.data.
     */
    override fun showUploadComplete(progressId: String, publicUrl: String) {
        addPicturesAdapter.progressChange(progressId, UploadFileStatus.UPLOAD_COMPLETED, 100f)
        addPicturesAdapter.updatePublicUrl(progressId, publicUrl)
        uploadingProgressIds.remove(progressId)
        changeUploadingState(uploadingProgressIds.isNotEmpty())
    }

    /**
     * Option ids must be numeric strings, because each is parsed to become its radio button id; a
     * null id becomes 0. The padding is given in raw pixels.
     */
    override fun showFittingOptions(list: List<FitOptionItem>) {
        cvAddFittingOptions.visibility = View.VISIBLE
        list.forEach { option ->
            val radioButton = AppCompatRadioButton(this)
            radioButton.text = option.name
            radioButton.textSize = 16f
            radioButton.setPadding(16, 0, 0, 0)
            radioButton.id = option.id?.toInt() ?: 0
            radioButton.buttonTintList = ColorStateList.valueOf(getColorCompat(R.color.primary))
            radioButton.setTextColor(getColorCompat(R.color.primary_text))
            rgFitOptions.addView(radioButton)
        }
        // Compares the checked button id, turned back into a string, with each option id. An id
        // that doesn't round-trip exactly, such as one with a leading zero, never matches.
        rgFitOptions.setOnCheckedChangeListener { _, checkedId ->
            val item = list.firstOrNull { it.id == checkedId.toString() }
            if (item != null) {
                onFitOptionSelected.invoke(item)
            }
        }
    }

    /**
     * The component is hidden when the list is empty, but it is bound with the list in both cases.
     */
    override fun showReviewCharacteristics(list: List<ReviewCharacteristicDomainModel>) {
        characteristics.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
        characteristics.bind(list, onCharacteristicRatingChangeFn)
    }

    override fun showAddPictureText() {
        tvAddPicture.visibility = View.VISIBLE
    }

    override fun hideAddPictureText() {
        tvAddPicture.visibility = View.GONE
    }

    /**
     * Used in edit mode. The fit option is both checked on the radio group and recorded directly
     * through onFitOptionSelected, so fitOptionId is set even if the check listener does not fire.
     */
    override fun bindReviewData(review: Review) {
        toolbar?.setTitle(getString(R.string.edit_review_label))
        tvTitle.text = review.title
        rbRating.rating = review.rating.toFloat()
        etDescription.setText(review.content)
        etEditTitle.setText(review.title)
        review.fitOptionItem?.let { fitOption ->
            rgFitOptions.check(fitOption.id?.toInt() ?: 0)
            onFitOptionSelected.invoke(fitOption)
        }
        showReviewCharacteristics(review.reviewCharacteristics ?: emptyList())
    }

    /**
     * Returning false means no options menu is shown when the bottom publish button is enabled.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (!isAddReviewUpdatedEnabled) {
            menuInflater.inflate(R.menu.menu_with_publish, menu)
            return true
        }
        return false
    }

    /**
     * The toolbar Up arrow goes through onBackPressed, so the discard confirmation applies to it
     * as well.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_publish) {
            publishReview()
            return true
        } else if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setupToolbar() {
        super.setupToolbar()
        setSupportActionBar(toolbar)
    }

    private fun publishReview() {
        // Publishing is silently ignored while an upload is in progress; the flag is set when a
        // photo is picked and on every progress update, and cleared only once every upload has
        // completed or failed.
        if (!isUploadingPhoto) {
            val reviewTitle = etEditTitle.text.toString()
            val reviewContent = etDescription.text.toString()
            // The rating is truncated to an Int, so a bar value of 3.5 is sent as 3.
            val reviewRating = rbRating.rating.toInt()
            presenter.saveReview(reviewTitle, reviewContent, reviewRating, addPicturesAdapter.data, fitOptionId)
        }
    }

    /**
     * Used only by the back-press check. It ignores the title and photos, so a screen with only
     * those filled closes without asking.
     */
    private fun checkReviewHasContent(): Boolean {
        return etDescription.text.toString().isNotEmpty() || rbRating.rating.toInt() != 0
    }

    /**
     * Choosing yes finishes the activity without saving and without setting a result. Choosing no
     * only dismisses the dialog.
     */
    private fun showExitWarningDialog() {
        getActivity()?.let { ctx ->
            val builder = AlertDialog.Builder(ctx, R.style.EmagDialogDayNight)
            builder.setMessage(getString(R.string.review_warning_close_dialog))
            builder.setPositiveButton(R.string.yes) { dialog, _ ->
                dialog.dismiss()
                finish()
            }
            builder.setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
            val alertDialog = builder.create()
            alertDialog.show()
        }
    }

    /**
     * Shown when the presenter handles a tap on the review guide button.
     */
    override fun showViewGuideInfoDialog(infoTitle: String?, infoMessage: String) {
        showAlertDialog(infoTitle, infoMessage, R.string.i_understand)
    }

    /**
     * Nothing is shown when getActivity returns null. The only button just dismisses the dialog.
     */
    private fun showAlertDialog(infoTitle: String?, infoMessage: String, positiveBtnRes: Int) {
        getActivity()?.let { ctx ->
            val builder = AlertDialog.Builder(ctx, R.style.EmagDialogDayNight)
            builder.setTitle(infoTitle)
            builder.setMessage(infoMessage)
            builder.setPositiveButton(positiveBtnRes) { dialog, _ -> dialog.dismiss() }
            builder.create().show()
        }
    }

    /**
     * Moves the cursor to the end so that typing continues after the chosen suggestion.
     */
    override fun onSuggestionClick(suggestionTitle: String) {
        etEditTitle.setText(suggestionTitle)
        etEditTitle.setSelection(suggestionTitle.length)
    }

    /**
     * Editing a field clears that field's server error. The description layout also disables its
     * error area, while the title keeps its error slot.
     */
    override fun setActions() {
        super.setActions()
        etDescription.addTextChanged({
            tilDescription.error = null
            tilDescription.isErrorEnabled = false
        })
        etEditTitle.addTextChanged({
            tilEditTitle.error = null
        })
        // Sends the rating to the presenter as a whole number, so half stars are dropped, and
        // hides any rating error.
        rbRating.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { _, value, _ ->
            presenter.onRatingSelected(value.toInt())
            hideRatingSelectionErrorText()
        }
        tvDisclaimerTermsAndCondition.setOnClickListener {
            // Opens the terms page inside the app's web view rather than in an external browser.
            Utils.openUrlInWebview(this, "https://www.shop.example/help/terms-and-conditions/")
        }
        tvAddPicture.setOnClickListener { showSelectionDialog() }
        btnReviewRecommendation.setOnClickListener {
            presenter.onViewGuideClick()
        }

        btnPublish.setOnClickListener {
            publishReview()
        }
    }

    /**
     * Replaces the presenter that was built in init.
     */
    override fun setPresenter(presenter: ContractAddReview.Presenter) {
        this.presenter = presenter
    }

    override fun isActive(): Boolean = Utils.isActivityAlive(this)

    /**
     * The base indicator is stack-counted, so each show call must be paired with a hide call, or
     * the indicator stays up.
     */
    override fun setLoadingIndicator(show: Boolean) {
        if (show) showLoadingIndicatorOrIncreaseStack()
        else hideLoadingIndicatorOrDecreaseStack()
    }

    override fun showSuggestionsList(suggestionsList: List<String>) {
        adapterTitlesSuggestions.replaceData(suggestionsList)
        rvSuggestions.visibility = View.VISIBLE
    }

    override fun hideSuggestions() {
        rvSuggestions.visibility = View.GONE
    }

    override fun hideRatingSelectionErrorText() {
        tvRatingError.visibility = View.GONE
    }

    /**
     * The label is chosen in this order: a zero rating shows the "rate product" prompt, a non-zero
     * rating with an empty or null title hides the label, and otherwise the given title is shown.
     * For example, a rating of 4 with the title "Very good" shows "Very good".
     */
    override fun showRatingLabel(ratingTitle: String?) {
        if (rbRating.rating.toInt() == 0) {
            tvTitle.visibility = View.VISIBLE
            tvTitle.setText(R.string.rate_product)
        } else if (TextUtils.isEmpty(ratingTitle)) {
            tvTitle.visibility = View.GONE
        } else {
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = ratingTitle
        }
    }

    /**
     * Turns the description field's end icon into a custom icon that opens an info dialog with an
     * OK button.
     */
    override fun showDescriptionInfoTooltip(infoTitle: String?, infoMessage: String) {
        tilDescription.setEndIconMode(TextInputLayout.END_ICON_CUSTOM)
        tilDescription.setEndIconOnClickListener { showAlertDialog(infoTitle, infoMessage, R.string.ok) }
    }

    /**
     * A null message or null text falls back to the default success string. The keyboard is hidden
     * before RESULT_OK is set and the screen finishes.
     */
    override fun showPublishedSuccessfully(successMsg: Message?) {
        val msg = successMsg?.message ?: getString(R.string.add_review_succes_label)
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show()
        etEditTitle.hideIme()
        setResult(RESULT_OK)
        finish()
    }

    override fun showPublishedErrors(errorMessages: List<Message>) {
        // The contextual handler scrolls to the first field that has an error. For the rating
        // error view it also sets the text and scrolls to the rating label. The scroll is posted
        // so that it runs after the text change has been laid out.
        val handler = object : NotificationsMessagesUtils.ContextualNotificationsWithScrollToFirstHandler(scrollContent) {
            override fun onViewFound(view: View, fieldName: String, errorMsg: String) {
                super.onViewFound(view, fieldName, errorMsg)
                if (view.id == tvRatingError.id) {
                    tvRatingError.setTextAndVisibility(errorMsg)
                    scrollContent.post { scrollContent.smoothScrollTo(0, tvTitle.top) }
                }
            }

            // Only an EditText, or the EditText inside a TextInputLayout, gets focus and the
            // keyboard; other views, such as the rating error text, are skipped.
            override fun onViewFocused(view: View) {
                var focusableView: EditText? = null
                if (view is TextInputLayout) {
                    focusableView = view.editText
                } else if (view is EditText) {
                    focusableView = view
                }
                if (focusableView != null) {
                    requestFocusAndShowIme(focusableView)
                }
            }

            private fun requestFocusAndShowIme(editText: EditText) {
                editText.requestFocus()
                ImeUtils.showIme(editText)
            }
        }
        // The field map, the messages, a generic handler bound to this activity and the contextual
        // handler are passed together. Which messages each handler receives is decided inside
        // NotificationsMessagesUtils.
        NotificationsMessagesUtils.displayAllErrorMsgs(
            mFieldsMap,
            errorMessages,
            NotificationsMessagesUtils.DefaultGenericNotificationsHandler(this),
            handler
        )
    }

    /**
     * Rejected and accepted statuses each have their own text, and every other status uses the
     * pending text. The guide button is shown only for a rejected review.
     */
    override fun showAlreadyExistingReview(moderationStatus: ModerationStatus) {
        cardViewExistingReview.visibility = View.VISIBLE
        val infoMessage = when (moderationStatus) {
            ModerationStatus.MODERATED_REJECTED -> {
                getString(R.string.info_card_existing_review_rejected)
            }

            ModerationStatus.MODERATED_ACCEPTED -> {
                getString(R.string.info_card_existing_review_accepted)
            }

            else -> {
                getString(R.string.info_card_existing_review_pending)
            }
        }

        tvDuplicateReviewInfo.text = infoMessage
        btnReviewRecommendation.visibility = (ModerationStatus.MODERATED_REJECTED == moderationStatus).toVisibility()
    }

    override fun getContext(): AddReviewActivity = this

    /**
     * Called after deletions and after gallery results, both of which can empty the list.
     */
    private fun showOrHideAddPhotoLabel() {
        if (addPicturesAdapter.data.isNotEmpty()) hideAddPictureText()
        else showAddPictureText()
    }

    /**
     * This is the only place that writes isUploadingPhoto.
     */
    private fun changeUploadingState(isUploading: Boolean) {
        isUploadingPhoto = isUploading
    }

    /**
     * The gallery sends back the full photo list, which replaces the adapter data. Results from
     * other request codes, cancelled results and null data are ignored here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_BIG_GALLERY) {
            data?.let { intent ->
                val resultImages = intent.getSerializableExtra(GALLERY_RESULT) as List<ReviewPictureWrapper>
                addPicturesAdapter.setData(resultImages)
                showOrHideAddPhotoLabel()
            }
        }
    }

    companion object {
        private const val PRODUCT_EXTRA = "product_extra"
        private const val REVIEW_EXTRA = "review_extra"
        private const val FIELD_NAME_REVIEW_TITLE = "title"
        private const val FIELD_NAME_REVIEW_CONTENT = "content"
        private const val FIELD_NAME_REVIEW_AUTHOR_RATING = "rating"
        const val GALLERY_RESULT = "gallery_result"
        const val ADD_REVIEW_STARTING_FLOW_EXTRA = "starting_flow"

        private const val REQUEST_CODE_BIG_GALLERY = 212

        @JvmStatic
        fun getStartIntent(ctx: Context, product: Product, startingFlow: AddReviewStartingFlow?): Intent {
            val addReviewIntent = Intent(ctx, AddReviewActivity::class.java)
            addReviewIntent.putExtra(PRODUCT_EXTRA, product)
            addReviewIntent.putExtra(ADD_REVIEW_STARTING_FLOW_EXTRA, startingFlow)
            return addReviewIntent
        }

        @JvmStatic
        fun getStartIntent(ctx: Context, review: Review): Intent {
            val addReviewIntent = Intent(ctx, AddReviewActivity::class.java)
            addReviewIntent.putExtra(REVIEW_EXTRA, review)
            return addReviewIntent
        }
    }
}
