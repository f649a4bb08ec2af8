/*
 * Stand-in for AdMob's ad request: AdMob is an ad service and is not served here. With no ad
 * network to send them to, the network extras that the app adds are not kept.
 */
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    public static class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
