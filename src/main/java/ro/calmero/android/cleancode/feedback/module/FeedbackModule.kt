/*
 * Defines a Koin module that creates FeedbackVM as a view model with no arguments.
 */
package ro.calmero.android.cleancode.feedback.module

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ro.calmero.android.cleancode.feedback.presentation.FeedbackVM

val feedbackModule = module {
    viewModel { FeedbackVM() }
}
