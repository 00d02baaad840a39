// Stand-in for the ad service's request (no ad network here): built empty by its Builder.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    /**
     * This Builder has only build, unlike the library's, which also sets keywords, a content URL
     * and extras.
     */
    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
