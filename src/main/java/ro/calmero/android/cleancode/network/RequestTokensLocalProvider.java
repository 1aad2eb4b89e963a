/*
 * Single shared object that reads request tokens through Dao. When saving, it also passes them to
 * the Sapi token store and starts two services, skipping all of this for blank input.
 */
package ro.calmero.android.cleancode.network;

import android.content.Context;

import ro.calmero.android.cleancode._common.network.TokenStoreImpl;
import ro.calmero.android.cleancode.app.service.BindAdIdService;
import ro.calmero.android.cleancode.app.service.FirebaseUserPropertiesService;
import ro.calmero.android.dao.Dao;
import ro.calmero.android.utils.Preconditions;
import ro.calmero.android.utils.Strings;
import ro.calmero.android.utils.Utils;

public class RequestTokensLocalProvider implements RequestTokensInputProvider, RequestTokensCacheProvider {


    /**
     * Created on the first get call; every later call returns it, whatever context is passed.
     */
    private static RequestTokensLocalProvider INSTANCE;
    private Context mAppCtx;

    public static RequestTokensLocalProvider get(Context ctx) {
        if (INSTANCE == null) {
            INSTANCE = new RequestTokensLocalProvider(Utils.safeGetApplicationContext(ctx));
        }
        return INSTANCE;
    }

    private RequestTokensLocalProvider(Context appCtx) {
        this.mAppCtx = Preconditions.checkNotNull(appCtx);
    }

    @Override
    public String getTokens() {
        // Reads from Dao on every call, so this object holds no cached copy of the token.
        return Dao.get(mAppCtx).readToken();
    }

    @Override
    public void saveTokens(String tokens) {
        // Strings that Strings.isBlank reports as blank are ignored, so none of the steps below
        // run for them.
        if (!Strings.isBlank(tokens)) {
            // The token store is updated and BindAdIdService started before the Dao write, and
            // FirebaseUserPropertiesService starts last.
            TokenStoreImpl.Companion.getSapiTokenInstance().store(tokens, "");
            BindAdIdService.Companion.start();
            Dao.get(mAppCtx).saveToken(tokens);
            FirebaseUserPropertiesService.start(mAppCtx, false);
        }
    }
}
