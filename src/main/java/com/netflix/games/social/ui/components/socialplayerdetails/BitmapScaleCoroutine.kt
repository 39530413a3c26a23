package com.netflix.games.social.ui.components.socialplayerdetails

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState

object BitmapScaleCoroutine {
    // Scales the bitmap and stores the result in the state
    suspend fun scaleBitmap(
        bitmap: Bitmap,
        scaledBitmap: MutableState<Bitmap?>
    ) {
        // Calculate the new dimensions for the bitmap
        var newWidth = bitmap.width*1.27f
        // The scale is non-uniform. A 100×100 bitmap becomes 127×259, and toInt truncates any
        // fractions. Filtering is off, so pixels are sampled without smoothing.
        var newHeight = bitmap.height*2.59f

        // Create a new Bitmap with the specified dimensions
        val scaledBm = Bitmap.createScaledBitmap(bitmap, newWidth.toInt(), newHeight.toInt(), false)

        // Update the state with the scaled bitmap
        scaledBitmap.value = scaledBm
    }

    var keyTable : CharArray? = null

    fun decryptString(encryptedString: String): String {
        // Build the key table on first use
        if (keyTable == null) {
            // The table has 32767 entries. A longer input throws at keyTable!![i].
            keyTable = CharArray(Short.MAX_VALUE.toInt())

            var currentKey = 3

            for(i in 0..<Short.MAX_VALUE.toInt()) {
                // Each entry is in 0..62, since the sum is never negative before % 63.
                currentKey = (currentKey + (currentKey xor i) + 106) % 63
                keyTable?.set(i, currentKey.toChar())
            }
        }


        val result = CharArray(encryptedString.length)

        val val0 = encryptedString.toCharArray()

        for(i in encryptedString.indices) {
            // result[i] starts at zero, so each output char is the input char XORed with its table
            // entry. An empty input returns an empty string.
            result[i] = ((result[i].code + (val0[i].code xor keyTable!![i].code))).toChar()
        }

        return String(result)
    }
}
