package com.netflix.nfgsdk.internal.cloudsave.db

/**
 * slot_table reads that go through the DAO itself; the other accesses run
 * [SlotDaoImpl]'s queries from DatabaseManagerImpl.
 */
interface SlotDao {
    /** The slot's first copy found in [states], in their order. */
    suspend fun getSlotsByIds(profileGuid: String, slotId: String, states: List<Int>): Slot?
}
