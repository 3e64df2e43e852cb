/*
 * Formats dates as "yyyy-MM-dd" strings using the device's default time zone.
 */
package com.raldador.ttwd.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtils {
    /**
     * 获取今天的日期
     *
     * @return 格式化日期
     */
    fun getTodayFormatted(): String =
        SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis()))

    /**
     * 将毫秒时间戳转换为 "yyyy-MM-dd" 格式的日期字符串。
     * @param milliseconds 毫秒时间戳。
     * @return 格式化后的日期字符串。
     */
    fun formatMsToDateString(milliseconds: Long): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Calendar.getInstance uses the default time zone, so 0 ms gives "1970-01-01" in UTC but
        // "1969-12-31" in zones west of it.
        val cal = Calendar.getInstance()
        cal.timeInMillis = milliseconds
        return sdf.format(cal.time)
    }
}
