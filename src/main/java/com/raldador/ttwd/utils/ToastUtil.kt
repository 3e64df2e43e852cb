/*
 * Shows a short toast with the given message, placed at the screen centre with no offset.
 */
package com.raldador.ttwd.utils

import android.content.Context
import android.view.Gravity
import android.widget.Toast

object ToastUtil {
    /**
     * 吐司提示
     *
     * @param context 上下文对象
     * @param msg 提示内容
     */
    fun show(context: Context, msg: String) {
        val toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }
}
