// Stand-in for the ad SDK (not rebuilt): told when the SDK is ready.
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
