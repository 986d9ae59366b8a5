/*
 * Shows the user agreement by requesting HTML from a Retrofit service and rendering it in the
 * layout's web view. The request is started in onCreate and runs asynchronously, and its callback
 * fills the view only when the response succeeds and carries non-null data; failures and error
 * responses leave the page blank.
 */
package com.tormeria.rossini.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.tormeria.smartband.AppApplication
import com.tormeria.smartband.bean.CommonBean
import com.tormeria.smartband.databinding.ActivityUserAgreementBinding
import com.tormeria.smartband.service.WakeupService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserAgreement: AppCompatActivity() {
    private lateinit var mBinding: ActivityUserAgreementBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is set before the request starts, so the callback never reads the lateinit
        // field uninitialized.
        mBinding = ActivityUserAgreementBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)


        AppApplication.retrofit.create(WakeupService::class.java)
            .userAgreement("wearfit").enqueue(object : Callback<CommonBean> {
                override fun onFailure(call: Call<CommonBean>, t: Throwable) {
                    // No action
                }

                override fun onResponse(call: Call<CommonBean>, response: Response<CommonBean>) {
                    if (response.isSuccessful) {
                        val commonBean = response.body()
                        commonBean?.data?.let {
                            // With a null base URL, WebView loads the content under about:blank,
                            // so relative links in the agreement have no host to resolve against.
                            mBinding.webView.loadDataWithBaseURL(
                                null,
                                it.content,
                                "text/html",
                                "utf-8",
                                null
                            )
                        }
                    }
                }

            })

    }
}
