// Stand-in for Meta Audience Network, which is not served here: there is no ad network, so
// initialising only logs that it is done.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
        Log.i("AudienceNetworkAds", "initialized");
    }
}
