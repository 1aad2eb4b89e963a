/*
 * Builds the chat UI's navigation graph and shows it in a NavHost driven by the controller held in
 * SMIGlobalState. A destination-change listener hides the software keyboard on each navigation.
 * One ChatFeedViewModel, taken from the composition's ViewModelStoreOwner, is handed to every
 * screen that accepts a shared view model, so those screens work on the same conversation state.
 * The graph-building lambda is remembered against its inputs, so NavHost receives the same builder
 * until the keyboard controller, global state, view model or animation duration changes. Screens
 * leave by calling methods on globalState rather than the controller directly.
 */
package com.salesforce.android.smi.ui.internal.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.salesforce.android.smi.ui.internal.SMIGlobalState
import com.salesforce.android.smi.ui.internal.animation.Animations
import com.salesforce.android.smi.ui.internal.screens.attachmentViewer.AttachmentViewerRoute
import com.salesforce.android.smi.ui.internal.screens.chatfeed.ChatFeedRoute
import com.salesforce.android.smi.ui.internal.screens.chatfeed.ChatFeedViewModel
import com.salesforce.android.smi.ui.internal.screens.form.FormMessageRoute
import com.salesforce.android.smi.ui.internal.screens.options.ConversationOptionsRoute
import com.salesforce.android.smi.ui.internal.screens.prechat.PreChatRoute
import com.salesforce.android.smi.ui.internal.screens.transcriptViewer.TranscriptViewerRoute
import com.salesforce.android.smi.ui.navigation.PreChatMode
import com.salesforce.android.smi.ui.navigation.SMIDestination

/**
 * The navigation host for the chat feature, defining all destinations and their transitions.
 *
 * @param globalState The global state of the SMI library, containing the navigation controller.
 * @param destination The initial destination to display.
 */
