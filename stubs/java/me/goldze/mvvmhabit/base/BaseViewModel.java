/* Stand-in for MVVMHabit (not served): an AndroidViewModel that holds its model. */
package me.goldze.mvvmhabit.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class BaseViewModel<M extends BaseModel> extends AndroidViewModel {
    protected M model;

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        this.model = model;
    }
}
