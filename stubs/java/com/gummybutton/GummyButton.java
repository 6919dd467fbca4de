// Stand-in for the GummyButton library (com.gummybutton), which no registry serves: a plain Button
// for layouts whose setAction(OnClickListener) sets what a tap does.
package com.gummybutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

public class GummyButton extends Button {
    public GummyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAction(final OnClickListener action) {
        setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                action.onClick();
            }
        });
    }

    /** What a tap on the button does. */
    public interface OnClickListener {
        void onClick();
    }
}
