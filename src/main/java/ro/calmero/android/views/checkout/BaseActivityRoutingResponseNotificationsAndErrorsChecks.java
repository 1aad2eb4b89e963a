/*
 * Implements both checkout callback interfaces by forwarding each call to the context it was built
 * with. The call goes through only when that context is a BaseActivity; for any other context
 * every method does nothing.
 */
package ro.calmero.android.views.checkout;

import android.content.Context;

import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback;
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback;
import ro.calmero.android.holders.Notifications;
import ro.calmero.android.responses.BaseResponseEmag;
import ro.calmero.android.utils.Preconditions;
import ro.calmero.android.x_base.BaseActivity;

public class BaseActivityRoutingResponseNotificationsAndErrorsChecks implements CheckNotificationsCallback, NetworkErrorsCallback {

	private Context mCtx;

	public BaseActivityRoutingResponseNotificationsAndErrorsChecks(Context ctx) {
		// The context passes through Preconditions.checkNotNull once, here, and is then kept for
		// the object's whole life.
		mCtx = Preconditions.checkNotNull(ctx);
	}

	@Override
	public void onNetworkNotAvailable() {
		// The instanceof check tests the context itself, so a wrapper around a BaseActivity fails
		// it and the call is dropped without notice.
		if (mCtx instanceof BaseActivity) {
			((BaseActivity) mCtx).onNetworkNotAvailable();
		}
	}

	@Override
	public void onWeakConnection(String message) {
		if (mCtx instanceof BaseActivity) {
			((BaseActivity) mCtx).onWeakConnection(message);
		}
	}

	@Override
	public void checkForNotifications(Notifications notifications) {
		if (mCtx instanceof BaseActivity) {
			((BaseActivity) mCtx).checkForNotifications(notifications);
		}
	}

	@Override
	public void checkForCriticalNotifications(BaseResponseEmag baseResponse) {
		if (mCtx instanceof BaseActivity) {
			((BaseActivity) mCtx).checkForCriticalNotifications(baseResponse);
		}
	}
}
