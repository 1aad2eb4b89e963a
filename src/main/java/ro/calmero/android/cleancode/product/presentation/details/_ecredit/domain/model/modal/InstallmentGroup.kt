/*
 * Models a collapsible installment group with a title, an optional image and label, and a list of
 * installment items. create turns string resource ids into text through Pocket, and resolves the
 * label only when its id is non-null. It also copies the given list into a mutable one.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.modal

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ro.calmero.android.cleancode._common.utils.Pocket
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.DisplayableEcreditItem

data class InstallmentGroup(
    val title: String,
    @DrawableRes val imageRes: Int? = null,
    val labelText: String? = null,
    var expanded: Boolean = false,
    var installmentSubgroupList: MutableList<DisplayableInstallmentItem>,
    val groupType: InstallmentGroupType? = null
) : DisplayableEcreditItem {
    companion object {
        fun create(
            @StringRes titleRes: Int,
            @DrawableRes imageRes: Int? = null,
            @StringRes labelTextRes: Int? = null,
            expanded: Boolean,
            installmentList: List<DisplayableInstallmentItem>,
            groupType: InstallmentGroupType?
        ): InstallmentGroup = InstallmentGroup(
            title = Pocket.getString(titleRes),
            imageRes = imageRes,
            labelText = labelTextRes?.let { Pocket.getString(it) },
            expanded = expanded,
            installmentSubgroupList = installmentList.toMutableList(),
            groupType = groupType,
        )
    }
}
