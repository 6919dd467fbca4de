/*
 * Describes a range of data at a Uri (start positions, length, cache key and flags) with argument
 * checks, and also hosts static accessors for the app's settings. Every accessor opens the same
 * private SharedPreferences file, "DialerVault", and reads or writes one key. Each setter writes
 * with commit(), so the call blocks until the value is on disk. A stored value is only seen
 * through a getter that uses the identical key string, and until then that getter returns its own
 * default (null, false, true or 0).
 */
package welnetor.dialer.vault.hide.photos.videos.utils;

import com.google.android.exoplayer2.util.Assertions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.Arrays;

@SuppressLint("NewApi")
public class DataSpec {

    /**
     * The uri of the data.
     */
    public final Uri uri;

    public final byte[] httpBody;

    public final long position;

    public final long length;

    private long absolutePosition;
    private String key;
    private int flags;

    public boolean hasFlag(int flag){
        return (flags & 1) == 1;
    }



    /**
     * Rejects a negative absolutePosition or position, and any length other than a positive count
     * or -1, which stands for an unknown length; a failed check throws IllegalArgumentException.
     * Example: length 0 fails, while 4096 or -1 passes.
     */
    private DataSpec(Uri uri, byte[] httpBody, long absolutePosition, long position, long length, String key,
                     int flags) {
        Assertions.checkArgument(absolutePosition >= 0);
        Assertions.checkArgument(position >= 0);
        Assertions.checkArgument(length > 0 || length == -1);
        this.uri = uri;
        this.httpBody = null;
        this.absolutePosition = absolutePosition;
        this.position = position;
        this.length = length;
        this.key = key;
        this.flags = flags;
    }


    private DataSpec(Uri uri, long absolutePosition, long position, long length, String key,
                     int flags) {
        this(uri, null, absolutePosition, position, length, key, 0);
    }

    /**
     * The stream position is set to the same value as absolutePosition, so an absolutePosition of
     * 100 yields a position of 100.
     */
    public DataSpec(Uri uri, long absolutePosition, long length, String key) {
        this(uri, absolutePosition, absolutePosition, -1L, key, 0);
    }




    public static void setSecurityQuestion(Context context, String securityQuestion) {
        // Each setter gets a fresh Editor and commits just one key; commit() writes synchronously
        // on the calling thread, so calls from the main thread block it while the file is written.
        SharedPreferences pref = context.getSharedPreferences("DialerVault", 0); // 0 - for private mode
        SharedPreferences.Editor editor = pref.edit();

        editor.putString("SecurityQuestion", securityQuestion);

        // Commit
        editor.commit();
    }

    public static String getSecurityQuestion(Context context) {
        SharedPreferences pref = context.getSharedPreferences("DialerVault", 0);

        // Returns null until setSecurityQuestion has stored a value, so callers must treat null as
        // not yet configured.
        return pref.getString("SecurityQuestion", null);
    }

    public static void setSecurityAnswer(Context context, String securityAnswer) {
        SharedPreferences pref = context.getSharedPreferences("DialerVault", 0); // 0 - for private mode
        SharedPreferences.Editor editor = pref.edit();

        editor.putString("SecurityAnswer", securityAnswer);

        // Commit
        editor.commit();
    }

    public static String getSecurityAnswer(Context context) {
        SharedPreferences pref = context.getSharedPreferences("DialerVault", 0);

        return pref.getString("SecurityAnswer", null);
    }

    /**
     * The real and fake passcodes live under separate keys, "Passcode" and "FakePasscode", so
     * setting one never overwrites the other.
     */
    public static void setPasscode(Context context, String passcode){
        SharedPreferences pref = context.getSharedPreferences("DialerVault", 0); // 0 - for private mode
        SharedPreferences.Editor editor = pref.edit();

        editor.putString("Passcode", passcode);

        // Commit
        editor.commit();
    }

    public static String getPasscode(Context context){
        SharedPreferences pref = context.getSharedPreferences("DialerVault", 0);

        return pref.getString("Passcode", null);
    }
    public static void setFakePasscode(Context context, String passcode){
        SharedPreferences pref = context.getSharedPreferences("DialerVault", 0); // 0 - for private mode
        SharedPreferences.Editor editor = pref.edit();

        editor.putString("FakePasscode", passcode);

        editor.commit();
    }

    public static String getFakePasscode(Context context){
        SharedPreferences pref = context.getSharedPreferences("DialerVault", 0);

        return pref.getString("FakePasscode", null);
    }
    /**
     * IsFakePin is a separate boolean stored beside FakePasscode and reads as false when never
     * set.
     */
    public static void setFakePin(Context context, boolean isFakePin){
        SharedPreferences pref = context.getSharedPreferences("DialerVault", 0); // 0 - for private mode
        SharedPreferences.Editor editor = pref.edit();

        editor.putBoolean("IsFakePin", isFakePin);

        // Commit
        editor.commit();
    }

