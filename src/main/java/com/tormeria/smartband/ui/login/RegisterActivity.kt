/*
 * Registers a new account by phone number: it validates the phone, asks the server for a
 * verification code, then posts the phone, code and password as JSON. Both requests go through one
 * Retrofit service that onCreate builds, and each reply is handled in a callback that updates
 * views. The code button stays disabled while its request is pending and during a 60-second
 * countdown. That countdown is kept in countDownTimer so onDestroy can cancel it. The progress bar
 * appears before the register request and hides one second after any reply.
 */
package com.tormeria.smartband.ui.login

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
import com.tormeria.smartband.databinding.ActivityRegisterBinding
import com.tormeria.smartband.service.WakeupService
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegisterActivity : AppCompatActivity() {
    lateinit var mBinding: ActivityRegisterBinding
    val TAG = RegisterActivity::class.simpleName

    var countDownTimer: CountDownTimer? = null
    /**
     * Media type of the JSON body sent with the register request.
     */
    val JSON = MediaType.parse("application/json; charset=utf-8")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityRegisterBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)

        mBinding.registerTitle.setTitle(getString(R.string.register))
        mBinding.registerTitle.setTitleColor(Color.BLACK)
        mBinding.registerTitle.setBack(R.drawable.arrow_back_gray)

        // Created once and shared by both click listeners below.
        val retrofitService = AppApplication.retrofit.create(WakeupService::class.java)

        mBinding.getCode.setOnClickListener {
            val phone = mBinding.phone.text.toString()
            if (!CommonUtils.isValidPhone(phone)) {
                Toast.makeText(this, getString(R.string.pls_correct_phone), Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }
            // Disabling before enqueueing stops repeated taps from sending duplicate code
            // requests; every branch that does not start the countdown turns the button back on.
            mBinding.getCode.isEnabled = false
            retrofitService.getCode(phone).enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    Log.i(TAG, "onFailure" + t.message)
                    mBinding.getCode.isEnabled = true
                    Toast.makeText(this@RegisterActivity, R.string.server_error, Toast.LENGTH_SHORT)
                        .show()
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // isSuccessful only means an HTTP 2xx status; the "code" field inside the body
                    // decides whether a code was actually sent.
                    if (response.isSuccessful) {
                        val jsonString = response.body()?.string()
                        // A body that is not JSON, or lacks "code" or "msg", is a failed attempt.
                        val jb = try {
                            JSONObject(jsonString)
                        } catch (e: Exception) {
                            JSONObject()
                        }
                        // optInt gives 0 for a missing key. So the empty fallback object makes
                        // code 0, which is not 200, and the user sees the server_error text as
                        // msg.
                        val code = jb.optInt("code")
                        val msg = jb.optString("msg", getString(R.string.server_error))
                        if (code == 200) {
                            // Keep the button disabled for one minute, showing the seconds left
                            countDownTimer =
                                object : CountDownTimer((1 * 60 * 1000).toLong(), 1000) {
                                    override fun onTick(millisUntilFinished: Long) {
                                        Log.i(ForgetPwdActivity.TAG, millisUntilFinished.toString())
                                        // Integer division truncates, so 59,400 ms left shows as
                                        // "59s".
                                        mBinding.getCode.text =
                                            (millisUntilFinished / 1000).toString() + "s"
                                    }

                                    // Re-enables the button and restores its label so the user can
                                    // ask for a new code.
                                    override fun onFinish() {
                                        mBinding.getCode.isEnabled = true
                                        mBinding.getCode.setText(R.string.get_code)
                                    }
                                }
                            // Stored in the field rather than a local so onDestroy can stop it.
                            countDownTimer?.start()
                        } else {
                            Toast.makeText(this@RegisterActivity, msg, Toast.LENGTH_SHORT).show()
                            mBinding.getCode.isEnabled = true
                        }
                    } else {
                        Log.i(ForgetPwdActivity.TAG, "!isSuccessful")
                        // The server's error body is shown as-is in the toast.
                        val err = response.errorBody()?.string()
                        Toast.makeText(this@RegisterActivity, err, Toast.LENGTH_SHORT).show()
                        mBinding.getCode.isEnabled = true
                    }
                }
            })
        }

        // This handler submits the registration, despite the view being named login.
        mBinding.login.setOnClickListener {
            Log.e(TAG, "注册")
            val phone = mBinding.phone.text.toString()
            val code = mBinding.code.text.toString()
            // The phone passes through isValidPhone first; the empty test below then mainly guards
            // the code and password fields.
            if (!CommonUtils.isValidPhone(phone)) {
                Toast.makeText(this, getString(R.string.pls_correct_phone), Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }
            val password = mBinding.password.text.toString()
            if (phone.isEmpty() || code.isEmpty() || password.isEmpty()) {
                Toast.makeText(this, getString(R.string.pls_finish), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Shown before enqueueing; both onResponse and onFailure call hideProgress, so the bar
            // never stays up after a reply.
            showProgress()
            val jsonObject = JSONObject()
            jsonObject.put("phone", phone)
            jsonObject.put("code", code)
            jsonObject.put("password", password)
            jsonObject.put("registerType", 1)
            val jsonString = jsonObject.toString()
            // The body is the JSONObject serialized by hand, e.g.
            // {"phone":"…","code":"…","password":"…","registerType":1}.
            retrofitService.register(RequestBody.create(JSON, jsonString))
                .enqueue(object : Callback<CommonResponse> {
                    override fun onResponse(
                        call: Call<CommonResponse>,
                        response: Response<CommonResponse>
                    ) {
                        Log.i(TAG, "onResponse")
                        hideProgress()
                        if (response.isSuccessful) {
                            Log.i(TAG, "isSuccessful")
                            val commonResponse = response.body()
                            Log.i(TAG, commonResponse.toString())
                            // Server result codes map to messages: 200 finishes the screen; 10000
                            // means the phone is taken; 10001 or 10004 ask for a code first; 10002
                            // uses pls_code. If the body is null, every code comparison is false,
                            // and the last branch shows a null msg.
                            if (commonResponse?.code == 200) {
                                Toast.makeText(
                                    this@RegisterActivity,
                                    getString(R.string.register_success),
                                    Toast.LENGTH_SHORT
                                ).show()
                                // finish() ends this screen only after a confirmed 200.
                                finish()
                            } else if (commonResponse?.code == 10000) {
                                Toast.makeText(
                                    this@RegisterActivity,
                                    getString(R.string.phone_registered),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else if (commonResponse?.code == 10001 || commonResponse?.code == 10004) {
                                Toast.makeText(
                                    this@RegisterActivity,
                                    "请先获取验证码",
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else if (commonResponse?.code == 10002) {
                                Toast.makeText(
                                    this@RegisterActivity,
                                    getString(R.string.pls_code),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                // For any other code, the server's own msg is shown.
                                Toast.makeText(
                                    this@RegisterActivity,
                                    commonResponse?.msg,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            Log.i(TAG, "!isSuccessful")
                            val err = response.errorBody()?.string()
                            Toast.makeText(this@RegisterActivity, err, Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                        Log.i(TAG, "onFailure" + t.message)
                        hideProgress()
                        Toast.makeText(this@RegisterActivity, R.string.server_error, Toast.LENGTH_SHORT).show()
                    }
                })
        }
    }

    /**
     * Cancelling the timer stops onTick and onFinish from touching the binding after the activity
     * is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    private fun showProgress() {
        Log.i(TAG, "showProgress...")
        mBinding.progressbar.visibility = View.VISIBLE
    }

    fun hideProgress() {
        Log.i(TAG, "hideProgress...")
        // The delay keeps the bar visible for at least one second after a reply, even a fast one.
        // The Handler posts to the looper of the thread that calls this method.
        Handler().postDelayed({ mBinding.progressbar.visibility = View.INVISIBLE }, 1000)

    }
}
