package so.kontext.ads

/**
 * SDK identity: a fixed `name` + `platform` plus a version string.
 */
internal object SDKInfo {
    /** Canonical SDK name. */
    const val NAME = "sdk-kotlin"

    /** Canonical platform identifier — `"android"` on this platform. */
    const val PLATFORM = "android"

    /** SDK release version. */
    val VERSION: String = "4.0.5"
}
