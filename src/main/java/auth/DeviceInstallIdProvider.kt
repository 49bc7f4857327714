package auth

/**
 * Supplies the id this app installation is known by.
 */
interface DeviceInstallIdProvider {
    val deviceInstallId: String
}
