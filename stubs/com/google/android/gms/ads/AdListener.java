// Stand-in for the ads SDK, which no registry here serves: only the members that the app calls.
package com.google.android.gms.ads;

/** Told of an ad's events; does nothing unless overridden. */
public class AdListener {
    public void onAdLoaded() {
    }
}
