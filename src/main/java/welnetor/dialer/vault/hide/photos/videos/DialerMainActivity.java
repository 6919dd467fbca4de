/*
 * Runs the dialer-style front screen. A footer with five tabs swaps fragments into content_frame
 * and restyles the icons and labels so that only the chosen tab is highlighted. onCreate first
 * sends the user to the intro screen or the security-question screen when those have not been
 * completed, then reads the stored passcode, the fingerprint setting and the ChangePasscode and
 * FakePin extras. When no passcode is stored or a passcode change is under way, the tabs are made
 * unclickable, which leaves the keypad tab shown at start. With fingerprint enabled, Reprint
 * authentication is started in onCreate and again on each resume.
 */
package welnetor.dialer.vault.hide.photos.videos;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import welnetor.dialer.vault.hide.photos.videos.dialer.CallLogFragment;
import welnetor.dialer.vault.hide.photos.videos.dialer.ContactsFragment;
import welnetor.dialer.vault.hide.photos.videos.dialer.DialpadFragment;
import welnetor.dialer.vault.hide.photos.videos.dialer.FavouritesFragment;
import welnetor.dialer.vault.hide.photos.videos.dialer.PrivacyPolicyFragment;
import welnetor.dialer.vault.hide.photos.videos.utils.DataSpec;

import com.github.ajalt.reprint.core.Reprint;

