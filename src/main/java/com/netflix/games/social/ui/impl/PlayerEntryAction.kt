/*
 * Runs a suspend block with the repository's social database as its receiver and the stored player
 * entry as its argument.
 */
package com.netflix.games.social.ui.impl

import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry

internal class PlayerEntryAction(
    private val block: suspend SocialDatabaseManager.(SocialPlayerEntry) -> Unit,
    private val agent: SocialRepository,
    private val entry: SocialPlayerEntry
) {
    suspend fun run() {
        block.invoke(agent.socialDb, entry)
    }
}
