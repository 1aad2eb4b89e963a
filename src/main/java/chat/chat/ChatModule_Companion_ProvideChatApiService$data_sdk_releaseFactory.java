/*
 * Supplies ChatApiService to Dagger by asking ChatModule.Companion for it and rejecting null, and
 * create hands out one shared, stateless factory.
 */
package chat.chat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ro.calmero.android.data_sdk.user.chat.remote.ChatApiService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatModule_Companion_ProvideChatApiService$data_sdk_releaseFactory implements Factory<ChatApiService> {
  @Override
  public ChatApiService get() {
    // Every call goes back to the module, because the factory keeps no service of its own.
    return provideChatApiService$data_sdk_release();
  }

  public static ChatModule_Companion_ProvideChatApiService$data_sdk_releaseFactory create() {
    // The holder class is set up only on its first use, so the single factory is built lazily and
    // only once, without locking.
    return InstanceHolder.INSTANCE;
  }

  public static ChatApiService provideChatApiService$data_sdk_release() {
    return Preconditions.checkNotNullFromProvides(ChatModule.Companion.provideChatApiService$data_sdk_release());
  }

  private static final class InstanceHolder {
    static final ChatModule_Companion_ProvideChatApiService$data_sdk_releaseFactory INSTANCE = new ChatModule_Companion_ProvideChatApiService$data_sdk_releaseFactory();
  }
}
