/*
 * Carries a failed achievement outcome: the error status, the achievement and an optional trace
 * id, all shown by toString. The companion fills a 32767-entry XOR table once, on the first decode
 * call, and keeps it in a shared field.
 */
package com.netflix.games.progression.achievements

data class AchievementFailure(
    override val status: AchievementError,
    override val achievement: Achievement,
    override val traceId: String? = null
) : AchievementResult {
   override fun toString(): String =
      "Failure(status=$status, achievement=$achievement, traceId=$traceId)"

   companion object {
      @JvmField
      var keyTable: CharArray? = null

      // XORs each character with a key table that is generated on first use.
      @JvmStatic
      fun decode(s: String): String {
         if (keyTable == null) {
            val table = CharArray(32767)
            keyTable = table
            var value = 3
            for (index in 0 until 32767) {
               // The sum is never negative, so each entry lies in 0..62 and the XOR changes only
               // the low six bits of a character.
               value = (value + (value xor index) + 55) % 63
               table[index] = value.toChar()
            }
         }
         val table = keyTable!!
         val result = CharArray(s.length)
         val chars = s.toCharArray()
         // The key is picked by character position, so input longer than 32767 characters runs
         // past the table and throws.
         for (i in 0 until s.length) {
            result[i] = (chars[i].code xor table[i].code).toChar()
         }
         return String(result)
      }
   }
}
