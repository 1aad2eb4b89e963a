/*
 * Gson reads the notification settings payload's "data" object into the inner Data holder, which
 * carries global enabled and editable flags plus a list of per-notification states. Unlike
 * read-only responses, every value has a setter, so callers can change the settings in place. Both
 * classes are Serializable with fixed serialVersionUIDs.
 */
package ro.calmero.android.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import ro.calmero.android.holders.NotificationStatus;

public class NotificationsSettingsResponse extends BaseResponseEmag {

    private static final long serialVersionUID = 6406287053257420614L;

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(final Data data) {
        this.data = data;
    }

    public class Data implements Serializable {

        private static final long serialVersionUID = 7302425098950221466L;
        private static final String ENABLED = "enabled";
        private static final String EDITABLE = "editable";
        private static final String NOTIF_STATES = "state";

        @SerializedName(ENABLED)
        private boolean mEnabled;

        @SerializedName(EDITABLE)
        private boolean mEditable;

        /**
         * The JSON key "state" holds a list; if it is absent the list stays null rather than
         * empty.
         */
        @SerializedName(NOTIF_STATES)
        private List<NotificationStatus> mNotificationsStatuses;

        public boolean isEnabled() {
            return mEnabled;
        }

        public void setEnabled(final boolean enabled) {
            mEnabled = enabled;
        }

        public boolean isEditable() {
            return mEditable;
        }

        public void setEditable(final boolean editable) {
            mEditable = editable;
        }

        public List<NotificationStatus> getNotificationsStatuses() {
            return mNotificationsStatuses;
        }

        public void setNotificationsStatuses(final List<NotificationStatus> notificationsStatuses) {
            mNotificationsStatuses = notificationsStatuses;
        }
    }

}
