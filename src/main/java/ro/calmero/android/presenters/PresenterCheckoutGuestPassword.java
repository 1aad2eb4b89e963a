/*
 * Runs the password step of guest checkout. On continue it reads the password from the view and
 * logs in with the trimmed email. A 409 reply sends the user to a multi-factor screen; a
 * successful reply loads the user profile, records login tracking and closes the screen with
 * RESULT_OK. The view context is stored in attachView and cleared in detachView, and the click
 * handlers return early while it is null, so they only act between those two calls.
 * loginTrackingParams is set just before getUserInfo so that the later profile callback can report
 * the login method.
 */
package ro.calmero.android.presenters;

import android.app.Activity;
import android.content.Context;

import ro.calmero.android.cleancode._common.di.Injection;
import ro.calmero.android.cleancode._common.usecase.UseCaseHandler;
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback;
import ro.calmero.android.cleancode._common.utils.EmagUseCaseCallback;
import ro.calmero.android.cleancode._common.utils.LoginUseCaseCallback;
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback;
import ro.calmero.android.cleancode._common.utils.RequestLoadingIndicator;
import ro.calmero.android.cleancode.login.domain.model.LoginType;
import ro.calmero.android.cleancode.login.domain.model.MFAData;
import ro.calmero.android.cleancode.login.domain.model.MFAFlow;
import ro.calmero.android.cleancode.login.presentation.view.mfa.ActivityMFA;
import ro.calmero.android.cleancode.network.ApiService;
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTask;
import ro.calmero.android.cleancode.user.domain.usecase.LoginWithEmailTask;
import ro.calmero.android.holders.User;
import ro.calmero.android.interfaces.MvpViewCheckoutGuestPassword;
import ro.calmero.android.responses.LoginResponse;
import ro.calmero.android.utils.Preconditions;
import ro.calmero.android.utils.objects.tracking.TrackingManager;
import ro.calmero.android.utils.objects.tracking.UserDetailsTrackingUtilsKt;
import ro.calmero.android.utils.objects.tracking.trackingData.LoginOrRegisterTrackingParams;

@Deprecated
public class PresenterCheckoutGuestPassword extends BasePresenter<MvpViewCheckoutGuestPassword> {

  private final UseCaseHandler mUseCaseHandler;
  private final GetUserTask mGetUserTask;
  private final ApiService mApiService;
  private final CheckNotificationsCallback mCheckNotificationsCallback;
  private final NetworkErrorsCallback mNetworkErrorsCallback;

  private String mEmail;

  public PresenterCheckoutGuestPassword(UseCaseHandler useCaseHandler, GetUserTask getUserTask, ApiService apiService, CheckNotificationsCallback checkNotificationsCallback,
                                NetworkErrorsCallback networkErrorsCallback, final String email) {
    // The use case handler, user task and API service go through Preconditions.checkNotNull, while
    // the two callbacks are stored exactly as given.
    this.mUseCaseHandler = Preconditions.checkNotNull(useCaseHandler);
    this.mGetUserTask = Preconditions.checkNotNull(getUserTask);
    this.mApiService = Preconditions.checkNotNull(apiService);
    this.mCheckNotificationsCallback = checkNotificationsCallback;
    this.mNetworkErrorsCallback = networkErrorsCallback;
    // The email must not be null, since sanitizeEmail calls trim on it. For example, "  name  " is
    // stored as "name", and that trimmed value is what login and forgot-password later use.
    this.mEmail = sanitizeEmail(email);
  }

  /**
   * Stays null until a login succeeds; while it is null, trackLoginWithUserId sends nothing.
   */
  private LoginOrRegisterTrackingParams loginTrackingParams;


  /**
   * Non-null only while a view is attached; it doubles as the attached check in the click handlers
   * and the profile callback.
   */
  private Context mContext;



  private String sanitizeEmail(final String email) {
    return email.trim();
  }

  @Override
  public void attachView(final MvpViewCheckoutGuestPassword mvpView) {
    super.attachView(mvpView);
    mContext = mvpView.getCurrentContext();
  }

  @Override
  public void detachView() {
    mContext = null;
    super.detachView();
  }



  /**
   * Loads the user profile after a successful login through the injected handler and GetUserTask.
   * The loading indicator is used only when the context implements RequestLoadingIndicator.
   */
  private void getUserInfo() {
    final RequestLoadingIndicator requestLoadingIndicator =
            mContext instanceof RequestLoadingIndicator ? (RequestLoadingIndicator) mContext : null;

    final GetUserTask.RequestValues requestValues = new GetUserTask.RequestValues(true);
    EmagUseCaseCallback callback = new EmagUseCaseCallback<GetUserTask.ResponseValue>(mCheckNotificationsCallback, mNetworkErrorsCallback) {
      @Override
      protected void onSuccessCalled(GetUserTask.ResponseValue data) {
        if (null != requestLoadingIndicator) {
          requestLoadingIndicator.hideRequestLoadingIndicator();
        }

        // Actually tracks that the "user is logged in" for current session
        final User userData = data.getResponse().getData();
        // Tracking and closing happen only when user data came back and the view is still
        // attached. Otherwise the indicator is hidden but the screen stays open.
        if (userData != null && mContext != null) {
          trackLoginWithUserId(String.valueOf(userData.getId()));
          UserDetailsTrackingUtilsKt.setUserLoggedInProperties(mContext, userData);
          getMvpView().finish(Activity.RESULT_OK);
        }
      }

      @Override
      protected void onErrorCalled(Throwable data) {
        if (null != requestLoadingIndicator) {
          requestLoadingIndicator.hideRequestLoadingIndicator();
        }
      }
    };

    if (requestLoadingIndicator != null) {
      requestLoadingIndicator.showRequestLoadingIndicator();
    }

    mUseCaseHandler.execute(mGetUserTask, requestValues, callback);
  }

