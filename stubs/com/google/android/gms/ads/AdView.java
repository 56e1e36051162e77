// Stand-in for the Google Mobile Ads SDK, which no registry here serves: an ad service is not rebuilt.
// The banner is a plain orange placeholder of the ad's size.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {

    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Ignored here; SDK loadAd throws without it.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        setBackgroundColor(Color.rgb(255, 152, 0));
        setMinimumWidth(adSize.width);
        setMinimumHeight(adSize.height);
    }
}
