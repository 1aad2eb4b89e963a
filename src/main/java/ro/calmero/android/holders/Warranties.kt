/*
 * Holds optional individual and judicial warranty entries, parsed by Gson and Java-serializable.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Warranties(
        @SerializedName("individual")
        val individual: Warranty? = null,
        @SerializedName("judicial")
        val judicial: Warranty? = null
) : Serializable {

    companion object {
        /**
         * Fixed so Java deserialization still accepts data written before compatible class
         * changes.
         */
        private const val serialVersionUID = 7119249464210485818L
    }
}
