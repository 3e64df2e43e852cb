/*
 * Keeps one shared SQLiteDatabase, opened by init and released by closeDatabase, and runs every
 * read and write for the book, countDownDay and event tables under one lock. Reads walk a cursor
 * into a JSON array of string values that Gson turns into beans. Book reads and writes also keep
 * bookList and bookMap in step with the table. Writes build ContentValues from a bean and choose
 * insert or update by whether its id is null or 0. init must run before any write, since writes
 * throw while database is null; after closeDatabase, another init reopens it.
 */
package com.raldador.ttwd.utils

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.raldador.ttwd.entity.CountDownBookBean
import com.raldador.ttwd.entity.CountDownDayBean
import com.raldador.ttwd.entity.EventBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs

object DBRecordManger {
    /**
     * Null until init and again after closeDatabase; while it is null, getAllBook and query return
     * null and the writes throw.
     */
    var database: SQLiteDatabase? = null

    // 定义一个锁对象
    val lock = Any()

    /**
     * Repeat calls reuse the open database, because openDatabase builds a DatabaseHelper only
     * while database is null.
     */
    fun init(context: Context) {
        openDatabase(context)
    }

    private fun openDatabase(context: Context) {
        if (database == null) {
            database = DatabaseHelper(context).writableDatabase
        }
    }

    /**
     * Each row becomes one JSONObject keyed by column name, with every value read as a string; a
     * NULL column is left out, since JSONObject.put with null removes the key. The cursor is
     * closed here.
     */
    private fun convertCursorToJSON(cursor: Cursor): JSONArray {
        val jsonArray = JSONArray()
        val columnCount = cursor.columnCount

        while (cursor.moveToNext()) {
            val jsonObject = JSONObject()
            for (i in 0 until columnCount) {
                val columnName = cursor.getColumnName(i)
                val value = cursor.getString(i)
                jsonObject.put(columnName, value)
            }
            jsonArray.put(jsonObject)
        }

        cursor.close()
        return jsonArray
    }

    /**
     * The anonymous TypeToken subclass captures the reified type with its generic arguments, so
     * ArrayList<CountDownBookBean> parses into beans rather than untyped maps, with the string
     * column values converted to the field types.
     */
    inline fun <reified T> fromJson(json: String): T {
        val typeToken = object : TypeToken<T>() {}.type
        return Gson().fromJson(json, typeToken)
    }


    /**
     * Book cache, newest id first after getAllBook, with bookMap indexing the same beans by id;
     * insertOrUpdateBook and deleteBook patch both instead of rereading the table.
     */
    val bookList = arrayListOf<CountDownBookBean>()
    val bookMap = hashMapOf<Int?, CountDownBookBean>()
    fun getAllBook(): ArrayList<CountDownBookBean>? {
        // The query runs under the lock, the Gson parse runs outside it, and the cache is refilled
        // under a second lock. Descending id puts later inserts first, since ids grow by
        // AUTOINCREMENT.
        val jsonArray = synchronized(lock) {
            val jsonArray = JSONArray()
            if (database != null) {
                val cursor = database!!.rawQuery(
                    """
                        SELECT id, name, background, icon
                        FROM ${DatabaseHelper.TABLE_NAME_BOOK} 
                        WHERE 1=1 ORDER BY id DESC
                        
                        """.trimIndent(), null
                )

                while (cursor.moveToNext()) {
                    val obj = JSONObject()
                    val columnCount = cursor.columnCount
                    for (i in 0..<columnCount) {
                        val columnName = cursor.getColumnName(i)
                        val value = cursor.getString(i)
                        obj.put(columnName, value)
                    }
                    jsonArray.put(obj)
                }
                cursor.close()
                jsonArray
            } else {
                null
            }
        }
        val list = jsonArray?.let { fromJson<ArrayList<CountDownBookBean>>(it.toString()) }
        // Clearing happens even when list is null, so with no open database the cache ends empty
        // and null is returned.
        synchronized(lock) {
            bookList.clear()
            bookMap.clear()
            if (list != null) {
                bookList.addAll(list)
                bookList.forEach {
                    bookMap[it.id] = it
                }
            }
        }
        return list
    }

