/*
 * Creates the SQLite schema for books, countdown days and events the first time the database file
 * is made. It then seeds three books with ids 1 to 3 and three countdown days in book 1. Each
 * seeded day gets the next coming May 1, October 1 or January 1 as yyyy-MM-dd, the pattern that
 * DBRecordManger's sort parses. The version is fixed at 1 and onUpgrade is empty, so onCreate is
 * the only place the schema is built.
 */
package com.raldador.ttwd.utils

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DatabaseHelper(context: Context) : SQLiteOpenHelper(
    context, DATABASE_NAME, null, DATABASE_VERSION
) {
    /**
     * SQLiteOpenHelper calls this only when the file does not exist yet, so the seed rows are not
     * reinserted on later opens. Days link to books only through the plain INTEGER bid column,
     * with no foreign key.
     */
    override fun onCreate(db: SQLiteDatabase) {
        val createTableSqlBook = ("CREATE TABLE " + TABLE_NAME_BOOK + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + COLUMN_NAME + " TEXT,"
                + COLUMN_BACKGROUND + " INTEGER,"
                + COLUMN_ICON + " INTEGER)")

        // 执行建表语句
        db.execSQL(createTableSqlBook)

        val createTableSqlCountDownDay = ("CREATE TABLE " + TABLE_NAME_COUNTDOWN_DAY + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + COLUMN_BID + " INTEGER,"
                + COLUMN_BACKGROUND + " INTEGER,"
                + COLUMN_ICON + " INTEGER,"
                + COLUMN_DATE + " TEXT,"
                + COLUMN_NAME + " TEXT)")

        // 执行建表语句
        db.execSQL(createTableSqlCountDownDay)

        val createTableSqlEvent = ("CREATE TABLE " + TABLE_NAME_EVENT + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + COLUMN_ICON + " INTEGER,"
                + COLUMN_DATE + " TEXT,"
                + COLUMN_CONTENT + " TEXT,"
                + COLUMN_TITLE + " TEXT)")

        // 执行建表语句
        db.execSQL(createTableSqlEvent)

        // Explicit ids 1 to 3 fix the keys of the seeded books, so the days below can point at
        // book 1 through bid.
        val lifeBook = ContentValues().apply {
            put(COLUMN_ID, 1)
            put(COLUMN_NAME, "生活")
            put(COLUMN_BACKGROUND, 0)
            put(COLUMN_ICON, 0)
        }
        db.insert(TABLE_NAME_BOOK, null, lifeBook)

        val workBook = ContentValues().apply {
            put(COLUMN_ID, 2)
            put(COLUMN_NAME, "工作")
            put(COLUMN_BACKGROUND, 1)
            put(COLUMN_ICON, 1)
        }
        db.insert(TABLE_NAME_BOOK, null, workBook)

        val anniversaryBook = ContentValues().apply {
            put(COLUMN_ID, 3)
            put(COLUMN_NAME, "纪念日")
            put(COLUMN_BACKGROUND, 2)
            put(COLUMN_ICON, 2)
        }
        db.insert(TABLE_NAME_BOOK, null, anniversaryBook)

        val dates = getFormattedDates()

        // These rows carry no id, so AUTOINCREMENT assigns one; dates[0], dates[1] and dates[2]
        // follow the May, October, January order of getFormattedDates.
        val labourDay = ContentValues().apply {
            put(COLUMN_BID, 1)
            put(COLUMN_BACKGROUND, 0)
            put(COLUMN_ICON, 0)
            put(COLUMN_DATE, dates[0])
            put(COLUMN_NAME, "劳动节")
        }
        db.insert(TABLE_NAME_COUNTDOWN_DAY, null, labourDay)

        val nationalDay = ContentValues().apply {
            put(COLUMN_BID, 1)
            put(COLUMN_BACKGROUND, 1)
            put(COLUMN_ICON, 0)
            put(COLUMN_DATE, dates[1])
            put(COLUMN_NAME, "国庆节")
        }
        db.insert(TABLE_NAME_COUNTDOWN_DAY, null, nationalDay)

        val newYearsDay = ContentValues().apply {
            put(COLUMN_BID, 1)
            put(COLUMN_BACKGROUND, 2)
            put(COLUMN_ICON, 0)
            put(COLUMN_DATE, dates[2])
            put(COLUMN_NAME, "元旦")
        }
        db.insert(TABLE_NAME_COUNTDOWN_DAY, null, newYearsDay)
    }


    private fun getFormattedDates(): List<String> {
        val calendar = Calendar.getInstance()

        // 每个日期使用独立的日历副本，避免年份累加
        return listOf(
            getFormattedDate(calendar.clone() as Calendar, Calendar.MAY, 1),
            getFormattedDate(calendar.clone() as Calendar, Calendar.OCTOBER, 1),
            getFormattedDate(calendar.clone() as Calendar, Calendar.JANUARY, 1)
        )
    }

    /**
     * Changes the given calendar, which keeps the current year and time of day, and moves it one
     * year on if that moment is already past. Example: run in June, May 1 lies behind now and
     * becomes next year's, while October 1 stays in the current year.
     */
    fun getFormattedDate(calendar: Calendar, month: Int, day: Int): String {
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        val date = calendar.time
        if (date?.before(Date()) == true) {
            calendar.add(Calendar.YEAR, 1)
        }
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time)
    }

    /**
     * With DATABASE_VERSION at 1, no upgrade from an older version reaches this.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    /**
     * The table names are public for DBRecordManger, which writes column names as literals that
     * must match these private constants.
     */
    companion object {
        private const val DATABASE_NAME = "ttwd.db"
        private const val DATABASE_VERSION = 1
        const val TABLE_NAME_BOOK = "book"
        const val TABLE_NAME_COUNTDOWN_DAY = "countDownDay"
        const val TABLE_NAME_EVENT = "event"
        private const val COLUMN_ID = "id"
        private const val COLUMN_NAME = "name"
        private const val COLUMN_BACKGROUND = "background"
        private const val COLUMN_BID = "bid"
        private const val COLUMN_ICON = "icon"
        private const val COLUMN_DATE = "date"
        private const val COLUMN_TITLE = "title"
        private const val COLUMN_CONTENT = "content"
    }
}
