package ro.calmero.android.utils;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import ro.calmero.android.cleancode._common.error.dialog.EmagAlertDialog;
import ro.calmero.android.holders.Message;
import ro.calmero.android.holders.Notifications;
import ro.calmero.android.materialdesign.MaterialEditText;

public class NotificationsMessagesUtils {
    private static final String TAG = "NotificationsMsgsUtils";

    private NotificationsMessagesUtils() {}

    //Helper method to focus to a given child view
    private static void focusOnView(final ViewGroup parent, final View childToFocusOn) {
        if (parent != null) {
            parent.post(new Runnable() {
                public void run() {
                    parent.requestChildFocus(childToFocusOn, childToFocusOn);
                }
            });
        } else {
            childToFocusOn.requestFocus();
        }
    }

    //Display the generic errors with an alert
    public static void displayGenericErrorMsgs(Context ctx, List<Message> notificationsList) {
        displayGenericErrorMsgs(notificationsList, new DefaultNotificationErrorsHandler(ctx));

    }

    //display the generic error messages, using the given listener
    public static void displayGenericErrorMsgs(final List<Message> notificationsList, final GenericErrorListener genericErrorListener) {
        displayAllErrorMsgs(null, notificationsList, genericErrorListener, null);
    }

    //using a map with fields - if an notification has and element key matching with
    //one of the map keys, a the error is set on the found view using the setter
    public static void displayContextualErrorMsgs(final Map<String, View> keysViewMap, final List<Message> notificationsList, final ContextualErrorListener contextualErrorListener) {
        displayAllErrorMsgs(keysViewMap, notificationsList, null, contextualErrorListener);
    }

    /**
     * Using the default handlers (same logic as displayAllErrorMsgs with default handlers) *
     */
    public static void displayContextualErrorMsgs(final Map<String, View> keysViewMap, final List<Message> notificationsList) {
        final ContextualErrorListener contextualErrorListener = new DefaultContextualNotificationsHandler();
        displayAllErrorMsgs(keysViewMap, notificationsList, null, contextualErrorListener);
    }

    //Search for a key into received notification list and display it
    public static void displayAllErrorMsgs(final Map<String, View> keysViewMap, final List<Message> notificationsList,
                                           final GenericErrorListener genericErrorListener, final ContextualErrorListener contextualErrorListener) {
        //Check if params were set up
        if (contextualErrorListener == null && genericErrorListener == null) {
            throw new IllegalArgumentException("There is no callback set for using when error messages are found!");
        }
        //check contextual errors
        if (contextualErrorListener != null) {
            if (keysViewMap == null) {
                throw new IllegalArgumentException("Can not set contextual errors on null fieldsMap.");
            }
        }
        //initialise iterator fields
        String errorType;
        String errorMsg;
        //iter
        for (int i = 0, size = notificationsList.size(); i < size; i++) {
            if (notificationsList.get(i) != null) {
                //get type
                errorType = notificationsList.get(i).getType();
                //if it is of type generic, call the generic callback if it exists
                if (genericErrorListener != null && "generic".equalsIgnoreCase(errorType)) {
                    genericErrorListener.onGenericMessage(notificationsList.get(i).getMessage());
                } else if (contextualErrorListener != null && "contextual".equalsIgnoreCase(errorType)) {
                    //error is of type contextual. Make sure it is found in the map of keys and views
                    final String key = notificationsList.get(i).getKey();
                    errorMsg = notificationsList.get(i).getMessage();
                    final View v = keysViewMap.get(key);
                    //view found for key - display msg on view
                    if (v != null) {
                        contextualErrorListener.onViewFound(v, notificationsList.get(i).getKey(), errorMsg);
                    } else {
                        LogUtils.LOGE(TAG, "key [" + key + "] not found in given fields map.");
                    }
                }
            }
        }
    }

