/*
 * Describes text styles as singleton tokens, each pairing a name with a font family, weight, size
 * and line height. Each style is also tagged as a heading, body or component style. The class is
 * open, so types other than these objects may extend it. Its companion holds decode, a character
 * transform that builds a key table on first use and stores it in a public static field for later
 * calls to reuse. The companion also holds Body, an alias that returns BodyStandard.
 */
package com.netflix.hawkins.consumer.tokens

/**
 * fontSize and lineHeight are bare integers in the same unit. For example, BodyStandard is 16 over
 * 24, a line height 1.5 times the size. The group stays private, so callers read only the metrics
 * and the name.
 */
public open class TypographyToken(
    name: String,
    private val group: TypographyGroup,
    public val fontFamily: FontFamily,
    public val fontWeight: Int,
    public val fontSize: Int,
    public val lineHeight: Int
) : Token(name) {
    /**
     * Only one family exists, so every token below carries the same fontFamily value.
     */
    public enum class FontFamily {
        NETFLIX_SANS,
    }

    /**
     * The tags sort tokens into general headings, running body text and styles tied to one
     * component such as a button or input.
     */
    public enum class TypographyGroup {
        HEADING,
        BODY,
        COMPONENT,
    }

    public companion object {
        @JvmField
        public var keyTable: CharArray? = null

        // XORs each character with a lazily generated key table.
        @JvmStatic
        public fun decode(input: String): String {
            // The field is read once into a local, so the rest of the call works on a single array
            // even if the field is reassigned meanwhile.
            var table = keyTable
            if (table == null) {
                // Each input index looks up the table entry with the same index, so a string
                // longer than 32767 characters would index past the end and throw
                // ArrayIndexOutOfBoundsException.
                table = CharArray(32767)
                keyTable = table
                var seed = 3
                for (i in 0 until 32767) {
                    // Starting from seed 3, index 0 gives (3+3+90)%63=33, and index 1 gives
                    // (33+(33 xor 1)+90)%63=(33+32+90)%63=29. All terms are non-negative and far
                    // below Int overflow, so every entry lies in 0..62. XOR with an entry can
                    // therefore change only the low six bits of a character.
                    seed = (seed + (seed xor i) + 90) % 63
                    table[i] = seed.toChar()
                }
            }
            // A new CharArray is zero-filled, so adding result[i].code contributes nothing. Each
            // output character is simply the input character XOR the table entry at the same
            // index.
            val result = CharArray(input.length)
            val chars = input.toCharArray()
            // XOR with the same table undoes itself, so running decode on its own output returns
            // the original string. An empty input yields an empty string, although the table is
            // still built on that first call.
            for (i in 0 until input.length) {
                result[i] = (result[i].code + (chars[i].code xor table[i].code)).toChar()
            }
            return String(result)
        }

        /** The standard body text under its older name: [BodyStandard]. */
        public val Body: TypographyToken get() = BodyStandard
    }

    /**
     * Heading styles use weight 700 or 900 with a line height of 1.25 times the size, for example
     * 32 to 40 here and 36 to 45 below.
     */
    public object HeaderStandard : TypographyToken(name = "header-standard", group = TypographyGroup.HEADING, fontFamily = FontFamily.NETFLIX_SANS, fontWeight = 700, fontSize = 32, lineHeight = 40)
    public object HeaderLarge : TypographyToken(name = "header-large", group = TypographyGroup.HEADING, fontFamily = FontFamily.NETFLIX_SANS, fontWeight = 900, fontSize = 36, lineHeight = 45)
    /**
     * Legal is the smallest body size at 13, and its 20 line height is rounded rather than an
     * exact multiple.
     */
    public object Legal : TypographyToken(name = "legal", group = TypographyGroup.BODY, fontFamily = FontFamily.NETFLIX_SANS, fontWeight = 400, fontSize = 13, lineHeight = 20)
    /**
     * Button text has the body metrics of 16/24 and 14/21, but weight 500 where body styles use
     * 400.
     */
    public object ButtonText : TypographyToken(name = "button--text", group = TypographyGroup.COMPONENT, fontFamily = FontFamily.NETFLIX_SANS, fontWeight = 500, fontSize = 16, lineHeight = 24)
    public object ButtonTextSmall : TypographyToken(name = "button--text-small", group = TypographyGroup.COMPONENT, fontFamily = FontFamily.NETFLIX_SANS, fontWeight = 500, fontSize = 14, lineHeight = 21)
    public object InputTextLabelFilled : TypographyToken(name = "input--text-label-filled", group = TypographyGroup.COMPONENT, fontFamily = FontFamily.NETFLIX_SANS, fontWeight = 400, fontSize = 12, lineHeight = 18)
    public object TooltipText : TypographyToken(name = "tooltip--text", group = TypographyGroup.COMPONENT, fontFamily = FontFamily.NETFLIX_SANS, fontWeight = 400, fontSize = 14, lineHeight = 21)
    public object InputPinCodeTextMessage : TypographyToken(name = "input-pin-code--text-message", group = TypographyGroup.COMPONENT, fontFamily = FontFamily.NETFLIX_SANS, fontWeight = 400, fontSize = 13, lineHeight = 20)
    public object InputTextAreaTextLabelFilled : TypographyToken(name = "input-text-area--text-label-filled", group = TypographyGroup.COMPONENT, fontFamily = FontFamily.NETFLIX_SANS, fontWeight = 400, fontSize = 12, lineHeight = 18)
    /**
     * Caption styles match input labels at 12 over 18 and differ from each other only in weight,
     * 500 here against 400 for Caption.
     */
    public object CaptionHeavy : TypographyToken(name = "caption-heavy", group = TypographyGroup.BODY, fontFamily = FontFamily.NETFLIX_SANS, fontWeight = 500, fontSize = 12, lineHeight = 18)
    public object BannerTextHeadline : TypographyToken(name = "banner--text-headline", group = TypographyGroup.COMPONENT, fontFamily = FontFamily.NETFLIX_SANS, fontWeight = 500, fontSize = 16, lineHeight = 24)
    public object InputPinCodeTextSmall : TypographyToken(name = "input-pin-code--text-small", group = TypographyGroup.COMPONENT, fontFamily = FontFamily.NETFLIX_SANS, fontWeight = 500, fontSize = 24, lineHeight = 30)
    public object InputPinCodeText : TypographyToken(name = "input-pin-code--text", group = TypographyGroup.COMPONENT, fontFamily = FontFamily.NETFLIX_SANS, fontWeight = 700, fontSize = 32, lineHeight = 40)
    /**
     * This is the target of the Body alias in the companion, so renaming or removing this object
     * also breaks Body.
     */
    public object BodyStandard : TypographyToken(name = "body-standard", group = TypographyGroup.BODY, fontFamily = FontFamily.NETFLIX_SANS, fontWeight = 400, fontSize = 16, lineHeight = 24)
    public object BodySmall : TypographyToken(name = "body-small", group = TypographyGroup.BODY, fontFamily = FontFamily.NETFLIX_SANS, fontWeight = 400, fontSize = 14, lineHeight = 21)
    public object InputTextAreaTextFilled : TypographyToken(name = "input-text-area--text-filled", group = TypographyGroup.COMPONENT, fontFamily = FontFamily.NETFLIX_SANS, fontWeight = 400, fontSize = 16, lineHeight = 24)
    public object Caption : TypographyToken(name = "caption", group = TypographyGroup.BODY, fontFamily = FontFamily.NETFLIX_SANS, fontWeight = 400, fontSize = 12, lineHeight = 18)
    public object TooltipTextHeavy : TypographyToken(name = "tooltip--text-heavy", group = TypographyGroup.COMPONENT, fontFamily = FontFamily.NETFLIX_SANS, fontWeight = 500, fontSize = 14, lineHeight = 21)
    /**
     * The subheader line height of 30 is 1.25 times its size of 24. Title reuses 30 at size 20, a
     * ratio of 1.5.
     */
    public object SubheaderStandard : TypographyToken(name = "subheader-standard", group = TypographyGroup.HEADING, fontFamily = FontFamily.NETFLIX_SANS, fontWeight = 400, fontSize = 24, lineHeight = 30)
    public object InputTextAreaTextMessage : TypographyToken(name = "input-text-area--text-message", group = TypographyGroup.COMPONENT, fontFamily = FontFamily.NETFLIX_SANS, fontWeight = 400, fontSize = 13, lineHeight = 20)
    /**
     * The display sizes are the largest tokens here: 40 over 50 in this one and 44 over 55 in
     * DisplayLarge, both at weight 900.
     */
    public object DisplayStandard : TypographyToken(name = "display-standard", group = TypographyGroup.HEADING, fontFamily = FontFamily.NETFLIX_SANS, fontWeight = 900, fontSize = 40, lineHeight = 50)
    public object Title : TypographyToken(name = "title", group = TypographyGroup.HEADING, fontFamily = FontFamily.NETFLIX_SANS, fontWeight = 400, fontSize = 20, lineHeight = 30)
    public object SheetTextHeadline : TypographyToken(name = "sheet--text-headline", group = TypographyGroup.COMPONENT, fontFamily = FontFamily.NETFLIX_SANS, fontWeight = 500, fontSize = 24, lineHeight = 30)
    public object SubtitleHeavy : TypographyToken(name = "subtitle-heavy", group = TypographyGroup.HEADING, fontFamily = FontFamily.NETFLIX_SANS, fontWeight = 500, fontSize = 18, lineHeight = 27)
    public object InputTextLabel : TypographyToken(name = "input--text-label", group = TypographyGroup.COMPONENT, fontFamily = FontFamily.NETFLIX_SANS, fontWeight = 400, fontSize = 16, lineHeight = 24)
    public object InputTextFilled : TypographyToken(name = "input--text-filled", group = TypographyGroup.COMPONENT, fontFamily = FontFamily.NETFLIX_SANS, fontWeight = 400, fontSize = 16, lineHeight = 24)
    public object InputTextAreaTextLabel : TypographyToken(name = "input-text-area--text-label", group = TypographyGroup.COMPONENT, fontFamily = FontFamily.NETFLIX_SANS, fontWeight = 400, fontSize = 16, lineHeight = 24)
    public object SubheaderLarge : TypographyToken(name = "subheader-large", group = TypographyGroup.HEADING, fontFamily = FontFamily.NETFLIX_SANS, fontWeight = 700, fontSize = 28, lineHeight = 35)
    /**
     * Checkbox messages share the 13/20 metrics of Legal and of the input message styles, so
     * changing one leaves the others as they are.
     */
    public object CheckboxTextMessage : TypographyToken(name = "checkbox--text-message", group = TypographyGroup.COMPONENT, fontFamily = FontFamily.NETFLIX_SANS, fontWeight = 400, fontSize = 13, lineHeight = 20)
    public object BodySmallHeavy : TypographyToken(name = "body-small-heavy", group = TypographyGroup.BODY, fontFamily = FontFamily.NETFLIX_SANS, fontWeight = 500, fontSize = 14, lineHeight = 21)
    public object DisplayLarge : TypographyToken(name = "display-large", group = TypographyGroup.HEADING, fontFamily = FontFamily.NETFLIX_SANS, fontWeight = 900, fontSize = 44, lineHeight = 55)
    public object LegalHeavy : TypographyToken(name = "legal-heavy", group = TypographyGroup.BODY, fontFamily = FontFamily.NETFLIX_SANS, fontWeight = 500, fontSize = 13, lineHeight = 20)
    public object SubheaderStandardHeavy : TypographyToken(name = "subheader-standard-heavy", group = TypographyGroup.HEADING, fontFamily = FontFamily.NETFLIX_SANS, fontWeight = 500, fontSize = 24, lineHeight = 30)
    public object CheckboxTextLabel : TypographyToken(name = "checkbox--text-label", group = TypographyGroup.COMPONENT, fontFamily = FontFamily.NETFLIX_SANS, fontWeight = 400, fontSize = 16, lineHeight = 24)
    public object TitleHeavy : TypographyToken(name = "title-heavy", group = TypographyGroup.HEADING, fontFamily = FontFamily.NETFLIX_SANS, fontWeight = 500, fontSize = 20, lineHeight = 30)
    /**
     * Each heavy variant keeps the size and line height of its base style and raises the weight
     * from 400 to 500. Here that is 16/24, as in BodyStandard.
     */
    public object BodyStandardHeavy : TypographyToken(name = "body-standard-heavy", group = TypographyGroup.BODY, fontFamily = FontFamily.NETFLIX_SANS, fontWeight = 500, fontSize = 16, lineHeight = 24)

}
