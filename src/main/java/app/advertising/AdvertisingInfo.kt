/*
 * Holds a fixed set of advertising, device, privacy and targeting values for a playback session,
 * and derives two strings from them. Several constructor defaults come from other arguments or
 * from AdvertisingInfoUtil: ppid is AdvertisingInfoUtil.removeDashes(swid), url copies
 * descriptionUrl, unid copies rdid, and deviceOs and deviceType are read from the utility when the
 * instance is built. These are plain stored vals, so passing an explicit value overrides the
 * derivation, and no later change flows back into them. The hand-written equals, hashCode and
 * toString cover every constructor property, so any property added must be added to all three.
 */
package app.advertising

import com.evtetec.media.playbacksession.advertisingInfo.AdEnvironment
import com.evtetec.media.playbacksession.advertisingInfo.AdProvider
import com.evtetec.media.playbacksession.advertisingInfo.AdvertisingInfoUtil

/**
 * Holds advertising and targeting parameters.
 */
class AdvertisingInfo(
    val an: String? = null,
    private val correlator: String? = null,
    val descriptionUrl: String? = null,
    private val hl: String? = null,
    val idType: String? = "adid",
    val isLat: Boolean? = null,
    val iu: String? = null,
    val msid: String? = null,
    val npa: Boolean? = null,
    val paln: String? = null,
    val swid: String? = null,
    val ppid: String? = AdvertisingInfoUtil.removeDashes(swid),
    val rdid: String? = null,
    private val scor: String? = null,
    private val tfcd: Boolean? = null,
    val url: String? = descriptionUrl,
    val vpa: String? = null,
    val authenticationProvider: String? = null,
    val bundleId: String? = null,
    val deviceOs: String? = AdvertisingInfoUtil.deviceOs,
    val deviceType: String? = AdvertisingInfoUtil.deviceType,
    val fcap: String? = null,
    val isAutoPlay: Boolean? = null,
    val isMute: Boolean? = null,
    val nielsenAppId: String? = null,
    val nielsenDeviceGroup: String? = null,
    val platform: String? = null,
    private val stitchingProvider: String? = null,
    private val userLanguage: String? = null,
    val unid: String? = rdid,
    private val videoDeliveryMethod: String? = null,
    private val videoPlayerSize: Pair<Int, Int>? = null,
    private val collectionId: String? = null,
    private val playlistId: String? = null,
    private val affiliate: String? = null,
    private val privacyVersion: Int = 1,
    private val privacyNotice: Boolean? = null,
    private val privacyOptOut: Boolean? = null,
    private val privacyLspaTransaction: Boolean? = null,
    private val usPrivacy: String? = null,
    val noAd: Boolean? = null,
    val userInfo: Map<String, String> = emptyMap(),
    private val adProvider: AdProvider = AdProvider.STANDARD,
    private val adEnvironment: AdEnvironment = AdEnvironment.STANDARD,
    private val hip: String? = null,
    val base: Map<String, Any> = emptyMap(),
    val custom: Map<String, Any> = emptyMap(),
    val rdp: Boolean? = null,
) {

    // Joins the player size's first and second values with an x, so Pair(640, 360) gives
    // "640x360".
    val videoSizeString: String?
        get() {
            // Inside run, first and second refer to the Pair; the ?. skips the block and yields
            // null when no size was given.
            return videoPlayerSize?.run {
                "${first}x${second}"
            }
        }

    // usPrivacy if set, otherwise the version followed by the three privacy flags
    val privacyKey: String
        get() {
            // Any non-null usPrivacy is returned unchanged, whatever the flags hold. Otherwise the
            // Int version is written in decimal, so the default 1 gives a key starting with "1"
            // and a version of 12 gives one starting with "12". The version is followed by
            // whatever toFlag yields for each nullable flag, in the order notice, opt-out, LSPA.
            return usPrivacy ?: (privacyVersion.toString() +
                    AdvertisingInfoUtil.run { privacyNotice.toFlag() } +
                    AdvertisingInfoUtil.run { privacyOptOut.toFlag() } +
                    AdvertisingInfoUtil.run { privacyLspaTransaction.toFlag() })
        }

    // Two instances are equal only when every constructor property matches; properties are
    // compared one by one in declaration order, stopping at the first difference. Nullable
    // Booleans treat null and false as different, and videoPlayerSize compares as a Pair by its
    // two numbers. The maps compare by entries, so base and custom depend on the equals of their
    // Any values. The derived videoSizeString and privacyKey are not compared because they follow
    // from the stored fields.
    override fun equals(other: Any?): Boolean {
        // The identity shortcut skips walking all the properties when an instance is compared with
        // itself.
        if (this === other) return true
        if (other !is AdvertisingInfo) return false

        if (an != other.an) return false
        if (correlator != other.correlator) return false
        if (descriptionUrl != other.descriptionUrl) return false
        if (hl != other.hl) return false
        if (idType != other.idType) return false
        if (isLat != other.isLat) return false
        if (iu != other.iu) return false
        if (msid != other.msid) return false
        if (npa != other.npa) return false
        if (paln != other.paln) return false
        if (swid != other.swid) return false
        if (ppid != other.ppid) return false
        if (rdid != other.rdid) return false
        if (scor != other.scor) return false
        if (tfcd != other.tfcd) return false
        if (url != other.url) return false
        if (vpa != other.vpa) return false
        if (authenticationProvider != other.authenticationProvider) return false
        if (bundleId != other.bundleId) return false
        if (deviceOs != other.deviceOs) return false
        if (deviceType != other.deviceType) return false
        if (fcap != other.fcap) return false
        if (isAutoPlay != other.isAutoPlay) return false
        if (isMute != other.isMute) return false
        if (nielsenAppId != other.nielsenAppId) return false
        if (nielsenDeviceGroup != other.nielsenDeviceGroup) return false
        if (platform != other.platform) return false
        if (stitchingProvider != other.stitchingProvider) return false
        if (userLanguage != other.userLanguage) return false
        if (unid != other.unid) return false
        if (videoDeliveryMethod != other.videoDeliveryMethod) return false
        if (videoPlayerSize != other.videoPlayerSize) return false
        if (collectionId != other.collectionId) return false
        if (playlistId != other.playlistId) return false
        if (affiliate != other.affiliate) return false
        if (privacyVersion != other.privacyVersion) return false
        if (privacyNotice != other.privacyNotice) return false
        if (privacyOptOut != other.privacyOptOut) return false
        if (privacyLspaTransaction != other.privacyLspaTransaction) return false
        if (usPrivacy != other.usPrivacy) return false
        if (noAd != other.noAd) return false
        if (userInfo != other.userInfo) return false
        if (adProvider != other.adProvider) return false
        if (adEnvironment != other.adEnvironment) return false
        if (hip != other.hip) return false
        if (base != other.base) return false
        if (custom != other.custom) return false
        if (rdp != other.rdp) return false

        return true
    }

    // Folds the same properties as equals, in the same order, using the 31 * result + h pattern
    // from a start of 0, so equal instances always hash alike. A null property contributes 0, and
    // Int overflow wraps silently, which does no harm to a hash.
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (an?.hashCode() ?: 0)
        result = 31 * result + (correlator?.hashCode() ?: 0)
        result = 31 * result + (descriptionUrl?.hashCode() ?: 0)
        result = 31 * result + (hl?.hashCode() ?: 0)
        result = 31 * result + (idType?.hashCode() ?: 0)
        result = 31 * result + (isLat?.hashCode() ?: 0)
        result = 31 * result + (iu?.hashCode() ?: 0)
        result = 31 * result + (msid?.hashCode() ?: 0)
        result = 31 * result + (npa?.hashCode() ?: 0)
        result = 31 * result + (paln?.hashCode() ?: 0)
        result = 31 * result + (swid?.hashCode() ?: 0)
        result = 31 * result + (ppid?.hashCode() ?: 0)
        result = 31 * result + (rdid?.hashCode() ?: 0)
        result = 31 * result + (scor?.hashCode() ?: 0)
        result = 31 * result + (tfcd?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (vpa?.hashCode() ?: 0)
        result = 31 * result + (authenticationProvider?.hashCode() ?: 0)
        result = 31 * result + (bundleId?.hashCode() ?: 0)
        result = 31 * result + (deviceOs?.hashCode() ?: 0)
        result = 31 * result + (deviceType?.hashCode() ?: 0)
        result = 31 * result + (fcap?.hashCode() ?: 0)
        result = 31 * result + (isAutoPlay?.hashCode() ?: 0)
        result = 31 * result + (isMute?.hashCode() ?: 0)
        result = 31 * result + (nielsenAppId?.hashCode() ?: 0)
        result = 31 * result + (nielsenDeviceGroup?.hashCode() ?: 0)
        result = 31 * result + (platform?.hashCode() ?: 0)
        result = 31 * result + (stitchingProvider?.hashCode() ?: 0)
        result = 31 * result + (userLanguage?.hashCode() ?: 0)
        result = 31 * result + (unid?.hashCode() ?: 0)
        result = 31 * result + (videoDeliveryMethod?.hashCode() ?: 0)
        result = 31 * result + (videoPlayerSize?.hashCode() ?: 0)
        result = 31 * result + (collectionId?.hashCode() ?: 0)
        result = 31 * result + (playlistId?.hashCode() ?: 0)
        result = 31 * result + (affiliate?.hashCode() ?: 0)
        // privacyVersion is a non-null Int, so its raw value serves as its hash with no null
        // fallback.
        result = 31 * result + privacyVersion
        result = 31 * result + (privacyNotice?.hashCode() ?: 0)
        result = 31 * result + (privacyOptOut?.hashCode() ?: 0)
        result = 31 * result + (privacyLspaTransaction?.hashCode() ?: 0)
        result = 31 * result + (usPrivacy?.hashCode() ?: 0)
        result = 31 * result + (noAd?.hashCode() ?: 0)
        // userInfo, adProvider and adEnvironment are non-null, so they need no null fallback; a
        // map's hash sums its entries' hashes, which makes it independent of entry order.
        result = 31 * result + userInfo.hashCode()
        result = 31 * result + adProvider.hashCode()
        result = 31 * result + adEnvironment.hashCode()
        result = 31 * result + (hip?.hashCode() ?: 0)
        result = 31 * result + base.hashCode()
        result = 31 * result + custom.hashCode()
        result = 31 * result + (rdp?.hashCode() ?: 0)
        return result
    }

    // Lists every property, private ones included, as name=value in declaration order.
    // videoPlayerSize prints in Pair's "(first, second)" form rather than the x form of
    // videoSizeString, and the maps print as {key=value, ...}.
    override fun toString(): String {
        return "AdvertisingInfo(an=$an, correlator=$correlator, descriptionUrl=$descriptionUrl," +
                " hl=$hl, idType=$idType, isLat=$isLat, iu=$iu, msid=$msid, npa=$npa," +
                " paln=$paln, swid=$swid, ppid=$ppid, rdid=$rdid, scor=$scor, tfcd=$tfcd," +
                " url=$url, vpa=$vpa, authenticationProvider=$authenticationProvider," +
                " bundleId=$bundleId, deviceOs=$deviceOs, deviceType=$deviceType, fcap=$fcap," +
                " isAutoPlay=$isAutoPlay, isMute=$isMute, nielsenAppId=$nielsenAppId," +
                " nielsenDeviceGroup=$nielsenDeviceGroup, platform=$platform," +
                " stitchingProvider=$stitchingProvider, userLanguage=$userLanguage," +
                " unid=$unid, videoDeliveryMethod=$videoDeliveryMethod," +
                " videoPlayerSize=$videoPlayerSize, collectionId=$collectionId," +
                " playlistId=$playlistId, affiliate=$affiliate, privacyVersion=$privacyVersion," +
                " privacyNotice=$privacyNotice, privacyOptOut=$privacyOptOut," +
                " privacyLspaTransaction=$privacyLspaTransaction, usPrivacy=$usPrivacy," +
                " noAd=$noAd, userInfo=$userInfo, adProvider=$adProvider," +
                " adEnvironment=$adEnvironment, hip=$hip, base=$base," +
                " custom=$custom, rdp=$rdp)"
    }

}
