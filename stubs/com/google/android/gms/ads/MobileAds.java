// Stand-in for the ads SDK, which no registry here serves: only the members that the app calls.
package com.google.android.gms.ads;

import android.content.Context;

/** The SDK's start-up; the stand-in has nothing to set up. */
public class MobileAds {
    public static void initialize(Context context, String applicationId) {
    }
}
