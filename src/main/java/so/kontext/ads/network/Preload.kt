/*
 * A preloaded ad response that AssignedBid pairs with its message id.
 */
package so.kontext.ads.network

internal class Preload
