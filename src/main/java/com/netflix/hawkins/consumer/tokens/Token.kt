/*
 * Defines a closed set of styling tokens. Its only shown branch, Color, is a list of singleton
 * objects, each holding a string name, a Group and a map from Theme to a Values record of four
 * integers. Every object builds its map once, when it is initialized, by passing two
 * ColorFactory.create results to mapOf: one made with Theme.Dark and one with Theme.Light. For
 * mapOf to produce Map<Theme, Values>, each result must be a Theme-to-Values pair. The name goes
 * up to Token and the group stays in Color, both private, so values is the only per-token state a
 * caller can read by looking up the active theme. Because Token and Color are sealed, an
 * exhaustive when over their subtypes must list every object declared here.
 */
package com.netflix.hawkins.consumer.tokens

/**
 * Hawkins public tokens. These tokens can be passed around and used for various styling properties
 */
public sealed class Token(
    private val name: String,
) {

    /**
     * The constructor forwards name to Token and keeps group private, leaving values as the public
     * member, read-only through the Map interface. Each subclass is an object, so every token
     * exists once and references to it compare equal by identity. A lookup such as values[theme]
     * returns null for any Theme that is not a key. Every object here passes Theme.Dark to one
     * create call and Theme.Light to the other. If two pairs ever shared a key, mapOf would keep
     * only the later one.
     */
    public sealed class Color(
        name: String,
        private val group: Group,
        public val values: Map<Theme, Values>,
    ) : Token(name) {

        /**
         * As a data class, equals, hashCode and copy cover all four fields, so equal numbers give
         * equal Values whichever token holds them. The constructor checks no range and accepts any
         * Int, including negatives or numbers above 255. Every number passed to
         * ColorFactory.create in this file lies between 0 and 255.
         */
        public data class Values(
            public val red: Int,
            public val green: Int,
            public val blue: Int,
            public val alpha: Int,
        )

        /**
         * Nine constants, and each Color object names exactly one. Ordinal and compareTo follow
         * declaration order, so inserting or moving a constant changes both for anything that
         * stores or sorts by them. The name of a constant is its identifier as written.
         */
        public enum class Group {
            /**
             * Every FOUNDATIONAL object here, Transparent through GrayT40, passes identical
             * arguments for Dark and Light, so its map holds one set of numbers under both themes.
             */
            FOUNDATIONAL,
            SURFACE,
            FOREGROUND,
            BORDER,
            COMPONENT,
            ON_SURFACE,
            DECORATIVE,
            INTERACTIVE,
            ELEVATION,
        }

        /**
         * TextDefault's getter reads Foreground on each call instead of storing it, so
         * initializing the companion does not require the Foreground object. Every call returns
         * that same instance, so TextDefault === Foreground holds.
         */
        public companion object {
            /** The default text colour under its older name: [Foreground]. */
            public val TextDefault: Color get() = Foreground
        }

        /**
         * All four numbers are zero in both themes. ButtonSurfaceTertiary and
         * ButtonIconSurfaceTertiary pass the same arguments but are separate objects, so identity
         * checks tell them apart from Transparent whatever their values hold.
         */
        public object Transparent : Color(
            name = "transparent",
            group = Group.FOUNDATIONAL,
            values = mapOf(
                ColorFactory.create(0, 0, 0, 0, Theme.Dark),
                ColorFactory.create(0, 0, 0, 0, Theme.Light),
            ),
        )

        /**
         * Differs from Transparent only in the fourth argument, 255 instead of 0.
         */
        public object Black : Color(
            name = "black",
            group = Group.FOUNDATIONAL,
            values = mapOf(
                ColorFactory.create(0, 0, 0, 255, Theme.Dark),
                ColorFactory.create(0, 0, 0, 255, Theme.Light),
            ),
        )

        /**
         * BlackT20 through BlackT50 keep Black's three leading zeros and raise only the fourth
         * argument, in order 51, 77, 102, then 128.
         */
        public object BlackT20 : Color(
            name = "black-t20",
            group = Group.FOUNDATIONAL,
            values = mapOf(
                ColorFactory.create(0, 0, 0, 51, Theme.Dark),
                ColorFactory.create(0, 0, 0, 51, Theme.Light),
            ),
        )

        public object BlackT30 : Color(
            name = "black-t30",
            group = Group.FOUNDATIONAL,
            values = mapOf(
                ColorFactory.create(0, 0, 0, 77, Theme.Dark),
                ColorFactory.create(0, 0, 0, 77, Theme.Light),
            ),
        )

        public object BlackT40 : Color(
            name = "black-t40",
            group = Group.FOUNDATIONAL,
            values = mapOf(
                ColorFactory.create(0, 0, 0, 102, Theme.Dark),
                ColorFactory.create(0, 0, 0, 102, Theme.Light),
            ),
        )

        public object BlackT50 : Color(
            name = "black-t50",
            group = Group.FOUNDATIONAL,
            values = mapOf(
                ColorFactory.create(0, 0, 0, 128, Theme.Dark),
                ColorFactory.create(0, 0, 0, 128, Theme.Light),
            ),
        )

        /**
         * The leading numbers are all 255, and the fourth argument, 77, matches BlackT30.
         */
        public object WhiteT30 : Color(
            name = "white-t30",
            group = Group.FOUNDATIONAL,
            values = mapOf(
                ColorFactory.create(255, 255, 255, 77, Theme.Dark),
                ColorFactory.create(255, 255, 255, 77, Theme.Light),
            ),
        )

        /**
         * The fourth argument, 179, is the same one ForegroundSubtle and the input label and
         * description tokens use for both themes.
         */
        public object WhiteT70 : Color(
            name = "white-t70",
            group = Group.FOUNDATIONAL,
            values = mapOf(
                ColorFactory.create(255, 255, 255, 179, Theme.Dark),
                ColorFactory.create(255, 255, 255, 179, Theme.Light),
            ),
        )

        /**
         * These arguments reappear unchanged in SurfaceSystemSuccess and in the Dark entries of
         * DotFill, DotRing and the pin-code success tokens. Editing this object does not change
         * them, since each object builds its own map.
         */
        public object Green400 : Color(
            name = "green-400",
            group = Group.FOUNDATIONAL,
            values = mapOf(
                ColorFactory.create(43, 184, 113, 255, Theme.Dark),
                ColorFactory.create(43, 184, 113, 255, Theme.Light),
            ),
        )

        /**
         * Matches the Light entries of DotFill and DotRing.
         */
        public object Green500 : Color(
            name = "green-500",
            group = Group.FOUNDATIONAL,
            values = mapOf(
                ColorFactory.create(10, 163, 86, 255, Theme.Dark),
                ColorFactory.create(10, 163, 86, 255, Theme.Light),
            ),
        )

        public object Pink400 : Color(
            name = "pink-400",
            group = Group.FOUNDATIONAL,
            values = mapOf(
                ColorFactory.create(231, 80, 148, 255, Theme.Dark),
                ColorFactory.create(231, 80, 148, 255, Theme.Light),
            ),
        )

        /**
         * The gray objects pass three equal leading numbers that fall as the suffix rises: 196,
         * 65, 45, 35 and 22 for 400, 600, 700, 800 and 900.
         */
        public object Gray400 : Color(
            name = "gray-400",
            group = Group.FOUNDATIONAL,
            values = mapOf(
                ColorFactory.create(196, 196, 196, 255, Theme.Dark),
                ColorFactory.create(196, 196, 196, 255, Theme.Light),
            ),
        )

        public object Gray600 : Color(
            name = "gray-600",
            group = Group.FOUNDATIONAL,
            values = mapOf(
                ColorFactory.create(65, 65, 65, 255, Theme.Dark),
                ColorFactory.create(65, 65, 65, 255, Theme.Light),
            ),
        )

        public object Gray700 : Color(
            name = "gray-700",
            group = Group.FOUNDATIONAL,
            values = mapOf(
                ColorFactory.create(45, 45, 45, 255, Theme.Dark),
                ColorFactory.create(45, 45, 45, 255, Theme.Light),
            ),
        )

        /**
         * Same arguments as the Dark entry of SurfaceMid.
         */
        public object Gray800 : Color(
            name = "gray-800",
            group = Group.FOUNDATIONAL,
            values = mapOf(
                ColorFactory.create(35, 35, 35, 255, Theme.Dark),
                ColorFactory.create(35, 35, 35, 255, Theme.Light),
            ),
        )

        /**
         * Its leading 22s recur with a fourth argument of 179 or 102 in the Dark entries of the
         * supplemental surface tokens, the icon brand surface tokens and InputSurface.
         */
        public object Gray900 : Color(
            name = "gray-900",
            group = Group.FOUNDATIONAL,
            values = mapOf(
                ColorFactory.create(22, 22, 22, 255, Theme.Dark),
                ColorFactory.create(22, 22, 22, 255, Theme.Light),
            ),
        )

        /**
         * GrayT10 and GrayT40 use 128 for all three leading numbers, with fourth arguments 26 and
         * 102. That 128 triple, with varying fourth numbers, is shared by many border, ripple and
         * secondary-surface tokens below.
         */
        public object GrayT10 : Color(
            name = "gray-t10",
            group = Group.FOUNDATIONAL,
            values = mapOf(
                ColorFactory.create(128, 128, 128, 26, Theme.Dark),
                ColorFactory.create(128, 128, 128, 26, Theme.Light),
            ),
        )

        public object GrayT40 : Color(
            name = "gray-t40",
            group = Group.FOUNDATIONAL,
            values = mapOf(
                ColorFactory.create(128, 128, 128, 102, Theme.Dark),
                ColorFactory.create(128, 128, 128, 102, Theme.Light),
            ),
        )

        /**
         * First object whose two entries differ: all-255 leading numbers for Dark, all-0 for
         * Light, and 255 as the fourth number in both. SurfaceHighlight, ButtonSurfacePrimary,
         * InputForegroundFilled, SheetForeground and others repeat these exact arguments in their
         * own maps.
         */
        public object Foreground : Color(
            name = "foreground",
            group = Group.FOREGROUND,
            values = mapOf(
                ColorFactory.create(255, 255, 255, 255, Theme.Dark),
                ColorFactory.create(0, 0, 0, 255, Theme.Light),
            ),
        )

        /**
         * The fourth argument also differs by theme, 128 for Dark and 153 for Light, so the two
         * entries differ in all four numbers.
         */
        public object ForegroundDim : Color(
            name = "foreground-dim",
            group = Group.FOREGROUND,
            values = mapOf(
                ColorFactory.create(255, 255, 255, 128, Theme.Dark),
                ColorFactory.create(0, 0, 0, 153, Theme.Light),
            ),
        )

        /**
         * Swaps Foreground's two entries, with all-0 leading numbers for Dark and all-255 for
         * Light.
         */
        public object ForegroundHighlight : Color(
            name = "foreground-highlight",
            group = Group.FOREGROUND,
            values = mapOf(
                ColorFactory.create(0, 0, 0, 255, Theme.Dark),
                ColorFactory.create(255, 255, 255, 255, Theme.Light),
            ),
        )

        /**
         * Foreground's leading numbers with 179 as the fourth in both themes.
         */
        public object ForegroundSubtle : Color(
            name = "foreground-subtle",
            group = Group.FOREGROUND,
            values = mapOf(
                ColorFactory.create(255, 255, 255, 179, Theme.Dark),
                ColorFactory.create(0, 0, 0, 179, Theme.Light),
            ),
        )

        /**
         * Uses the 128 triple in both themes, with fourth 51 for Dark and 102 for Light.
         * CheckboxBorderDisabled and DividerBorderLow repeat exactly these arguments.
         */
        public object BorderDim : Color(
            name = "border-dim",
            group = Group.BORDER,
            values = mapOf(
                ColorFactory.create(128, 128, 128, 51, Theme.Dark),
                ColorFactory.create(128, 128, 128, 102, Theme.Light),
            ),
        )

        /**
         * Foreground's leading numbers with 102 in both themes, the same arguments as the
         * secondary, supplemental and tertiary foreground disabled tokens further down.
         */
        public object BorderHighlightDim : Color(
            name = "border-highlight-dim",
            group = Group.BORDER,
            values = mapOf(
                ColorFactory.create(255, 255, 255, 102, Theme.Dark),
                ColorFactory.create(0, 0, 0, 102, Theme.Light),
            ),
        )

        /**
         * Uses Foreground's arguments, while ButtonForegroundPrimary swaps them, so in either
         * theme the two tokens get opposite leading numbers.
         */
        public object ButtonSurfacePrimary : Color(
            name = "button--surface-primary",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(255, 255, 255, 255, Theme.Dark),
                ColorFactory.create(0, 0, 0, 255, Theme.Light),
            ),
        )

        /**
         * Keeps ButtonSurfaceBrand's leading 229, 9, 20 and lowers the fourth argument from 255 to
         * 102. That same fourth argument appears in most Disabled tokens in this file.
         */
        public object ButtonSurfaceBrandDisabled : Color(
            name = "button--surface-brand-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(229, 9, 20, 102, Theme.Dark),
                ColorFactory.create(229, 9, 20, 102, Theme.Light),
            ),
        )

        /**
         * ButtonSurfacePrimary's leading numbers in each theme, with 102 in place of 255.
         */
        public object ButtonSurfacePrimaryDisabled : Color(
            name = "button--surface-primary-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(255, 255, 255, 102, Theme.Dark),
                ColorFactory.create(0, 0, 0, 102, Theme.Light),
            ),
        )

        /**
         * The fourth argument is lower for Light, 77, than for Dark, 102, reversing the order
         * BorderDim uses.
         */
        public object ButtonSurfaceSecondary : Color(
            name = "button--surface-secondary",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(128, 128, 128, 102, Theme.Dark),
                ColorFactory.create(128, 128, 128, 77, Theme.Light),
            ),
        )

        /**
         * Lowers both fourth arguments below ButtonSurfaceSecondary's, to 51 and 26, instead of
         * using 102. SurfaceHighlightDim and ButtonIconSurfaceSecondaryDisabled pass the same
         * arguments.
         */
        public object ButtonSurfaceSecondaryDisabled : Color(
            name = "button--surface-secondary-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(128, 128, 128, 51, Theme.Dark),
                ColorFactory.create(128, 128, 128, 26, Theme.Light),
            ),
        )

        /**
         * The Light entry passes all zeros, the same arguments as Transparent, so only the Dark
         * entry, 22s with 179, carries non-zero numbers.
         */
        public object ButtonSurfaceSupplemental : Color(
            name = "button--surface-supplemental",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(22, 22, 22, 179, Theme.Dark),
                ColorFactory.create(0, 0, 0, 0, Theme.Light),
            ),
        )

        public object ButtonSurfaceTertiary : Color(
            name = "button--surface-tertiary",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(0, 0, 0, 0, Theme.Dark),
                ColorFactory.create(0, 0, 0, 0, Theme.Light),
            ),
        )

        /**
         * Identical in both themes. The 229, 9, 20 with 255 arguments are repeated by
         * SurfaceProductBrand, LoaderSurfaceAndroidBrand and ButtonIconBorderBrand.
         */
        public object ButtonSurfaceBrand : Color(
            name = "button--surface-brand",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(229, 9, 20, 255, Theme.Dark),
                ColorFactory.create(229, 9, 20, 255, Theme.Light),
            ),
        )

        /**
         * Leading zeros for Dark and 255s for Light, opposite to Foreground, each with fourth 77.
         * ButtonSurfacePrimaryRipple and ButtonIconSurfacePrimaryRipple pass the same arguments.
         */
        public object ButtonSurfaceBrandRipple : Color(
            name = "button--surface-brand-ripple",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(0, 0, 0, 77, Theme.Dark),
                ColorFactory.create(255, 255, 255, 77, Theme.Light),
            ),
        )

        public object ButtonSurfacePrimaryRipple : Color(
            name = "button--surface-primary-ripple",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(0, 0, 0, 77, Theme.Dark),
                ColorFactory.create(255, 255, 255, 77, Theme.Light),
            ),
        )

        /**
         * Uses the 128 triple with 77 in both themes. The supplemental and tertiary ripples,
         * ButtonIconSurfaceBrandRipple and CheckboxSurfaceRipple pass the same arguments.
         */
        public object ButtonSurfaceSecondaryRipple : Color(
            name = "button--surface-secondary-ripple",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(128, 128, 128, 77, Theme.Dark),
                ColorFactory.create(128, 128, 128, 77, Theme.Light),
            ),
        )

        /**
         * Light stays all zeros, as in ButtonSurfaceSupplemental, while the Dark fourth argument
         * falls from 179 to 102.
         */
        public object ButtonSurfaceSupplementalDisabled : Color(
            name = "button--surface-supplemental-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(22, 22, 22, 102, Theme.Dark),
                ColorFactory.create(0, 0, 0, 0, Theme.Light),
            ),
        )

        public object ButtonSurfaceSupplementalRipple : Color(
            name = "button--surface-supplemental-ripple",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(128, 128, 128, 77, Theme.Dark),
                ColorFactory.create(128, 128, 128, 77, Theme.Light),
            ),
        )

        public object ButtonSurfaceTertiaryRipple : Color(
            name = "button--surface-tertiary-ripple",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(128, 128, 128, 77, Theme.Dark),
                ColorFactory.create(128, 128, 128, 77, Theme.Light),
            ),
        )

        /**
         * The fourth argument is 179 for Dark and 255 for Light; the disabled variant below uses
         * 102 for both.
         */
        public object ButtonBorderSupplemental : Color(
            name = "button--border-supplemental",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(128, 128, 128, 179, Theme.Dark),
                ColorFactory.create(128, 128, 128, 255, Theme.Light),
            ),
        )

        public object ButtonBorderSupplementalDisabled : Color(
            name = "button--border-supplemental-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(128, 128, 128, 102, Theme.Dark),
                ColorFactory.create(128, 128, 128, 102, Theme.Light),
            ),
        )

        /**
         * Reverses Foreground, with all-0 leading numbers for Dark and all-255 for Light, so it is
         * the opposite of ButtonSurfacePrimary in each theme.
         */
        public object ButtonForegroundPrimary : Color(
            name = "button--foreground-primary",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(0, 0, 0, 255, Theme.Dark),
                ColorFactory.create(255, 255, 255, 255, Theme.Light),
            ),
        )

        /**
         * Unlike most foreground tokens, both entries pass 255 for all four numbers, so the map
         * holds the same numbers whichever theme is looked up.
         */
        public object ButtonForegroundBrand : Color(
            name = "button--foreground-brand",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(255, 255, 255, 255, Theme.Dark),
                ColorFactory.create(255, 255, 255, 255, Theme.Light),
            ),
        )

        /**
         * ButtonForegroundPrimary's reversed leading numbers in each theme, with 102 as the
         * fourth.
         */
        public object ButtonForegroundPrimaryDisabled : Color(
            name = "button--foreground-primary-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(0, 0, 0, 102, Theme.Dark),
                ColorFactory.create(255, 255, 255, 102, Theme.Light),
            ),
        )

        /**
         * The 255 triple with 102 in both themes, matching ButtonForegroundBrand apart from the
         * fourth argument.
         */
        public object ButtonForegroundBrandDisabled : Color(
            name = "button--foreground-brand-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(255, 255, 255, 102, Theme.Dark),
                ColorFactory.create(255, 255, 255, 102, Theme.Light),
            ),
        )

        /**
         * Foreground's arguments. The supplemental and tertiary foregrounds below do the same, and
         * each has a Disabled partner that changes only the fourth number, to 102.
         */
        public object ButtonForegroundSecondary : Color(
            name = "button--foreground-secondary",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(255, 255, 255, 255, Theme.Dark),
                ColorFactory.create(0, 0, 0, 255, Theme.Light),
            ),
        )

        public object ButtonForegroundSecondaryDisabled : Color(
            name = "button--foreground-secondary-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(255, 255, 255, 102, Theme.Dark),
                ColorFactory.create(0, 0, 0, 102, Theme.Light),
            ),
        )

        public object ButtonForegroundSupplemental : Color(
            name = "button--foreground-supplemental",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(255, 255, 255, 255, Theme.Dark),
                ColorFactory.create(0, 0, 0, 255, Theme.Light),
            ),
        )

        public object ButtonForegroundSupplementalDisabled : Color(
            name = "button--foreground-supplemental-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(255, 255, 255, 102, Theme.Dark),
                ColorFactory.create(0, 0, 0, 102, Theme.Light),
            ),
        )

        public object ButtonForegroundTertiary : Color(
            name = "button--foreground-tertiary",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(255, 255, 255, 255, Theme.Dark),
                ColorFactory.create(0, 0, 0, 255, Theme.Light),
            ),
        )

        public object ButtonForegroundTertiaryDisabled : Color(
            name = "button--foreground-tertiary-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(255, 255, 255, 102, Theme.Dark),
                ColorFactory.create(0, 0, 0, 102, Theme.Light),
            ),
        )

        /**
         * The ButtonIcon objects mostly copy the arguments of the matching Button objects. The
         * brand surface tokens further down are the exceptions.
         */
        public object ButtonIconSurfacePrimary : Color(
            name = "button-icon--surface-primary",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(255, 255, 255, 255, Theme.Dark),
                ColorFactory.create(0, 0, 0, 255, Theme.Light),
            ),
        )

        public object ButtonIconSurfacePrimaryDisabled : Color(
            name = "button-icon--surface-primary-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(255, 255, 255, 102, Theme.Dark),
                ColorFactory.create(0, 0, 0, 102, Theme.Light),
            ),
        )

        /**
         * Does not follow ButtonSurfaceBrandDisabled. It passes 22s with 102 for Dark and all
         * zeros for Light, the same arguments as ButtonIconSurfaceSupplementalDisabled.
         */
        public object ButtonIconSurfaceBrandDisabled : Color(
            name = "button-icon--surface-brand-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(22, 22, 22, 102, Theme.Dark),
                ColorFactory.create(0, 0, 0, 0, Theme.Light),
            ),
        )

        public object ButtonIconSurfaceSecondary : Color(
            name = "button-icon--surface-secondary",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(128, 128, 128, 102, Theme.Dark),
                ColorFactory.create(128, 128, 128, 77, Theme.Light),
            ),
        )

        public object ButtonIconSurfaceSecondaryDisabled : Color(
            name = "button-icon--surface-secondary-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(128, 128, 128, 51, Theme.Dark),
                ColorFactory.create(128, 128, 128, 26, Theme.Light),
            ),
        )

        public object ButtonIconSurfaceSupplemental : Color(
            name = "button-icon--surface-supplemental",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(22, 22, 22, 179, Theme.Dark),
                ColorFactory.create(0, 0, 0, 0, Theme.Light),
            ),
        )

        public object ButtonIconSurfaceTertiary : Color(
            name = "button-icon--surface-tertiary",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(0, 0, 0, 0, Theme.Dark),
                ColorFactory.create(0, 0, 0, 0, Theme.Light),
            ),
        )

        /**
         * Passes the same arguments as ButtonIconSurfaceSupplemental rather than
         * ButtonSurfaceBrand's 229, 9, 20. In this family the brand triple appears only on
         * ButtonIconBorderBrand and its disabled variant.
         */
        public object ButtonIconSurfaceBrand : Color(
            name = "button-icon--surface-brand",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(22, 22, 22, 179, Theme.Dark),
                ColorFactory.create(0, 0, 0, 0, Theme.Light),
            ),
        )

        /**
         * Uses the 128 triple with 77 in both themes, unlike ButtonSurfaceBrandRipple, which
         * passes zeros for Dark and 255s for Light.
         */
        public object ButtonIconSurfaceBrandRipple : Color(
            name = "button-icon--surface-brand-ripple",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(128, 128, 128, 77, Theme.Dark),
                ColorFactory.create(128, 128, 128, 77, Theme.Light),
            ),
        )

        public object ButtonIconSurfacePrimaryRipple : Color(
            name = "button-icon--surface-primary-ripple",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(0, 0, 0, 77, Theme.Dark),
                ColorFactory.create(255, 255, 255, 77, Theme.Light),
            ),
        )

        public object ButtonIconSurfaceSecondaryRipple : Color(
            name = "button-icon--surface-secondary-ripple",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(128, 128, 128, 77, Theme.Dark),
                ColorFactory.create(128, 128, 128, 77, Theme.Light),
            ),
        )

        public object ButtonIconSurfaceSupplementalDisabled : Color(
            name = "button-icon--surface-supplemental-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(22, 22, 22, 102, Theme.Dark),
                ColorFactory.create(0, 0, 0, 0, Theme.Light),
            ),
        )

        public object ButtonIconSurfaceSupplementalRipple : Color(
            name = "button-icon--surface-supplemental-ripple",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(128, 128, 128, 77, Theme.Dark),
                ColorFactory.create(128, 128, 128, 77, Theme.Light),
            ),
        )

        public object ButtonIconSurfaceTertiaryRipple : Color(
            name = "button-icon--surface-tertiary-ripple",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(128, 128, 128, 77, Theme.Dark),
                ColorFactory.create(128, 128, 128, 77, Theme.Light),
            ),
        )

        /**
         * Same arguments as ButtonBorderSupplemental: fourth 179 for Dark and 255 for Light.
         */
        public object ButtonIconBorderSupplemental : Color(
            name = "button-icon--border-supplemental",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(128, 128, 128, 179, Theme.Dark),
                ColorFactory.create(128, 128, 128, 255, Theme.Light),
            ),
        )

        public object ButtonIconBorderSupplementalDisabled : Color(
            name = "button-icon--border-supplemental-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(128, 128, 128, 102, Theme.Dark),
                ColorFactory.create(128, 128, 128, 102, Theme.Light),
            ),
        )

        public object ButtonIconBorderBrand : Color(
            name = "button-icon--border-brand",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(229, 9, 20, 255, Theme.Dark),
                ColorFactory.create(229, 9, 20, 255, Theme.Light),
            ),
        )

        /**
         * Keeps the brand triple of ButtonIconBorderBrand and lowers the fourth argument to 102 in
         * both themes.
         */
        public object ButtonIconBorderBrandDisabled : Color(
            name = "button-icon--border-brand-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(229, 9, 20, 102, Theme.Dark),
                ColorFactory.create(229, 9, 20, 102, Theme.Light),
            ),
        )

        /**
         * Reverses Foreground, matching ButtonForegroundPrimary; its disabled variant keeps these
         * leading numbers with 102.
         */
        public object ButtonIconForegroundPrimary : Color(
            name = "button-icon--foreground-primary",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(0, 0, 0, 255, Theme.Dark),
                ColorFactory.create(255, 255, 255, 255, Theme.Light),
            ),
        )

        public object ButtonIconForegroundPrimaryDisabled : Color(
            name = "button-icon--foreground-primary-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(0, 0, 0, 102, Theme.Dark),
                ColorFactory.create(255, 255, 255, 102, Theme.Light),
            ),
        )

        public object ButtonIconForegroundSecondary : Color(
            name = "button-icon--foreground-secondary",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(255, 255, 255, 255, Theme.Dark),
                ColorFactory.create(0, 0, 0, 255, Theme.Light),
            ),
        )

        public object ButtonIconForegroundSecondaryDisabled : Color(
            name = "button-icon--foreground-secondary-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(255, 255, 255, 102, Theme.Dark),
                ColorFactory.create(0, 0, 0, 102, Theme.Light),
            ),
        )

        public object ButtonIconForegroundSupplemental : Color(
            name = "button-icon--foreground-supplemental",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(255, 255, 255, 255, Theme.Dark),
                ColorFactory.create(0, 0, 0, 255, Theme.Light),
            ),
        )

        public object ButtonIconForegroundSupplementalDisabled : Color(
            name = "button-icon--foreground-supplemental-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(255, 255, 255, 102, Theme.Dark),
                ColorFactory.create(0, 0, 0, 102, Theme.Light),
            ),
        )

        public object ButtonIconForegroundTertiary : Color(
            name = "button-icon--foreground-tertiary",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(255, 255, 255, 255, Theme.Dark),
                ColorFactory.create(0, 0, 0, 255, Theme.Light),
            ),
        )

        public object ButtonIconForegroundTertiaryDisabled : Color(
            name = "button-icon--foreground-tertiary-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(255, 255, 255, 102, Theme.Dark),
                ColorFactory.create(0, 0, 0, 102, Theme.Light),
            ),
        )

        /**
         * Same arguments as the other foreground disabled tokens: Foreground's leading numbers
         * with 102.
         */
        public object ButtonIconStackedForegroundDisabled : Color(
            name = "button-icon-stacked--foreground-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(255, 255, 255, 102, Theme.Dark),
                ColorFactory.create(0, 0, 0, 102, Theme.Light),
            ),
        )

        /**
         * Its name string is "surface", which differs from the object identifier, so anything
         * keyed on the string sees "surface". Its entries reverse Foreground: all-0 for Dark and
         * all-255 for Light.
         */
        public object Surface2 : Color(
            name = "surface",
            group = Group.SURFACE,
            values = mapOf(
                ColorFactory.create(0, 0, 0, 255, Theme.Dark),
                ColorFactory.create(255, 255, 255, 255, Theme.Light),
            ),
        )

        /**
         * Foreground's arguments, so in each theme it has the opposite leading numbers from
         * Surface2.
         */
        public object SurfaceHighlight : Color(
            name = "surface-highlight",
            group = Group.SURFACE,
            values = mapOf(
                ColorFactory.create(255, 255, 255, 255, Theme.Dark),
                ColorFactory.create(0, 0, 0, 255, Theme.Light),
            ),
        )

        /**
         * The Dark entry repeats Gray800's arguments. The Light entry uses 229s, which
         * TooltipSurface's Light entry also uses.
         */
        public object SurfaceMid : Color(
            name = "surface-mid",
            group = Group.SURFACE,
            values = mapOf(
                ColorFactory.create(35, 35, 35, 255, Theme.Dark),
                ColorFactory.create(229, 229, 229, 255, Theme.Light),
            ),
        )

        /**
         * Leading zeros in both themes, with fourth 179 for Dark and 102 for Light.
         */
        public object SurfaceOverlay : Color(
            name = "surface-overlay",
            group = Group.SURFACE,
            values = mapOf(
                ColorFactory.create(0, 0, 0, 179, Theme.Dark),
                ColorFactory.create(0, 0, 0, 102, Theme.Light),
            ),
        )

        public object SurfaceProductBrand : Color(
            name = "surface-product-brand",
            group = Group.SURFACE,
            values = mapOf(
                ColorFactory.create(229, 9, 20, 255, Theme.Dark),
                ColorFactory.create(229, 9, 20, 255, Theme.Light),
            ),
        )

        /**
         * Same arguments as Green400 in both themes.
         */
        public object SurfaceSystemSuccess : Color(
            name = "surface-system-success",
            group = Group.SURFACE,
            values = mapOf(
                ColorFactory.create(43, 184, 113, 255, Theme.Dark),
                ColorFactory.create(43, 184, 113, 255, Theme.Light),
            ),
        )

        /**
         * The 128 triple with 51 for Dark and 26 for Light, matching
         * ButtonSurfaceSecondaryDisabled.
         */
        public object SurfaceHighlightDim : Color(
            name = "surface-highlight-dim",
            group = Group.SURFACE,
            values = mapOf(
                ColorFactory.create(128, 128, 128, 51, Theme.Dark),
                ColorFactory.create(128, 128, 128, 26, Theme.Light),
            ),
        )

        /**
         * Swaps CheckboxSurfaceSelected's entries, so in each theme the two tokens get opposite
         * leading numbers.
         */
        public object CheckboxForeground : Color(
            name = "checkbox--foreground",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(0, 0, 0, 255, Theme.Dark),
                ColorFactory.create(255, 255, 255, 255, Theme.Light),
            ),
        )

        public object CheckboxSurfaceSelected : Color(
            name = "checkbox--surface-selected",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(255, 255, 255, 255, Theme.Dark),
                ColorFactory.create(0, 0, 0, 255, Theme.Light),
            ),
        )

        /**
         * CheckboxSurfaceSelected's leading numbers with 102 in both themes.
         */
        public object CheckboxSurfaceSelectedDisabled : Color(
            name = "checkbox--surface-selected-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(255, 255, 255, 102, Theme.Dark),
                ColorFactory.create(0, 0, 0, 102, Theme.Light),
            ),
        )

        /**
         * The 128 triple with 179 in both themes, the same arguments as InputBorder and
         * InputPinCodeBorder.
         */
        public object CheckboxBorder : Color(
            name = "checkbox--border",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(128, 128, 128, 179, Theme.Dark),
                ColorFactory.create(128, 128, 128, 179, Theme.Light),
            ),
        )

        /**
         * Dark and Light differ in their leading numbers, 235, 57, 66 against 193, 17, 25. Every
         * shown object with Error in its name passes this same pair.
         */
        public object CheckboxBorderError : Color(
            name = "checkbox--border-error",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(235, 57, 66, 255, Theme.Dark),
                ColorFactory.create(193, 17, 25, 255, Theme.Light),
            ),
        )

        /**
         * Same arguments as BorderDim and DividerBorderLow, with fourth 51 for Dark and 102 for
         * Light.
         */
        public object CheckboxBorderDisabled : Color(
            name = "checkbox--border-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(128, 128, 128, 51, Theme.Dark),
                ColorFactory.create(128, 128, 128, 102, Theme.Light),
            ),
        )

        public object CheckboxSurfaceRipple : Color(
            name = "checkbox--surface-ripple",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(128, 128, 128, 77, Theme.Dark),
                ColorFactory.create(128, 128, 128, 77, Theme.Light),
            ),
        )

        /**
         * Foreground's arguments; the disabled label below lowers only the fourth number, to 102.
         */
        public object CheckboxForegroundLabel : Color(
            name = "checkbox--foreground-label",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(255, 255, 255, 255, Theme.Dark),
                ColorFactory.create(0, 0, 0, 255, Theme.Light),
            ),
        )

        public object CheckboxForegroundLabelDisabled : Color(
            name = "checkbox--foreground-label-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(255, 255, 255, 102, Theme.Dark),
                ColorFactory.create(0, 0, 0, 102, Theme.Light),
            ),
        )

        public object CheckboxForegroundMessageError : Color(
            name = "checkbox--foreground-message-error",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(235, 57, 66, 255, Theme.Dark),
                ColorFactory.create(193, 17, 25, 255, Theme.Light),
            ),
        )

        /**
         * The Dark entry passes 22s with 179, and the Light entry passes 255s with 255. Unlike the
         * supplemental surface tokens, its Light entry is not all zeros.
         */
        public object InputSurface : Color(
            name = "input--surface",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(22, 22, 22, 179, Theme.Dark),
                ColorFactory.create(255, 255, 255, 255, Theme.Light),
            ),
        )

        public object InputBorder : Color(
            name = "input--border",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(128, 128, 128, 179, Theme.Dark),
                ColorFactory.create(128, 128, 128, 179, Theme.Light),
            ),
        )

        /**
         * Foreground's arguments with a fourth number of 255, where InputBorder uses 179 for both
         * themes.
         */
        public object InputBorderFocused : Color(
            name = "input--border-focused",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(255, 255, 255, 255, Theme.Dark),
                ColorFactory.create(0, 0, 0, 255, Theme.Light),
            ),
        )

        public object InputBorderError : Color(
            name = "input--border-error",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(235, 57, 66, 255, Theme.Dark),
                ColorFactory.create(193, 17, 25, 255, Theme.Light),
            ),
        )

        /**
         * Dark and Light differ, 216, 157, 49 against 159, 108, 15. Every shown object with
         * Warning in its name passes this same pair.
         */
        public object InputBorderWarning : Color(
            name = "input--border-warning",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(216, 157, 49, 255, Theme.Dark),
                ColorFactory.create(159, 108, 15, 255, Theme.Light),
            ),
        )

        /**
         * The 128 triple with 102 in both themes, unlike CheckboxBorderDisabled, whose Dark entry
         * uses 51.
         */
        public object InputBorderDisabled : Color(
            name = "input--border-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(128, 128, 128, 102, Theme.Dark),
                ColorFactory.create(128, 128, 128, 102, Theme.Light),
            ),
        )

        public object InputForegroundLabelDisabled : Color(
            name = "input--foreground-label-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(255, 255, 255, 102, Theme.Dark),
                ColorFactory.create(0, 0, 0, 102, Theme.Light),
            ),
        )

        /**
         * Foreground's leading numbers with 179, the same as ForegroundSubtle.
         * InputForegroundDescription and InputTextAreaForegroundDescription repeat these
         * arguments.
         */
        public object InputForegroundLabel : Color(
            name = "input--foreground-label",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(255, 255, 255, 179, Theme.Dark),
                ColorFactory.create(0, 0, 0, 179, Theme.Light),
            ),
        )

        /**
         * Foreground's arguments; InputForegroundFilledDisabled keeps them and sets the fourth
         * number to 102.
         */
        public object InputForegroundFilled : Color(
            name = "input--foreground-filled",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(255, 255, 255, 255, Theme.Dark),
                ColorFactory.create(0, 0, 0, 255, Theme.Light),
            ),
        )

        public object InputForegroundFilledDisabled : Color(
            name = "input--foreground-filled-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(255, 255, 255, 102, Theme.Dark),
                ColorFactory.create(0, 0, 0, 102, Theme.Light),
            ),
        )

        public object InputForegroundDescription : Color(
            name = "input--foreground-description",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(255, 255, 255, 179, Theme.Dark),
                ColorFactory.create(0, 0, 0, 179, Theme.Light),
            ),
        )

        public object InputTextAreaForegroundDescription : Color(
            name = "input-text-area--foreground-description",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(255, 255, 255, 179, Theme.Dark),
                ColorFactory.create(0, 0, 0, 179, Theme.Light),
            ),
        )

        public object InputForegroundMessageError : Color(
            name = "input--foreground-message-error",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(235, 57, 66, 255, Theme.Dark),
                ColorFactory.create(193, 17, 25, 255, Theme.Light),
            ),
        )

        public object InputForegroundMessageWarning : Color(
            name = "input--foreground-message-warning",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(216, 157, 49, 255, Theme.Dark),
                ColorFactory.create(159, 108, 15, 255, Theme.Light),
            ),
        )

        /**
         * Fourth 102 for Dark and 179 for Light, each above DividerBorderLow's 51 and 102 for the
         * same theme.
         */
        public object DividerBorderHigh : Color(
            name = "divider--border-high",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(128, 128, 128, 102, Theme.Dark),
                ColorFactory.create(128, 128, 128, 179, Theme.Light),
            ),
        )

        public object DividerBorderLow : Color(
            name = "divider--border-low",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(128, 128, 128, 51, Theme.Dark),
                ColorFactory.create(128, 128, 128, 102, Theme.Light),
            ),
        )

        public object LoaderSurfaceAndroidBrand : Color(
            name = "loader--surface-android-brand",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(229, 9, 20, 255, Theme.Dark),
                ColorFactory.create(229, 9, 20, 255, Theme.Light),
            ),
        )

        /**
         * Foreground's arguments, while LoaderSurfaceAndroidBrand keeps the brand triple in both
         * themes.
         */
        public object LoaderSurfaceAndroid : Color(
            name = "loader--surface-android",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(255, 255, 255, 255, Theme.Dark),
                ColorFactory.create(0, 0, 0, 255, Theme.Light),
            ),
        )

        /**
         * The Dark entry is Green400's arguments, but the Light entry uses 12, 136, 73 rather than
         * Green500's, so it differs from DotFill's Light entry.
         * InputPinCodeForegroundMessageSuccess repeats this pair.
         */
        public object InputPinCodeBorderSuccess : Color(
            name = "input-pin-code--border-success",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(43, 184, 113, 255, Theme.Dark),
                ColorFactory.create(12, 136, 73, 255, Theme.Light),
            ),
        )

        public object InputPinCodeBorderError : Color(
            name = "input-pin-code--border-error",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(235, 57, 66, 255, Theme.Dark),
                ColorFactory.create(193, 17, 25, 255, Theme.Light),
            ),
        )

        public object InputPinCodeBorderWarning : Color(
            name = "input-pin-code--border-warning",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(216, 157, 49, 255, Theme.Dark),
                ColorFactory.create(159, 108, 15, 255, Theme.Light),
            ),
        )

        public object InputPinCodeBorder : Color(
            name = "input-pin-code--border",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(128, 128, 128, 179, Theme.Dark),
                ColorFactory.create(128, 128, 128, 179, Theme.Light),
            ),
        )

        /**
         * Foreground's arguments, the same as InputBorderFocused.
         */
        public object InputPinCodeBorderFocused : Color(
            name = "input-pin-code--border-focused",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(255, 255, 255, 255, Theme.Dark),
                ColorFactory.create(0, 0, 0, 255, Theme.Light),
            ),
        )

        public object InputPinCodeForeground : Color(
            name = "input-pin-code--foreground",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(255, 255, 255, 255, Theme.Dark),
                ColorFactory.create(0, 0, 0, 255, Theme.Light),
            ),
        )

        public object InputPinCodeForegroundDisabled : Color(
            name = "input-pin-code--foreground-disabled",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(255, 255, 255, 102, Theme.Dark),
                ColorFactory.create(0, 0, 0, 102, Theme.Light),
            ),
        )

        public object InputPinCodeForegroundMessageSuccess : Color(
            name = "input-pin-code--foreground-message-success",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(43, 184, 113, 255, Theme.Dark),
                ColorFactory.create(12, 136, 73, 255, Theme.Light),
            ),
        )

        public object InputPinCodeForegroundMessageWarning : Color(
            name = "input-pin-code--foreground-message-warning",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(216, 157, 49, 255, Theme.Dark),
                ColorFactory.create(159, 108, 15, 255, Theme.Light),
            ),
        )

        public object InputPinCodeForegroundMessageError : Color(
            name = "input-pin-code--foreground-message-error",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(235, 57, 66, 255, Theme.Dark),
                ColorFactory.create(193, 17, 25, 255, Theme.Light),
            ),
        )

        /**
         * The only shown object using these leading numbers, 68, 142, 244 for Dark and 29, 99, 196
         * for Light.
         */
        public object TextLinkForegroundSecondary : Color(
            name = "text-link--foreground-secondary",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(68, 142, 244, 255, Theme.Dark),
                ColorFactory.create(29, 99, 196, 255, Theme.Light),
            ),
        )

        /**
         * Foreground's arguments, unlike the secondary link token above.
         */
        public object TextLinkForegroundPrimary : Color(
            name = "text-link--foreground-primary",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(255, 255, 255, 255, Theme.Dark),
                ColorFactory.create(0, 0, 0, 255, Theme.Light),
            ),
        )

        /**
         * Leading zeros with 255 in both themes, so unlike Foreground its entries do not switch
         * between themes. TooltipSurface pairs it with equal high leading numbers, 242 for Dark
         * and 229 for Light.
         */
        public object TooltipForeground : Color(
            name = "tooltip--foreground",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(0, 0, 0, 255, Theme.Dark),
                ColorFactory.create(0, 0, 0, 255, Theme.Light),
            ),
        )

        public object TooltipSurface : Color(
            name = "tooltip--surface",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(242, 242, 242, 255, Theme.Dark),
                ColorFactory.create(229, 229, 229, 255, Theme.Light),
            ),
        )

        /**
         * Foreground's arguments.
         */
        public object SheetForeground : Color(
            name = "sheet--foreground",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(255, 255, 255, 255, Theme.Dark),
                ColorFactory.create(0, 0, 0, 255, Theme.Light),
            ),
        )
        /**
         * The Dark entry is Green400's arguments and the Light entry is Green500's. DotRing passes
         * identical arguments but, as a separate object, is not === DotFill.
         */
        public object DotFill : Color(
            name = "dot--fill",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(43, 184, 113, 255, Theme.Dark),
                ColorFactory.create(10, 163, 86, 255, Theme.Light),
            ),
        )

        public object DotRing : Color(
            name = "dot--ring",
            group = Group.COMPONENT,
            values = mapOf(
                ColorFactory.create(43, 184, 113, 255, Theme.Dark),
                ColorFactory.create(10, 163, 86, 255, Theme.Light),
            ),
        )

        /**
         * The only ELEVATION object here, with leading zeros and fourth 77 for Dark and 51 for
         * Light.
         */
        public object ShadowLow : Color(
            name = "shadow--low",
            group = Group.ELEVATION,
            values = mapOf(
                ColorFactory.create(0, 0, 0, 77, Theme.Dark),
                ColorFactory.create(0, 0, 0, 51, Theme.Light),
            ),
        )
    }
}
