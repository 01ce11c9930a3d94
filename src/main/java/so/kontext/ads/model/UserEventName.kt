/*
 * Pairs each user event constant with a fixed dotted string to transmit.
 */
package so.kontext.ads.model

/**
 * Event names for user-side signals, with their wire values.
 */
public enum class UserEventName(public val wireValue: String) {
    USER_TYPING_STARTED("user.typing.started"),
}
