package com.netflix.mediaclient.ui.menu

/** Which menu page MenuActivity opens. */
enum class MenuSettingType {
    /** The classic settings menu (MenuFragment / SocialMenuFragment). */
    MENU_SETTINGS,
    DISCOVERY_HOME_PRE_PLAY,
    DISCOVERY_HOME_POST_PLAY,
    DISCOVERY_PROFILE_GATE_PRE_PLAY,
}
