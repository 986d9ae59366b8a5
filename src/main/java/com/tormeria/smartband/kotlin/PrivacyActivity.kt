/*
 * Shows a screen whose WebView is filled by one asynchronous request; Retrofit runs the callback
 * on the main thread, so the view can be updated there directly. A failed call or a reply outside
 * 200 to 299 leaves the page blank with no message.
 */
package com.tormeria.smartband.kotlin

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.calsalio.common.utils.CommonUtils
import com.tormeria.smartband.AppApplication
import com.tormeria.smartband.bean.CommonBean
import com.tormeria.smartband.databinding.ActivityPrivacyBinding
import com.tormeria.smartband.service.WakeupService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The privacy policy, loaded from the app server the same way as the user agreement. */
class PrivacyActivity : AppCompatActivity() {
    private lateinit var mBinding: ActivityPrivacyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityPrivacyBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)

        AppApplication.retrofit.create(WakeupService::class.java)
            .privacyPolicy("wearfit", CommonUtils.getLocale()).enqueue(object : Callback<CommonBean> {
                override fun onFailure(call: Call<CommonBean>, t: Throwable) {
                    // No action
                }

                override fun onResponse(call: Call<CommonBean>, response: Response<CommonBean>) {
                    // A null body or a reply without data skips loading, because ?. stops at the
                    // first null.
                    if (response.isSuccessful) {
                        response.body()?.data?.let {
                            // With a null base URL the page has no origin of its own, so relative
                            // links or images in the HTML do not resolve.
                            mBinding.webView.loadDataWithBaseURL(null, it.content, "text/html", "utf-8", null)
                        }
                    }
                }
            })
    }
}
