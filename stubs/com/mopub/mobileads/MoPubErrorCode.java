// Stand-in for the ad SDK (not rebuilt): why an ad failed.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL
}
