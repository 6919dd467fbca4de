// Stand-in for the ad library's banner view (com.facebook.ads). There is no ad network here: the
// banner is an empty View of the banner's size that a layout can hold.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    private final AdSize size;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.size = size;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(size.heightDp * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    /** Loads an ad: with no ad network there is nothing to fetch, and the banner stays empty. */
    public void loadAd() {
    }
}
