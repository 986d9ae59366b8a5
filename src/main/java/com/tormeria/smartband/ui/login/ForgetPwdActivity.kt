/*
 * Runs a password reset screen: the user enters a phone number, requests a verification code, then
 * submits the phone, the code and a new password twice. The getCode listener checks the phone and
 * disables its button. It calls WakeupService.getCode and, on a code of 200, starts a 60 second
 * countdown held in countDownTimer that relabels the button and re-enables it when done. The sure
 * listener validates the fields locally, shows the progress bar and posts a JSON body through
 * foundPWD. It then maps the server's result code to a message and closes the screen on success.
 * onDestroy cancels any running countdown.
 */
package com.tormeria.smartband.ui.login

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.calsalio.common.utils.CommonUtils
import com.tormeria.smartband.AppApplication
import com.tormeria.smartband.R
import com.tormeria.smartband.bean.CommonResponse
import com.tormeria.smartband.databinding.ActivityForgetBinding
import com.tormeria.smartband.service.WakeupService

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ForgetPwdActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any listener is set; both network callbacks and the countdown
     * read it.
     */
    lateinit var mBinding: ActivityForgetBinding
    /**
     * Stays null until a code request succeeds; onDestroy cancels it so its ticks stop updating
     * the button after the screen is gone.
     */
    var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityForgetBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        mBinding.forgetTitle.setTitle(getString(R.string.forget_pwd))
        mBinding.forgetTitle.setTitleColor(Color.BLACK)
        mBinding.forgetTitle.setBack(R.drawable.arrow_back_gray)
        // Built once per onCreate and shared by both click listeners.
        val wakeupService =
            AppApplication.retrofit.create(
                WakeupService::class.java
            )
        mBinding.getCode.setOnClickListener {
            val phone = mBinding.phone.text.toString()
            // An invalid phone returns before the button is disabled, so the user can retry at
            // once.
            if (!CommonUtils.isValidPhone(phone)) {
                Toast.makeText(
                    this@ForgetPwdActivity,
                    getString(R.string.pls_correct_phone),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            // Disabled before the request so repeated taps cannot queue duplicate code requests;
            // every failure branch re-enables it, while success leaves it disabled until the
            // countdown's onFinish.
            mBinding.getCode.setEnabled(false)
            wakeupService.getCode(phone)
                .enqueue(object : Callback<ResponseBody?> {
                    override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                        if (response.isSuccessful) {
                            // Expects a JSON body carrying an integer "code" and a string "msg"; an
                            // unreadable body or a missing key is treated as a failed attempt.
                            val jsonObject = try {
                                // A null body becomes "", which JSONObject rejects; the catch then
                                // yields an empty object, optInt returns 0, and the code != 200
                                // branch shows the message.
                                JSONObject(response.body()?.string() ?: "")
                            } catch (e: Exception) {
                                JSONObject()
                            }
                            val code = jsonObject.optInt("code")
                            // The fallback text is used only when the "msg" key is absent.
                            val msg = jsonObject.optString("msg", getString(R.string.server_error))
                            if (code == 200) {
                                // 60 second cooldown before another code can be requested
                                countDownTimer = object : CountDownTimer(60000, 1000) {
                                    override fun onTick(millisUntilFinished: Long) {
                                        Log.i(TAG, millisUntilFinished.toString())
                                        // Integer division truncates, so 59400 ms left shows as
                                        // "59s".
                                        mBinding.getCode.setText((millisUntilFinished / 1000).toString() + "s")
                                    }
                                    override fun onFinish() {
                                        mBinding.getCode.setEnabled(true)
                                        mBinding.getCode.setText(R.string.get_code)
                                    }
                                }
                                countDownTimer?.start()
                            } else {
                                Toast.makeText(this@ForgetPwdActivity, msg, Toast.LENGTH_SHORT).show()
                                mBinding.getCode.setEnabled(true)
                            }
                        } else {
                            Log.i(TAG, "!isSuccessful")
                            val errorBody = response.errorBody()?.string()
                            // Shows the raw error body text as the toast message.
                            Toast.makeText(this@ForgetPwdActivity, errorBody, Toast.LENGTH_SHORT)
                                .show()
                            mBinding.getCode.setEnabled(true)
                        }
                    }
                    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                        Log.i(TAG, "onFailure" + t.message)
                        Toast.makeText(
                            this@ForgetPwdActivity,
                            getString(R.string.server_error),
                            Toast.LENGTH_SHORT
                        ).show()
                        mBinding.getCode.setEnabled(true)
                    }
                })
        }
        mBinding.sure.setOnClickListener {
            Log.e(TAG, "修改密码")
            val phone = mBinding.phone.text.toString()
            val code = mBinding.code.text.toString()
            val pwd1 = mBinding.password.text.toString()
            val pwd2 = mBinding.password1.text.toString()
            // Checks run in order (phone format, then empty fields, then matching passwords), and
            // the first failure shows its own message and stops.
            if (!CommonUtils.isValidPhone(phone)) {
                Toast.makeText(
                    this@ForgetPwdActivity,
                    getString(R.string.pls_correct_phone),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code) ||
                TextUtils.isEmpty(pwd1) || TextUtils.isEmpty(pwd2)
            ) {
                Toast.makeText(this@ForgetPwdActivity, getString(R.string.pls_finish), Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }
            // Compares the two entries exactly, with no trimming.
            if (pwd1 != pwd2) {
                Toast.makeText(this@ForgetPwdActivity, getString(R.string.diff_pwd), Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }
            // Shown only once every local check passes; both callbacks hide it.
            showProgress()
            val json = JSONObject()
            json.put("account", phone)
            json.put("code", code)
            json.put("newPwd", pwd1)
            // Sends the fields as a UTF-8 JSON body using the companion's JSON media type.
            val body = RequestBody.create(JSON, json.toString())
            val changePwd = wakeupService.foundPWD(body)
            changePwd.enqueue(object : Callback<CommonResponse?> {
                override fun onResponse(call: Call<CommonResponse?>, response: Response<CommonResponse?>) {
                    Log.i(TAG, "onResponse")
                    hideProgress()
                    if (response.isSuccessful) {
                        Log.i(TAG, "isSuccessful")
                        val body = response.body()
                        Log.i(TAG, body.toString())
                        // Maps result codes to messages: 200 succeeds and closes the screen;
                        // 10000, 10004 and 10001/10003 each get a fixed message; any other code
                        // shows the server's msg. For example, a body with code 10003 shows
                        // pls_code and keeps the form open for another attempt.
                        if (body != null && body.code == 200) {
                            Toast.makeText(
                                this@ForgetPwdActivity,
                                getString(R.string.find_pwd_success),
                                Toast.LENGTH_SHORT
                            ).show()
                            // Closes only on code 200, returning to the previous screen.
                            finish()
                        } else if (body != null && body.code == 10000) {
                            Toast.makeText(
                                this@ForgetPwdActivity,
                                getString(R.string.input_accout),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else if (body != null && body.code == 10004) {
                            Toast.makeText(
                                this@ForgetPwdActivity,
                                getString(R.string.phone_error),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else if (body != null && body.code == 10001 ||
                            body != null && body.code == 10003
                        ) {
                            Toast.makeText(
                                this@ForgetPwdActivity,
                                getString(R.string.pls_code),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            // A null body also lands here, and body?.msg then passes null as the
                            // text.
                            Toast.makeText(this@ForgetPwdActivity, body?.msg, Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Log.i(TAG, "!isSuccessful")
                        val error = response.errorBody()?.string()
                        Toast.makeText(this@ForgetPwdActivity, error, Toast.LENGTH_SHORT).show()
                    }
                }

                // Called on network or conversion failures; it hides the progress bar and shows a
                // generic error, leaving the form as entered.
                override fun onFailure(call: Call<CommonResponse?>, t: Throwable) {
                    Log.i(TAG, "onFailure" + t.message)
                    hideProgress()
                    Toast.makeText(
                        this@ForgetPwdActivity,
                        R.string.server_error,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending onTick and onFinish calls, which would otherwise keep touching the button
        // after the screen is destroyed.
        countDownTimer?.cancel()
    }

    private fun showProgress() {
        Log.i(TAG, "showProgress...")
        mBinding.progressbar.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        Log.i(TAG, "hideProgress...")
        // The bar stays visible for 1000 ms after a response before it is hidden.
        Handler().postDelayed({ mBinding.progressbar.visibility = View.INVISIBLE }, 1000)
    }

    companion object {
        /**
         * Tag for every log call here, taken from the simple class name.
         */
        val TAG = ForgetPwdActivity::class.java.simpleName
        /**
         * Content-Type of the password reset request body.
         */
        val JSON = MediaType.parse("application/json; charset=utf-8")
    }
}
