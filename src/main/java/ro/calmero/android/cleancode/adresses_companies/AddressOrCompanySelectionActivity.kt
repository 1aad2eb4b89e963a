/*
 * Declares an empty class with no members, supertype or constructor parameters.
 */
package ro.calmero.android.cleancode.adresses_companies

class AddressOrCompanySelectionActivity
