/* Stand-in for MVVMHabit (not served): the base of a view model's model. */
package me.goldze.mvvmhabit.base;

public class BaseModel {
}
