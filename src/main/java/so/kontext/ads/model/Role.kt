/*
 * Enumerates the two speaker roles a conversation turn can have.
 */
package so.kontext.ads.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Who produced a turn. Serialized as `user` / `assistant`.
 */
@Serializable
public enum class Role {
    @SerialName("user") USER,
    @SerialName("assistant") ASSISTANT;

    /**
     * Lowercases the constant name, so USER yields "user", matching its serial name.
     */
    public val value: String get() = name.lowercase()
}
