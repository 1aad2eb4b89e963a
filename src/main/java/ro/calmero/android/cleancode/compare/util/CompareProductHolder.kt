/*
 * Keeps a process-wide pair of at most two products chosen for comparison, shared through
 * getInstance. addProd picks its case from how many slots are filled. It fills a free slot when
 * the pair is empty, or when the one stored product has the same category id. Otherwise it reports
 * a duplicate, a different category or a full pair through AddProdListener. The other methods
 * query or clear slots by equality with the given product.
 */
package ro.calmero.android.cleancode.compare.util

import ro.calmero.android.holders.Product

class CompareProductHolder {
    /**
     * A null slot means empty, and deletions can leave first empty while second is still filled.
     */
    var pair: Pair<Product?, Product?> = Pair(null, null)

    private fun addProductFirst(prod: Product) {
        pair = pair.copy(first = prod)
    }

    private fun addProductSecond(prod: Product) {
        pair = pair.copy(second = prod)
    }

    /**
     * Every path calls exactly one AddProdListener method, and only the successfullyAdded paths
     * change the pair.
     */
    fun addProd (prod: Product, addProdListener: AddProdListener) {
        when {
            // The count of non-null slots chooses the branch; for example, (null, B) counts 1, so
            // B becomes existingProduct.
            pair.toList().filterNotNull().isEmpty() -> {
                addLeftOrRight(prod)
                addProdListener.successfullyAdded(prod)
            }
            pair.toList().filterNotNull().size == 1 -> {
                val existingProduct = pair.toList().filterNotNull()[0]
                when {
                    prod == existingProduct -> addProdListener.prodExisting(prod)
                    // Null category ids compare equal, so two products that both lack a category
                    // id count as the same category.
                    existingProduct.category?.id == prod.category?.id -> {
                        // With (null, B), first is empty, so prod is stored in first and the pair
                        // becomes (prod, B).
                        addLeftOrRight(prod)
                        addProdListener.successfullyAdded(prod)
                    }
                    existingProduct.category?.id != prod.category?.id -> {
                        addProdListener.prodDifferentCategory(existingProduct, prod)
                    }
                }
            }
            else -> {
                when {
                    // When both slots are full, a product equal to either one is reported as
                    // existing, and any other product gets maxItem without being stored.
                    pair.toList().contains(prod) -> addProdListener.prodExisting(prod)
                    else -> addProdListener.maxItem()
                }
            }
        }
    }

    /**
     * Clears only the first slot equal to prod; a product that is not held leaves the pair
     * unchanged.
     */
    fun deleteProdFromPair(prod: Product) {
        when {
            pair.first == prod -> {
                pair = pair.copy(first = null)
            }
            pair.second == prod -> {
                pair = pair.copy(second = null)
            }
        }
    }

    /**
     * Passing null returns true whenever either slot is empty, since null == null.
     */
    fun containsProduct(prod: Product?) : Boolean {
        return when{
            prod == pair.first -> true
            prod == pair.second -> true
            else -> false
        }
    }

    fun hasAny () : Boolean {
        return pair.first != null || pair.second != null
    }

    fun hasRoom () : Boolean {
        return pair.first == null || pair.second == null
    }

    /**
     * POS_NONE carries -1 as its pos for products not held in either slot.
     */
    fun getPosIfExisting(prod: Product) : ComparePosition {
        return when {
            prod == pair.first -> ComparePosition.POS_FIRST
            prod == pair.second -> ComparePosition.POS_SECOND
            else -> ComparePosition.POS_NONE
        }
    }

    /**
     * Puts the product on the first position if it is empty, otherwise on the second one
     * */
    private fun addLeftOrRight (prod: Product) {

        when {
            pair.first == null -> {
                addProductFirst(prod)
            }
            else -> {
                addProductSecond(prod)
            }
        }
    }

    enum class ComparePosition(val pos: Int) {
        POS_FIRST(0),
        POS_SECOND(1),
        POS_NONE(-1)
    }

    fun deleteFirst () {
        pair = pair.copy(first = null)
    }

    fun deleteSecond () {
        pair = pair.copy(second = null)
    }

    fun resetData () {
        pair = Pair(null, null)
    }

    interface AddProdListener {
        fun successfullyAdded(prod: Product)
        fun prodExisting(prod: Product)
        fun prodDifferentCategory(productExisting: Product, newProd: Product)
        fun maxItem()
    }

    companion object {
        @Volatile
        private var instance: CompareProductHolder? = null

        @JvmStatic
        fun getInstance(): CompareProductHolder {
            // The volatile read skips locking once the instance exists, and the second check
            // inside the lock stops two threads from each creating a holder.
            return instance ?: synchronized(this) {
                instance ?: CompareProductHolder().also { instance = it }
            }
        }
    }
}
