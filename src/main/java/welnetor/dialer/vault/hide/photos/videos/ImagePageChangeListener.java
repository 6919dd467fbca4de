/*
 * Keeps the image viewer in step with swipes: each selected page index becomes currentPosition,
 * and the title shows it counted from one, so index 0 of 5 files reads "1/5".
 */
package welnetor.dialer.vault.hide.photos.videos;

final class ImagePageChangeListener extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener {

    private ImageViewActivity activity;

    ImagePageChangeListener(ImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        this.activity.currentPosition = position;
        this.activity.titleText.setText((this.activity.currentPosition + 1) + "/" + this.activity.files.length);
    }

}
