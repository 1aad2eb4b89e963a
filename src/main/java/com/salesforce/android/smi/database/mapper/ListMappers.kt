package com.salesforce.android.smi.database.mapper

/**
 * Maps every element of the list with block, keeping the order.
 */
fun <I, O> mapList(list: List<I>, block: (I) -> O): List<O> = list.map(block)

fun <I, O> List<I>.mapList(block: (I) -> O): List<O> = mapList(this, block)
