package com.netflix.nfgsdk.internal.cloudsave

import com.netflix.games.NetflixResult
import com.netflix.games.storage.blobs.BlobContainer
import com.netflix.games.storage.blobs.BlobStoreApi
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.games.cl.DefaultClLogger
import com.netflix.nfgsdk.internal.SignedInPlatform
import com.netflix.nfgsdk.internal.SignedInPlatform.Companion.await
import com.netflix.nfgsdk.internal.cloudsave.cl.CloudSaveClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Base64

/** J21: the game's cloud save calls reach the backend and come back on the game's callback. */
@RunWith(RobolectricTestRunner::class)
class BlobStoreClientImplTest {
    private val sdk = SignedInPlatform()

    // As NetflixSdkImpl.createBlobStoreApi builds it.
    private val blobStore: BlobStoreApi =
        BlobStoreClientImpl(CloudSaveClient(DefaultClLogger(), sdk.session2), sdk.gameAppContext, sdk.platform)
            .also { sdk.awaitReady() }

    @After
    fun close() = sdk.close()

    private fun write(name: String, bytes: ByteArray): NetflixResult<WritePlayerBlobResult> {
        var result: NetflixResult<WritePlayerBlobResult>? = null
        blobStore.writePlayerBlob(name, BlobContainer(bytes)) { result = it }
        await { result != null }
        return result!!
    }

    private fun read(name: String): NetflixResult<ReadPlayerBlobResult> {
        var result: NetflixResult<ReadPlayerBlobResult>? = null
        blobStore.readPlayerBlob(name) { result = it }
        await { result != null }
        return result!!
    }

    @Test
    fun aWrittenBlobIsReadBack() {
        val written = write("slot1", "level 3".toByteArray())
        assertNull(written.error)
        assertNull(written.data!!.conflict)

        val read = read("slot1")
        assertNull(read.error)
        assertEquals("level 3", String(Base64.getDecoder().decode(read.data!!.base64BlobData!!.base64BlobData)))
    }
}
