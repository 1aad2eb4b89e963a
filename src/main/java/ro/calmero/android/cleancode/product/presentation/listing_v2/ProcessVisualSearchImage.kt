/*
 * Stores the string the view model's bitmap helper produces from its visual search image URI into
 * the shared holder.
 */
package ro.calmero.android.cleancode.product.presentation.listing_v2

import kotlin.jvm.internal.Ref

fun processVisualSearchImage(base64Image: Ref.ObjectRef<String>, vm: ProductListingVM) {
    base64Image.element = vm.getBitmapHelper().processBitmapFromUri(vm.args.visualSearchImageUri)
}
