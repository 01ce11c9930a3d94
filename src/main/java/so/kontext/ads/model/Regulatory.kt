/*
 * The privacy and consent rules a session runs under, carried in the session options.
 */
package so.kontext.ads.model

public class Regulatory
