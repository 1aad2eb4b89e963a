/*
 * Keeps one process-wide list of up to four products chosen for comparison, all in the category of
 * the first item. addProd and addProductWithResult apply the same checks in the same order: empty
 * list, free space, duplicate part number, then category. addProd reports the outcome through an
 * AddProdListener callback, while addProductWithResult returns a CompareEvent. clearAndAddNew
 * replaces the whole selection, and deletePos and resetData remove items. getSelectedProducts
 * builds a display snapshot padded to four slots. compareList is public and mutable, so every
 * caller reads and changes the same state.
 */
package ro.calmero.android.cleancode.compare.data

import ro.calmero.android.cleancode.compare.data.model.CompareItemAdd
import ro.calmero.android.cleancode.compare.presentation.model.CompareListingProduct
import ro.calmero.android.cleancode.compare.presentation.model.DisplayableCompareListingItem
import ro.calmero.android.cleancode.compare.util.CompareEvent
import ro.calmero.android.holders.Product

object CompareProductList {
    /**
     * Maximum number of selected products; it also sets how many slots getSelectedProducts fills.
     */
    private val MAX_NUMBER_OF_COMPARE_ITEMS: Int = 4
    /**
     * Item 0 sets the category that every later addition must match.
     */
    var compareList: MutableList<Product> = mutableListOf()

    /**
     * Exactly one listener method runs per call. An empty list accepts any product. Below
     * capacity, a matching partNumberKey is reported as existing before the category is checked.
     * With four items stored, a fifth product gives maxItem unless it equals a stored one.
     */
    fun addProd(prod: Product,  addProdListener: AddProdListener) {
        if (compareList.isEmpty()) {
            compareList.add(prod)
            addProdListener.successfullyAdded(prod)
        } else {
            if (compareList.size < MAX_NUMBER_OF_COMPARE_ITEMS) {
                // The duplicate test uses partNumberKey, so two distinct Product objects with the
                // same key count as the same product.
                if (compareList.firstOrNull { it.partNumberKey == prod.partNumberKey } != null) {
                    addProdListener.prodExisting(prod)

                } else if (compareList.first().category?.id == prod.category?.id) {
                    compareList.add(prod)
                    addProdListener.successfullyAdded(prod)
                } else if (compareList.first().category?.id != prod.category?.id) {

                    // The first list item is passed as the existing one, followed by the new
                    // product.
                    addProdListener.prodDifferentCategory(compareList.first(), prod)
                }

            } else {
                // When the list is full, a product counts as existing only if contains finds it,
                // which uses Product's equals rather than partNumberKey.
                if (compareList.contains(prod)) {
                    addProdListener.prodExisting(prod)
                } else {
                    addProdListener.maxItem()
                }

            }


        }

    }
    /**
     * Drops every stored product, so prod becomes item 0 and sets the category that later
     * additions must match.
     */
    fun clearAndAddNew(prod:Product){
        compareList.clear()
        compareList.add(prod)
    }
    /**
     * Applies the same checks as addProd but returns the outcome as a CompareEvent carrying prod.
     * Only the Added results change the list.
     */
    fun addProductWithResult(prod: Product): CompareEvent {
        if (compareList.isEmpty()) {
            compareList.add(prod)
            return CompareEvent(CompareEvent.Event.Added, prod)
        } else {
            if (compareList.size < MAX_NUMBER_OF_COMPARE_ITEMS) {
                if (compareList.firstOrNull { it.partNumberKey == prod.partNumberKey } != null) {
                    return CompareEvent(CompareEvent.Event.Exist, prod)

                } else if (compareList.first().category?.id == prod.category?.id) {
                    compareList.add(prod)
                    return CompareEvent(CompareEvent.Event.Added, prod)
                } else if (compareList.first().category?.id != prod.category?.id) {

                    // Only the new product is carried, so a caller that needs the conflicting one
                    // must read compareList.first().
                    return CompareEvent(CompareEvent.Event.DifferentCategory, prod)
                }
                return CompareEvent(CompareEvent.Event.MaxItems, prod)

            } else {
                if (compareList.contains(prod)) {
                    return CompareEvent(CompareEvent.Event.Exist, prod)
                } else {
                    return CompareEvent(CompareEvent.Event.MaxItems, prod)
                }
            }
        }
    }


    /**
     * Removes the first item with a matching partNumberKey and returns its former index. For
     * example, deleting B from keys [A, B, C] returns 1 and leaves [A, C]. If nothing matches, it
     * returns -1 and the list is unchanged.
     */
    fun deletePos(prod: Product): Int {
        val position = compareList.indexOfFirst { it.partNumberKey == prod.partNumberKey }
        if (position >= 0){
            compareList.removeAt(position)
            return position
        } else {
            return -1
        }

    }

    /**
     * Uses the same partNumberKey rule as the duplicate check in addProd.
     */
    fun containsProduct(prod: Product): Boolean{
        return compareList.any { it.partNumberKey == prod.partNumberKey }
    }


    fun resetData() {
        compareList.clear()
    }

    /**
     * Lists the selected products in order, then adds CompareItemAdd placeholders up to four
     * slots. For example, one product gives one product plus three placeholders, one key and
     * canCompare false.
     */
    fun getSelectedProducts(): CompareListingProduct {

        val displayable = mutableListOf<DisplayableCompareListingItem>()
        val partNumberKeys = mutableListOf<String>()
        var canCompare = false

        if (compareList.isNotEmpty()) {

            for (product in compareList) {
                displayable.add((product))
                partNumberKeys.add(product.partNumberKey)
            }
        }


        // fill the remaining slots with "add" placeholders
        if (displayable.size < MAX_NUMBER_OF_COMPARE_ITEMS) {
            for (i in displayable.size until MAX_NUMBER_OF_COMPARE_ITEMS) {
                displayable.add(CompareItemAdd())
            }
        }

        // A comparison needs at least two products, so two or more keys are required.
        canCompare = partNumberKeys.size > 1

        return CompareListingProduct(displayable, partNumberKeys, canCompare)
    }


    /**
     * addProd calls exactly one of these methods. prodDifferentCategory receives the current first
     * item and then the rejected product.
     */
    interface AddProdListener {
        fun successfullyAdded(prod: Product)
        fun prodExisting(prod: Product)
        fun prodDifferentCategory(productExisting: Product, newProd: Product)
        fun maxItem()
    }
}
