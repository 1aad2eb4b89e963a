/*
 * Serializable base whose getKey returns the runtime class's canonical name, which is null for
 * anonymous or local classes.
 */
package ro.calmero.android.x_base;

import java.io.Serializable;

public class BaseSerializable implements Serializable {

    private static final long serialVersionUID = 3835097483173645957L;

    public String getKey() {
        return getClass().getCanonicalName();
    }

}
