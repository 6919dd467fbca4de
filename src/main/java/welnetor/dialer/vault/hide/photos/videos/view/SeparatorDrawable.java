/*
 * Draws two horizontal lines using the wheel's separatorPaint, at the two y values
 * WheelView.getSeparatorLines returns. Setting alpha or a color filter has no effect.
 */
package welnetor.dialer.vault.hide.photos.videos.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

final class SeparatorDrawable extends Drawable {
    private WheelView wheel;

    SeparatorDrawable(WheelView wheelView) {
        this.wheel = wheelView;
    }

    public final void draw(Canvas canvas) {
        // Lines span the middle two-thirds: with width 600 they run from x 100 to x 500.
        canvas.drawLine(this.wheel.width / 6, WheelView.getSeparatorLines(this.wheel)[0], this.wheel.width * 5 / 6, WheelView.getSeparatorLines(this.wheel)[0], this.wheel.separatorPaint);
        canvas.drawLine(this.wheel.width / 6, WheelView.getSeparatorLines(this.wheel)[1], this.wheel.width * 5 / 6, WheelView.getSeparatorLines(this.wheel)[1], this.wheel.separatorPaint);
    }

    public final int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    public final void setAlpha(int alpha) {
    }

    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
