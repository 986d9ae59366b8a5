/*
 * Registers an account by email in two steps: first it asks the server to send a verification
 * code, then it submits the email, code and password. Both steps go through one WakeupService made
 * from the shared Retrofit instance in onCreate. Requests run asynchronously through enqueue, and
 * their callbacks update views through the binding. The get-code button stays disabled while a
 * code request is pending and during a 60-second countdown kept in countDownTimer, which onDestroy
 * cancels. The register step shows a progress bar before sending and hides it in either callback
 * after a one-second delay.
 */
package com.tormeria.smartband.ui.login

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.calsalio.common.utils.CommonUtils
import com.tormeria.smartband.AppApplication
import com.tormeria.smartband.R
import com.tormeria.smartband.bean.CommonResponse
import com.tormeria.smartband.databinding.ActivityEmailRegisterBinding
import com.tormeria.smartband.service.WakeupService
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EmailRegisterActivity : AppCompatActivity() {
    /**
     * Stays null until the first code request that returns code 200. It is kept as a field so
     * onDestroy can stop the countdown.
     */
    private var countDownTimer: CountDownTimer? = null
    lateinit var mBinding: ActivityEmailRegisterBinding
    val TAG: String? = EmailRegisterActivity::class.simpleName
    /**
     * Media type for the register request body, so the serialized JSONObject text is sent as UTF-8
     * JSON.
     */
    val JSON: MediaType? = MediaType.parse("application/json; charset=utf-8")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityEmailRegisterBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        mBinding.registerTitle.setTitle(getString(R.string.register))
        mBinding.registerTitle.setTitleColor(Color.BLACK)
        mBinding.registerTitle.setBack(R.drawable.arrow_back_gray)
        // Created once per screen and captured by both click listeners below, so the code and
        // register calls share the same service.
        val service: WakeupService =
            AppApplication.retrofit.create<WakeupService>(
                WakeupService::class.java
            )
        mBinding.getCode.setOnClickListener { v ->
            val email: String = mBinding.email.getText().toString()
            // The address is validated before the button is disabled, so an invalid address sends
            // nothing and leaves the button usable.
            if (!CommonUtils.isValidEmail(email)) {
                Toast.makeText(this, getString(R.string.pls_correct_email), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Disabling the button stops repeated taps from sending several code requests. Every
            // later path turns it back on: the timer's onFinish, a non-200 code, an HTTP error and
            // a network failure.
            mBinding.getCode.setEnabled(false)
            service.getEmailCode(email).enqueue(object : Callback<ResponseBody?> {
                @SuppressLint("SetTextI18n")
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    // This checks only for an HTTP 2xx status. The app-level result is read
                    // separately from the JSON "code" field.
                    if (response.isSuccessful()) {
                        // The body can be read only once, so it is kept as a string before
                        // parsing; an unreadable or non-JSON body is treated as an empty object.
                        val responseString: String? = try {
                            response.body()?.string()
                        } catch (e: Exception) {
                            null
                        }
                        val obj: JSONObject = try {
                            JSONObject(responseString)
                        } catch (e: Exception) {
                            JSONObject()
                        }
                        // A missing "code" or "msg" falls to the error branch below, which
                        // re-enables the button.
                        val code: Int = obj.optInt("code")
                        // The message is shown only when the code is not 200. The fallback string
                        // covers bodies that have no "msg".
                        val msg: String = obj.optString("msg", getString(R.string.server_error))
                        if (code == 200) {
                            // The timer counts down 60000 ms in 1000 ms steps. The button stays
                            // disabled until onFinish, so a new code cannot be requested during
                            // that minute.
                            countDownTimer = object : CountDownTimer((60 * 1000).toLong(), 1000) {
                                override fun onTick(l: Long) {
                                    Log.i(ForgetPwdActivity.Companion.TAG, l.toString())
                                    // Integer division truncates the remaining milliseconds. For
                                    // example, 45500 ms left shows as "45s".
                                    mBinding.getCode.setText((l / 1000).toString() + "s")
                                }

                                // Restores the original label and makes the button usable again,
                                // so the user can request a new code.
                                override fun onFinish() {
                                    mBinding.getCode.setEnabled(true)
                                    mBinding.getCode.setText(R.string.get_code)
                                }
                            }
                            countDownTimer?.start()
                        } else {
                            mBinding.getCode.setEnabled(true)
                            Toast.makeText(
                                this@EmailRegisterActivity,
                                msg,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        Log.i(TAG, "!isSuccessful")
                        // On a non-2xx status, the raw error body text is shown as the toast
                        // message. string() consumes the body, so it can be read only once.
                        val body: ResponseBody? = response.errorBody()
                        val str: String? = body?.string()
                        Toast.makeText(this@EmailRegisterActivity, str, Toast.LENGTH_SHORT)
                            .show()
                        mBinding.getCode.setEnabled(true)
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    Log.i(TAG, "onFailure" + t.message)
                    Toast.makeText(
                        this@EmailRegisterActivity,
                        getString(R.string.server_error),
                        Toast.LENGTH_SHORT
                    ).show()
                    mBinding.getCode.setEnabled(true)
                }
            })
        }
        // Submits the registration. It uses the code the user typed, which the server checks
        // against the one it sent.
        mBinding.login.setOnClickListener { view ->
            Log.e(TAG, "注册")
            val email: String = mBinding.email.getText().toString()
            val code: String = mBinding.code.getText().toString()
            val pwd: String = mBinding.password.getText().toString()
            if (!CommonUtils.isValidEmail(email)) {
                Toast.makeText(this, getString(R.string.pls_correct_email), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The email was already validated above, so this mainly rejects an empty code or
            // password.
            if (!email.isNotEmpty() || !code.isNotEmpty() || !pwd.isNotEmpty()) {
                Toast.makeText(this, getString(R.string.pls_finish), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The progress bar appears before the request is queued. Both onResponse and onFailure
            // call hideProgress.
            showProgress()
            val jsonParam: JSONObject = JSONObject()
            jsonParam.put("email", email)
            jsonParam.put("code", code)
            jsonParam.put("password", pwd)
            jsonParam.put("registerType", 2) //2邮箱
            val json_params: String = jsonParam.toString()
            // The JSON text is encoded with the UTF-8 charset declared in JSON.
            val requestBody: RequestBody = RequestBody.create(JSON, json_params)
            service.register(requestBody)
                .enqueue(object : Callback<CommonResponse?> {
                    override fun onResponse(
                        call: Call<CommonResponse?>,
                        response: Response<CommonResponse?>
                    ) {
                        Log.i(TAG, "onResponse")
                        hideProgress()
                        if (response.isSuccessful()) {
                            Log.i(TAG, "isSuccessful")
                            val registerResponse: CommonResponse? = response.body()
                            Log.i(TAG, registerResponse.toString())
                            // The outcome is chosen by the response code. 200 shows success and
                            // closes the screen, 10001 or 10004 show the pls_code message, 10003
                            // shows the email-registered message, and any other code shows the
                            // server's msg.
                            if ((registerResponse != null) && registerResponse.code == 200) {
                                //注册成功
                                Toast.makeText(
                                    this@EmailRegisterActivity,
                                    getString(R.string.register_success),
                                    Toast.LENGTH_SHORT
                                ).show()
                                finish()
                            } else if (((registerResponse != null) && registerResponse.code == 10001) || ((registerResponse != null) && registerResponse.code == 10004)) {
                                Toast.makeText(
                                    this@EmailRegisterActivity,
                                    getString(R.string.pls_code),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else if ((registerResponse != null) && registerResponse.code == 10003) {
                                //邮箱已注册
                                Toast.makeText(
                                    this@EmailRegisterActivity,
                                    getString(R.string.email_registered),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                // This branch is also reached when the body is null, since every
                                // earlier test requires a non-null response.
                                Toast.makeText(
                                    this@EmailRegisterActivity,
                                    registerResponse?.msg,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            Log.i(TAG, "!isSuccessful")
                            // The error body is read and discarded here. On a non-2xx status the
                            // user only sees the progress bar disappear.
                            val body: ResponseBody? = response.errorBody()
                            body?.string()
                        }
                    }

                    // A network failure only hides the progress bar. The user gets no toast and
                    // the form keeps its input.
                    override fun onFailure(call: Call<CommonResponse?>, t: Throwable) {
                        Log.i(TAG, "onFailure" + t.message)
                        hideProgress()
                    }
                })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops any pending onTick or onFinish, so they do not write to the binding
        // after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer?.cancel()
        }
    }

    /**
     * Shown at once, unlike hideProgress, which waits before hiding.
     */
    private fun showProgress() {
        Log.i(TAG, "showProgress...")
        mBinding.progressbar.visibility = View.VISIBLE
    }

    fun hideProgress() {
        Log.i(TAG, "hideProgress...")
        // Handler() posts to the looper of the calling thread. The bar therefore hides 1000 ms
        // after the response or failure is delivered, not immediately.
        Handler().postDelayed(Runnable {
            mBinding.progressbar.setVisibility(View.INVISIBLE)
        }, 1000)
    }
}
