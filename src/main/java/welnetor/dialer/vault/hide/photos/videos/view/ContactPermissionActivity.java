/*
 * Full-screen intro screen holding a single slide that asks for contact permissions. The back
 * button is overridden to do nothing, so the screen cannot be left that way.
 */
package welnetor.dialer.vault.hide.photos.videos.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ContactPermissionActivity extends agency.tango.materialintroscreen.MaterialIntroActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The title and fullscreen flag are set before super.onCreate because window features must
        // be requested before the content view is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                ,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        addSlide(new ContactPermissionSlide());
    }

    @Override
    public void onBackPressed()
    {

    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }
}
