// Stand-in for the launcher alias switcher library's builder (obfuscated name b.a.a.b_2): enables the
// named launcher alias and disables the listed ones through PackageManager.
package b.a.a;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class b_2 {

    private final Activity activity;
    private String activeName;
    private List<String> disableNames = new ArrayList<String>();
    private String packageName;

    public b_2(Activity activity) {
        this.activity = activity;
        this.packageName = activity.getPackageName();
    }

    /** The alias (full class name) to enable. */
    public b_2 a(String activeName) {
        this.activeName = activeName;
        return this;
    }

    /** The aliases (full class names) to disable. */
    public b_2 a(List<String> disableNames) {
        this.disableNames = disableNames;
        return this;
    }

    /** The package the aliases belong to. */
    public b_2 b(String packageName) {
        this.packageName = packageName;
        return this;
    }

    /** Builds the switch. */
    public Switch a() {
        return new Switch(activity.getPackageManager(), packageName, activeName, disableNames);
    }

    /** A built switch of launcher aliases. */
    public static final class Switch {

        private final PackageManager packageManager;
        private final String packageName;
        private final String activeName;
        private final List<String> disableNames;

        Switch(PackageManager packageManager, String packageName, String activeName,
                List<String> disableNames) {
            this.packageManager = packageManager;
            this.packageName = packageName;
            this.activeName = activeName;
            this.disableNames = disableNames;
        }

        /** Applies it now, without killing the app. */
        public void a() {
            // Enabled first, so the launcher is never left without an icon.
            if (activeName != null) {
                set(activeName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
            }
            for (String name : disableNames) {
                set(name, PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
            }
        }

        private void set(String name, int state) {
            packageManager.setComponentEnabledSetting(new ComponentName(packageName, name), state,
                    PackageManager.DONT_KILL_APP);
        }
    }
}
