// Stand-in for the TextDrawable letter-avatar library (com.amulyakhare.textdrawable), which no
// registry serves: a round drawable in one colour with a letter in its middle.
package com.amulyakhare.textdrawable;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

public class TextDrawable extends ShapeDrawable {
    private final String text;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextDrawable(Builder builder) {
        super(new OvalShape());
        text = builder.text;
        getPaint().setColor(builder.color);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // This stub fixes the intrinsic size at 40dp; the library's builder defaults width and
        // height to -1, which leaves the drawable without an intrinsic size unless set.
        int size = (int) (40 * Resources.getSystem().getDisplayMetrics().density);
        setIntrinsicWidth(size);
        setIntrinsicHeight(size);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (text == null) {
            return;
        }
        Rect r = getBounds();
        textPaint.setTextSize(Math.min(r.width(), r.height()) / 2f);
        float y = r.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, r.centerX(), y, textPaint);
    }

    /** Builds the round letter drawable. */
    public static class Builder {
        String text;
        int color;

        public TextDrawable buildRound(String text, int color) {
            this.text = text;
            this.color = color;
            return new TextDrawable(this);
        }
    }
}
