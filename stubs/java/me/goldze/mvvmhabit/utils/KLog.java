/* Stand-in for MVVMHabit's logger (not served): keeps whether logging is on. */
package me.goldze.mvvmhabit.utils;

public class KLog {
    static boolean enabled = true;

    public static void init(boolean isEnabled) {
        enabled = isEnabled;
    }
}
