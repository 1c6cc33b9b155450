// Stand-in for the ad network's adapter class, which is not rebuilt: only its name is used.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
