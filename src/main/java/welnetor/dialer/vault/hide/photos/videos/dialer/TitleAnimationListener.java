/*
 * When an animation ends, it hides the fragment's backspace button. It shows the button again,
 * sliding in from the right, only if the given text is non-empty.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.view.View;
import android.view.animation.Animation;

final class TitleAnimationListener implements Animation.AnimationListener {
    private DialpadFragment fragment;
    private CharSequence text;

    TitleAnimationListener(DialpadFragment fragment, CharSequence text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The button is hidden first and shown only for a non-empty text: "12" brings it back with
        // the slide-in, while "" leaves it gone.
        fragment.backspaceButton.setVisibility(View.GONE);
        if(text.length() > 0){
            fragment.backspaceButton.setVisibility(View.VISIBLE);
            fragment.backspaceButton.startAnimation(fragment.slideInRight);
        }
    }

    @Override public final void onAnimationRepeat(Animation animation) {}

    @Override public final void onAnimationStart(Animation animation) {}
}
