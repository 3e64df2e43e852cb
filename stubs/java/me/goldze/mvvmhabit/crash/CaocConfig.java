/*
 * Stand-in for MVVMHabit's crash screen settings (not served): the builder keeps the settings; no
 * crash screen is shown here.
 */
package me.goldze.mvvmhabit.crash;

import android.app.Activity;

public class CaocConfig {
    public static final int BACKGROUND_MODE_SILENT = 0;
    private static CaocConfig sConfig = new CaocConfig();

    /**
     * Defaults to silent (0) here, while the library's default shows the custom crash screen.
     */
    int backgroundMode;
    boolean enabled = true;
    boolean showErrorDetails = true;
    boolean showRestartButton = true;
    boolean trackActivities;
    int minTimeBetweenCrashesMs = 3000;
    Class<? extends Activity> restartActivity;

    public static class Builder {
        private final CaocConfig config = new CaocConfig();

        /**
         * Starts from fresh defaults here, while the library's create copies the config last
         * applied.
         */
        public static Builder create() {
            return new Builder();
        }

        public Builder backgroundMode(int mode) {
            config.backgroundMode = mode;
            return this;
        }

        public Builder enabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        public Builder showErrorDetails(boolean show) {
            config.showErrorDetails = show;
            return this;
        }

        public Builder showRestartButton(boolean show) {
            config.showRestartButton = show;
            return this;
        }

        public Builder trackActivities(boolean track) {
            config.trackActivities = track;
            return this;
        }

        public Builder minTimeBetweenCrashesMs(int ms) {
            config.minTimeBetweenCrashesMs = ms;
            return this;
        }

        public Builder restartActivity(Class<? extends Activity> activity) {
            config.restartActivity = activity;
            return this;
        }

        public void apply() {
            sConfig = config;
        }
    }
}
