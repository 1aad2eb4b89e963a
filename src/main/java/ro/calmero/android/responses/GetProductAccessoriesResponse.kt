/*
 * Models the accessories answer as nested lists: data holds results, each result holds categories,
 * and each category has a title and its products. Every class has a no-argument constructor, so
 * the non-null defaults of data, results and categories hold when those fields are missing from
 * the JSON. title, products, provider and recId are nullable.
 */
package ro.calmero.android.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.holders.Product

/**
 * Accessories recommended for a product, grouped into results and, inside them, categories.
 */
class GetProductAccessoriesResponse : BaseResponseEmag() {

    @SerializedName("data")
    var data: Data = Data()

    class Data : Serializable {
        @SerializedName("results")
        var results: ArrayList<Result> = ArrayList()
        // provider and recId stay null when the answer omits them.
        @SerializedName("provider")
        var provider: String? = null
        @SerializedName("rec_id")
        var recId: String? = null

        companion object {
            private const val serialVersionUID = 1L
        }
    }

    class Result : Serializable {
        @SerializedName("categories")
        var categories: List<Category> = emptyList()

        companion object {
            private const val serialVersionUID = 1L
        }
    }

    class Category : Serializable {
        @SerializedName("title")
        var title: String? = null
        /**
         * Unlike the other lists here, products is nullable, so a category without products may
         * hold null rather than an empty list.
         */
        @SerializedName("products")
        var products: List<Product>? = null

        companion object {
            private const val serialVersionUID = 1L
        }
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
