package ro.calmero.android.singletons;

import android.content.Context;

/**
 * Holds the application Context for code that has no Context of its own. The Application sets it
 * with {@link #init(Context)} when it starts; until then {@link #get()} returns null.
 */
public final class AndroidContext {

    private static final AndroidContext INSTANCE = new AndroidContext();

    private volatile Context mContext;

    private AndroidContext() {
    }

    public static void init(Context context) {
        INSTANCE.mContext = context.getApplicationContext();
    }

    public static AndroidContext instance() {
        return INSTANCE;
    }

    public Context get() {
        return mContext;
    }
}