@SuppressLint("NewApi")
public class DialerMainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set only in onCreate from the "ChangePasscode" extra. It decides both the back-button
     * behaviour and whether the footer tabs accept taps.
     */
    private boolean changePasscode = false;
    /**
     * Set only in onCreate from the "FakePin" extra and never changed afterwards.
     */
    private boolean fakePin = false;
    /**
     * Read once in onCreate; onResume relies on that value rather than reading the setting again.
     */
    private boolean fingerprintEnabled = false;
    private ImageView favoritesIcon;
    private ImageView recentIcon;
    private ImageView contactsIcon;
    private ImageView keypadIcon;
    private ImageView privacyIcon;
    private TextView favoritesLabel;
    private TextView recentsLabel;
    private TextView contactsLabel;
    private TextView keypadLabel;
    private TextView privacyLabel;
    private RelativeLayout footer;
    private View settingsView;
    // 0 privacy, 1 keypad, 2 contacts, 3 recents, 4 favorites
    private int currentTab = 1;

    /**
     * Read-only accessors for flags that are fixed once onCreate has processed the intent extras.
     */
    public final boolean isChangePasscode() {
        return changePasscode;
    }

    public final boolean isFakePin() {
        return fakePin;
    }

    @Override
    public void onBackPressed() {
        // During a passcode change, back behaves normally. Otherwise the home screen is launched
        // as a new task, and this activity is left in place rather than finished.
        if (changePasscode) {
            super.onBackPressed();
        }
        else {
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(startMain);
        }
    }

    @Override
    public void onClick(View v) {
        // Each case first compares currentTab with its own tab number, so tapping the active tab
        // does nothing and no second fragment replace is issued. Each branch sets the selected
        // drawable and the colorPrimary label for its tab and grey for the other four, following
        // the numbering in the currentTab comment.
        switch (v.getId()) {

            case R.id.con_main:

                if (currentTab != 2) {

                    contactsIcon.setImageResource(R.drawable.contacts_selected);
                    recentIcon.setImageResource(R.drawable.recent);
                    favoritesIcon.setImageResource(R.drawable.favorites);
                    keypadIcon.setImageResource(R.drawable.kypad);
                    privacyIcon.setImageResource(R.drawable.privacy);

                    favoritesLabel.setTextColor(Color.parseColor("#929292"));
                    recentsLabel.setTextColor(Color.parseColor("#929292"));
                    contactsLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                    keypadLabel.setTextColor(Color.parseColor("#929292"));
                    privacyLabel.setTextColor(Color.parseColor("#929292"));

                    // Tabs other than the keypad set this footer colour and show settingsView. The
                    // keypad branch hides settingsView and leaves the footer colour as it was.
                    footer.setBackgroundColor(Color.parseColor("#F9F9F9"));
                    settingsView.setVisibility(View.VISIBLE);

                    // Framework fragments are used and the replace is not added to the back stack,
                    // so back never steps through previously visited tabs.
                    getFragmentManager()
                            .beginTransaction()
                                    .replace(R.id.content_frame, new ContactsFragment())
                                    .commit();

                    // currentTab is updated only after the commit, and it is the only record that
                    // stops a repeat tap from rebuilding the fragment.
                    currentTab = 2;
                }
                break;
            case R.id.fav_main:

                if (currentTab != 4) {

                    recentIcon.setImageResource(R.drawable.recent);
                    favoritesIcon.setImageResource(R.drawable.favorites_selected);
                    contactsIcon.setImageResource(R.drawable.contacts);
                    keypadIcon.setImageResource(R.drawable.kypad);
                    privacyIcon.setImageResource(R.drawable.privacy);

                    favoritesLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                    recentsLabel.setTextColor(Color.parseColor("#929292"));
                    contactsLabel.setTextColor(Color.parseColor("#929292"));
                    keypadLabel.setTextColor(Color.parseColor("#929292"));
                    privacyLabel.setTextColor(Color.parseColor("#929292"));

                    footer.setBackgroundColor(Color.parseColor("#F9F9F9"));
                    settingsView.setVisibility(View.VISIBLE);

                    getFragmentManager()
                            .beginTransaction()
                            .replace(R.id.content_frame, new FavouritesFragment())
                            .commit();

                    currentTab = 4;
                }
                break;
            case R.id.rec_main:

                if (currentTab != 3) {

                    recentIcon.setImageResource(R.drawable.recent_selected);
                    favoritesIcon.setImageResource(R.drawable.favorites);
                    contactsIcon.setImageResource(R.drawable.contacts);
                    keypadIcon.setImageResource(R.drawable.kypad);
                    privacyIcon.setImageResource(R.drawable.privacy);

                    favoritesLabel.setTextColor(Color.parseColor("#929292"));
                    recentsLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                    contactsLabel.setTextColor(Color.parseColor("#929292"));
                    keypadLabel.setTextColor(Color.parseColor("#929292"));
                    privacyLabel.setTextColor(Color.parseColor("#929292"));

                    footer.setBackgroundColor(Color.parseColor("#F9F9F9"));
                    settingsView.setVisibility(View.VISIBLE);

                    getFragmentManager()
                            .beginTransaction()
                            .replace(R.id.content_frame, new CallLogFragment())
                            .commit();

                    currentTab = 3;

                }
                break;
            // The keypad is tab 1, the same tab onCreate selects, so this branch runs only after
            // the user has moved to another tab.
            case R.id.pad_main:

                if (currentTab != 1) {

                    keypadIcon.setImageResource(R.drawable.kypad_selected);
                    contactsIcon.setImageResource(R.drawable.contacts);
                    recentIcon.setImageResource(R.drawable.recent);
                    favoritesIcon.setImageResource(R.drawable.favorites);
                    privacyIcon.setImageResource(R.drawable.privacy);

                    favoritesLabel.setTextColor(Color.parseColor("#929292"));
                    recentsLabel.setTextColor(Color.parseColor("#929292"));
                    contactsLabel.setTextColor(Color.parseColor("#929292"));
                    keypadLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                    privacyLabel.setTextColor(Color.parseColor("#929292"));

                    // The keypad is the only tab that hides settingsView, matching the state
                    // onCreate sets up.
                    settingsView.setVisibility(View.GONE);

                    getFragmentManager()
                            .beginTransaction()
                            .replace(R.id.content_frame, new DialpadFragment())
                            .commit();

                    currentTab = 1;

                }
                break;
            // The privacy tab is 0; its selected drawable is privacy_press, not a "_selected"
            // resource like the other four tabs.
            case R.id.privacy_main:

                if (currentTab != 0) {

                    keypadIcon.setImageResource(R.drawable.kypad);
                    contactsIcon.setImageResource(R.drawable.contacts);
                    recentIcon.setImageResource(R.drawable.recent);
                    favoritesIcon.setImageResource(R.drawable.favorites);
                    privacyIcon.setImageResource(R.drawable.privacy_press);

                    favoritesLabel.setTextColor(Color.parseColor("#929292"));
                    recentsLabel.setTextColor(Color.parseColor("#929292"));
                    contactsLabel.setTextColor(Color.parseColor("#929292"));
                    keypadLabel.setTextColor(Color.parseColor("#929292"));
                    privacyLabel.setTextColor(getResources().getColor(R.color.colorPrimary));

                    footer.setBackgroundColor(Color.parseColor("#F9F9F9"));
                    settingsView.setVisibility(View.VISIBLE);

                    getFragmentManager()
                            .beginTransaction()
                            .replace(R.id.content_frame, new PrivacyPolicyFragment())
                            .commit();

                    currentTab = 0;
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);

        // The intro check comes first, and the security question is checked only once the intro
        // has been shown. finish() does not stop this method, so the layout and listeners below
        // are still set up after a redirect.
        boolean appIntroShown = DataSpec.isAppIntroShown(getApplicationContext());
        if (!appIntroShown) {

            Intent intent = new Intent(getApplicationContext(), AppIntroActivity.class);
            startActivity(intent);
            finish();
        }
        else {

            String question = DataSpec.getSecurityQuestion(getApplicationContext());
            // A null question is taken to mean no security question has been saved yet.
            if (question == null) {

                Intent intent = new Intent(getApplicationContext(), SecurityQuestionActivity.class);
                startActivity(intent);
                finish();
            }
        }

        setContentView(R.layout.activity_main_dialer);

        MyApplication.getInstance().loadBannerAd((LinearLayout) findViewById(R.id.adView));

        fingerprintEnabled = DataSpec.isUseFingerprint(this);
        String passcode = DataSpec.getPasscode(this);

        // Both extras default to false when absent, so a plain launch is neither a passcode change
        // nor a fake-PIN session.
        if (getIntent().hasExtra("ChangePasscode")) {
            changePasscode = getIntent().getBooleanExtra("ChangePasscode",false);
        }

        if (getIntent().hasExtra("FakePin")) {
            fakePin = getIntent().getBooleanExtra("FakePin",false);
        }

        // Reprint is initialised before authenticate is called. Because onResume always runs after
        // onCreate, a first launch with fingerprint enabled calls authenticate twice, first with
        // FingerprintSuccessListener and then with FingerprintSuccessHandler.
        if (fingerprintEnabled) {
            Reprint.initialize(this);
            Reprint.authenticate(new FingerprintSuccessListener(this));
        }

        footer = (RelativeLayout) findViewById(R.id.main_footer);

        settingsView = findViewById(R.id.view_setting);

        RelativeLayout favRelativeLayout = (RelativeLayout) findViewById(R.id.fav_main);
        RelativeLayout recRelativeLayout = (RelativeLayout) findViewById(R.id.rec_main);
        RelativeLayout conRelativeLayout = (RelativeLayout) findViewById(R.id.con_main);
        RelativeLayout padRelativeLayout = (RelativeLayout) findViewById(R.id.pad_main);
        RelativeLayout privacyRelativeLayout = (RelativeLayout) findViewById(R.id.privacy_main);

        // setOnClickListener makes each view clickable, so the setClickable(false) calls below
        // have to come after these lines to take effect.
        favRelativeLayout.setOnClickListener(this);
        recRelativeLayout.setOnClickListener(this);
        conRelativeLayout.setOnClickListener(this);
        padRelativeLayout.setOnClickListener(this);
        privacyRelativeLayout.setOnClickListener(this);

        // When no passcode is stored, or a passcode change is under way, all five tabs stop
        // responding and the keypad remains the only screen.
        if ( passcode == null || changePasscode ) {

            favRelativeLayout.setClickable(false);
            recRelativeLayout.setClickable(false);
            conRelativeLayout.setClickable(false);
            padRelativeLayout.setClickable(false);
            privacyRelativeLayout.setClickable(false);
        }

        favoritesIcon = (ImageView) findViewById(R.id.fav);
        recentIcon = (ImageView) findViewById(R.id.rec);
        contactsIcon = (ImageView) findViewById(R.id.con);
        keypadIcon = (ImageView) findViewById(R.id.pad);
        privacyIcon = (ImageView) findViewById(R.id.privacy);

        favoritesLabel = (TextView) findViewById(R.id.txt_fav);
        recentsLabel = (TextView) findViewById(R.id.txt_rec);
        contactsLabel = (TextView) findViewById(R.id.txt_con);
        keypadLabel = (TextView) findViewById(R.id.txt_pad);
        privacyLabel = (TextView) findViewById(R.id.txt_privacy);

        // The starting styling repeats the pad_main branch of onClick, which keeps it consistent
        // with currentTab's initial value of 1.
        keypadIcon.setImageResource(R.drawable.kypad_selected);
        contactsIcon.setImageResource(R.drawable.contacts);
        recentIcon.setImageResource(R.drawable.recent);
        favoritesIcon.setImageResource(R.drawable.favorites);
        privacyIcon.setImageResource(R.drawable.privacy);

        favoritesLabel.setTextColor(Color.parseColor("#929292"));
        recentsLabel.setTextColor(Color.parseColor("#929292"));
        contactsLabel.setTextColor(Color.parseColor("#929292"));
        keypadLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
        privacyLabel.setTextColor(Color.parseColor("#929292"));

        settingsView.setVisibility(View.GONE);

        // The keypad fragment is loaded directly, without going through onClick, because
        // currentTab already equals 1 and the guard there would skip it.
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.content_frame, new DialpadFragment())
                .commit();
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {

        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {

        return super.onCreateView(name, context, attrs);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Authentication restarts on every resume with FingerprintSuccessHandler, a different
        // listener class from the one used in onCreate.
        if (fingerprintEnabled) {
            Reprint.initialize(this);
            Reprint.authenticate(new FingerprintSuccessHandler(this));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
