package ads

data class AdInfo(
    val ad: Ad,
    val index: Int,

    val adBreakIndex: Int,

    val adBreakSize: Int,

    /**
     * The type of ad roll (pre-roll, mid-roll or post-roll).
     */
    val adRollType: String,

    val learnMoreUrl: String? = null
)
