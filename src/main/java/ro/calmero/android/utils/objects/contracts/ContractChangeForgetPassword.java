package ro.calmero.android.utils.objects.contracts;

import java.util.List;

import ro.calmero.android.cleancode.login.domain.model.MFAData;
import ro.calmero.android.cleancode.user.data.model.response.ValidationPasswordData;
import ro.calmero.android.holders.Message;
import ro.calmero.android.utils.objects.BasePresenter;
import ro.calmero.android.utils.objects.BaseView;

/**
 * Contract between the screen that sets a new password from a reset link and its presenter.
 */
public interface ContractChangeForgetPassword {

    interface View extends BaseView<Presenter> {

        void setLoadingIndicator(boolean active);

        void showNotificationErrors(List<Message> errors);

        void showPasswordRules(ValidationPasswordData validationPasswordData);

        void mfaFlow(MFAData mfaData, String email, String password);

        void onPasswordChangedSuccessful();
    }

    interface Presenter extends BasePresenter {

        void changePassword(String newPassword, String confirmPassword);

        void validatePassword(String password);

        /**
         * Called when the multi-factor check the view started has succeeded.
         */
        void mfaComplete();

        void onDestroy();
    }
}
