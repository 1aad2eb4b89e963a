/*
 * Opens the target of an in-app notification. The item's deeplink is tried first through
 * DeepLinkHandler. If that deeplink is blank or the handler returns false, the item's URL is sent
 * to the API's parseUri call and the deeplink that comes back is opened. A loading indicator is
 * shown around the network call when the context supports one.
 */
package ro.calmero.android.cleancode.inappnotification.presentation;

import android.content.Context;

import ro.calmero.android.cleancode._common.utils.RequestLoadingIndicator;
import ro.calmero.android.cleancode.inappnotification.domain.model.InAppNotificationItem;
import ro.calmero.android.cleancode.network.EmagCall;
import ro.calmero.android.cleancode.network.NetworkBaseInjection;
import ro.calmero.android.cleancode.network.callback.EmagRestApiCallback;
import ro.calmero.android.deeplinks.DeepLinkHandler;
import ro.calmero.android.holders.Notifications;
import ro.calmero.android.responses.ParseUriResponse;
import ro.calmero.android.utils.Strings;

public class InAppNotificationsController {

    public static void open(Context context, InAppNotificationItem appNotificationItem, String referer){
        // The URL fallback runs when the deeplink is blank or open returns false, and only if the
        // URL is not blank; if both are blank, nothing happens.
        if ((Strings.isBlank(appNotificationItem.getDeeplink()) || !DeepLinkHandler.INSTANCE.open(context, appNotificationItem.getDeeplink(), false, null, null, referer, appNotificationItem.getRefParameter(), false, null))
                && !Strings.isBlank(appNotificationItem.getUrl())) {
            open(context, appNotificationItem.getUrl(), appNotificationItem.getRefParameter(), referer);
        }
    }

    private static void open(final Context context, String uri, String refParameter, String referer) {
        // Only contexts that implement RequestLoadingIndicator get a loading indicator; any other
        // context makes the request with no visible indicator.
        final RequestLoadingIndicator requestLoadingIndicator = context instanceof RequestLoadingIndicator ? (RequestLoadingIndicator) context : null;

        EmagRestApiCallback<ParseUriResponse> callback = new EmagRestApiCallback<ParseUriResponse>(null, null) {

            @Override
            protected void onResponseCalled(EmagCall<ParseUriResponse> request, ParseUriResponse response) {
                if(requestLoadingIndicator != null) {
                    requestLoadingIndicator.hideRequestLoadingIndicator();
                }
                // The indicator is hidden before this check, so an empty response still clears it
                // and nothing is opened.
                if (response != null && !Strings.isBlank(response.getDeeplink())) {
                    DeepLinkHandler.INSTANCE.open(context, response.getDeeplink(), false, null, null, referer, refParameter, false, null);
                }
            }

            @Override
            protected void onFailureCalled(EmagCall<ParseUriResponse> request, Throwable t) {
                if(requestLoadingIndicator != null) {
                    requestLoadingIndicator.hideRequestLoadingIndicator();
                }
            }

            @Override
            public void checkForNotifications(Notifications notifications) {

            }
        };

        if (requestLoadingIndicator != null) {
            requestLoadingIndicator.showRequestLoadingIndicator();
        }
        NetworkBaseInjection.provideApiService().parseUri(uri, callback, true);
    }
}