    /**
     * Looks for the first error in list of notifications and displays it using the given
     * generic callback.
     *
     * @param genericErrorListener given display callback
     * @param notifications        list of errors
     */
    public static void displayFirstErrorGenericOrContextual(final GenericErrorListener genericErrorListener,
                                                            final List<Message> notifications) {
        final String errorMessage = getFirstError(notifications);
        //If an error generic message is found, display it
        if (errorMessage != null) {
            genericErrorListener.onGenericMessage(errorMessage);
        }
    }

    /**
     * Gets the first available error message of the list of notifications.
     *
     * @param notifications to search into
     * @return null or first found error message
     */
    public static String getFirstError(final List<Message> notifications) {
        //initialise iterator fields
        String errorType;
        for (int i = 0, size = notifications.size(); i < size; i++) {
            if (notifications.get(i) != null) {
                //get type and error msg
                errorType = notifications.get(i).getType();
                if ("generic".equalsIgnoreCase(errorType) || "contextual".equalsIgnoreCase(errorType)) {
                    return notifications.get(i).getMessage();
                }
            }
        }
        return null;
    }

    /**
     * Displays the first error of notifications list using a default handler
     */
    public static void displayFirstErrorGenericOrContextual(final Context ctx, final List<Message> notifications) {
        displayFirstErrorGenericOrContextual(new DefaultGenericNotificationsHandler(ctx), notifications);
    }

    /**
     * Display all messages of both types for an Activity.
     */
    public static void displayAllErrorMsgs(final Context ctx, final Map<String, View> keysViewMap, final List<Message> notificationsList) {
        final DefaultNotificationErrorsHandler handler = new DefaultNotificationErrorsHandler(ctx);
        // The same handler serves as both listeners, so both message types are shown in one pass.
        NotificationsMessagesUtils.displayAllErrorMsgs(keysViewMap, notificationsList, handler, handler);
    }

    /** Display all messages received from the server **/
    public static void displayMsgsFromNotifications(final Context ctx, final Notifications notifications) {
        //check if it is an error
        if (notifications.getError() != null && notifications.getError().size() > 0) {
            for (int i = 0; i < notifications.getError().size(); i++) {
                if ("generic".equalsIgnoreCase(notifications.getError().get(i).getType())) {
                    EmagAlertDialog.Companion.show(ctx, notifications.getError().get(i).getMessage(), null);
                }
            }
        }
        //info messages
        if (notifications.getInfo() != null && notifications.getInfo().size() > 0) {
            for (int i = 0; i < notifications.getInfo().size(); i++) {
                Toast.makeText(ctx, Html.fromHtml(notifications.getInfo().get(i).getMessage()), Toast.LENGTH_LONG).show();
            }
        }
        //success msgs
        if (notifications.getSuccess() != null && notifications.getSuccess().size() > 0) {
            for (int i = 0; i < notifications.getSuccess().size(); i++) {
                Toast.makeText(ctx, Html.fromHtml(notifications.getSuccess().get(i).getMessage()), Toast.LENGTH_LONG).show();
            }
        }
    }

    //interfaces
    //listener for receiving the view you should set the error and the msg
    public interface ContextualErrorListener {
        void onViewFound(View v, String key, String errorMsg);
    }

    public interface GenericErrorListener {
        void onGenericMessage(String errorMsg);
    }

    public interface FocusViewListener {
        void onViewFocused(View v);
    }

    //Acts like a proxy: it forwards each callback to the default contextual or generic handler
    /** Class for default handlers **/
    public static class DefaultNotificationErrorsHandler implements ContextualErrorListener, GenericErrorListener {
        private ContextualErrorListener mContextualHandler;
        private GenericErrorListener mGenericHandler;

        public DefaultNotificationErrorsHandler(final Context ctx) {
            this(ctx, null);
        }

        public DefaultNotificationErrorsHandler(final Context ctx, final ScrollView viewForFocus) {
            mContextualHandler = new ContextualNotificationsWithScrollToFirstHandler(viewForFocus);
            mGenericHandler = new DefaultGenericNotificationsHandler(ctx);
        }

