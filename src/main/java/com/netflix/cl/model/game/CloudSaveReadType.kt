/*
 * Kinds of cloud save read: readId or getIds.
 */
package com.netflix.cl.model.game

enum class CloudSaveReadType {
    readId, getIds
}
