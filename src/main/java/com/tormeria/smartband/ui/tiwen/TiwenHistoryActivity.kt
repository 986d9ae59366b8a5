/*
 * Shows every stored body temperature reading in a list, newest first. onCreate does all the work
 * once: it inflates the binding, colors the status bar, loads the rows through LitePal, hands them
 * to the adapter and picks the unit header from a saved preference.
 */
package com.tormeria.smartband.ui.tiwen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.tormeria.smartband.R
import com.tormeria.smartband.adapter.TiwenHistoryAdapter
import com.tormeria.smartband.bean.BodyTempBean
import com.tormeria.smartband.databinding.ActivityTiwenHistoryBinding
import com.tormeria.smartband.utils.SPUtils
import org.litepal.crud.DataSupport

class TiwenHistoryActivity : AppCompatActivity() {
    private lateinit var mAdapter: TiwenHistoryAdapter
    private lateinit var mBinding: ActivityTiwenHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityTiwenHistoryBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        setStatusBarColor(R.color.tiwen_top_yellow)
        mBinding.mTitle.setTitle(getString(R.string.lianxutiwen_tiwenlishijilu))
        // Loads every BodyTempBean row once, synchronously on the main thread, sorted by
        // timeInMillis descending; the list is not reloaded later while the activity lives.
        val list = DataSupport.order("timeInMillis desc").find(BodyTempBean::class.java)
        // The no-data view is only ever hidden here; with an empty list it keeps whatever
        // visibility the layout gives it.
        if (list.isNotEmpty()) {
            mBinding.isNoData.visibility = View.GONE
        }
        mAdapter = TiwenHistoryAdapter(R.layout.item_tiwen_history, list)
        mBinding.mRecyclerView.adapter = mAdapter
        mBinding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        // The "sheshidu" key reads as true when it was never saved, so the first header string is
        // the default.
        if (SPUtils.getBoolean(this, "sheshidu", true)) {
            mBinding.tiwenUnit.text = getString(R.string.lianxutiwen_tiwen)
        } else {
            mBinding.tiwenUnit.text = getString(R.string.tiwen_huashidu)
        }
    }

    fun setStatusBarColor(color: Int) {
        val window = window
        // The translucent flag must be cleared and the bar-background flag added, or the
        // statusBarColor assignment has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, color)
    }
}
