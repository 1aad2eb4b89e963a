/*
 * Supplies SSLWebViewSeenTask objects: get and newInstance build a fresh task on every call, while
 * create hands out one shared factory held in a lazily loaded holder class.
 */
package ro.calmero.android.cleancode.user.domain.usecase;

import dagger.internal.Factory;

public final class SSLWebViewSeenTask_Factory implements Factory<SSLWebViewSeenTask> {
  @Override
  public SSLWebViewSeenTask get() {
    return newInstance();
  }

  public static SSLWebViewSeenTask_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SSLWebViewSeenTask newInstance() {
    return new SSLWebViewSeenTask();
  }

  private static final class InstanceHolder {
    static final SSLWebViewSeenTask_Factory INSTANCE = new SSLWebViewSeenTask_Factory();
  }
}
