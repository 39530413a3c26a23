/*
 * Declares the suspending slot_table reads and writes the cloud save handlers use. Rows are looked
 * up by profile, slot and state, whole Slot rows are written, and deletes are narrowed by state,
 * by request id or by slot. The upload path calls deleteSlotById and then saveSlot, so the fresh
 * server copy is written after the slot's older rows are gone.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

/**
 * The local copies of the player's save slots (slot_table), per profile. Every access but
 * [printDb] and [logToCl] throws [DatabaseException] when the database fails.
 */
interface DatabaseManager {
    suspend fun getSlotIds(profileGuid: String): List<String>

    /**
     * Called with SlotState.REMOTE to find the server snapshot that a new write replaces.
     */
    suspend fun getSnapshotId(profileGuid: String, slotId: String, state: Int): String?

    suspend fun printDb(profileGuid: String)

    suspend fun getSlotIdsByState(profileGuid: String, state: Int): List<String>

    suspend fun deleteSlot(profileGuid: String, slotId: String, state: Int)

    suspend fun deleteSlotByRequestId(profileGuid: String, slotId: String, requestId: String)

    suspend fun deleteSlotById(profileGuid: String, slotId: String)

    suspend fun logToCl(profileGuid: String?)

    suspend fun updateSlot(slot: Slot)

    suspend fun saveSlot(slot: Slot)

    /**
     * loadLocalSlots calls this with CONFLICT first and then with REMOTE.
     */
    suspend fun getSlot(profileGuid: String, slotId: String, state: Int): Slot?

    suspend fun getSlotByRequestId(profileGuid: String, slotId: String, requestId: String): Slot?

    suspend fun getSlotsByIds(profileGuid: String, slotId: String, states: List<Int>): Slot?

    suspend fun deleteOtherStateSlot(profileGuid: String, slotId: String)

    suspend fun markSlot(profileGuid: String, slotId: String, state: Int)

    suspend fun getLocalAndConflictIds(profileGuid: String): List<String>

    /**
     * This is the only member that is not suspend, so it can be called outside a coroutine.
     */
    fun clearAll()
}
