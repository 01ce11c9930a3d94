/*
 * The assistant character a session's ads are shown beside, carried in the session options.
 */
package so.kontext.ads.model

public class Character
