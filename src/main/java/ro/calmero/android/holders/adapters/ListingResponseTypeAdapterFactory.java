/*
 * Cleans up a ListingResponse right after Gson reads it, through the processAfterRead hook of
 * PostProcessTypeAdapterFactory. It first prunes filter items and the filters they leave empty.
 * Then, when a menu is present, it replaces the menu's top-level rupture items with the flat list
 * of their child departments. Both steps change the response in place, and the same instance is
 * returned.
 */
package ro.calmero.android.holders.adapters;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ro.calmero.android.cleancode._common.extensions.FilterExtensionsKt;
import ro.calmero.android.holders.Filter;
import ro.calmero.android.holders.Item;
import ro.calmero.android.holders.Menu;
import ro.calmero.android.holders.RuptureItem;
import ro.calmero.android.responses.ListingResponse;

@Deprecated
public class ListingResponseTypeAdapterFactory extends PostProcessTypeAdapterFactory<ListingResponse> {
    public ListingResponseTypeAdapterFactory() {
        super(ListingResponse.class);
    }

    @Override
    protected ListingResponse processAfterRead(ListingResponse deserialized) {
        if (deserialized != null && deserialized.getData() != null) {
            // Filter pruning only touches the data's filters, so it does not depend on the menu
            // step that follows.
            removeEmptyFilters(deserialized);
            if (deserialized.getData().getMenu() != null) {
                updateRuptureHierarchy(deserialized.getData().getMenu());
            }
        }

        return deserialized;
    }

    /**
     * Look of type of departments wrappers hierarchy and fix them ( ruptures => shops => items )
     *
     * @param menu Menu
     */
    private void updateRuptureHierarchy(Menu menu) {

        // check if we have to deal with Shop hierarchy on depth level 1 inside RuptureItem objects
        if (menu.getItems() != null && menu.getItems().size() != 0
                && menu.getItems().get(0).getItems() != null) {

            // This check must run before the menu items are replaced, because afterwards getItems
            // holds the children rather than the single top-level rupture. It fires only when that
            // one rupture is selected and none of its children is.
            if (menu.getItems().size() == 1 && menu.getItems().get(0).isSelected()
                    && !atLeastOneSelected(menu.getItems().get(0).getItems())) {
                menu.setSingleSelectedDepartment(menu.getItems().get(0));
            }

            List<RuptureItem> updatedRuptureItems = new ArrayList<>();

            for (RuptureItem ruptureItem : menu.getItems()) {
                // A rupture with no children adds nothing to the flat list, so it disappears from
                // the menu.
                if (ruptureItem.getItems() == null) {
                    continue;
                }
                //need to create hierarchy only if we have levels and more than one shop with department
                if (ruptureItem.getItems().size() > 1) {
                    // for each shop select department
                    for (RuptureItem departmentItem : ruptureItem.getItems()) {
                        // The copy carries only type, name, sefName and count; its other fields
                        // stay at their defaults.
                        RuptureItem itemInHierarchy = new RuptureItem();
                        itemInHierarchy.setType(departmentItem.getType());
                        itemInHierarchy.setName(departmentItem.getName());
                        itemInHierarchy.setSefName(departmentItem.getSefName());
                        itemInHierarchy.setCount(departmentItem.getCount());

                        //Wrap a copy of the department inside itself as a new depth level 2
                        if (departmentItem.getItems() == null) {
                            // A child list is created here so that a department with no children
                            // can still receive its copy.
                            departmentItem.setItems(new ArrayList<>());
                        }
                        departmentItem.getItems().add(itemInHierarchy);
                    }
                }

                //Collect the full list of department items ( flat array ) from RuptureItems
                updatedRuptureItems.addAll(ruptureItem.getItems());
            }

            //Modify the hierarchy
            menu.setItems(updatedRuptureItems);
        }
    }

    private void removeEmptyFilters(ListingResponse listingResponse) {
        if (listingResponse.getData().getFilters() != null) {
            Iterator<Filter> iterator;
            iterator = listingResponse.getData().getFilters().iterator();

            while (iterator.hasNext()) {
                Filter filter = iterator.next();
                boolean priceFilter = FilterExtensionsKt.isPriceFilter(filter);

                if (filter.getItems() != null) {
                    Iterator<Item> filterItemsIterator;
                    filterItemsIterator = filter.getItems().iterator();

                    while (filterItemsIterator.hasNext()) {
                        final Item filterItem = filterItemsIterator.next();

                        // An item is dropped unless this is a price filter. It goes when its count
                        // is 0 and valuesAreComputed is null, or when its type is "custom". Price
                        // filters keep all their items.
                        if ((filterItem.getCount() == 0 && filter.getValuesAreComputed() == null
                                || "custom".equals(filterItem.getType())) && !priceFilter) {
                            filterItemsIterator.remove();
                        }
                    }

                    // A filter is removed once it has no items left, including one that arrived
                    // with an empty list. Filters with null items are always kept.
                    if (filter.getItems().isEmpty()) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * Returns on the first selected item and gives false for an empty list. The caller has already
     * checked that the list is not null.
     */
    private boolean atLeastOneSelected(List<RuptureItem> items) {
        for (RuptureItem ruptureItem : items) {
            if (ruptureItem.isSelected()) {
                return true;
            }
        }
        return false;
    }

}
