/*
 * An event that a session reports to the publisher's onEvent callback.
 */
package so.kontext.ads.model

public class AdEvent
