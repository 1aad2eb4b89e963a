/*
 * Menu data: a list of RuptureItem entries, a single-department flag and the department chosen in
 * that case.
 */
package ro.calmero.android.holders;

import java.io.Serializable;
import java.util.List;

public class Menu implements Serializable {
    private static final long serialVersionUID = 8016594999589816083L;

    private List<RuptureItem> items;
    /**
     * Has no setter here. It stays false unless filled by deserialization.
     */
    private boolean isSingleDepartment;
    private RuptureItem singleSelectedDepartment;

    public List<RuptureItem> getItems() {
        return items;
    }

    public void setItems(List<RuptureItem> items) {
        this.items = items;
    }

    public boolean isSingleDepartment() {
        return isSingleDepartment;
    }

    public RuptureItem getSingleSelectedDepartment() {
        return singleSelectedDepartment;
    }

    public void setSingleSelectedDepartment(RuptureItem singleSelectedDepartment) {
        this.singleSelectedDepartment = singleSelectedDepartment;
    }

}
