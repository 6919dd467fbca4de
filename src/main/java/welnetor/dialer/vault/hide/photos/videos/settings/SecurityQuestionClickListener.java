/*
 * Starts SecurityQuestionActivity with a FromSetting flag when its preference is clicked, then
 * applies the fragment's alternating ad rule.
 */
package welnetor.dialer.vault.hide.photos.videos.settings;

import android.content.Intent;
import android.preference.Preference;

import welnetor.dialer.vault.hide.photos.videos.MyApplication;
import welnetor.dialer.vault.hide.photos.videos.SecurityQuestionActivity;

final class SecurityQuestionClickListener implements Preference.OnPreferenceClickListener {
    private SettingsFragment fragment;

    SecurityQuestionClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Intent intent = new Intent(this.fragment.getActivity(), SecurityQuestionActivity.class);
        intent.putExtra("FromSetting", true);
        this.fragment.startActivity(intent);
        // The ad check runs before the increment, so a count of 0 shows it; returning true marks
        // the click consumed.
        if (this.fragment.clickCount % 2 == 0) {
            MyApplication.getInstance().showInterstitialAd();
        }
        this.fragment.clickCount++;
        return true;
    }
}
