/*
 * Defines the chat feed's navigation destinations for Jetpack Navigation. Each destination gives
 * two strings: a route pattern with "{arg}" placeholders for registering the destination, and a
 * concrete path with the actual argument values for navigating to it. Both are the destination's
 * name followed by an optional query string. The `args` property declares the navigation
 * arguments, and `argsValueMap` supplies the values that the constructors put in. `allRoutes`
 * lists the sealed subclasses of the interface through reflection.
 */
package com.salesforce.android.smi.ui.internal.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.salesforce.android.smi.ui.internal.common.domain.extensions.EMPTY_STRING
import kotlin.reflect.KClass

public sealed interface ChatFeedDestination {
    /**
     * Defaults to the runtime class's simple name, so the route and the path for one destination
     * share the same base.
     */
    public val name: String
        get() = this::class.java.simpleName

    public val index: Int

    public val args: List<NamedNavArgument> get() = listOf()

    /**
     * By default every declared argument maps to null, which the path builder renders as the
     * literal text "null".
     */
    public val argsValueMap: Map<String, String?>
        get() = args.associate { it.name to null }

    private val argsMap: Map<String, NamedNavArgument>
        get() = args.associateBy { it.name }

    /**
     * For ChatFeed this gives "ChatFeed?entryId={entryId}", the pattern that Navigation matches
     * against.
     */
    public val toRoutePath: String
        get() = name + toRouteQueryString()

    /**
     * For ChatFeed("abc") this gives "ChatFeed?entryId=abc", which matches the route pattern
     * above.
     */
    public val toDestinationPath: String
        get() = name + toQueryParamString()

    // Builds the route pattern with a "{name}" placeholder for every argument.
    private fun toRouteQueryString(): String =
        toQueryParamString(args.associate { it.name to "{${it.name}}" })

    /**
     * An empty map returns an empty string, so destinations without arguments produce a bare name
     * with no "?".
     */
    private fun toQueryParamString(map: Map<String, String?> = argsValueMap): String =
        map.toList()
            .takeIf { it.isNotEmpty() }
            ?.joinToString(separator = "&", prefix = "?") { "${it.first}=${it.second}" }
            ?: String.EMPTY_STRING

    public object PopBackStack : ChatFeedDestination {
        override val index: Int = 0
    }

    public class Start :
        ChatFeed(
            entryId = null,
        ) {
        /**
         * Reports ChatFeed's name so that its path, "ChatFeed?entryId=null", resolves to the
         * ChatFeed route.
         */
        override val name: String
            get() = ChatFeed::class.java.simpleName
    }

    public open class ChatFeed(
        override val argsValueMap: Map<String, String?> = emptyMap(),
    ) : ChatFeedDestination {
        override val index: Int = 1
        override val args: List<NamedNavArgument> = listOf(
            navArgument("entryId") {
                type = NavType.StringType
                // Nullable, so the feed can be opened without naming an entry.
                nullable = true
            },
        )

        public constructor(entryId: String?) : this(mapOf("entryId" to entryId))
    }

    public class PreChat(
        override val argsValueMap: Map<String, String?> = emptyMap(),
    ) : ChatFeedDestination {
        override val index: Int = 2
        override val args: List<NamedNavArgument> = listOf(
            navArgument("mode") {
                type = NavType.StringType
                nullable = true
            },
        )

        /**
         * Stores the mode's string code, not its enum name, so "1" stands for SessionStart.
         */
        public constructor(mode: PreChatMode?) : this(
            mapOf(
                "mode" to mode?.value,
            ),
        )

        public enum class PreChatMode(public val value: String) {
            ConversationStart("0"),
            SessionStart("1"),
            SubmissionReceipt("2");

            public companion object {
                public fun fromString(value: String?): PreChatMode {
                    // A null or unrecognised code falls back to SubmissionReceipt.
                    return values().find { it.value == value } ?: SubmissionReceipt
                }
            }
        }
    }

    public class Form(
        override val argsValueMap: Map<String, String?> = emptyMap(),
    ) : ChatFeedDestination {
        override val index: Int = 3
        override val args: List<NamedNavArgument> = listOf(
            navArgument("entryId") {
                type = NavType.StringType
            },
        )

        public constructor(entryId: String) : this(mapOf("entryId" to entryId))
    }

    public object OptionsDestination : ChatFeedDestination {
        override val index: Int = 4

        /**
         * Declares no arguments, so its route and its path are both just "Options".
         */
        public class Options(
            override val argsValueMap: Map<String, String?> = emptyMap(),
        ) : ChatFeedDestination {
            override val index: Int = 1
        }

        public class TranscriptViewer(
            override val argsValueMap: Map<String, String?> = emptyMap(),
        ) : ChatFeedDestination {
            override val index: Int = 2
        }
    }

    public class AttachmentViewer(
        override val argsValueMap: Map<String, String?> = emptyMap(),
    ) : ChatFeedDestination {
        override val index: Int = 5
        override val args: List<NamedNavArgument> = listOf(
            navArgument("attachmentId") {
                type = NavType.StringType
            },
        )

        public constructor(attachmentId: String?) : this(mapOf("attachmentId" to attachmentId))
    }

    public companion object {
        /**
         * Lists only direct implementers; Start extends ChatFeed and is therefore not in this
         * list.
         */
        public val allRoutes: List<KClass<*>> = ChatFeedDestination::class.sealedSubclasses
    }
}
