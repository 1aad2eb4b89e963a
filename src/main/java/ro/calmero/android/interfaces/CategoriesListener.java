package ro.calmero.android.interfaces;

import ro.calmero.android.holders.Category;
import ro.calmero.android.holders.SubCategory;

/**
 * Clicks on the rows of a categories list.
 */
public interface CategoriesListener {
    void onCategoryClicked(Category category);

    void onSubCategoryClicked(SubCategory subCategory);
}
