/*
 * Read-only id and name pair, filled by deserialization.
 */
package ro.calmero.android.holders;

import java.io.Serializable;

public class Department implements Serializable {
    private static final long serialVersionUID = -4779820633686785958L;
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
