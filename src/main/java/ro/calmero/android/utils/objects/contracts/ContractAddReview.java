/*
 * Declares only the two sides of the review screen: the View is handed data, upload progress and
 * publish outcomes to display, and the Presenter is handed the user's actions. uploadPhoto and the
 * View's three upload callbacks each take a progressId string to tell uploads apart.
 */
package ro.calmero.android.utils.objects.contracts;

import android.content.Context;

import java.util.List;

import ro.calmero.android.cleancode._common.rx.RxBasePresenter;
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ModerationStatus;
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses.FitOptionItem;
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.Review;
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ReviewCharacteristicDomainModel;
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ReviewPictureWrapper;
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.UploadFileStatus;
import ro.calmero.android.holders.Message;
import ro.calmero.android.utils.objects.BaseView;

/**
 * Contract between the screen that writes or edits a product review and its presenter.
 */
public interface ContractAddReview {

    /**
     * BaseView is parameterised with this contract's Presenter, which ties each View to the
     * matching Presenter type.
     */
    interface View extends BaseView<Presenter> {

        Context getContext();

        void setLoadingIndicator(boolean show);

        void bindReviewData(Review review);

        void showAlreadyExistingReview(ModerationStatus moderationStatus);

        void showRatingLabel(String ratingTitle);

        void hideRatingSelectionErrorText();

        void showSuggestionsList(List<String> suggestionsList);

        void hideSuggestions();

        void showDescriptionInfoTooltip(String infoTitle, String infoMessage);

        void showViewGuideInfoDialog(String infoTitle, String infoMessage);

        void showFittingOptions(List<FitOptionItem> list);

        void showReviewCharacteristics(List<ReviewCharacteristicDomainModel> list);

        void showPhotos(List<ReviewPictureWrapper> photos);

        void showAddPictureText();

        void hideAddPictureText();

        /**
         * One call reports both the amount of an upload as a float and its state as an
         * UploadFileStatus.
         */
        void updateUploadProgress(String progressId, float progress, UploadFileStatus uploadFileStatus);

        void showUploadError(String progressId);

        void showUploadComplete(String progressId, String publicUrl);

        void showPublishedSuccessfully(Message successMsg);

        void showPublishedErrors(List<Message> errorMessages);
    }

    /**
     * Extends RxBasePresenter, while the password contract's presenter extends BasePresenter.
     */
    interface Presenter extends RxBasePresenter {

        void onRatingSelected(int ratingValue);

        void onCharacteristicRating(ReviewCharacteristicDomainModel updated);

        void onViewGuideClick();

        void uploadPhoto(String progressId, String photoPath);

        /**
         * Receives the whole review in one call. The rating is an int, as in onRatingSelected, and
         * the fit option is passed by id rather than as a FitOptionItem.
         */
        void saveReview(String reviewTitle, String reviewContent, int reviewRating,
                List<ReviewPictureWrapper> pictures, String fitOptionId);
    }
}
