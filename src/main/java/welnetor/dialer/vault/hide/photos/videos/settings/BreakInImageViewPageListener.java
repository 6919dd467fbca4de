/*
 * Whenever the pager selects a page, updates the viewer's current position and its toolbar title.
 */
package welnetor.dialer.vault.hide.photos.videos.settings;

import android.support.v4.view.ViewPager;

final class BreakInImageViewPageListener extends ViewPager.SimpleOnPageChangeListener {

    private BreakInImageViewActivity activity;

    BreakInImageViewPageListener(BreakInImageViewActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position)
    {
        activity.currentPosition = position;
        // The title counts from one: position 0 of 5 files shows 1/5.
        activity.toolbar.setTitle((activity.currentPosition + 1) + "/" + activity.files.length);
    }
}
