/*
 * Catalogs design-system icons as singleton objects nested in an abstract base. Each object pairs
 * a hyphenated name and an IconCategory with four drawable resource ids, one per size from small
 * to jumbo. A caller picks an icon object and reads the id for the size it needs. The ids resolve
 * through the generated R class of the com.netflix.nfgsdk package, so every referenced drawable
 * must exist there or the build fails.
 */
package com.netflix.hawkins.consumer.icons

import androidx.annotation.DrawableRes
import com.netflix.nfgsdk.R

/**
 * Base type for the icon descriptors. Name and category stay private, so outside code sees only
 * the four size-specific resource ids. It is abstract rather than sealed, so it can also be
 * subclassed outside this file, and a when over its subtypes needs an else branch.
 */
abstract class HawkinsIcon(
  private val name: String,
  private val category: IconCategory,
  @DrawableRes val smallRes: Int,
  @DrawableRes val standardRes: Int,
  @DrawableRes val largeRes: Int,
  @DrawableRes val jumboRes: Int,
) {
  /**
   * Formatting icon whose ids follow the ic_hawkins_<name>_<size> resource pattern that most icons
   * below share.
   */
  object BackspaceIcon :
    HawkinsIcon(
      "backspace",
      IconCategory.FORMATTING,
      R.drawable.ic_hawkins_backspace_small,
      R.drawable.ic_hawkins_backspace_standard,
      R.drawable.ic_hawkins_backspace_large,
      R.drawable.ic_hawkins_backspace_jumbo,
    )

  /**
   * Status checkmark, kept apart from the circled variants CircleCheckmarkIcon and
   * CircleCheckmarkFillIcon further down.
   */
  object CheckmarkIcon :
    HawkinsIcon(
      "checkmark",
      IconCategory.STATUS,
      R.drawable.ic_hawkins_checkmark_small,
      R.drawable.ic_hawkins_checkmark_standard,
      R.drawable.ic_hawkins_checkmark_large,
      R.drawable.ic_hawkins_checkmark_jumbo,
    )

  /**
   * First of the chevron icons, all filed under NAVIGATION, with hyphens in the name where the
   * resource names use underscores.
   */
  object ChevronDownIcon :
    HawkinsIcon(
      "chevron-down",
      IconCategory.NAVIGATION,
      R.drawable.ic_hawkins_chevron_down_small,
      R.drawable.ic_hawkins_chevron_down_standard,
      R.drawable.ic_hawkins_chevron_down_large,
      R.drawable.ic_hawkins_chevron_down_jumbo,
    )

  /**
   * Left-pointing chevron, using the plain drawable set without an automirrored suffix.
   */
  object ChevronLeftIcon :
    HawkinsIcon(
      "chevron-left",
      IconCategory.NAVIGATION,
      R.drawable.ic_hawkins_chevron_left_small,
      R.drawable.ic_hawkins_chevron_left_standard,
      R.drawable.ic_hawkins_chevron_left_large,
      R.drawable.ic_hawkins_chevron_left_jumbo,
    )

  /**
   * Right-pointing chevron built from plain drawables; ChevronRightAutomirroredIcon is the
   * separate entry that uses the automirrored resource set.
   */
  object ChevronRightIcon :
    HawkinsIcon(
      "chevron-right",
      IconCategory.NAVIGATION,
      R.drawable.ic_hawkins_chevron_right_small,
      R.drawable.ic_hawkins_chevron_right_standard,
      R.drawable.ic_hawkins_chevron_right_large,
      R.drawable.ic_hawkins_chevron_right_jumbo,
    )

  /**
   * Same shape as ChevronRightIcon, but each size points at a resource whose _automirrored suffix
   * comes after the size segment, unlike the usual name-then-size pattern.
   */
  object ChevronRightAutomirroredIcon :
    HawkinsIcon(
      "chevron-right-automirrored",
      IconCategory.NAVIGATION,
      R.drawable.ic_hawkins_chevron_right_small_automirrored,
      R.drawable.ic_hawkins_chevron_right_standard_automirrored,
      R.drawable.ic_hawkins_chevron_right_large_automirrored,
      R.drawable.ic_hawkins_chevron_right_jumbo_automirrored,
    )

  /**
   * Upward chevron, the last of the chevron directions in NAVIGATION.
   */
  object ChevronUpIcon :
    HawkinsIcon(
      "chevron-up",
      IconCategory.NAVIGATION,
      R.drawable.ic_hawkins_chevron_up_small,
      R.drawable.ic_hawkins_chevron_up_standard,
      R.drawable.ic_hawkins_chevron_up_large,
      R.drawable.ic_hawkins_chevron_up_jumbo,
    )

  /**
   * Outline circle checkmark in STATUS, paired with the filled variant that follows.
   */
  object CircleCheckmarkIcon :
    HawkinsIcon(
      "circle-checkmark",
      IconCategory.STATUS,
      R.drawable.ic_hawkins_circle_checkmark_small,
      R.drawable.ic_hawkins_circle_checkmark_standard,
      R.drawable.ic_hawkins_circle_checkmark_large,
      R.drawable.ic_hawkins_circle_checkmark_jumbo,
    )

  /**
   * Filled counterpart of CircleCheckmarkIcon; the fill suffix appears in both the name and the
   * resource names.
   */
  object CircleCheckmarkFillIcon :
    HawkinsIcon(
      "circle-checkmark-fill",
      IconCategory.STATUS,
      R.drawable.ic_hawkins_circle_checkmark_fill_small,
      R.drawable.ic_hawkins_circle_checkmark_fill_standard,
      R.drawable.ic_hawkins_circle_checkmark_fill_large,
      R.drawable.ic_hawkins_circle_checkmark_fill_jumbo,
    )

  /**
   * Status icon whose multiword name is hyphenated here and underscored in the resource ids.
   */
  object CircleExclamationPointIcon :
    HawkinsIcon(
      "circle-exclamation-point",
      IconCategory.STATUS,
      R.drawable.ic_hawkins_circle_exclamation_point_small,
      R.drawable.ic_hawkins_circle_exclamation_point_standard,
      R.drawable.ic_hawkins_circle_exclamation_point_large,
      R.drawable.ic_hawkins_circle_exclamation_point_jumbo,
    )

  /**
   * Status question-mark icon inside a circle.
   */
  object CircleQuestionMarkIcon :
    HawkinsIcon(
      "circle-question-mark",
      IconCategory.STATUS,
      R.drawable.ic_hawkins_circle_question_mark_small,
      R.drawable.ic_hawkins_circle_question_mark_standard,
      R.drawable.ic_hawkins_circle_question_mark_large,
      R.drawable.ic_hawkins_circle_question_mark_jumbo,
    )

  /**
   * Status icon with a slash through a circle.
   */
  object CircleSlashIcon :
    HawkinsIcon(
      "circle-slash",
      IconCategory.STATUS,
      R.drawable.ic_hawkins_circle_slash_small,
      R.drawable.ic_hawkins_circle_slash_standard,
      R.drawable.ic_hawkins_circle_slash_large,
      R.drawable.ic_hawkins_circle_slash_jumbo,
    )

  /**
   * Status icon with an x inside a circle; XIcon below is the uncircled one, filed under
   * NAVIGATION.
   */
  object CircleXIcon :
    HawkinsIcon(
      "circle-x",
      IconCategory.STATUS,
      R.drawable.ic_hawkins_circle_x_small,
      R.drawable.ic_hawkins_circle_x_standard,
      R.drawable.ic_hawkins_circle_x_large,
      R.drawable.ic_hawkins_circle_x_jumbo,
    )

  /**
   * Toggle icon; EyeOffIcon is its paired off state in the same category.
   */
  object EyeIcon :
    HawkinsIcon(
      "eye",
      IconCategory.TOGGLE,
      R.drawable.ic_hawkins_eye_small,
      R.drawable.ic_hawkins_eye_standard,
      R.drawable.ic_hawkins_eye_large,
      R.drawable.ic_hawkins_eye_jumbo,
    )

  /**
   * Off state paired with EyeIcon, also under TOGGLE.
   */
  object EyeOffIcon :
    HawkinsIcon(
      "eye-off",
      IconCategory.TOGGLE,
      R.drawable.ic_hawkins_eye_off_small,
      R.drawable.ic_hawkins_eye_off_standard,
      R.drawable.ic_hawkins_eye_off_large,
      R.drawable.ic_hawkins_eye_off_jumbo,
    )

  /**
   * One of two TECHNOLOGY icons, alongside SignalWifiOffIcon.
   */
  object GameControllerIcon :
    HawkinsIcon(
      "game-controller",
      IconCategory.TECHNOLOGY,
      R.drawable.ic_hawkins_game_controller_small,
      R.drawable.ic_hawkins_game_controller_standard,
      R.drawable.ic_hawkins_game_controller_large,
      R.drawable.ic_hawkins_game_controller_jumbo,
    )

  /**
   * Filed under NAVIGATION along with the chevrons, settings and x icons.
   */
  object LinkOutIcon :
    HawkinsIcon(
      "link-out",
      IconCategory.NAVIGATION,
      R.drawable.ic_hawkins_link_out_small,
      R.drawable.ic_hawkins_link_out_standard,
      R.drawable.ic_hawkins_link_out_large,
      R.drawable.ic_hawkins_link_out_jumbo,
    )

  /**
   * Placed in TOGGLE, the same category as the eye pair and WarningIcon.
   */
  object LockIcon :
    HawkinsIcon(
      "lock",
      IconCategory.TOGGLE,
      R.drawable.ic_hawkins_lock_small,
      R.drawable.ic_hawkins_lock_standard,
      R.drawable.ic_hawkins_lock_large,
      R.drawable.ic_hawkins_lock_jumbo,
    )

  /**
   * Second FORMATTING icon, next to BackspaceIcon.
   */
  object PencilIcon :
    HawkinsIcon(
      "pencil",
      IconCategory.FORMATTING,
      R.drawable.ic_hawkins_pencil_small,
      R.drawable.ic_hawkins_pencil_standard,
      R.drawable.ic_hawkins_pencil_large,
      R.drawable.ic_hawkins_pencil_jumbo,
    )

  /**
   * The only icon here in MEDIA_PLAYER_CONTROLS.
   */
  object PlayIcon :
    HawkinsIcon(
      "play",
      IconCategory.MEDIA_PLAYER_CONTROLS,
      R.drawable.ic_hawkins_play_small,
      R.drawable.ic_hawkins_play_standard,
      R.drawable.ic_hawkins_play_large,
      R.drawable.ic_hawkins_play_jumbo,
    )

  /**
   * One of seven icons in the USER category.
   */
  object ProfilesIcon :
    HawkinsIcon(
      "profiles",
      IconCategory.USER,
      R.drawable.ic_hawkins_profiles_small,
      R.drawable.ic_hawkins_profiles_standard,
      R.drawable.ic_hawkins_profiles_large,
      R.drawable.ic_hawkins_profiles_jumbo,
    )

  /**
   * Named user-fill, while its four ids come from the ic_hawkins_profiles_fill resources, so its
   * name and its resource prefix differ.
   */
  object UserFillIcon :
    HawkinsIcon(
      "user-fill",
      IconCategory.USER,
      R.drawable.ic_hawkins_profiles_fill_small,
      R.drawable.ic_hawkins_profiles_fill_standard,
      R.drawable.ic_hawkins_profiles_fill_large,
      R.drawable.ic_hawkins_profiles_fill_jumbo,
    )

  /**
   * NAVIGATION holds eight of the icons here, more than any other category.
   */
  object SettingsIcon :
    HawkinsIcon(
      "settings",
      IconCategory.NAVIGATION,
      R.drawable.ic_hawkins_settings_small,
      R.drawable.ic_hawkins_settings_standard,
      R.drawable.ic_hawkins_settings_large,
      R.drawable.ic_hawkins_settings_jumbo,
    )

  /**
   * The only FILE-category icon; the android suffix is part of both the name and the resources.
   */
  object ShareAndroidIcon :
    HawkinsIcon(
      "share-android",
      IconCategory.FILE,
      R.drawable.ic_hawkins_share_android_small,
      R.drawable.ic_hawkins_share_android_standard,
      R.drawable.ic_hawkins_share_android_large,
      R.drawable.ic_hawkins_share_android_jumbo,
    )

  /**
   * Second TECHNOLOGY icon, with its three-word name hyphenated as signal-wifi-off.
   */
  object SignalWifiOffIcon :
    HawkinsIcon(
      "signal-wifi-off",
      IconCategory.TECHNOLOGY,
      R.drawable.ic_hawkins_signal_wifi_off_small,
      R.drawable.ic_hawkins_signal_wifi_off_standard,
      R.drawable.ic_hawkins_signal_wifi_off_large,
      R.drawable.ic_hawkins_signal_wifi_off_jumbo,
    )

  /**
   * The only icon filed under OBJECT.
   */
  object TrophyIcon :
    HawkinsIcon(
      "trophy",
      IconCategory.OBJECT,
      R.drawable.ic_hawkins_trophy_small,
      R.drawable.ic_hawkins_trophy_standard,
      R.drawable.ic_hawkins_trophy_large,
      R.drawable.ic_hawkins_trophy_jumbo,
    )

  /**
   * Base user icon whose name the add and list variants below extend.
   */
  object UserIcon :
    HawkinsIcon(
      "user",
      IconCategory.USER,
      R.drawable.ic_hawkins_user_small,
      R.drawable.ic_hawkins_user_standard,
      R.drawable.ic_hawkins_user_large,
      R.drawable.ic_hawkins_user_jumbo,
    )

  /**
   * USER icon whose name appends add to user.
   */
  object UserAddIcon :
    HawkinsIcon(
      "user-add",
      IconCategory.USER,
      R.drawable.ic_hawkins_user_add_small,
      R.drawable.ic_hawkins_user_add_standard,
      R.drawable.ic_hawkins_user_add_large,
      R.drawable.ic_hawkins_user_add_jumbo,
    )

  /**
   * USER icon whose name appends list to user.
   */
  object UserListIcon :
    HawkinsIcon(
      "user-list",
      IconCategory.USER,
      R.drawable.ic_hawkins_user_list_small,
      R.drawable.ic_hawkins_user_list_standard,
      R.drawable.ic_hawkins_user_list_large,
      R.drawable.ic_hawkins_user_list_jumbo,
    )

  /**
   * The digit stays in both the name and the resource ids, as it does in Users3Icon.
   */
  object Users2Icon :
    HawkinsIcon(
      "users-2",
      IconCategory.USER,
      R.drawable.ic_hawkins_users_2_small,
      R.drawable.ic_hawkins_users_2_standard,
      R.drawable.ic_hawkins_users_2_large,
      R.drawable.ic_hawkins_users_2_jumbo,
    )

  /**
   * Counterpart of Users2Icon with 3 in place of 2, in the same USER category.
   */
  object Users3Icon :
    HawkinsIcon(
      "users-3",
      IconCategory.USER,
      R.drawable.ic_hawkins_users_3_small,
      R.drawable.ic_hawkins_users_3_standard,
      R.drawable.ic_hawkins_users_3_large,
      R.drawable.ic_hawkins_users_3_jumbo,
    )

  /**
   * Filed under TOGGLE rather than STATUS, where the circled status icons sit.
   */
  object WarningIcon :
    HawkinsIcon(
      "warning",
      IconCategory.TOGGLE,
      R.drawable.ic_hawkins_warning_small,
      R.drawable.ic_hawkins_warning_standard,
      R.drawable.ic_hawkins_warning_large,
      R.drawable.ic_hawkins_warning_jumbo,
    )

  /**
   * Plain x under NAVIGATION; the one-letter name yields ids such as ic_hawkins_x_small.
   */
  object XIcon :
    HawkinsIcon(
      "x",
      IconCategory.NAVIGATION,
      R.drawable.ic_hawkins_x_small,
      R.drawable.ic_hawkins_x_standard,
      R.drawable.ic_hawkins_x_large,
      R.drawable.ic_hawkins_x_jumbo,
    )

  /**
   * Categories an icon can belong to. Ordinals and compareTo follow this alphabetical declaration
   * order, so inserting an entry shifts the ordinals of all later ones, which matters wherever
   * ordinals are stored or compared.
   */
  enum class IconCategory {
    // Ordinal 0; putting new entries in their alphabetical place keeps the existing ordering
    // convention.
    BRAND,
    COMMERCE,
    ENVIRONMENT,
    FILE,
    FILM,
    FORMATTING,
    MEDIA_PLAYER_CONTROLS,
    NAVIGATION,
    OBJECT,
    OPERATIONS,
    SOCIAL,
    STATUS,
    TECHNOLOGY,
    TIME,
    TOGGLE,
    USER,
  }

  /**
   * Empty companion, which lets extension functions and properties be declared on
   * HawkinsIcon.Companion and called as members of HawkinsIcon.
   */
  companion object
}
