/* Stand-in for MVVMHabit's toast helper (not served): keeps the look that the app sets for its toasts. */
package me.goldze.mvvmhabit.utils;

public class ToastUtils {
    static int backgroundColor;
    static int messageColor;
    static int gravity;
    static int xOffset;
    static int yOffset;

    public static void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public static void setMessageColor(int color) {
        messageColor = color;
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        ToastUtils.gravity = gravity;
        ToastUtils.xOffset = xOffset;
        ToastUtils.yOffset = yOffset;
    }
}
