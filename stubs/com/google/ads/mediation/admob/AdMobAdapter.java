/*
 * Stand-in for AdMob's own mediation adapter, the key of its network extras: AdMob is an ad
 * service and is not served here.
 */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
