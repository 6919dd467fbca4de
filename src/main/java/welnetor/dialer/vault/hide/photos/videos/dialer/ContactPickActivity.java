/*
 * A full-screen screen without a title that hosts a ContactPickFragment in content_frame through
 * the framework fragment manager. Each onCreate, including a recreation, commits a new fragment
 * that replaces whatever the frame holds. Both onCreateView overrides only delegate to the
 * superclass.
 */
package welnetor.dialer.vault.hide.photos.videos.dialer;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import welnetor.dialer.vault.hide.photos.videos.R;

    public class ContactPickActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so these calls come before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_pick);

        ContactPickFragment fragment = new ContactPickFragment();

        getFragmentManager().beginTransaction().
                replace(R.id.content_frame, fragment).commit();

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
