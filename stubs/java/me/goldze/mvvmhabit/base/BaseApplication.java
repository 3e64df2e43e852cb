/* Stand-in for MVVMHabit (not served): the application base class. */
package me.goldze.mvvmhabit.base;

import android.app.Application;

public class BaseApplication extends Application {
}
