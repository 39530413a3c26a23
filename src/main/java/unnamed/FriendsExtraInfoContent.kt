package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.FriendsExtraInfo

/**
 * Content of a billboard action button showing the friends extra info.
 *
 * @property friendCountState [State] of the first count passed to [FriendsExtraInfo].
 * @property secondCountState [State] of the second count passed to [FriendsExtraInfo].
 */
internal fun FriendsExtraInfoContent(
    friendCountState: State<Int>,
    secondCountState: State<Int>,
): @Composable RowScope.() -> Unit = {
    FriendsExtraInfo(friendCountState.value, secondCountState.value)
}

/** Lazily built key table used by [decodeString]. */
var decodeTable: CharArray? = null

/** XORs each character of [s] with the key table. */
fun decodeString(s: String): String {
    // The key table is built on the first call only and then reused. Each entry depends on the one
    // before it, so the table is filled in index order.
    if (decodeTable == null) {
        val table = CharArray(32767)
        decodeTable = table
        var value = 3
        for (index in 0 until 32767) {
            value = (value + (value xor index) + 118) % 63
            table[index] = value.toChar()
        }
    }
    val key = decodeTable!!
    val result = CharArray(s.length)
    val chars = s.toCharArray()
    // Character i uses key entry i, so input longer than 32767 characters throws.
    for (index in 0 until s.length) {
        result[index] = (result[index].code + (chars[index].code xor key[index].code)).toChar()
    }
    return String(result)
}
