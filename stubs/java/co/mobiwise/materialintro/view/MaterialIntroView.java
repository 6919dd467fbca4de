// Stand-in for the MaterialIntroView showcase library (co.mobiwise.materialintro), which no registry
// serves: dims the screen around a circle over the target view and shows a text hint beside it, once
// per usage id (the shown ids are kept in SharedPreferences). A tap anywhere closes it; a tap in the
// circle also clicks the target when asked to.
package co.mobiwise.materialintro.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;
import co.mobiwise.materialintro.shape.ShapeType;

/** The dimmed layer with a clear circle over the target. */
public class MaterialIntroView extends FrameLayout {

    private static final String SHOWN = "showcase_hints_shown";

    private final Rect rect;
    private final int radius;
    private final boolean dot;
    private final View target;
    private final boolean clickTarget;
    private final Paint dim = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    MaterialIntroView(Context context, Rect rect, int pad, boolean dot, View target,
            boolean clickTarget) {
        super(context);
        this.rect = rect;
        this.radius = Math.max(rect.width(), rect.height()) / 2 + pad;
        this.dot = dot;
        this.target = target;
        this.clickTarget = clickTarget;
        setWillNotDraw(false);
        dim.setColor(0xCC000000);
        dotPaint.setColor(Color.WHITE);
        path.addCircle(rect.exactCenterX(), rect.exactCenterY(), radius, Path.Direction.CW);
        path.setFillType(Path.FillType.INVERSE_WINDING);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, dim);
        if (dot) {
            canvas.drawCircle(rect.exactCenterX(), rect.exactCenterY(), radius / 6f, dotPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            ((ViewGroup) getParent()).removeView(this);
            float dx = event.getX() - rect.exactCenterX();
            float dy = event.getY() - rect.exactCenterY();
            if (clickTarget && dx * dx + dy * dy <= radius * radius) {
                target.performClick();
            }
        }
        return true;
    }

    public static class Builder {

        private final Activity activity;
        private boolean dot;
        private boolean icon;
        private int delayMillis;
        private boolean fade;
        private boolean clickTarget;
        private String text;
        private View target;
        private String usageId;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** Marks the centre of the target with a dot. */
        public Builder enableDotAnimation(boolean dot) {
            this.dot = dot;
            return this;
        }

        /** Puts an info icon before the hint. */
        public Builder enableIcon(boolean icon) {
            this.icon = icon;
            return this;
        }

        /** Where the highlight sits on the target; centred is the only kind here. */
        public Builder setFocusGravity(FocusGravity gravity) {
            return this;
        }

        /** How much of the target the highlight takes in; all of it is the only kind here. */
        public Builder setFocusType(Focus focus) {
            return this;
        }

        /** Waits this long before showing. */
        public Builder setDelayMillis(int delayMillis) {
            this.delayMillis = delayMillis;
            return this;
        }

        /** Fades the hint in. */
        public Builder enableFadeAnimation(boolean fade) {
            this.fade = fade;
            return this;
        }

        /** A tap in the highlight also clicks the target. */
        public Builder performClick(boolean clickTarget) {
            this.clickTarget = clickTarget;
            return this;
        }

        /** The hint text. */
        public Builder setInfoText(String text) {
            this.text = text;
            return this;
        }

        /** The highlight shape; a circle is the only shape here. */
        public Builder setShape(ShapeType shape) {
            return this;
        }

        /** The view to point at. */
        public Builder setTarget(View target) {
            this.target = target;
            return this;
        }

        /** The id under which the hint counts as shown. */
        public Builder setUsageId(String usageId) {
            this.usageId = usageId;
            return this;
        }

        /** Shows the hint after the delay, unless a hint with this usage id was shown before. */
        public void show() {
            if (target == null || prefs().getBoolean(usageId, false)) return;
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    showNow();
                }
            }, delayMillis);
        }

        private SharedPreferences prefs() {
            return activity.getSharedPreferences(SHOWN, Context.MODE_PRIVATE);
        }

        private void showNow() {
            if (activity.isFinishing()) return;
            prefs().edit().putBoolean(usageId, true).apply();
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            int[] origin = new int[2];
            int[] at = new int[2];
            decor.getLocationInWindow(origin);
            target.getLocationInWindow(at);
            Rect rect = new Rect(at[0] - origin[0], at[1] - origin[1],
                    at[0] - origin[0] + target.getWidth(), at[1] - origin[1] + target.getHeight());

            float density = activity.getResources().getDisplayMetrics().density;
            int pad = Math.round(16 * density);
            MaterialIntroView overlay =
                    new MaterialIntroView(activity, rect, pad, dot, target, clickTarget);
            TextView hint = new TextView(activity);
            hint.setText(text);
            hint.setTextColor(Color.WHITE);
            hint.setTextSize(18);
            hint.setPadding(pad, pad, pad, pad);
            hint.setCompoundDrawablePadding(pad / 2);
            if (icon) {
                hint.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_dialog_info, 0, 0, 0);
            }
            // Beside the target, on the side with more room.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (rect.centerY() < decor.getHeight() / 2) {
                params.gravity = Gravity.TOP;
                params.topMargin = rect.bottom + overlay.radius - rect.height() / 2;
            } else {
                params.gravity = Gravity.BOTTOM;
                params.bottomMargin = decor.getHeight() - rect.top + overlay.radius - rect.height() / 2;
            }
            overlay.addView(hint, params);
            decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (fade) {
                overlay.setAlpha(0f);
                overlay.animate().alpha(1f).setDuration(300);
            }
        }
    }
}
