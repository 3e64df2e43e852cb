/*
 * Builds and shows a themed alert dialog titled "提示". Only the confirm button calls back to the
 * listener, while cancel simply dismisses the dialog.
 */
package com.raldador.ttwd.utils

import android.app.AlertDialog
import android.content.Context
import com.raldador.ttwd.R

object DialogUtils {

    /**
     * 显示提示框
     *
     * @param context        上下文
     * @param content        提示内容
     * @param dialogListener 按钮点击回调
     */
    fun showDialog(context: Context, content: String, dialogListener: DialogListener) {
        val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
        builder.setTitle("提示").setMessage(content)
        builder.setPositiveButton(
            "确认"
        ) { _, _ ->
            dialogListener.onConfirmClick()
        }
        // The empty handler means cancelling gives the listener no callback.
        builder.setNegativeButton(
            "取消"
        ) { _, _ ->
        }
        val dialog = builder.create()
        dialog.show()
    }

}
