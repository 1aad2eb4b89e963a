/*
 * Supplies one shared OkHttpTimeoutHolder for ordinary requests, set to 5 seconds to connect and
 * 15 seconds to read or write. The instance is built through OkHttpTimeoutHolder.Builder inside
 * the nested Singleton class. Creation therefore waits for the first instance() call, and JVM
 * class initialization makes it happen once and be visible to every thread.
 */
package ro.calmero.android.cleancode.network.retrofit.timeout;

import java.util.concurrent.TimeUnit;

public final class DefaultRequestsOkHttpTimeoutHolder {

	// region Constants

	private static final HttpTimeout CONNECT_TIMEOUT = new HttpTimeout(5, TimeUnit.SECONDS);
	private static final HttpTimeout READ_TIMEOUT = new HttpTimeout(15, TimeUnit.SECONDS);
	private static final HttpTimeout WRITE_TIMEOUT = new HttpTimeout(15, TimeUnit.SECONDS);

	//endregion

	// region Fields
	private OkHttpTimeoutHolder mOkHttpTimeoutHolder;

	//endregion

	// region Singleton Implementation

	public static DefaultRequestsOkHttpTimeoutHolder instance() {
		// Touching Singleton here is what triggers its initialization, so the holder is not built
		// until this first call.
		return Singleton.INSTANCE;
	}

	private DefaultRequestsOkHttpTimeoutHolder(OkHttpTimeoutHolder okHttpTimeoutHolder) {
		mOkHttpTimeoutHolder = okHttpTimeoutHolder;
	}

	//endregion

	// region Public Methods

	public OkHttpTimeoutHolder getOkHttpTimeoutHolder() {
		return mOkHttpTimeoutHolder;
	}

	// endregion

	private static class Singleton {
		/**
		 * Reads the outer class's constants, which the JVM initializes before this initializer
		 * uses them.
		 */
		private static final DefaultRequestsOkHttpTimeoutHolder
				INSTANCE = new DefaultRequestsOkHttpTimeoutHolder(
				new OkHttpTimeoutHolder.Builder()
					.setConnectTimeout(CONNECT_TIMEOUT)
					.setReadTimeout(READ_TIMEOUT)
					.setWriteTimeout(WRITE_TIMEOUT)
					.build()
		);
	}

}
