/*
 * Names the database file that OrderGatewayModule passes to Room's databaseBuilder.
 */
@file:JvmName("OrderGatewayDBKt")

package ro.calmero.android.data_sdk.order

internal const val ORDER_GATEWAY_DB_NAME = "DATA_SDK_ORDER_GATEWAY_DB"
