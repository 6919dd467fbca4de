// Stand-in for a third-party button library (GummyButton): a plain Button for layouts whose
// a(c_2) sets what a tap does.
package com.gummybutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

public class GummyButton extends Button {
    public GummyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(final c_2 action) {
        setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                action.a();
            }
        });
    }
}
