// Stand-in for the AppIconNameChanger launcher alias library (in.myinnos.library), which no registry
// serves: enables the named launcher alias and disables the listed ones through PackageManager.
package in.myinnos.library;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/** A built switch of launcher aliases. */
public class AppIconNameChanger {

    private final PackageManager packageManager;
    private final String packageName;
    private final String activeName;
    private final List<String> disableNames;

    AppIconNameChanger(PackageManager packageManager, String packageName, String activeName,
            List<String> disableNames) {
        this.packageManager = packageManager;
        this.packageName = packageName;
        this.activeName = activeName;
        this.disableNames = disableNames;
    }

    /** Applies it now, without killing the app. */
    public void setNow() {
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

    public static class Builder {

        private final Activity activity;
        private String activeName;
        private List<String> disableNames = new ArrayList<String>();
        private String packageName;

        public Builder(Activity activity) {
            this.activity = activity;
            this.packageName = activity.getPackageName();
        }

        /** The alias (full class name) to enable. */
        public Builder activeName(String activeName) {
            this.activeName = activeName;
            return this;
        }

        /** The aliases (full class names) to disable. */
        public Builder disableNames(List<String> disableNames) {
            this.disableNames = disableNames;
            return this;
        }

        /** The package the aliases belong to. */
        public Builder packageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        /** Builds the switch. */
        public AppIconNameChanger build() {
            return new AppIconNameChanger(activity.getPackageManager(), packageName, activeName,
                    disableNames);
        }
    }
}
