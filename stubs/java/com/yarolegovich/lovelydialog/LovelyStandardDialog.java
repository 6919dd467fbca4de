// Stand-in for the LovelyDialog library (com.yarolegovich.lovelydialog), which no registry serves: a
// dialog with a coloured top holding an icon, a title, a message and buttons; a tap on a button calls
// its listener and closes it.
package com.yarolegovich.lovelydialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * setPositiveButton and setNegativeButton both append a full-width button in call order, where the
 * library keeps one slot for each, so a second call adds another button instead of replacing the
 * first.
 */
public class LovelyStandardDialog {
    private final Dialog dialog;
    private final LinearLayout top;
    private final ImageView icon;
    private final TextView title;
    private final TextView message;
    private final LinearLayout buttons;
    private int buttonsColor = Color.BLACK;

    public LovelyStandardDialog(Context context, ButtonLayout layout) {
        this(context, 0, layout);
    }

    public LovelyStandardDialog(Context context, int theme, ButtonLayout layout) {
        dialog = new Dialog(context, theme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER);
        top.setPadding(pad, pad, pad, pad);
        icon = new ImageView(context);
        top.addView(icon);
        root.addView(top, new LinearLayout.LayoutParams(-1, -2));
        title = new TextView(context);
        title.setTextColor(Color.BLACK);
        title.setTextSize(20);
        title.setPadding(pad, pad, pad, 0);
        root.addView(title);
        message = new TextView(context);
        message.setTextColor(Color.DKGRAY);
        message.setPadding(pad, pad / 2, pad, pad / 2);
        root.addView(message);
        buttons = new LinearLayout(context);
        buttons.setOrientation(layout.orientation);
        buttons.setGravity(Gravity.END);
        root.addView(buttons, new LinearLayout.LayoutParams(-1, -2));
        dialog.setContentView(root);
    }

    public LovelyStandardDialog setTopColorRes(int colorRes) {
        top.setBackgroundColor(dialog.getContext().getResources().getColor(colorRes));
        return this;
    }

    public LovelyStandardDialog setButtonsColorRes(int colorRes) {
        buttonsColor = dialog.getContext().getResources().getColor(colorRes);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            ((Button) buttons.getChildAt(i)).setTextColor(buttonsColor);
        }
        return this;
    }

    public LovelyStandardDialog setIcon(int drawableRes) {
        icon.setImageResource(drawableRes);
        return this;
    }

    public LovelyStandardDialog setTitle(String text) {
        title.setText(text);
        return this;
    }

    public LovelyStandardDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public LovelyStandardDialog setMessage(int messageRes) {
        message.setText(messageRes);
        return this;
    }

    public LovelyStandardDialog setPositiveButton(String text, View.OnClickListener listener) {
        addButton(text, listener);
        return this;
    }

    public LovelyStandardDialog setNegativeButton(String text, View.OnClickListener listener) {
        addButton(text, listener);
        return this;
    }

    public void show() {
        dialog.show();
    }

    private void addButton(String text, final View.OnClickListener listener) {
        Button button = new Button(dialog.getContext());
        button.setText(text);
        button.setTextColor(buttonsColor);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        buttons.addView(button, new LinearLayout.LayoutParams(-1, -2));
    }

    /** How the buttons are laid out. */
    public enum ButtonLayout {
        VERTICAL(LinearLayout.VERTICAL);

        final int orientation;

        ButtonLayout(int orientation) {
            this.orientation = orientation;
        }
    }
}
