/*
 * Defines the single callback a discovery menu uses to report user actions and impressions, as one
 * handleEvent call taking a sealed Event. Plain navigation requests, such as the profile selector,
 * achievements, friends, account settings, sign out and help, are data objects with no payload.
 * Cases that need input are data classes: an expanded flag, a clicked entity with its Context, a
 * shown entity, or a section or page to fetch more for. Every toString builds its text from
 * strings resolved through DiscoveryViewModel.resolveString, and the data classes hold theirs in
 * companions filled at class load.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import android.content.Context
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.games.progression.achievements.uiInfra.api.models.ToStringHelperWithSuffix

interface DiscoveryMenuFragmentEventHandler {
    fun handleEvent(event: Event)
    /**
     * Because Event is sealed, a when over it in handleEvent can cover every case without an else
     * branch, and adding a case forces each such when to handle it.
     */
    sealed interface Event {
        // The data objects resolve their text on every toString call rather than keeping it in a
        // companion.
        data object OpenGameHandle : Event {
            override fun toString(): String = DiscoveryViewModel.resolveString("")
        }

        data object OpenProfileSelector : Event {
            override fun toString(): String = DiscoveryViewModel.resolveString("")
        }

        data object OpenAchievements : Event {
            override fun toString(): String = DiscoveryViewModel.resolveString("")
        }

        data object OpenContinueToPlayImpression : Event {
            override fun toString(): String = DiscoveryViewModel.resolveString("")
        }

        // This carries only the expanded flag, so two instances with the same flag are equal and
        // share a hashCode.
        data class OpenContinueToPlay(val expanded: Boolean) : Event {
            override fun toString(): String {
                // Each call passes a new builder seeded with the prefix, the flag and a closing
                // parenthesis to the helper.
                return ToStringHelperWithSuffix.appendWithSuffix(StringBuilder(toStringPrefix), expanded, ')')
            }

            companion object {
                private var toStringPrefix = ""

                /**
                 * This runs during the class's static initialization, so the prefix is set before
                 * any toString can read it.
                 */
                init {
                    initStrings(false)
                }

                // Decodes the encoded message strings when the class is loaded.
                @JvmStatic
                fun initStrings(spark: Boolean) {
                    // With spark true the method first calls itself with false, so the prefix is
                    // assigned twice to the same value.
                    if (spark) {
                        initStrings(spark = false)
                    }
                    toStringPrefix = DiscoveryViewModel.resolveString("")
                }
            }
        }

        data object OpenFriends : Event {
            override fun toString(): String = DiscoveryViewModel.resolveString("")
        }

        data object OpenOnlineVisibility : Event {
            override fun toString(): String = DiscoveryViewModel.resolveString("")
        }

        data object OpenBlockedPlayers : Event {
            override fun toString(): String = DiscoveryViewModel.resolveString("")
        }

        data object OpenAccountSetting : Event {
            override fun toString(): String = DiscoveryViewModel.resolveString("")
        }

        data object OpenSignOut : Event {
            override fun toString(): String = DiscoveryViewModel.resolveString("")
        }

        data object OpenHelp : Event {
            override fun toString(): String = DiscoveryViewModel.resolveString("")
        }

        data object OpenCommunityGuidelines : Event {
            override fun toString(): String = DiscoveryViewModel.resolveString("")
        }

        // The event keeps a reference to the Context for as long as it lives. As a data class, it
        // also compares that Context in equals and hashCode along with game.
        data class EntityClicked(val game: ServerElementEntityData, val context: Context) : Event {
            override fun toString(): String {
                // The suffix string separates game from context, and a closing parenthesis ends
                // the text.
                return buildString {
                    append(toStringPrefix)
                    append(game)
                    append(toStringSuffix)
                    append(context)
                    append(')')
                }
            }

            companion object {
                private var contextMessage = ""
                private var toStringPrefix = ""
                private var toStringSuffix = ""
                private var gameMessage = ""

                init {
                    initStrings(false)
                }

                // Decodes the encoded message strings when the class is loaded.
                @JvmStatic
                fun initStrings(spark: Boolean) {
                    // With spark true every assignment below runs twice, and the end values match
                    // a plain call.
                    if (spark) {
                        initStrings(spark = false)
                    }
                    contextMessage = DiscoveryViewModel.resolveString("")
                    toStringPrefix = DiscoveryViewModel.resolveString("")
                    toStringSuffix = DiscoveryViewModel.resolveString("")
                    gameMessage = DiscoveryViewModel.resolveString("")
                }
            }
        }

        // Reports that an entity was shown. Unlike EntityClicked it carries no Context, so
        // equality depends on game alone.
        data class EntityImpression(val game: ServerElementEntityData) : Event {
            override fun toString(): String {
                return buildString {
                    append(toStringPrefix)
                    append(game)
                    append(')')
                }
            }

            companion object {
                private var toStringPrefix = ""
                private var gameMessage = ""

                init {
                    initStrings(false)
                }

                // Decodes the encoded message strings when the class is loaded.
                @JvmStatic
                fun initStrings(spark: Boolean) {
                    if (spark) {
                        initStrings(spark = false)
                    }

                    toStringPrefix = DiscoveryViewModel.resolveString("")
                    gameMessage = DiscoveryViewModel.resolveString("")
                }
            }

        }

        // Asks for more games within one section, identified by that section's data, which is also
        // what equality compares.
        data class FetchMoreGamesForSection(val data: ServerElementSectionData) : Event {
            override fun toString(): String {
                return buildString {
                    append(toStringPrefix)
                    append(data)
                    append(')')
                }
            }

            companion object {
                private var dataMessage = ""
                private var toStringPrefix = ""

                init {
                    initStrings(false)
                }

                // Decodes the encoded message strings when the class is loaded.
                @JvmStatic
                fun initStrings(spark: Boolean) {
                    if (spark) {
                        initStrings(spark = false)
                    }
                    dataMessage = DiscoveryViewModel.resolveString("")
                    toStringPrefix = DiscoveryViewModel.resolveString("")
                }
            }
        }

        // Asks for more sections of a page, so it carries the page data rather than a single
        // section.
        data class FetchMoreSection(val data: ServerElementPageData.PageData) : Event {
            override fun toString(): String {
                return buildString {
                    append(toStringPrefix)
                    append(data)
                    append(')')
                }
            }

            companion object {
                private var toStringPrefix = ""
                private var dataMessage = ""

                init {
                    initStrings(false)
                }

                // Decodes the encoded message strings when the class is loaded.
                @JvmStatic
                fun initStrings(spark: Boolean) {
                    // With spark true both strings are resolved twice, and the end values are the
                    // same as a plain call.
                    if (spark) {
                        initStrings(spark = false)
                    }
                    toStringPrefix = DiscoveryViewModel.resolveString("")
                    dataMessage = DiscoveryViewModel.resolveString("")
                }
            }

        }
    }
}
