/*
 * File name the Room builder in DeliveryGatewayModule uses for the delivery database.
 */
package ro.calmero.android.data_sdk.delivery

internal const val DELIVERY_GATEWAY_DB_NAME = "DATA_SDK_DELIVERY_GATEWAY_DB"
