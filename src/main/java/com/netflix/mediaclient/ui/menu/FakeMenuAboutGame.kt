package com.netflix.mediaclient.ui.menu

/** The about-game data that the discovery menu's previews show (its texts are hidden strings). */
val fakeMenuABoutGame = MenuAboutGame(MenuCL.decodeString(""), MenuCL.decodeString(""), MenuCL.decodeString(""))