    public static boolean isFakePin(Context context){
        SharedPreferences pref = context.getSharedPreferences("DialerVault", 0);

        return pref.getBoolean("IsFakePin", false);
    }

    public static boolean isAppIntroShown(Context context){
        SharedPreferences pref = context.getSharedPreferences("DialerVault", 0);

        return pref.getBoolean("AppIntro", false);
    }

    /**
     * Unlike most flags here, facedown defaults to true, so it reads as on until it is explicitly
     * written as false.
     */
    public static boolean isFaceDownEnabled(Context context){
        SharedPreferences pref = context.getSharedPreferences("DialerVault", 0);

        return pref.getBoolean("facedown", true);
    }

    public static void setBreakInCount(Context context, int breakInCount){
        SharedPreferences pref = context.getSharedPreferences("DialerVault", 0); // 0 - for private mode
        SharedPreferences.Editor editor = pref.edit();

        editor.putInt("BreakInCount", breakInCount);

        // Commit
        editor.commit();
    }

    /**
     * Returns 0 when no count has been stored yet.
     */
    public static int getBreakInCount(Context context){
        SharedPreferences pref = context.getSharedPreferences("DialerVault", 0);

        return pref.getInt("BreakInCount", 0);
    }
    public static void setBreakInAlert(Context context, boolean allowBreakIn){
        SharedPreferences pref = context.getSharedPreferences("DialerVault", 0); // 0 - for private mode
        SharedPreferences.Editor editor = pref.edit();

        editor.putBoolean("breakinalert", allowBreakIn);

        // Commit
        editor.commit();
    }

    /**
     * Reads the same breakinalert key that setBreakInAlert writes and defaults to false.
     */
    public static boolean isBreakInAlertEnabled(Context context){
        SharedPreferences pref = context.getSharedPreferences("DialerVault", 0);

        return pref.getBoolean("breakinalert", false);
    }


    /**
     * usefingerprint also defaults to true when the key is absent.
     */
    public static boolean isUseFingerprint(Context context){
        SharedPreferences pref = context.getSharedPreferences("DialerVault", 0);

        return pref.getBoolean("usefingerprint", true);
    }
    public static void setHideAppIcon(Context context, boolean hideAppIcon){
        SharedPreferences pref = context.getSharedPreferences("DialerVault", 0); // 0 - for private mode
        SharedPreferences.Editor editor = pref.edit();

        editor.putBoolean("hideappicon", hideAppIcon);

        // Commit
        editor.commit();
    }

    /**
     * Theme applied and theme purchased are stored under different keys, so one can be true while
     * the other is false.
     */
    public static void setCalculatorThemeApplied(Context context, boolean isApplied){
        SharedPreferences pref = context.getSharedPreferences("DialerVault", 0); // 0 - for private mode
        SharedPreferences.Editor editor = pref.edit();

        editor.putBoolean("iscalculatorthemeapplied", isApplied);

        // Commit
        editor.commit();
    }

    public static boolean isCalculatorThemeApplied(Context context){
        SharedPreferences pref = context.getSharedPreferences("DialerVault", 0);

        return pref.getBoolean("iscalculatorthemeapplied", false);
    }

    public static void setCalculatorThemePurchased(Context context, boolean isPurchased){
        SharedPreferences pref = context.getSharedPreferences("DialerVault", 0); // 0 - for private mode
        SharedPreferences.Editor editor = pref.edit();

        editor.putBoolean("iscalculatorthemepurchased", isPurchased);

        // Commit
        editor.commit();
    }

    public static void setRemoveAdsPurchased(Context context, boolean isPurchased){
        SharedPreferences pref = context.getSharedPreferences("DialerVault", 0); // 0 - for private mode
        SharedPreferences.Editor editor = pref.edit();

        editor.putBoolean("isremoveadspurchased", isPurchased);

        // Commit
        editor.commit();
    }

    /**
     * Defaults to false, so ads count as not removed until the purchase flag is written.
     */
    public static boolean isRemoveAdsPurchased(Context context){
        SharedPreferences pref = context.getSharedPreferences("DialerVault", 0);

        return pref.getBoolean("isremoveadspurchased", false);
    }

    public static boolean isFileShowcase(Context context){
        SharedPreferences pref = context.getSharedPreferences("DialerVault", 0);

        return pref.getBoolean("fileshowcase", false);
    }

    @Override
    public String toString() {
        // Arrays.toString prints "null" for a null body, so the output stays readable for every
        // instance.
        return "DataSpec[" + this.uri + ", " + Arrays.toString(this.httpBody) + ", " + this.absolutePosition + ", " + this.position + ", " + this.length + ", " + this.key + ", " + this.flags + "]";
    }
}
