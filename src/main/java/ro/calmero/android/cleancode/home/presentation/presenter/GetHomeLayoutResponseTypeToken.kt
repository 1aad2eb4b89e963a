/*
 * Captures the full GetHomeLayoutResponse type for Gson deserialization.
 */
package ro.calmero.android.cleancode.home.presentation.presenter

import com.google.gson.reflect.TypeToken

import ro.calmero.android.cleancode.home.data.model.response.GetHomeLayoutResponse

/**
 * Subclassing TypeToken keeps the generic type readable at runtime.
 */
class GetHomeLayoutResponseTypeToken : TypeToken<GetHomeLayoutResponse>()
