/*
 * Loads every row of the event table into allList for observers. Inside DBRecordManger.lock it
 * turns each cursor row into a JSON object keyed by column name, collects the rows into a JSON
 * array, and has Gson parse that array into an ArrayList of EventBean.
 */
package com.raldador.ttwd.ui.tabmain.activity

import android.app.Application
import android.database.Cursor
import androidx.lifecycle.MutableLiveData
import com.raldador.ttwd.data.DemoRepository
import com.raldador.ttwd.entity.EventBean
import com.raldador.ttwd.utils.DBRecordManger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import me.goldze.mvvmhabit.base.BaseViewModel
import org.json.JSONArray
import org.json.JSONObject

class EventListViewModel(application: Application, model: DemoRepository) :
    BaseViewModel<DemoRepository>(application, model) {
    var allList = MutableLiveData<ArrayList<EventBean>>()



    fun getAllList() {
        var eventList: ArrayList<EventBean>? = null
        // Holding the shared lock keeps this read from overlapping other code that synchronizes on
        // the same object.
        synchronized(DBRecordManger.lock) {
            val jsonArray = JSONArray()
            if (DBRecordManger.database != null) {
                val cursor: Cursor = DBRecordManger.database!!.rawQuery(
                    """
                        SELECT id, title, content, date, icon
                        FROM event where 1=1
                        """.trimIndent(), null
                )

                // 将每一行转换为 JSON 对象，再由 Gson 解析为列表
                while (cursor.moveToNext()) {
                    val jsonObject = JSONObject()
                    for (i in 0 until cursor.columnCount) {
                        // Every column is read as a string, so Gson has to convert numeric text
                        // into whatever field types EventBean declares.
                        jsonObject.put(cursor.getColumnName(i), cursor.getString(i))
                    }
                    jsonArray.put(jsonObject)
                }

                cursor.close()
                val listType = object : TypeToken<ArrayList<EventBean>>() {}.type
                val gson = Gson()
                eventList = gson.fromJson(jsonArray.toString(), listType)
            }
        }
        // An empty table yields an empty list, but a null database leaves eventList null and
        // publishes null. Setting value directly means this must run on the main thread.
        allList.value = eventList
    }


}
