package ro.calmero.android.cleancode._common.utils

import ro.calmero.android.cleancode._common.usecase.UseCase
import ro.calmero.android.holders.Product

/**
 * Reusable request values for a single product usecase
 * */
open class SingleProductRequestValues(val product: Product) : UseCase.RequestValues
