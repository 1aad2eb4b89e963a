/*
 * Describes a category page (its kind, an optional category and an optional categories response)
 * and moves it through an Android Parcel. writeToParcel and createFromParcel must keep the same
 * field order: the enum name, a presence flag, the category, then the serialized response.
 * Equality and hashing look only at pageType and category, so two values that differ only in
 * response are equal, while toString still prints the response.
 */
package ro.calmero.android.cleancode.categories_new.domain.model

import android.os.Parcel
import android.os.Parcelable
import ro.calmero.android.cleancode.categories_new.data.model.response.GetCategoriesNewResponse

data class CategoryPageData(
    val pageType: CategoryPageType,
    val category: CategoryNew? = null,
    val response: GetCategoriesNewResponse? = null
) : Parcelable {
    override fun equals(other: Any?): Boolean = isEqual(other)
    override fun hashCode(): Int = hash()

    override fun toString(): String = asString()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pageType.name)
        if (category == null) {
            // 0 marks a null category; createFromParcel reads this flag first to decide whether to
            // call the category creator.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            category.writeToParcel(dest, flags)
        }
        dest.writeSerializable(response)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CategoryPageData> {
        override fun createFromParcel(parcelIn: Parcel): CategoryPageData {
            with(parcelIn) {
                return CategoryPageData(
                    CategoryPageType.valueOf(readString()!!),
                    if (readInt() == 0) null else CategoryNew.CREATOR.createFromParcel(parcelIn),
                    readSerializable() as GetCategoriesNewResponse?
                )
            }
        }

        override fun newArray(size: Int): kotlin.Array<out CategoryPageData?> = arrayOfNulls(size)

        private fun CategoryPageData.isEqual(other: Any?) = if (this === other) {
            true
        } else if (javaClass != other?.javaClass) {
            false
        } else with(other as CategoryPageData) {
            if (this@isEqual.pageType != other.pageType) {
                false
            } else {
                this@isEqual.category == other.category
            }
        }

        /**
         * Leaves out response, as isEqual does; a null category adds 0, so the result is
         * pageType's hash times 31.
         */
        private fun CategoryPageData.hash() = pageType.hashCode() * 31 + (category?.hashCode() ?: 0)

        private fun CategoryPageData.asString() =
            "CategoryPageData(pageType=$pageType, category=$category, response=$response)"
    }
}
