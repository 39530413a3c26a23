/*
 * Drives the cloud-save client, built over a signed-in test platform, against that platform's
 * in-process backend. Small helpers turn each callback call into a returned result. The tests then
 * check what the game gets back and what the backend's "slots" records hold. Conflicts are staged
 * by overwriting a slot record with a newer snapshot before the next write or delete. Offline runs
 * are staged by switching the Robolectric connectivity shadows off and on. The queue tests reach
 * into the implementation's queue manager and coroutine scope, enqueue requests themselves and
 * then start its worker.
 */
package com.netflix.nfgsdk.internal.cloudsave

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import androidx.test.core.app.ApplicationProvider
import backend.Snapshot
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.storage.blobs.BlobContainer
import com.netflix.games.storage.blobs.BlobStoreApi
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.nfgsdk.internal.SignedInPlatform
import com.netflix.nfgsdk.internal.SignedInPlatform.Companion.await
import com.netflix.nfgsdk.internal.cloudsave.cl.CloudSaveClient
import com.netflix.nfgsdk.internal.cloudsave.queue.QueueOperation
import com.netflix.nfgsdk.internal.db.security.EncryptionKeyStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList

/** J21: the game's cloud save calls reach the backend and come back on the game's callback. */
@RunWith(RobolectricTestRunner::class)
class BlobStoreClientImplTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own signed-in platform,
     * shared by the client and every helper below.
     */
    private val sdk = SignedInPlatform()

    // As NetflixSdkImpl.createBlobStoreApi builds it.
    private val blobStore: BlobStoreApi =
        BlobStoreClientImpl(CloudSaveClient(DefaultClLogger(), sdk.session2), sdk.gameAppContext, sdk.platform)
            .also { sdk.awaitReady() }

    /**
     * Runs after each test, including a failing one, so every test's platform is closed.
     */
    @After
    fun close() = sdk.close()

    /**
     * Adapts the callback API to a return value: the request is handed a Callback that forwards
     * its result into the completion SignedInPlatform.call supplies, and the helper returns
     * whatever that call produces.
     */
    private fun <T> call(request: (Callback<T>) -> Unit): NetflixResult<T> =
        SignedInPlatform.call { done -> request(Callback { done(it) }) }

    /**
     * The result carries either an error or data whose conflict field is set when the server holds
     * a newer copy of the slot.
     */
    private fun write(name: String, text: String): NetflixResult<WritePlayerBlobResult> =
        call { blobStore.writePlayerBlob(name, BlobContainer(text.toByteArray()), it) }

    /**
     * The data!! throws when the read itself failed, so this is only for slots expected to exist;
     * it gives null when the result holds no blob data, and otherwise decodes the base64 back to
     * text.
     */
    private fun read(name: String): String? =
        call { blobStore.readPlayerBlob(name, it) }.data!!.base64BlobData?.base64BlobData?.let { String(Base64.getDecoder().decode(it)) }

    /**
     * A getter, so each use fetches the backend's records afresh; keys have the form
     * "profile-1/<slot>".
     */
    private val slots get() = sdk.backend.records("slots")
    /**
     * Reads the server's copy directly, bypassing the client; it gives null once the record is
     * gone, which is how deletes are checked.
     */
    private fun remote(name: String) = (slots["profile-1/$name"] as Snapshot?)?.let { String(Base64.getDecoder().decode(it.base64Data)) }

    /** Another device saves the slot: the server's snapshot is newer than the one the SDK knows. */
    private fun savedElsewhere(name: String, text: String) {
        // The record is replaced directly in the backend, not through the client, so the client
        // only learns of it on its next request; the data is stored base64 so remote() and read()
        // decode it back.
        slots["profile-1/$name"] = Snapshot("elsewhere-$text", "2026-01-01T00:00:00Z", Base64.getEncoder().encodeToString(text.toByteArray()), null)
    }

    @Test
    fun aWrittenBlobIsReadBack() {
        // The first write of a slot with no server copy comes back with neither an error nor a
        // conflict.
        val written = write("slot1", "level 3")
        assertNull(written.error)
        assertNull(written.data!!.conflict)
        assertEquals("level 3", read("slot1"))
        // The database passphrases are kept encrypted; one an earlier version kept in plain preferences moves there.
        val ctx = ApplicationProvider.getApplicationContext<android.content.Context>()
        // commit() writes synchronously, so the plain entry is in place before the key store is
        // created.
        val plain = ctx.getSharedPreferences("nf_db_keys", 0).apply { edit().putString("old", "AAEC").commit() }
        // The first getKey takes the plain entry and the second must find it where it was moved;
        // both must give the same bytes.
        repeat(2) { assertEquals("AAEC", Base64.getEncoder().encodeToString(EncryptionKeyStore(ctx, "old").getKey())) }
        // After the move, nothing is left in the plain preferences.
        assertEquals(emptyMap<String, Any>(), plain.all)
    }

    @Test
    fun aSaveOverANewerSnapshotConflictsUntilTheGameChoosesACopy() {
        write("slot1", "level 3")
        savedElsewhere("slot1", "level 9")
        // The conflict's snapshot is the server's copy ("level 9"), not the write that was refused
        // ("level 4").
        assertEquals("level 9", write("slot1", "level 4").data!!.conflict!!.snapshot!!.base64BlobData
            ?.let { String(Base64.getDecoder().decode(it)) })
        assertNull(call<Unit> { blobStore.resolveConflict("slot1", ConflictResolution.KEEP_LOCAL, it) }.error)
        // KEEP_LOCAL sends the write that conflicted, so the server now holds "level 4".
        assertEquals("level 4", remote("slot1"))

        savedElsewhere("slot1", "level 12")
        write("slot1", "level 5").data!!.conflict!!
        assertNull(call<Unit> { blobStore.resolveConflict("slot1", ConflictResolution.KEEP_REMOTE, it) }.error)
        // KEEP_REMOTE makes the server's copy the local one too, so the read and the server agree
        // on "level 12".
        assertEquals("level 12", read("slot1"))
        assertEquals("level 12", remote("slot1"))

        // Keeping a local delete over a newer snapshot deletes the server's copy.
        savedElsewhere("slot1", "level 13")
        // This delete meets the newer "level 13" snapshot, so it is held as a conflict rather than
        // sent at once.
        call<DeletePlayerBlobResult> { blobStore.deletePlayerBlob("slot1", it) }
        assertNull(call<Unit> { blobStore.resolveConflict("slot1", ConflictResolution.KEEP_LOCAL, it) }.error)
        assertNull(remote("slot1"))
    }

    /** An offline write, and then an offline delete, are kept and sent when the network comes back; a delete kept over a conflict offline is stored, not failed. */
    @Test
    fun anOfflineWriteIsKeptAndSentWhenTheNetworkComesBack() {
        // The test platform's connectivity service; its Robolectric shadow is switched to fake the
        // network going down and up.
        val cm = ApplicationProvider.getApplicationContext<android.content.Context>().getSystemService(ConnectivityManager::class.java)!!
        val network = cm.activeNetwork!!
        val online = cm.activeNetworkInfo
        fun offline() {
            // Offline means network capabilities with no INTERNET capability and a DISCONNECTED
            // active network info.
            shadowOf(cm).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance())
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        }
        fun backOnline() {
            // Restores the saved network info and the INTERNET capability.
            shadowOf(cm).setActiveNetworkInfo(online)
            shadowOf(cm).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            })
            // The clock moves on 30 seconds before onAvailable, so whatever the callbacks start
            // sees that much time gone by.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(30))
            // Every registered network callback hears the network is back; this is what sends the
            // queued work.
            shadowOf(cm).networkCallbacks.forEach { it.onAvailable(network) }
        }
        offline()
        // The offline write reports success even though nothing has reached the server yet.
        assertNull(write("slot2", "offline run").error)
        assertFalse(slots.containsKey("profile-1/slot2"))
        backOnline()
        // Polls until the queued write has reached the server.
        await { remote("slot2") == "offline run" }

        offline()
        assertNull(call<DeletePlayerBlobResult> { blobStore.deletePlayerBlob("slot2", it) }.error)
        // An offline delete also succeeds at once, while the server keeps its copy until the
        // network returns.
        assertEquals("offline run", remote("slot2"))
        backOnline()
        await { remote("slot2") == null }

        // A delete over a newer snapshot conflicts; the game keeps its delete while offline, the server unreachable.
        write("slot5", "level 1")
        savedElsewhere("slot5", "level 2")
        // Online, this delete conflicts with the newer "level 2" snapshot, so the server's copy
        // stays.
        call<DeletePlayerBlobResult> { blobStore.deletePlayerBlob("slot5", it) }
        assertEquals("level 2", remote("slot5"))
        offline()
        var sent = false
        // The delete handler records any call and throws, so a send while offline would show up as
        // sent or as an error.
        sdk.backend.register("NgpProgressDeleteSlot") { _, _ -> sent = true; error("unreachable") }
        // KEEP_LOCAL while offline returns no error and never calls the handler: the delete is
        // stored for later.
        assertNull(call<Unit> { blobStore.resolveConflict("slot5", ConflictResolution.KEEP_LOCAL, it) }.error)
        assertFalse(sent)
    }

    /** A slot's queued requests run in the order queued; of back-to-back saves only the last goes to the server. */
    @Test
    fun aSlotsQueueRunsInOrderAndSendsOnlyTheLastOfBackToBackSaves() {
        val queue = (blobStore as BlobStoreClientImpl).queueManager
        val profile = sdk.userAgent.currentProfileGuid!!
        val answers = CopyOnWriteArrayList<String>()
        fun b64(text: String) = Base64.getEncoder().encodeToString(text.toByteArray())
        runBlocking {
            // The start's and the sign-in's queue runs end first: one between the two saves would send the first
            (blobStore as BlobStoreClientImpl).scope.coroutineContext[Job]!!.children.toList().joinAll()
            // Two saves of the same slot are queued back to back, each with its own callback and
            // final id argument.
            for (text in listOf("first", "second")) {
                queue.enqueue(profile, "slot3", QueueOperation.SAVE, b64(text),
                    Callback<WritePlayerBlobResult> { answers += "save $text: ${it.error ?: "ok"}" }, "save-$text")
            }
            // The read is queued last, so it must see the result of the saves before it.
            queue.enqueue(profile, "slot3", QueueOperation.GET, null, Callback<ReadPlayerBlobResult> {
                answers += "read: " + it.data?.base64BlobData?.base64BlobData?.let { d -> String(Base64.getDecoder().decode(d)) }
            }, "read")
        }
        // Starts the worker, which runs everything queued above.
        queue.worker.onPlatformInit("test")
        await { answers.size == 3 }
        // Both saves are answered "ok" in queue order, and the read sees "second".
        assertEquals(listOf("save first: ok", "save second: ok", "read: second"), answers)
        // Only one save request reaches the backend, yet the first save's callback still gets
        // "ok".
        assertEquals(1, sdk.backend.operationsReceived.count { it == "NgpProgressSaveSlot" })
        assertEquals("second", remote("slot3"))
    }

    /** A request queued without a callback is left out, and the slot's later requests still run. */
    @Test
    fun aRequestQueuedWithoutACallbackDoesNotStopTheSlotsQueue() {
        // Gives the slot a server copy, so the answered read has "level 2" to return.
        write("slot4", "level 2")
        val queue = (blobStore as BlobStoreClientImpl).queueManager
        val profile = sdk.userAgent.currentProfileGuid!!
        val answers = CopyOnWriteArrayList<String?>()
        runBlocking {
            (blobStore as BlobStoreClientImpl).scope.coroutineContext[Job]!!.children.toList().joinAll()
            // This read has a null callback and nothing can be answered for it.
            queue.enqueue(profile, "slot4", QueueOperation.GET, null, null, "read-unanswered")
            queue.enqueue(profile, "slot4", QueueOperation.GET, null, Callback<ReadPlayerBlobResult> {
                answers += it.data?.base64BlobData?.base64BlobData?.let { d -> String(Base64.getDecoder().decode(d)) }
            }, "read")
        }
        queue.worker.onPlatformInit("test")
        // Only the second read reports, and it still gets the slot's data.
        await { answers.size == 1 }
        assertEquals(listOf("level 2"), answers)
    }

    /** The game's saved slots are listed; a deleted one leaves the list and the server. */
    @Test
    fun savedSlotsAreListedAndADeletedOneIsGone() {
        write("slot1", "level 3")
        write("slot2", "level 4")
        // The list is sorted before comparing, so the test does not depend on the order the list
        // comes back in.
        assertEquals(listOf("slot1", "slot2"), call<List<String>> { blobStore.getPlayerBlobs(it) }.data!!.sorted())

        assertNull(call<DeletePlayerBlobResult> { blobStore.deletePlayerBlob("slot1", it) }.error)
        assertNull(remote("slot1"))
        assertEquals("level 4", remote("slot2"))
        // With one slot left, order no longer matters.
        assertEquals(listOf("slot2"), call<List<String>> { blobStore.getPlayerBlobs(it) }.data)
    }

    @Test
    fun readingASlotNeverSavedGivesBlobNameNotFound() {
        // A slot never written yields an error whose code equals BLOB_NAME_NOT_FOUND's code.
        assertEquals(BlobResultCode.BLOB_NAME_NOT_FOUND.code, call { blobStore.readPlayerBlob("never-saved", it) }.error!!.code)
    }
}
