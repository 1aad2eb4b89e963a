/*
 * Server messages grouped as success, error, warning, info and screen. Each list is null until it
 * is set or received. addInfo is the only method that creates a list on its own.
 */
package ro.calmero.android.holders;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import ro.calmero.android.utils.ObjectUtils;

public class Notifications implements Serializable {
    private static final long serialVersionUID = 3946308908910502135L;

    // region Serialized Properties
    private ArrayList<Message> success;
    private ArrayList<Message> error;
    private ArrayList<Message> warning;
    private ArrayList<Message> info;
    private ArrayList<Message> screen;
    // endregion

    // region Getters and Setters
    public ArrayList<Message> getSuccess() {
        return success;
    }

    public ArrayList<Message> getError() {
        return error;
    }


    public ArrayList<Message> getWarning() {
        return warning;
    }

    public ArrayList<Message> getInfo() {
        return info;
    }

    public ArrayList<Message> getScreen() {
        return screen;
    }
    // endregion

    public void addInfo(int index, Message message) {
        if (info == null) {
            info = new ArrayList<Message>();
        }
        if (index < 0 || index > info.size()) {
            info.add(message);
            return;
        }
        info.add(index, message);
    }

    /**
     * The screen list is ignored, here and in hashCode.
     */
    @Override
    public boolean equals(Object o) {
        // instanceof lets a subclass instance compare equal. Only the four non-screen lists are
        // compared.
        if (!(o instanceof Notifications)) {
            return false;
        }
        Notifications notif = (Notifications) o;
        return ObjectUtils.equals(success, notif.success)
                && ObjectUtils.equals(getError(), notif.getError())
                && ObjectUtils.equals(warning, notif.warning)
                && ObjectUtils.equals(info, notif.info);
    }

    @Override
    public int hashCode() {
        // Hashes the four lists in the order equals compares them.
        return Arrays.hashCode(new Object[]{success, error, warning, info});
    }

    public void setError(ArrayList<Message> error) {
        this.error = error;
    }

    public void setSuccess(ArrayList<Message> success) {
        this.success = success;
    }

    public void setWarning(ArrayList<Message> warning) {
        this.warning = warning;
    }

    public void setInfo(ArrayList<Message> info) {
        this.info = info;
    }

    public void setScreen(ArrayList<Message> screen) {
        this.screen = screen;
    }
}
