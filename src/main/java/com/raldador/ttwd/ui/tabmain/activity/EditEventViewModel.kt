/*
 * Holds the edit form's values and turns them into an EventBean for the database helper. The
 * activity fills the plain fields and the observable date, then calls saveData or deleteData. Each
 * reports success by setting result or deleteResult, which the activity observes, and reports
 * failure with a toast.
 */
package com.raldador.ttwd.ui.tabmain.activity

import android.app.Application
import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.raldador.ttwd.data.DemoRepository
import com.raldador.ttwd.entity.EventBean
import com.raldador.ttwd.utils.DBRecordManger
import com.raldador.ttwd.utils.ToastUtil
import me.goldze.mvvmhabit.base.BaseViewModel

class EditEventViewModel(application: Application, model: DemoRepository) :
    BaseViewModel<DemoRepository>(application, model) {
    var title = ""
    var selectIconIndex = 0
    var content = ""
    var date = ObservableField<String>()
    var result = MutableLiveData<EventBean>()
    var deleteResult = MutableLiveData<EventBean>()
    /**
     * Null when creating; when editing, it carries the existing event's id into both the save bean
     * and the delete bean.
     */
    var id: Int? = null

    fun saveData() {
        // Title is checked before content, so with both empty only the title prompt appears.
        // Nothing is written when either check fails, and the date is not checked.
        if(TextUtils.isEmpty(title)){
            ToastUtil.show(getApplication(),"请输入事件标题~")
            return
        }
        if(TextUtils.isEmpty(content)){
            ToastUtil.show(getApplication(),"请输入事件内容~")
            return
        }
        val eventBean = EventBean()
        eventBean.id = id
        eventBean.title = title
        eventBean.icon = selectIconIndex
        eventBean.content = content
        eventBean.date = date.get()
        val rowId = DBRecordManger.insertOrUpdateEvent(eventBean)
        // Any rowId > 0 counts as success and becomes the bean's id. Zero or negative only shows a
        // toast.
        if (rowId > 0) {
            eventBean.id = rowId.toInt()
            result.value = eventBean
        } else {
            ToastUtil.show(getApplication(), "保存失败请稍后再试~")
        }
    }
    fun deleteData(){
        // Only the id is filled in, so deletion goes by id alone and the bean posted on success
        // holds nothing else.
        val eventBean = EventBean()
        eventBean.id = id
        val deletedRows = DBRecordManger.deleteEvent(eventBean)
        if(deletedRows > 0){
            deleteResult.value = eventBean
        }else{
            ToastUtil.show(getApplication(), "删除失败请稍后再试~")
        }
    }
}
