/*
 * Wraps the list of Filter items. The list is null when no items were deserialized.
 */
package ro.calmero.android.holders;

import java.util.ArrayList;

public class FiltersObject {
    private ArrayList<Filter> items;

    public ArrayList<Filter> getItems() {
        return items;
    }
}
