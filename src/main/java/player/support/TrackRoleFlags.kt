package player.support

import com.evtetec.media.player.common.model.TrackRole

/**
 * Extension to convert external use roll tags to internal media flags.
 *
 * @return Role flags based on currently supported preference roles.
 */
fun Set<TrackRole>.toRoleFlags():Int {
    // Each role has its own bit, so roles combine with OR and duplicates add nothing. An empty set
    // gives 0.
    var role = 0
    forEach {
        // This when has no else, so any new TrackRole needs its own bit here and in toTrackRoles.
        role = role or when(it) {
            TrackRole.MAIN -> 1
            TrackRole.ALTERNATE -> 2
            TrackRole.SUPPLEMENTARY -> 4
            TrackRole.COMMENTARY -> 8
            TrackRole.DUB -> 16
            TrackRole.EMERGENCY -> 32
            TrackRole.CAPTION -> 64
            TrackRole.SUBTITLE -> 128
            TrackRole.SIGN -> 256
            TrackRole.DESCRIBES_VIDEO -> 512
            TrackRole.DESCRIBES_MUSIC_AND_SOUND -> 1024
            TrackRole.ENHANCED_DIALOG_INTELLIGIBILITY -> 2048
            TrackRole.TRANSCRIBES_DIALOG -> 4096
            TrackRole.EASY_TO_READ -> 8192
            TrackRole.TRICK_PLAY -> 16384
        }
    }
    // For example, {MAIN, SUBTITLE} gives 1 or 128 = 129.
    return role
}

/**
 * Extension to convert internal role flags to external use track roles. See [toRoleFlags] for more details.
 *
 * @return Track roles based on currently supported [TrackRole] constants.
 */
fun Int.toTrackRoles():Set<TrackRole> {
    // Bits without a role here are dropped, so 129 gives back {MAIN, SUBTITLE}. These values must
    // match toRoleFlags.
    return buildSet {
        addRoleIfFlagSet(this, this@toTrackRoles, 1, TrackRole.MAIN)
        addRoleIfFlagSet(this, this@toTrackRoles, 2, TrackRole.ALTERNATE)
        addRoleIfFlagSet(this, this@toTrackRoles, 4, TrackRole.SUPPLEMENTARY)
        addRoleIfFlagSet(this, this@toTrackRoles, 8, TrackRole.COMMENTARY)
        addRoleIfFlagSet(this, this@toTrackRoles, 16, TrackRole.DUB)
        addRoleIfFlagSet(this, this@toTrackRoles, 32, TrackRole.EMERGENCY)
        addRoleIfFlagSet(this, this@toTrackRoles, 64, TrackRole.CAPTION)
        addRoleIfFlagSet(this, this@toTrackRoles, 128, TrackRole.SUBTITLE)
        addRoleIfFlagSet(this, this@toTrackRoles, 256, TrackRole.SIGN)
        addRoleIfFlagSet(this, this@toTrackRoles, 512, TrackRole.DESCRIBES_VIDEO)
        addRoleIfFlagSet(this, this@toTrackRoles, 1024, TrackRole.DESCRIBES_MUSIC_AND_SOUND)
        addRoleIfFlagSet(this, this@toTrackRoles, 2048, TrackRole.ENHANCED_DIALOG_INTELLIGIBILITY)
        addRoleIfFlagSet(this, this@toTrackRoles, 4096, TrackRole.TRANSCRIBES_DIALOG)
        addRoleIfFlagSet(this, this@toTrackRoles, 8192, TrackRole.EASY_TO_READ)
        addRoleIfFlagSet(this, this@toTrackRoles, 16384, TrackRole.TRICK_PLAY)
    }
}

/**
 * Function to check if flag is in role at a point in the role check.
 *
 * @param container Container to include if constant condition matches.
 * @param role Flags possibly having the constant.
 * @param flag Flag to check for value being set in flags.
 * @param value Value to include when flag is set.
 */
private fun addRoleIfFlagSet(container: MutableSet<TrackRole>, role:Int, flag:Int, value:TrackRole) {
    // Infix and binds tighter than !=, so this tests (role and flag) != 0.
    if(role and flag != 0) {
        container.add(value)
    }
}
