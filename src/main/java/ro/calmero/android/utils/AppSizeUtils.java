/*
 * Reports the app's total storage footprint through a listener by calling PackageManager's hidden
 * getPackageSizeInfo through reflection. The result arrives asynchronously in a binder stub
 * callback that sums code, data and cache sizes and converts them to kilobytes. If the reflective
 * lookup or call throws, the listener gets -1 at once instead.
 */
package ro.calmero.android.utils;

import android.content.Context;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.RemoteException;

import java.lang.reflect.Method;

import static ro.calmero.android.utils.LogUtils.LOGD;

public class AppSizeUtils {
    private final static String TAG = "AppSizeUtils";
    private static final int INVALID_SIZE = -1;

    public interface OnAppSizeListener {
        void onAppSizeReady(long size);
    }

    /**
     * Gets this App's total size of all the data associated with an application, via reflection.
     */
    public static void getAppSizeThroughReflection(Context context, final OnAppSizeListener onAppSizeListener) {
        try {
            PackageManager pm = context.getPackageManager();
            // The lookup throws NoSuchMethodException when the platform lacks this hidden method;
            // the catch below turns that into the invalid-size result.
            Method getPackageSizeInfo = pm.getClass().getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
            getPackageSizeInfo.invoke(pm, context.getPackageName(), new IPackageStatsObserver.Stub() {
                @Override
                public void onGetStatsCompleted(PackageStats pStats, boolean succeded) throws RemoteException {
                    // Adds internal and external cache, code and data byte counts into one total.
                    long size = pStats.cacheSize + pStats.externalCacheSize + pStats.codeSize + pStats.externalCodeSize + pStats.dataSize
                            + pStats.externalDataSize;
                    //in kb
                    if (size != 0) {
                        // Divides by 1000 with integer division, so 1,234,567 bytes becomes 1234
                        // kB.
                        size = size / 1000;
                    }
                    onAppSizeListener.onAppSizeReady(size);
                    LOGD(TAG, "App Size: " + size);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // -1 tells the listener that no size could be measured, as opposed to a real kilobyte
            // count.
            onAppSizeListener.onAppSizeReady(INVALID_SIZE);
        }
    }
}
