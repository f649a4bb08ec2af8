package com.talvevex.enoviola.Utils;

import android.content.Context;
import android.os.Bundle;

/**
 * Extras for the banner's ad request. The app asks for consent nowhere, so it asks for
 * non-personalised ads.
 */
public class GDPR {
    public static Bundle getBundleAd(Context context) {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }
}
