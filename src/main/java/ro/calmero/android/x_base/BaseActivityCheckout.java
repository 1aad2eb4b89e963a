/*
 * Base for checkout activities that close themselves on a broadcast. onCreate registers a receiver
 * for BROADCAST_ACTION_FINISH and onDestroy unregisters it, so sending that action finishes each
 * checkout activity that is still alive.
 */
package ro.calmero.android.x_base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

public abstract class BaseActivityCheckout extends BaseToolbarActivity {

  public static final String BROADCAST_ACTION_FINISH = "BROADCAST_ACTION_FINISH";

  protected final CheckoutFinishReceiver mCheckoutFinishReceiver = new CheckoutFinishReceiver();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    registerToBroadcastReceiver();
  }

  @Override protected void onDestroy() {
    // Unregistered before super.onDestroy, pairing with the registration in onCreate.
    // Unregistering a receiver that was never registered throws IllegalArgumentException.
    unregisterReceiver(mCheckoutFinishReceiver);
    super.onDestroy();
  }

  private void registerToBroadcastReceiver() {
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(BROADCAST_ACTION_FINISH);
    registerReceiver(mCheckoutFinishReceiver, intentFilter);
  }

  private class CheckoutFinishReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
      if (intent.getAction().equals(BROADCAST_ACTION_FINISH)) {
        finish();
      }
    }
  }
}
