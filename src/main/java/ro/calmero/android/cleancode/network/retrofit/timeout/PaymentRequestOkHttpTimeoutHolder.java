/*
 * Supplies one shared OkHttpTimeoutHolder for payment requests, with longer limits than the
 * default holder: 15 seconds to connect and 45 seconds to read or write. The holder is built with
 * OkHttpTimeoutHolder.Builder inside the nested Singleton class. Creation therefore waits for the
 * first instance() call, and JVM class initialization makes it happen once for all threads.
 */
package ro.calmero.android.cleancode.network.retrofit.timeout;

import java.util.concurrent.TimeUnit;

public final class PaymentRequestOkHttpTimeoutHolder {

	// region Constants

	private static final HttpTimeout CONNECT_TIMEOUT = new HttpTimeout(15, TimeUnit.SECONDS);
	/**
	 * Three times the 15-second read limit used for default requests.
	 */
	private static final HttpTimeout READ_TIMEOUT = new HttpTimeout(45, TimeUnit.SECONDS);
	private static final HttpTimeout WRITE_TIMEOUT = new HttpTimeout(45, TimeUnit.SECONDS);

	//endregion

	// region Fields
	private OkHttpTimeoutHolder mOkHttpTimeoutHolder;

	//endregion

	// region Singleton Implementation

	public static PaymentRequestOkHttpTimeoutHolder instance() {
		return Singleton.INSTANCE;
	}

	private PaymentRequestOkHttpTimeoutHolder(OkHttpTimeoutHolder okHttpTimeoutHolder) {
		mOkHttpTimeoutHolder = okHttpTimeoutHolder;
	}

	//endregion

	// region Public Methods

	public OkHttpTimeoutHolder getOkHttpTimeoutHolder() {
		return mOkHttpTimeoutHolder;
	}

	// endregion

	private static class Singleton {
		private static final PaymentRequestOkHttpTimeoutHolder
				INSTANCE = new PaymentRequestOkHttpTimeoutHolder(
				new OkHttpTimeoutHolder.Builder()
						.setConnectTimeout(CONNECT_TIMEOUT)
						.setReadTimeout(READ_TIMEOUT)
						.setWriteTimeout(WRITE_TIMEOUT)
						.build()
		);
	}

}
