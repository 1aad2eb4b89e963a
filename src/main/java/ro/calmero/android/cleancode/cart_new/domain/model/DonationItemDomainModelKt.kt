/*
 * Tells custom donation entries apart from predefined ones by their donationType. Java callers
 * reach it through the DonationItemDomainModelKt class.
 */
@file:JvmName("DonationItemDomainModelKt")

package ro.calmero.android.cleancode.cart_new.domain.model

fun DonationItemDomainModel.isCustomDonation(): Boolean =
    donationType == DonationItemDomainModel.typeCustomDonation
