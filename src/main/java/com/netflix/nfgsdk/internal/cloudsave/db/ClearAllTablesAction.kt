/*
 * Opens the cloud-save database through the manager, then wipes every table on each invocation.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

internal class ClearAllTablesAction(private val manager: DatabaseManagerImpl) {
    suspend operator fun invoke() {
        val dbHandler = manager.openDatabase()
        dbHandler.clearAllTables()
    }
}
