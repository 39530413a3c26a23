package com.netflix.games.storage.blobs

/**
 * The bytes a game saves under one name.
 */
class BlobContainer(@JvmField var blob: ByteArray?)
