// Stand-in for the ads SDK, which no registry here serves: only the members that the app calls.
package com.google.android.gms.ads;

/** An ad request; it carries nothing, since the stand-in fetches no ads. */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
