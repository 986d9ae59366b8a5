/*
 * Binds each body-temperature record to a list row. It formats the record's timestamp and shows
 * the reading either as stored or converted to Fahrenheit, chosen by a boolean preference that
 * defaults to true when unset. It then colours the value blue, green or red using fixed Celsius
 * thresholds.
 */
package com.tormeria.smartband.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tormeria.smartband.R
import com.tormeria.smartband.bean.BodyTempBean
import com.tormeria.smartband.utils.DateUtils
import com.tormeria.smartband.utils.SPUtils

class TiwenHistoryAdapter(layoutResId: Int, data: List<BodyTempBean>?) :

    BaseQuickAdapter<BodyTempBean, BaseViewHolder>(layoutResId, data?.toMutableList()) {

    override fun convert(helper: BaseViewHolder, item: BodyTempBean) {
        helper.setText(R.id.mTime, DateUtils.formatTime(item.timeInMillis, "yyyy.MM.dd HH:mm"))
        val bodyTemp = item.bodyTemp
        if (SPUtils.getBoolean(context, "sheshidu", true)) {
            helper.setText(R.id.mData, bodyTemp.toString() + "")
        } else {
            // Example: 37.0 × 1.8 + 32 = 98.6, shown as "98.6" (the separator follows the default
            // locale). The colour checks below still use the unconverted value.
            val v = bodyTemp * 1.8 + 32
            val format = String.format("%.1f", v)
            helper.setText(R.id.mData, format)
        }
        //设置体温的颜色
        if (bodyTemp < 36.0f) { //偏低
            helper.setTextColor(R.id.mData, Color.BLUE)
        } else if (bodyTemp < 37.3f && bodyTemp >= 36.0f) { // 正常
            helper.setTextColor(R.id.mData, Color.GREEN)
        } else if (bodyTemp >= 37.3f) { // 偏高
            helper.setTextColor(R.id.mData, Color.RED)
        }
    }
}
