package ro.calmero.android.holders;

import java.io.Serializable;

/**
 * One field of a server-driven form: its name, and whether it is shown and required.
 */
public class Field implements Serializable {
    private static final long serialVersionUID = 1L;

    private String field_name;
    private boolean visible;
    private boolean mandatory;

    public String getField_name() {
        return field_name;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isMandatory() {
        return mandatory;
    }
}