        @Override
        public void onViewFound(final View v, final String key, final String errorMsg) {
            mContextualHandler.onViewFound(v, key, errorMsg);
        }

        @Override
        public void onGenericMessage(final String errorMsg) {
            mGenericHandler.onGenericMessage(errorMsg);
        }
    }

    /** A class for handling messages. It displays them using the messages in context **/
    public static class ContextualNotificationsWithScrollToFirstHandler extends DefaultContextualNotificationsHandler implements FocusViewListener {
        private WeakReference<ScrollView> mScrollViewWeakRef;
        private boolean mErrorViewWasFocused;
        private boolean mSearchedForScrollViewParent;

        public ContextualNotificationsWithScrollToFirstHandler(final ScrollView viewGroupForErrorsToBeFocused) {
            mScrollViewWeakRef = new WeakReference<>(viewGroupForErrorsToBeFocused);
            mSearchedForScrollViewParent = false;
            mErrorViewWasFocused = false;
        }

        @Override
        public void onViewFound(final View v, final String key, final String errorMsg) {
            //set error message
            super.onViewFound(v, key, errorMsg);
            // If no ScrollView was given, or it has been collected, the first error view's nearest
            // ScrollView ancestor is used. That lookup happens only once, even when it finds
            // nothing.
            if (!mSearchedForScrollViewParent && mScrollViewWeakRef.get() == null) {
                mSearchedForScrollViewParent = true;
                final ScrollView scrollView = ViewUtils.getFirstScrollViewParent(v);
                mScrollViewWeakRef = new WeakReference<>(scrollView);
            }
            //check if the view was focused
            if (!mErrorViewWasFocused) {
                onViewFocused(v);
                mErrorViewWasFocused = true;
            }
        }

        @Override
        public void onViewFocused(final View v) {
            View focusedView = v;
            //in case of TextinputLayout
            if (v instanceof TextInputLayout) {
                final TextInputLayout inputLayout = (TextInputLayout) v;
                if (inputLayout.getEditText() != null) {
                    focusedView = inputLayout.getEditText();
                }
            }
            NotificationsMessagesUtils.focusOnView(mScrollViewWeakRef.get(), focusedView);
        }
    }

    /** Sets the contextual error messages on the supported views **/
    public static class DefaultContextualNotificationsHandler implements ContextualErrorListener {
        @Override
        public void onViewFound(final View v, final String key, final String errorMsg) {
            // Views of any other type are silently left without an error.
            if (v instanceof TextInputLayout) {
                final TextInputLayout editText = (TextInputLayout) v;
                editText.setError(errorMsg);
            } else if (v instanceof MaterialEditText) {
                final MaterialEditText materialEditText = (MaterialEditText) v;
                materialEditText.setError(errorMsg);
            } else if (v instanceof EditText) {
                ((EditText) v).setError(errorMsg);
            } else if (v instanceof MaterialSpinner) {
                ((MaterialSpinner) v).setError(errorMsg);
            }
        }
    }

    /** Handles the generic messages i.e. display them in an emag dialog **/
    public static class DefaultGenericNotificationsHandler implements GenericErrorListener {
        /**
         * A weak reference, so a handler kept past its screen does not hold the Context. Once the
         * Context is collected, messages are dropped.
         */
        private WeakReference<Context> mCtxWeakRef;

        public DefaultGenericNotificationsHandler(final Context ctx) {
            mCtxWeakRef = new WeakReference<>(ctx);
        }

        @Override
        public void onGenericMessage(final String errorMsg) {
            if (mCtxWeakRef.get() != null) {
                // Null or empty messages show no dialog.
                if (!TextUtils.isEmpty(errorMsg)) {
                    EmagAlertDialog.Companion.show(mCtxWeakRef.get(), errorMsg, null);
                }
            }
        }
    }
}