    /**
     * Orders days by distance from now in either direction: a day 2 days past sorts before one 5
     * days ahead, and that one before a day 10 days past. sortedWith builds a new list, so the
     * argument is unchanged, and a null argument gives null.
     */
    fun sortCountDownDays(countDownDays: ArrayList<CountDownDayBean>?): ArrayList<CountDownDayBean>? {
        return try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val today = Calendar.getInstance()

            val sortedList = countDownDays?.sortedWith { day1, day2 ->
                // 解析日期字符串
                val date1Millis = Calendar.getInstance().apply {
                    time = dateFormat.parse(day1.date)
                }.timeInMillis
                val date2Millis = Calendar.getInstance().apply {
                    time = dateFormat.parse(day2.date)
                }.timeInMillis

                // 计算两者与今天的绝对时间差
                val diff1 = abs(today.timeInMillis - date1Millis)
                val diff2 = abs(today.timeInMillis - date2Millis)

                // 比较绝对时间差
                diff1.compareTo(diff2)
            }
            // 转换回 ArrayList
            sortedList?.let { ArrayList(it) }
        } catch (e: Exception) {
            // A null date or one not in yyyy-MM-dd form throws from parse, and the list comes back
            // in its original order.
            countDownDays
        }
    }

    /**
     * Runs caller-supplied SQL and maps the rows to T as getAllBook does. It is inline and reified
     * so that fromJson sees the full type of T. The return null inside synchronized leaves query
     * itself and releases the lock. Gson always receives a JSON array here.
     */
    inline fun <reified T> query(sql: String): T? {
        val jsonArray = synchronized(lock) {
            val jsonArray = JSONArray()
            val db = database ?: return null
            val cursor = db.rawQuery(
                sql, null
            )
            while (cursor.moveToNext()) {
                val obj = JSONObject()
                val columnCount = cursor.columnCount
                for (i in 0..<columnCount) {
                    val columnName = cursor.getColumnName(i)
                    val value = cursor.getString(i)
                    obj.put(columnName, value)
                }
                jsonArray.put(obj)
            }
            cursor.close()
            jsonArray
        }
        return fromJson<T>(jsonArray.toString())
    }


    /**
     * Returns the number of rows changed for an update, the new row id for an insert, or -1 on an
     * exception. The id goes into values only when it is nonzero, so an insert leaves it out and
     * SQLite assigns the next AUTOINCREMENT id.
     */
    fun insertOrUpdateBook(countDownBook: CountDownBookBean): Long {
        return synchronized(lock) {
            // 获取数据库实例
            val db = database ?: throw IllegalStateException("Database is not open")

            // 创建 ContentValues 对象，用于存储键值对
            val values = ContentValues().apply {
                countDownBook.id?.let {
                    if (it != 0) put("id", countDownBook.id)
                }
                put("name", countDownBook.name ?: "")
                put("background", countDownBook.background ?: 0)
                put("icon", countDownBook.icon ?: 0)
            }

            // 更新bookList
            try {
                if (countDownBook.id != null && countDownBook.id != 0) {
                    // bookMap takes the new bean, and the bookList entry with the same id is
                    // swapped for it, so both caches hold the same object.
                    bookMap[countDownBook.id] = countDownBook
                    val count = db.update(
                        DatabaseHelper.TABLE_NAME_BOOK,
                        values,
                        "id=?",
                        arrayOf(
                            countDownBook.id.toString()
                        )
                    )
                    val newBookList = bookList.map {
                        if (it.id == countDownBook.id) {
                            countDownBook
                        } else {
                            it
                        }
                    }
                    bookList.clear()
                    bookList.addAll(newBookList)
                    count.toLong()
                } else {
                    val rowId = db.insertWithOnConflict(
                        DatabaseHelper.TABLE_NAME_BOOK,
                        null,
                        values,
                        SQLiteDatabase.CONFLICT_REPLACE
                    )
                    // Cached under its new row id, and only when the row was written.
                    if (rowId != -1L) {
                        // Writing the row id back into the caller's bean makes a later save of it
                        // take the update branch.
                        countDownBook.id = rowId.toInt()
                        bookMap[countDownBook.id] = countDownBook
                        bookList.add(countDownBook)
                    }
                    rowId
                }
            } catch (e: Exception) {
                // 更新失败
                return -1
            }

        }
    }

    /**
     * Same insert-or-update split and result values as insertOrUpdateBook, but no cache is touched
     * and the caller's bean gets no id back.
     */
    fun insertOrUpdateDay(countDownDay: CountDownDayBean): Long {
        return synchronized(lock) {
            // 获取数据库实例
            val db = database ?: throw IllegalStateException("Database is not open")

            // 创建 ContentValues 对象，用于存储键值对
            val values = ContentValues().apply {
                countDownDay.id?.let {
                    if (it != 0) put("id", countDownDay.id)
                }
                // Null fields are stored as 0 or an empty string, never as NULL, so later reads
                // get every column back.
                put("bid", countDownDay.bid ?: 0)
                put("name", countDownDay.name ?: "")
                put("background", countDownDay.background ?: 0)
                put("icon", countDownDay.icon ?: 0)
                put("date", countDownDay.date ?: "")
            }

            // 检查是否更新已存在的记录
            try {
                if (countDownDay.id == null || countDownDay.id == 0) {
                    db.insertWithOnConflict(
                        DatabaseHelper.TABLE_NAME_COUNTDOWN_DAY,
                        null,
                        values,
                        SQLiteDatabase.CONFLICT_REPLACE
                    )
                } else {
                    val count = db.update(
                        DatabaseHelper.TABLE_NAME_COUNTDOWN_DAY,
                        values,
                        "id=?",
                        arrayOf(
                            countDownDay.id.toString()
                        )
                    )
                    count.toLong()
                }
            } catch (e: Exception) {
                // 更新失败
                return -1
            }
        }
    }

    /**
     * Mirrors insertOrUpdateDay for the event table, with the same result values.
     */
    fun insertOrUpdateEvent(eventBean: EventBean): Long {
        return synchronized(lock) {
            // 获取数据库实例
            val db = database ?: throw IllegalStateException("Database is not open")

            // 创建 ContentValues 对象，用于存储键值对
            val values = ContentValues().apply {
                eventBean.id?.let {
                    if (it != 0) put("id", eventBean.id)
                }
                put("title", eventBean.title ?: "")
                put("icon", eventBean.icon ?: 0)
                put("date", eventBean.date ?: "")
                put("content", eventBean.content ?: "")
            }


            // 检查是否更新已存在的记录
            try {
                if (eventBean.id == null || eventBean.id == 0) {
                    db.insertWithOnConflict(
                        DatabaseHelper.TABLE_NAME_EVENT,
                        null,
                        values,
                        SQLiteDatabase.CONFLICT_REPLACE
                    )
                } else {
                    val count = db.update(
                        DatabaseHelper.TABLE_NAME_EVENT,
                        values,
                        "id=?",
                        arrayOf(eventBean.id.toString())
                    )
                    count.toLong()
                }
            } catch (e: Exception) {
                // 更新失败
                return -1
            }

        }
    }


    // 删除指定 ID 的记录
    fun deleteDay(countDownDay: CountDownDayBean): Int {
        // Returns the number of rows deleted, 0 when no row has that id, or -1 if delete throws.
        // synchronized is inline, so return -1 leaves the method. A null id is bound as the text
        // null and matches no integer id.
        return synchronized(lock) {
            // 获取数据库实例
            val db = database ?: throw IllegalStateException("Database is not open")


            // 删除指定 ID 的记录
            try {
                db.delete(
                    DatabaseHelper.TABLE_NAME_COUNTDOWN_DAY,
                    "id=?",
                    arrayOf(countDownDay.id.toString())
                )
            } catch (e: Exception) {
                // 删除失败
                return -1
            }
        }
    }

    // 删除指定 ID 的记录
    fun deleteBook(countDownBook: CountDownBookBean): Int {
        // bid has no foreign key, so the book's days are deleted here, in one transaction with the
        // book row itself.
        return synchronized(lock) {
            // 获取数据库实例
            val db = database ?: throw IllegalStateException("Database is not open")

            // 开启事务
            db.beginTransaction()
            // endTransaction in finally commits only after setTransactionSuccessful has run, so an
            // exception rolls back both deletes and yields -1.
            try {
                db.delete(
                    DatabaseHelper.TABLE_NAME_COUNTDOWN_DAY,
                    "bid=?",
                    arrayOf(countDownBook.id.toString())
                )
                // 删除指定 ID 的记录
                val count = db.delete(
                    DatabaseHelper.TABLE_NAME_BOOK,
                    "id=?",
                    arrayOf(countDownBook.id.toString())
                )
                // 从bookMap中移除
                if (count > 0) {
                    // The caches are trimmed only when the book row existed; the iterator removes
                    // every list entry with that id.
                    bookMap.remove(countDownBook.id)
                    val iterator = bookList.iterator()
                    while (iterator.hasNext()) {
                        val book = iterator.next()
                        if (book.id == countDownBook.id) {
                            iterator.remove()
                        }
                    }
                }
                // 设置事务成功
                db.setTransactionSuccessful()
                count
            } catch (e: Exception) {
                // 删除失败
                -1
            } finally {
                // 结束事务
                db.endTransaction()
            }
        }
    }


    // 删除指定 ID 的记录
    fun deleteEvent(eventBean: EventBean): Int {
        return synchronized(lock) {
            // 获取数据库实例
            val db = database ?: throw IllegalStateException("Database is not open")

            // 删除指定 ID 的记录
            try {
                db.delete(
                    DatabaseHelper.TABLE_NAME_EVENT,
                    "id=?",
                    arrayOf(eventBean.id.toString())
                )
            } catch (e: Exception) {
                // 删除失败
                return -1
            }
        }
    }


    // 关闭数据库
    fun closeDatabase() {
        // With database null again, reads return null and writes throw until init opens a new
        // connection.
        database?.close()
        database = null
    }
}
