/*
 * Cloud save slot writes: save, delete, or resolve local or remote.
 */
package com.netflix.cl.model.game

enum class CloudSaveWriteType {
    saveSlot, deleteSlot, resolveSlotLocal, resolveSlotRemote
}
