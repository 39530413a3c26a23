package com.netflix.games.social.ui.components.socialplayerdetails

import androidx.compose.ui.unit.dp

/** The two avatar sizes: Big (100dp, 8dp corners) and Mini (48dp, 4dp corners). */
enum class AvatarSize {
    Big,
    Mini,
}

/**
 * The hole cut out of a Big avatar for the 17dp status dot. The dot sits at the box's top-start
 * and the avatar is padded by 4dp, so the dot's centre is 4.5dp into the avatar; the hole is the
 * dot plus a 3dp gap (radius 11.5dp), centred on it.
 */
object BigAvatarCutoutShape : CutoutShape(cornerRadius = 8.dp, cutoutRadius = 11.5.dp, cutoutInset = (-7).dp)

/**
 * The hole cut out of a Mini avatar for the 11dp status dot. The avatar is padded by 3dp, so the
 * dot's centre is 2.5dp into the avatar; the hole is the dot plus a 3dp gap (radius 8.5dp).
 */
object MiniAvatarCutoutShape : CutoutShape(cornerRadius = 4.dp, cutoutRadius = 8.5.dp, cutoutInset = (-6).dp)
