/*
 * Maps small integer indexes to drawable or mipmap resource IDs for event icons, home backgrounds
 * and helper icons. Each getXxxMap fills its HashMap on the first call while it is still empty,
 * then returns that same shared map. Each getXxx looks an index up through its map and falls back
 * to the entry for index 0 when the key is absent.
 */
package com.raldador.ttwd.utils

import com.raldador.ttwd.R

object IconData {
    private val bookIconMap = HashMap<Int, Int>()

    private val eventIconMap = HashMap<Int, Int>()

    private val bookBgMap = HashMap<Int, Int>()

    private val dayBgMap = HashMap<Int, Int>()

    private val homeBgMap = HashMap<Int, Int>()

    private val helperMap = HashMap<Int, Int>()


    /**
     * Keys 0 to 11 map to ttwd_day_icon1 to ttwd_day_icon12, so each name is one higher than its
     * key. Callers receive the live map, so any change they make is seen by later lookups.
     */
    fun getEventIconMap(): HashMap<Int, Int> {
        if (eventIconMap.isEmpty()) {
            eventIconMap[0] = R.mipmap.ttwd_day_icon1
            eventIconMap[1] = R.mipmap.ttwd_day_icon2
            eventIconMap[2] = R.mipmap.ttwd_day_icon3
            eventIconMap[3] = R.mipmap.ttwd_day_icon4
            eventIconMap[4] = R.mipmap.ttwd_day_icon5
            eventIconMap[5] = R.mipmap.ttwd_day_icon6
            eventIconMap[6] = R.mipmap.ttwd_day_icon7
            eventIconMap[7] = R.mipmap.ttwd_day_icon8
            eventIconMap[8] = R.mipmap.ttwd_day_icon9
            eventIconMap[9] = R.mipmap.ttwd_day_icon10
            eventIconMap[10] = R.mipmap.ttwd_day_icon11
            eventIconMap[11] = R.mipmap.ttwd_day_icon12
        }
        return eventIconMap
    }

    /**
     * An index outside 0..11, such as 12 or -1, returns ttwd_day_icon1, the same icon as index 0.
     */
    fun getEventIcon(index: Int): Int {
        val hashMap = getEventIconMap()
        var result = R.mipmap.ttwd_day_icon1
        if (hashMap.containsKey(index) && hashMap[index] != null) {
            result = hashMap[index]!!
        }
        return result
    }

    fun getHomeBgMap(): HashMap<Int, Int> {
        if (homeBgMap.isEmpty()) {
            homeBgMap[0] = R.drawable.ttwd_bg0
            homeBgMap[1] = R.drawable.ttwd_bg1
            homeBgMap[2] = R.drawable.ttwd_bg2
            homeBgMap[3] = R.drawable.ttwd_bg3
            homeBgMap[4] = R.drawable.ttwd_bg4
            homeBgMap[5] = R.drawable.ttwd_bg5
        }
        return homeBgMap
    }

    /**
     * Valid indexes are 0..5, and anything else yields ttwd_bg0.
     */
    fun getHomeBg(index: Int): Int {
        val hashMap = getHomeBgMap()
        var result = R.drawable.ttwd_bg0
        if (hashMap.containsKey(index) && hashMap[index] != null) {
            result = hashMap[index]!!
        }
        return result
    }

    fun getHelperMap(): HashMap<Int, Int> {
        if (helperMap.isEmpty()) {
            helperMap[0] = R.mipmap.ttwd_ic_helper0
            helperMap[1] = R.mipmap.ttwd_ic_helper1
            helperMap[2] = R.mipmap.ttwd_ic_helper2
            helperMap[3] = R.mipmap.ttwd_ic_helper3
            helperMap[4] = R.mipmap.ttwd_ic_helper4
        }
        return helperMap
    }

    /**
     * Valid indexes are 0..4, and anything else yields ttwd_ic_helper0.
     */
    fun getHelper(index: Int): Int {
        val hashMap = getHelperMap()
        var result = R.mipmap.ttwd_ic_helper0
        if (hashMap.containsKey(index) && hashMap[index] != null) {
            result = hashMap[index]!!
        }
        return result
    }
}
