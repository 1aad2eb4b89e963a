/*
 * Converts company data between the remote entity, the domain Company and the local entity: domain
 * and local map both ways, and domain and remote map both ways. Remote-to-domain turns null text
 * and lists into empty ones, and domain-to-remote turns empty ones back into null, so the domain
 * model never holds null for those fields. Nested bank, group tax and address parts go through
 * their own mapping functions, the address ones imported from the address package, and a null
 * nested part stays null in every direction.
 */
package ro.calmero.android.data_sdk.user.company.domain

import ro.calmero.android.data_sdk.user.address.domain.toDomain
import ro.calmero.android.data_sdk.user.address.domain.toLocal
import ro.calmero.android.data_sdk.user.address.domain.toRemote
import ro.calmero.android.data_sdk.user.company.local.data.CompanyBankLocalEntity
import ro.calmero.android.data_sdk.user.company.local.data.CompanyGroupTaxLocalEntity
import ro.calmero.android.data_sdk.user.company.local.data.CompanyLocalEntity
import ro.calmero.android.data_sdk.user.company.remote.data.CompanyBankRemoteEntity
import ro.calmero.android.data_sdk.user.company.remote.data.CompanyGroupTaxRemoteEntity
import ro.calmero.android.data_sdk.user.company.remote.data.CompanyRemoteEntity

/**
 * Text and list fields fall back to empty, while vatCode, positionId and activityId pass through
 * unchanged; for example, a null name becomes "" and a null fiscalCodeParts becomes an empty list.
 */
fun CompanyRemoteEntity.toDomain(): Company = Company(
    id = id,
    name = name ?: "",
    fiscalCodeParts = fiscalCodeParts ?: emptyList(),
    registrationNumber = registrationNumber ?: emptyList(),
    registrationNumberIntl = registrationNumberIntl ?: "",
    vatCode = vatCode,
    positionId = positionId,
    activityId = activityId,
    website = website ?: "",
    flb = flb ?: "",
    bank = bank?.toDomain(),
    address = address?.toDomain(),
    groupTax = groupTax?.toDomain(),
)

/**
 * Each null field becomes "", so a bank sent with only a name yields empty branch and account.
 */
fun CompanyBankRemoteEntity.toDomain(): CompanyBank = CompanyBank(
    name = name ?: "",
    branch = branch ?: "",
    account = account ?: "",
)

/**
 * Only number gets a default; applicability is copied as is.
 */
fun CompanyGroupTaxRemoteEntity.toDomain(): CompanyGroupTax = CompanyGroupTax(
    number = number ?: "",
    applicability = applicability,
)

/**
 * Copies each field directly with no defaults applied, unlike the remote mapping above.
 */
fun CompanyLocalEntity.toDomain(): Company = Company(
    id = id,
    name = name,
    fiscalCodeParts = fiscalCodeParts,
    registrationNumber = registrationNumber,
    registrationNumberIntl = registrationNumberIntl,
    vatCode = vatCode,
    positionId = positionId,
    activityId = activityId,
    website = website,
    flb = flb,
    bank = bank?.toDomain(),
    address = address?.toDomain(),
    groupTax = groupTax?.toDomain(),
)

/**
 * Copies each field directly; nested parts are converted by their own toLocal functions.
 */
fun Company.toLocal(): CompanyLocalEntity = CompanyLocalEntity(
    id = id,
    name = name,
    fiscalCodeParts = fiscalCodeParts,
    registrationNumber = registrationNumber,
    registrationNumberIntl = registrationNumberIntl,
    vatCode = vatCode,
    positionId = positionId,
    activityId = activityId,
    website = website,
    flb = flb,
    bank = bank?.toLocal(),
    address = address?.toLocal(),
    groupTax = groupTax?.toLocal(),
)

fun CompanyBankLocalEntity.toDomain(): CompanyBank = CompanyBank(
    name = name,
    branch = branch,
    account = account,
)

fun CompanyBank.toLocal(): CompanyBankLocalEntity = CompanyBankLocalEntity(
    name = name,
    branch = branch,
    account = account,
)

fun CompanyGroupTaxLocalEntity.toDomain(): CompanyGroupTax = CompanyGroupTax(
    number = number,
    applicability = applicability,
)

fun CompanyGroupTax.toLocal(): CompanyGroupTaxLocalEntity = CompanyGroupTaxLocalEntity(
    number = number,
    applicability = applicability,
)

// Empty values are sent as null to the remote side.
fun Company.toRemote(): CompanyRemoteEntity = CompanyRemoteEntity(
    id = id,
    name = name.takeIf { it.isNotEmpty() },
    fiscalCodeParts = fiscalCodeParts.takeIf { it.isNotEmpty() },
    registrationNumber = registrationNumber.takeIf { it.isNotEmpty() },
    registrationNumberIntl = registrationNumberIntl.takeIf { it.isNotEmpty() },
    vatCode = vatCode,
    positionId = positionId,
    activityId = activityId,
    website = website.takeIf { it.isNotEmpty() },
    flb = flb.takeIf { it.isNotEmpty() },
    bank = bank?.toRemote(),
    address = address?.toRemote(),
    groupTax = groupTax?.toRemote(),
)

/**
 * Only isNotEmpty is checked, so "" is sent as null but a string of spaces is sent as it is.
 */
fun CompanyBank.toRemote(): CompanyBankRemoteEntity = CompanyBankRemoteEntity(
    name = name.takeIf { it.isNotEmpty() },
    branch = branch.takeIf { it.isNotEmpty() },
    account = account.takeIf { it.isNotEmpty() },
)

/**
 * An empty number is sent as null; applicability is copied as is.
 */
fun CompanyGroupTax.toRemote(): CompanyGroupTaxRemoteEntity = CompanyGroupTaxRemoteEntity(
    number = number.takeIf { it.isNotEmpty() },
    applicability = applicability,
)
