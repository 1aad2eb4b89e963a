/*
 * Holds one category entry that is shown in navigation lists, stored in Room's recently-viewed
 * table and passed between Android components as a Parcelable. Three factory methods build it from
 * a label campaign, a label-campaign URL or a category item. Identity rests only on id and
 * sefName, matching the table's composite primary key, so selection and adult-consent flags never
 * affect equality.
 */
package ro.calmero.android.cleancode.categories_new.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import java.io.Serializable
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.utils.Pocket
import ro.calmero.android.cleancode.categories_new.data.model.CategoryItem
import ro.calmero.android.cleancode.categories_new.data.source.local.CategoriesDao
import ro.calmero.android.cleancode.microsite._labelcampaign.data.LabelCampaign

@Entity(tableName = CategoriesDao.recentlyViewedTableName, primaryKeys = ["id", "sefName"])
data class CategoryNew(
    val id: String,
    val type: CategoriesWidgetsTypes? = null,
    val name: String,
    val sefName: String,
    val url: String,
    val image: String?,
    val deeplink: String,
    var isSelected: Boolean = false,
    val navRef: String? = null,
    val imageRes: Int? = null,
    val isAdultOnly: Boolean = false,
    var hasUserAdultConsent: Boolean = false
) : Serializable, Parcelable {

    /**
     * True only when the entry is adult-only and the user hasn't consented: isAdultOnly true with
     * consent false gives true, and with consent true gives false.
     */
    val displayAdultOnlyMask: Boolean
        get() = isAdultOnly && !hasUserAdultConsent

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CategoryNew

        if (id != other.id) return false
        if (sefName != other.sefName) return false

        return true
    }

    /**
     * Hashes the same two fields that equals compares, so equal entries always land in the same
     * hash bucket.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + sefName.hashCode()
        return result
    }

    override fun describeContents() = 0

    /**
     * The write order here must match the reads in Creator.createFromParcel exactly. A nullable
     * type or imageRes is written as a 0 or 1 presence flag, and the value follows only when the
     * flag is 1.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        type?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: dest.writeInt(0)
        dest.writeString(name)
        dest.writeString(sefName)
        dest.writeString(url)
        dest.writeString(image)
        dest.writeString(deeplink)
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeString(navRef)
        imageRes?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        dest.writeInt(if (isAdultOnly) 1 else 0)
        dest.writeInt(if (hasUserAdultConsent) 1 else 0)
    }

    companion object {
        /**
         * Fixes the Java serialization version, so serialized forms stay readable while this value
         * is unchanged.
         */
        private const val serialVersionUID = -3264150299606495769L

        @JvmField
        val CREATOR: Parcelable.Creator<CategoryNew> = Creator()

        /**
         * Every entry built from a label campaign gets the same fixed id, so equality and the Room
         * key among such entries depend only on sefName.
         */
        fun create(labelCampaign: LabelCampaign) = CategoryNew(
            id = "INVALID_ID",
            name = labelCampaign.name.orEmpty(),
            sefName = labelCampaign.sefName.orEmpty(),
            url = "",
            image = labelCampaign.imageUrl.orEmpty(),
            deeplink = labelCampaign.deeplink.orEmpty(),
            isSelected = labelCampaign.isSelected
        )

        /**
         * The URL loses a leading slash, then "label-campaign", then another slash:
         * "/label-campaign/shoes" becomes "label-campaign/shoes", then "/shoes", then "shoes".
         */
        fun create(labelCampaignUrl: String): CategoryNew {
            return CategoryNew(
                id = "INVALID_ID",
                name = Pocket.getString(R.string.see_more_categories),
                sefName = "",
                url = labelCampaignUrl.removePrefix("/").removePrefix("label-campaign").removePrefix("/"),
                image = "",
                deeplink = "",
                isSelected = false,
                navRef = null,
                imageRes = R.drawable.ic_category_navigation_listing
            )
        }

        fun create(categoryItem: CategoryItem, hasAdultConsent: Boolean) = CategoryNew(
            id = categoryItem.id.orEmpty(),
            type = categoryItem.type,
            name = categoryItem.name.orEmpty(),
            sefName = categoryItem.sefName.orEmpty(),
            url = categoryItem.url,
            image = categoryItem.image,
            deeplink = categoryItem.deeplink,
            isSelected = categoryItem.isSelected,
            navRef = categoryItem.navRef,
            isAdultOnly = categoryItem.isAdultOnly.normalize(),
            hasUserAdultConsent = hasAdultConsent
        )
    }

    class Creator : Parcelable.Creator<CategoryNew> {
        /**
         * Each readString()!! throws if a non-null field arrives as null, for instance when the
         * read order drifts from writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): CategoryNew = with(parcel) {
            CategoryNew(
                id = readString()!!,
                type = if (readInt() == 0) null else CategoriesWidgetsTypes.valueOf(readString()!!),
                name = readString()!!,
                sefName = readString()!!,
                url = readString()!!,
                image = readString(),
                deeplink = readString()!!,
                isSelected = readInt() != 0,
                navRef = readString(),
                imageRes = if (readInt() == 0) null else readInt(),
                isAdultOnly = readInt() != 0,
                hasUserAdultConsent = readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CategoryNew?> = arrayOfNulls(size)
    }

}
