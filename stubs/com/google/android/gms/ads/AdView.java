// Stand-in for the ad SDK's banner view: there is no ad network here, so a load never fills and
// ends in onAdFailedToLoad, posted to the main thread as a real load would be.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike the SDK, ignores the request.
     */
    public void loadAd(AdRequest request) {
        post(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(new LoadAdError("no fill"));
            }
        });
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
}
