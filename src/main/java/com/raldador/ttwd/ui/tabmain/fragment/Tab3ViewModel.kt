package com.raldador.ttwd.ui.tabmain.fragment

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.raldador.ttwd.data.DemoRepository
import com.raldador.ttwd.entity.EventBean
import com.raldador.ttwd.utils.DBRecordManger
import me.goldze.mvvmhabit.base.BaseViewModel
import org.json.JSONArray
import org.json.JSONObject

class Tab3ViewModel(application: Application, model: DemoRepository) :
    BaseViewModel<DemoRepository>(application, model) {
    /** The events of the chosen day. */
    val list = MutableLiveData<ArrayList<EventBean>>()
    /** Every event, for the calendar's marks. */
    val allList = MutableLiveData<ArrayList<EventBean>>()

    /** Posts the events whose date is the given "yyyy-MM-dd". */
    fun getList(date: String) {
        list.value = readEvents("WHERE date = ?", arrayOf(date))
    }

    fun getAllList() {
        allList.value = readEvents("", null)
    }

    /** Reads the event table under DBRecordManger's lock, each row through Gson as EventListViewModel does. */
    private fun readEvents(where: String, args: Array<String>?): ArrayList<EventBean> {
        synchronized(DBRecordManger.lock) {
            val database = DBRecordManger.database ?: return ArrayList()
            val jsonArray = JSONArray()
            database.rawQuery("SELECT id, title, content, date, icon FROM event $where", args).use { cursor ->
                while (cursor.moveToNext()) {
                    val jsonObject = JSONObject()
                    for (i in 0 until cursor.columnCount) {
                        jsonObject.put(cursor.getColumnName(i), cursor.getString(i))
                    }
                    jsonArray.put(jsonObject)
                }
            }
            return Gson().fromJson(jsonArray.toString(), object : TypeToken<ArrayList<EventBean>>() {}.type)
        }
    }
}