@Composable
fun NavigationHost(
    globalState: SMIGlobalState,
    destination: SMIDestination = SMIDestination.ChatFeed()
) {
    // The same controller instance is registered with the listener below and passed to NavHost, so
    // the listener sees every destination change of this graph.
    val navController = globalState.navController
    // Read on each composition and used as a remember key for the graph lambda, so a new duration
    // produces a new builder with the new slide timing.
    val animationDuration: Int = globalState.animationDuration
    // May be null when no keyboard controller is available, which is why every hide call below
    // uses the safe-call operator.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Remembered against the keyboard controller so the exact same listener object is added and
    // later removed; a fresh instance on each recomposition would restart the DisposableEffect
    // every time.
    val onDestinationChangedListener =
        remember(keyboardController) {
            // The controller, destination and arguments are ignored: any change of destination
            // hides the keyboard.
            NavController.OnDestinationChangedListener { controller, destination, arguments ->
                keyboardController?.hide()
            }
        }
    // The listener is registered again whenever the controller or the listener changes, and the
    // old registration is removed when the effect is disposed.
    DisposableEffect(navController, onDestinationChangedListener) {
        // Registering the listener here means the keyboard is hidden on every navigation, in
        // addition to the explicit hide calls inside some destinations.
        navController.addOnDestinationChangedListener(onDestinationChangedListener)
        onDispose {
            navController.removeOnDestinationChangedListener(onDestinationChangedListener)
        }
    }
    // The factory runs only when the owner's store has no ChatFeedViewModel yet, so the
    // globalState captured on first creation is the one the view model keeps. checkNotNull throws
    // IllegalStateException when no owner is provided. Creation extras fall back to
    // CreationExtras.Empty when the owner does not implement HasDefaultViewModelProviderFactory.
    val chatFeedViewModel = viewModel<ChatFeedViewModel>(
        viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        },
        key = null,
        factory = object : ViewModelProvider.Factory {
            // The factory ignores modelClass and always builds a ChatFeedViewModel; the cast
            // matches because this call requests that type.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ChatFeedViewModel(globalState) as T;
        },
        extras = (LocalViewModelStoreOwner.current as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    )
    // Keyed on every value the graph lambdas capture, so screens never hold a stale keyboard
    // controller, state, view model or duration.
    val navGraphBuilder: NavGraphBuilder.() -> Unit = remember(
        keyboardController,
        globalState,
        chatFeedViewModel,
        animationDuration
    ) {
        {
            // No transitions are given here, so this destination uses NavHost's defaults.
            composable<SMIDestination.ChatFeed> {
                // Runs each time this entry's content composes, hiding the keyboard whenever the
                // chat feed is shown.
                keyboardController?.hide()
                ChatFeedRoute(
                    backStackEntry = it,
                    globalState = globalState,
                    navigateBack = globalState::navigateBack,
                    navigateToOptions = globalState::navigateToOptions,
                    navigateToPreChat = globalState::navigateToPreChat,
                    navigateToAttachmentViewer = globalState::navigateToAttachmentViewer,
                    navigateToForm = globalState::navigateToForm,
                    sharedViewModel = chatFeedViewModel
                )
            }

            // Slides in from the right and out to the right for both forward and back navigation.
            composable<SMIDestination.PreChat>(
                enterTransition = {
                    Animations.enterFromRight(animationDuration)
                },
                exitTransition = {
                    Animations.exitToRight(animationDuration)
                },
                popEnterTransition = {
                    Animations.enterFromRight(animationDuration)
                },
                popExitTransition = {
                    Animations.exitToRight(animationDuration)
                }
            ) {
                keyboardController?.hide()
                // Reads the "mode" argument from the back-stack entry; a missing argument bundle
                // or key passes null to fromString.
                val mode = PreChatMode.fromString(it.arguments?.getString("mode"))
                PreChatRoute(
                    globalState = globalState,
                    navigateBack = globalState::navigateBack,
                    navigateToChatFeed = { globalState.navigateToChatFeed() },
                    preChatMode = mode,
                    sharedViewModel = chatFeedViewModel
                )
            }

            // Nested graph: navigating to OptionsDestination opens Options first, with
            // TranscriptViewer as its sibling.
            navigation<SMIDestination.OptionsDestination>(
                startDestination = SMIDestination.OptionsDestination.Options
            ) {
                // Each of the four transitions compares the destination id on the other side
                // against TranscriptViewer's hashCode. When they match, the lambda returns null
                // instead of a slide, so moves between Options and the transcript use
                // TranscriptViewer's own slides and this screen adds none. Any other counterpart,
                // such as the chat feed, gets the right-hand slide.
                composable<SMIDestination.OptionsDestination.Options>(
                    enterTransition = {
                        when (initialState.destination.id) {
                            SMIDestination.OptionsDestination.TranscriptViewer.hashCode() -> null
                            else -> Animations.enterFromRight(animationDuration)
                        }
                    },
                    exitTransition = {
                        when (targetState.destination.id) {
                            SMIDestination.OptionsDestination.TranscriptViewer.hashCode() -> null
                            else -> Animations.exitToRight(animationDuration)
                        }
                    },
                    popEnterTransition = {
                        when (initialState.destination.id) {
                            SMIDestination.OptionsDestination.TranscriptViewer.hashCode() -> null
                            else -> Animations.enterFromRight(animationDuration)
                        }
                    },
                    popExitTransition = {
                        when (targetState.destination.id) {
                            SMIDestination.OptionsDestination.TranscriptViewer.hashCode() -> null
                            else -> Animations.exitToRight(animationDuration)
                        }
                    }
                ) {
                    // Shares the chat feed's view model, so option screens act on the same
                    // conversation state.
                    ConversationOptionsRoute(
                        globalState = globalState,
                        sharedViewModel = chatFeedViewModel
                    )
                }

                composable<SMIDestination.OptionsDestination.TranscriptViewer>(
                    enterTransition = {
                        Animations.enterFromRight(animationDuration)
                    },
                    exitTransition = {
                        Animations.exitToRight(
                            animationDuration
                        )
                    },
                    popEnterTransition = {
                        Animations.enterFromRight(
                            animationDuration
                        )
                    },
                    popExitTransition = {
                        Animations.exitToRight(
                            animationDuration
                        )
                    }
                ) {
                    // Takes no shared view model; its second argument is globalState's
                    // navigateToOptions, passed as a method reference.
                    TranscriptViewerRoute(
                        globalState,
                        globalState::navigateToOptions
                    )
                }
            }

            // Unlike ChatFeed, PreChat and Form, this destination does not hide the keyboard
            // itself and relies on the destination-change listener.
            composable<SMIDestination.AttachmentViewer>(
                enterTransition = {
                    Animations.enterFromRight(animationDuration)
                },
                exitTransition = {
                    Animations.exitToRight(
                        animationDuration
                    )
                },
                popEnterTransition = {
                    Animations.enterFromRight(
                        animationDuration
                    )
                },
                popExitTransition = {
                    Animations.exitToRight(
                        animationDuration
                    )
                }
            ) {
                // Gets its data from the back-stack entry and the shared view model, and leaves
                // through navigateToChatFeed.
                AttachmentViewerRoute(
                    navigateToChatFeed = globalState::navigateToChatFeed,
                    backStackEntry = it,
                    sharedViewModel = chatFeedViewModel
                )
            }

            composable<SMIDestination.Form>(
                enterTransition = {
                    Animations.enterFromRight(animationDuration)
                },
                exitTransition = {
                    Animations.exitToRight(
                        animationDuration
                    )
                },
                popEnterTransition = {
                    Animations.enterFromRight(
                        animationDuration
                    )
                },
                popExitTransition = {
                    Animations.exitToRight(
                        animationDuration
                    )
                }
            ) {
                // Hides the keyboard each time the form composes, as ChatFeed and PreChat do.
                keyboardController?.hide()
                FormMessageRoute(
                    backStackEntry = it,
                    navigateToChatFeed = globalState::navigateToChatFeed,
                    sharedViewModel = chatFeedViewModel
                )
            }
        }
    }

    // Starts at the destination argument, which defaults to ChatFeed(), and builds the graph from
    // the remembered builder.
    NavHost(
        navController = navController,
        startDestination = destination,
        builder = navGraphBuilder
    )
}