  /**
   * The login event is tracked with the method and success flag saved in loginTrackingParams plus
   * the numeric user id turned into a string, for example id 42 becomes "42".
   */
  private void trackLoginWithUserId(final String userId) {
    if (loginTrackingParams != null) {
      TrackingManager.INSTANCE.trackLogin(mContext,
              loginTrackingParams.getMethod(),
              loginTrackingParams.isSuccess(),
              userId);
    }
  }




  /**
   * Clears old errors, then starts the email login. The handler and task come from Injection on
   * every click instead of from the constructor fields.
   */
  public void onClickContinue() {
    if (null == mContext) {
      return;
    }

    getMvpView().clearErrors();

    final String password = getMvpView().getPasswordInput();
    final RequestLoadingIndicator requestLoadingIndicator =
            mContext instanceof RequestLoadingIndicator ? (RequestLoadingIndicator) mContext : null;

    final UseCaseHandler useCaseHandler = Injection.provideUseCaseHandler();
    final LoginWithEmailTask useCase = Injection.provideLoginWithEmailTask();
    // The trimmed email, the typed password and the literal "guest_checkout" make up the login
    // request.
    final LoginWithEmailTask.RequestValues requestValues = new LoginWithEmailTask.RequestValues(mEmail, password, "guest_checkout");

    LoginUseCaseCallback callback = new LoginUseCaseCallback(mCheckNotificationsCallback, mNetworkErrorsCallback) {
      @Override
      public void onSuccessCalled(LoginWithEmailTask.ResponseValue data) {
        if (null != requestLoadingIndicator) {
          requestLoadingIndicator.hideRequestLoadingIndicator();
        }

        final LoginResponse loginResponse = data.getResponse();

        // 409 means a multi-factor verification is required
        if (409 == loginResponse.getCode() && loginResponse.getData() != null) {
          final MFAData mfaData = MFAData.createForPushValidation(loginResponse.getData().getMfaData());
          if (mfaData != null) {
            openMfaFlow(mfaData, mEmail, password, true);
            return;
          }

          final MFAData mfaDataDeprecated = MFAData.create(loginResponse.getData().getMfaData());
          if (mfaDataDeprecated != null) {
            openMfaFlow(mfaDataDeprecated, mEmail, password, false);
            return;
          }

        } else if (loginResponse.getData() != null && loginResponse.getData().isSuccess()){

          // Only a non-null, successful response reaches this branch. It records "email" with
          // success true and then fetches the profile, where the login is tracked with the user
          // id.
          loginTrackingParams = new LoginOrRegisterTrackingParams("email", true);
          getUserInfo();
        }
      }

      @Override
      public void onErrorCalled(Throwable data) {
        if (null != requestLoadingIndicator) {
          requestLoadingIndicator.hideRequestLoadingIndicator();
        }
        // A failed login is tracked with method "email", success false and no user id.
        TrackingManager.INSTANCE.trackLogin(mContext, "email", false, null);
      }

      @Override
      public void forceToResetPassWithMessage(String message) {
        // The message is passed straight to the view, which decides how to make the user reset the
        // password.
        getMvpView().forceToResetPassWithMessage(message);
      }
    };

    if (requestLoadingIndicator != null) {
      requestLoadingIndicator.showRequestLoadingIndicator();
    }

    useCaseHandler.execute(useCase, requestValues, callback);
  }

  /**
   * Starts the MFA screen with the email and password so that login can continue after
   * verification. isPushValidationFlow picks MFAFlow.PushValidation over the default flow; nothing
   * happens if no view is attached.
   */
  private void openMfaFlow(final MFAData mfaData,
                           final String userEmail,
                           final String userPassword,
                           boolean isPushValidationFlow) {
    if (mfaData != null && getMvpView() !=null) {
      final MvpViewCheckoutGuestPassword viewRef = getMvpView();
      viewRef.startMFAFlow(new ActivityMFA.Args(mfaData, LoginType.Regular, null, userEmail, userPassword, null, false,
              isPushValidationFlow ? MFAFlow.PushValidation : MFAFlow.getDefault(), null, null, null, null, null));
    }
  }

  /**
   * Opens forgot-password with the trimmed email so the user does not have to type it again.
   */
  public void onClickForgotPassword() {
    if (mContext == null) {
      return;
    }

    getMvpView().showForgotPasswordScreen(mEmail);
  }
}
