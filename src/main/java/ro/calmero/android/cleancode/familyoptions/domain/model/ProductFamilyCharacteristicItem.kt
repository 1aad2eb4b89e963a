/*
 * Wraps a nullable Characteristic in a data class with value equality.
 */
package ro.calmero.android.cleancode.familyoptions.domain.model

import ro.calmero.android.holders.product.characteristic.Characteristic

data class ProductFamilyCharacteristicItem(val characteristic: Characteristic?)
