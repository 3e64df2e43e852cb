package com.raldador.ttwd.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 日历事件: a row of the event table, filled by Gson from its columns, handed to EditEventActivity
 * in the "bean" extra and posted on EventBus when it is added.
 */
class EventBean() : Parcelable {
    var id: Int? = null
    var title: String? = null
    var icon: Int? = null
    var content: String? = null
    var date: String? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as Int?
        title = parcel.readString()
        icon = parcel.readValue(Int::class.java.classLoader) as Int?
        content = parcel.readString()
        date = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(title)
        parcel.writeValue(icon)
        parcel.writeString(content)
        parcel.writeString(date)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EventBean> {
            override fun createFromParcel(parcel: Parcel) = EventBean(parcel)
            override fun newArray(size: Int) = arrayOfNulls<EventBean>(size)
        }
    }
}
