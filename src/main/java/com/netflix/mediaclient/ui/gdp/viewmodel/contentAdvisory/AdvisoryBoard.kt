package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

/** The rating boards whose ratings and advisory icons the game detail page shows. */
enum class AdvisoryBoard {
    KMRB,
    KFCB,
    NICAM,
    BRAZIL,
    BBFC,
    ZA,
    ES,
    PEGI,
    GRAC,
    GRAC_18,
    GRAC_19,
    BR_PLAY,
    ESRB,
    IARC,
    USK,
    ACB,
    NZ;

    companion object {
        /** The board named [name] by the server (case ignored), or null when it is not one of these. */
        @JvmStatic
        fun getAdvisoryBoard(name: String): AdvisoryBoard? =
            entries.firstOrNull { it.name.equals(name.trim().replace('-', '_').replace(' ', '_'), ignoreCase = true) }
    }
}
