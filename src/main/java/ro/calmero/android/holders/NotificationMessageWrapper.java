/*
 * Pairs a Message with an error or info type so it can be shown as a DisplayableItem. The
 * constructor is private, so instances come only from create, which sets both fields; the type
 * defaults to info.
 */
package ro.calmero.android.holders;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import ro.calmero.android.cleancode.cart.presentation.model.DisplayableItem;

public class NotificationMessageWrapper implements DisplayableItem {

	public static final int MESSAGE_TYPE_ERROR = 0;
	public static final int MESSAGE_TYPE_INFO = 1;
	private static final int DEFAULT_TYPE = MESSAGE_TYPE_INFO;

	/**
	 * SOURCE retention means the IntDef only lets lint restrict arguments to the two constants;
	 * nothing checks the value at runtime.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@IntDef({MESSAGE_TYPE_ERROR, MESSAGE_TYPE_INFO})
	public @interface NotificationMessageType {
	}

	private Message mNotificationMessage;

	@NotificationMessageType
	private int mMessageType = DEFAULT_TYPE;

	private NotificationMessageWrapper() {
	}

	@NotificationMessageType
	public int getMessageType() {
		return mMessageType;
	}

	public void setMessageType(@NotificationMessageType int messageType) {
		mMessageType = messageType;
	}

	public Message getNotificationMessage() {
		return mNotificationMessage;
	}

	public void setNotificationMessage(Message notificationMessage) {
		mNotificationMessage = notificationMessage;
	}

	public static NotificationMessageWrapper create(@NotificationMessageType int mMessageType, Message notificationMessage) {
		NotificationMessageWrapper object = new NotificationMessageWrapper();
		object.setNotificationMessage(notificationMessage);
		object.setMessageType(mMessageType);
		return object;
	}
}
