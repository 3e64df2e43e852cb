package com.raldador.ttwd.utils

/**
 * Item click callback. pos is whatever position the caller passes.
 */
interface OnItemClickListener {
    /**
     * Item点击回调
     *
     * @param pos 点击的位置
     */
    fun onClick(pos: Int)
}
