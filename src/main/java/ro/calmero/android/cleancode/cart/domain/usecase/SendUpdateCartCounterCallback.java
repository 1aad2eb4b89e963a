/*
 * Callback that pushes a loaded cart product count to the bottom navigation badge observer. On
 * success the Integer is converted with Utils.valueOf and emitted as a CartBottomNavBadgePayload;
 * a failure emits nothing.
 */
package ro.calmero.android.cleancode.cart.domain.usecase;

import ro.calmero.android.cleancode._common.utils.LoadDataCallback;
import ro.calmero.android.utils.Utils;
import ro.calmero.android.utils.cross_components_observers.CrossComponentsObserverDIHelper;
import ro.calmero.android.utils.cross_components_observers.badges.BottomNavBadgePayload;

public class SendUpdateCartCounterCallback implements LoadDataCallback<Integer> {

	@Override
	public void onDataLoaded(Integer data) {
			CrossComponentsObserverDIHelper.getBottomNavBadgeObserver().emit(new BottomNavBadgePayload.CartBottomNavBadgePayload(Utils.valueOf(data)));
	}

	@Override
	public void onDataNotAvailable(Throwable failReason) {

	}
}
