/*
 * Rewrites microsite sections for testing by capping image counts and replacing titles. The
 * changes are driven by the mock preferences and happen only when mocking is enabled.
 */
package ro.calmero.android.cleancode.mock.config.microsite

import ro.calmero.android.cleancode.microsite.data.model.MicrositeSectionEntity
import ro.calmero.android.cleancode.microsite.data.model.response.GetMicrositeSectionsData
import ro.calmero.android.cleancode.mock.util.isMockDisabled

fun mockMicrositeWith(base: GetMicrositeSectionsData?): GetMicrositeSectionsData? {
    if (isMockDisabled()) {
        return base
    }
    val mockConfig = MockConfigItemMicrosite.get()
    return when {
        // A null base stays null even with the data switch on, since copy runs only through base?.
        mockConfig.mockMicrositeData -> base?.copy(sections = mockMicrosite(mockConfig, base))
        else -> base
    }
}

private fun mockMicrosite(mockConfig: MockConfigItemMicrosite, getMicrositeSectionsData: GetMicrositeSectionsData?): List<MicrositeSectionEntity>? {
    var mockMicrositeSectionList = getMicrositeSectionsData?.sections
    if (mockConfig.mockDepartments) {
        // Any entry that is not an integer makes toInt throw, so the whole list must parse.
        val mockDepartmentCounts = mockConfig.mockDepartmentsCount?.split(",")?.map { it.trim().toInt() }
        // Sections without a configured count, or with a count outside 0..4, keep at most 4 images
        var index = 0
        // Counts map to sections by position. For example, with "1,2,3" and five sections, the
        // sections keep 1, 2 and 3 images, and the last two keep their first 4.
        mockMicrositeSectionList = mockMicrositeSectionList?.map { it ->
            if (index < (mockDepartmentCounts?.size ?: 0)) {
                val count = mockDepartmentCounts?.get(index++)
                if (count in 0..4) {
                    it.copy(images = it.images?.take(count ?: 4))
                } else {
                    it.copy(images = it.images?.take(4))
                }
            } else {
                it.copy(images = it.images?.take(4))
            }
        }
    }
    if (mockConfig.mockTitles) {
        // Titles run independently of the department step, with their own index, so both can apply
        // to the same section.
        val mockDepartmentTitles = mockConfig.mockDepartmentsTitle?.split("#")
        var index = 0
        mockMicrositeSectionList = mockMicrositeSectionList?.map { it ->
            if (index < (mockDepartmentTitles?.size ?: 0)) {
                // Sections past the last configured title keep their original title. For example,
                // two titles over five sections change only the first two.
                it.copy(title = mockDepartmentTitles?.get(index++) ?: "")
            } else {
                it
            }
        }
    }

    return mockMicrositeSectionList
}
