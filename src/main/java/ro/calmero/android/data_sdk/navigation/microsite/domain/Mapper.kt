/*
 * Declares a Mapper class whose body holds no members.
 */
package ro.calmero.android.data_sdk.navigation.microsite.domain

class Mapper {
}
