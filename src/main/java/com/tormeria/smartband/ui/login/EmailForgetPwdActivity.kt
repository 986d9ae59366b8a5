/*
 * Lets a user reset a forgotten password by email in two steps: first request a verification code
 * for the address, then submit that code with the new password typed twice. Both steps call the
 * Retrofit WakeupService created from the application's shared retrofit instance, and each result
 * is handled in asynchronous enqueue callbacks. The code button is disabled while its request is
 * in flight. After the server accepts the request, the button stays disabled through a 60-second
 * countdown held in countDownTimer. The submit step shows a progress bar, posts a JSON body, and
 * closes the screen only when the server reports code 200.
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
import com.tormeria.smartband.databinding.ActivityEmailForgetBinding
import com.tormeria.smartband.service.WakeupService
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EmailForgetPwdActivity : AppCompatActivity() {

    companion object {

        val TAG = "EmailForgetPwdActivity"
        /**
         * Media type for the reset request body, parsed once in the companion and shared by every
         * instance.
         */
        val JSON = MediaType.parse("application/json; charset=utf-8")
    }

    lateinit var mBinding: ActivityEmailForgetBinding
    /**
     * Stays null until a code request succeeds, and each later success replaces it with a new
     * timer.
     */
    var countDownTimer: CountDownTimer? = null

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ActivityEmailForgetBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)

        mBinding.forgetTitle.setTitle(getString(R.string.forget_pwd))
        mBinding.forgetTitle.setTitleColor(Color.BLACK)
        mBinding.forgetTitle.setBack(R.drawable.arrow_back_gray)

        // Created once per onCreate and captured by both click listeners, so both requests go
        // through this one service instance.
        val wakeupService: WakeupService = AppApplication.retrofit.create<WakeupService>(
            WakeupService::class.java)

        mBinding.getCode.setOnClickListener {
            val email = mBinding.email.text.toString()

            // Checked before any network call, so a malformed address never reaches the server.
            if (!CommonUtils.isValidEmail(email)) {
                Toast.makeText(this, getString(R.string.pls_correct_email), Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }

            // Disabling the button before enqueue stops repeated taps from sending duplicate code
            // requests. Every failure path below re-enables it, while the success path leaves that
            // to the timer's onFinish.
            mBinding.getCode.isEnabled = false

            val call: Call<ResponseBody> = wakeupService.getEmailCode(email)
            call.enqueue(object : Callback<ResponseBody> {

                public override fun onResponse(call: Call<ResponseBody>,
                                               response: Response<ResponseBody>) {

                    if (response.isSuccessful()) {
                        // A ResponseBody can be read only once, so its text is kept in s and
                        // reused both for parsing and for the success toast.
                        val s = response.body()?.string()
                        // A body that cannot be parsed falls back to an empty object, which gives
                        // code 0 and the server_error text, so it is handled as a failed attempt
                        // instead of throwing.
                        val json = try {
                            JSONObject(s)
                        } catch (e: Exception) {
                            JSONObject()
                        }
                        // The server's own "code" field decides success here, separately from the
                        // HTTP status checked above; a body without it is a failed attempt.
                        val code = json.optInt("code")
                        // The fallback text is used only when the body has no msg field.
                        val error = json.optString("msg", getString(R.string.server_error))
                        if (code == 200) {
                            Toast.makeText(this@EmailForgetPwdActivity, s, Toast.LENGTH_SHORT)
                                .show()
                            // Counts down 60 000 ms in 1 000 ms ticks. Each tick divides the
                            // remaining milliseconds by 1000, so 42 700 ms left is shown as "42s".
                            countDownTimer = object : CountDownTimer((60 * 1000).toLong(), 1000) {
                                public override fun onTick(millisUntilFinished: Long) {
                                    Log.i(ForgetPwdActivity.TAG, millisUntilFinished.toString())
                                    mBinding.getCode.text =
                                        (millisUntilFinished / 1000).toString() + "s"
                                }

                                public override fun onFinish() {
                                    // The only place the button is re-enabled after a successful
                                    // request, so the user must wait out the full minute before
                                    // asking again.
                                    mBinding.getCode.isEnabled = true
                                    mBinding.getCode.setText(R.string.get_code)
                                }
                            }
                            countDownTimer?.start()
                            return
                        } else {
                            Toast.makeText(this@EmailForgetPwdActivity, error, Toast.LENGTH_SHORT)
                                .show()
                            mBinding.getCode.isEnabled = true
                        }
                    } else {
                        Log.i(TAG, "!isSuccessful")
                        // On an HTTP error status the raw error body text is shown as it is, with
                        // no JSON parsing.
                        val s = response.errorBody()?.string()

                        Toast.makeText(this@EmailForgetPwdActivity, s, Toast.LENGTH_SHORT).show()

                        mBinding.getCode.isEnabled = true
                    }
                }

                public override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // Network or conversion failures re-enable the button at once, so the user can
                    // retry without waiting.
                    Log.i(TAG, "onFailure" + t.message)
                    Toast.makeText(this@EmailForgetPwdActivity,
                        getString(R.string.server_error),
                        Toast.LENGTH_SHORT).show()
                    mBinding.getCode.isEnabled = true
                }
            })
        }

        //修改密码
        mBinding.sure.setOnClickListener(View.OnClickListener { v ->
            Log.e(TAG, "修改密码")
            val email = mBinding.email.text.toString()
            val code = mBinding.code.text.toString()
            val pwd = mBinding.password.text.toString()
            val pwd1 = mBinding.password1.text.toString()

            // The same address check as the code request, repeated because the email field can be
            // edited between the two steps.
            if (!CommonUtils.isValidEmail(email)) {
                Toast.makeText(this@EmailForgetPwdActivity,
                    getString(R.string.pls_correct_email),
                    Toast.LENGTH_SHORT)
                    .show()
                return@OnClickListener
            }

            // All four fields must be non-empty before the two passwords are compared.
            if (TextUtils.isEmpty(email) || TextUtils.isEmpty(code) ||
                TextUtils.isEmpty(pwd) || TextUtils.isEmpty(pwd1)
            ) {
                Toast.makeText(this@EmailForgetPwdActivity,
                    getString(R.string.pls_finish),
                    Toast.LENGTH_SHORT).show()
                return@OnClickListener
            } else {
                // Plain string equality, so "abc1" and "abc1 " count as different passwords.
                if (pwd != pwd1) {
                    Toast.makeText(this@EmailForgetPwdActivity,
                        getString(R.string.diff_pwd),
                        Toast.LENGTH_SHORT).show()
                    return@OnClickListener
                }
            }

            // The bar is hidden again through hideProgress when a response arrives.
            showProgress()

            // The body is {"account": email, "code": code, "newPwd": pwd}. Only the first password
            // is sent, since the two were just checked to be equal.
            val param = JSONObject()
            param.put("account", email)
            param.put("code", code)
            param.put("newPwd", pwd)
            val str = param.toString()
            val body = RequestBody.create(JSON, str)
            val call = wakeupService.foundPWD(body)
            call.enqueue(object : Callback<CommonResponse?> {
                public override fun onResponse(call: Call<CommonResponse?>,
                                               response: Response<CommonResponse?>) {
                    Log.i(ForgetPwdActivity.TAG, "onResponse")
                    // Hidden for every response, successful or not, before the result is examined.
                    hideProgress()

                    if (response.isSuccessful) {
                        Log.i(ForgetPwdActivity.TAG, "isSuccessful")

                        // Shadows the Retrofit response with its parsed body, which may be null,
                        // so each branch below checks for null first.
                        val response = response.body()
                        Log.i(ForgetPwdActivity.TAG, response.toString())

                        // Only server code 200 counts as success, and only this branch ends the
                        // screen with finish.
                        if (response != null && response.code == 200) {
                            Toast.makeText(this@EmailForgetPwdActivity,
                                getString(R.string.find_pwd_success),
                                Toast.LENGTH_SHORT)
                                .show()

                            finish()
                        } else if (response != null && response.code == 10000) {
                            Toast.makeText(this@EmailForgetPwdActivity,
                                getString(R.string.input_accout),
                                Toast.LENGTH_SHORT).show()
                        } else if (response != null && response.code == 10002) {
                            Toast.makeText(this@EmailForgetPwdActivity,
                                getString(R.string.email_error),
                                Toast.LENGTH_SHORT).show()
                        } else if (response != null && response.code == 10001 ||
                            response != null && response.code == 10003
                        ) {
                            Toast.makeText(this@EmailForgetPwdActivity,
                                getString(R.string.pls_code),
                                Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Log.i(ForgetPwdActivity.TAG, "!isSuccessful")
                        val errorMsg = response.errorBody()?.string()
                    }
                }

                override fun onFailure(call: Call<CommonResponse?>, t: Throwable) {
                    Log.i(TAG, "onFailure" + t.message)
                }
            })
        })
    }

    protected override fun onDestroy() {
        super.onDestroy()
        // Stops any running countdown so its ticks and onFinish no longer touch the binding once
        // the activity is gone.
        countDownTimer?.cancel()
    }

    private fun showProgress() {
        Log.i(ForgetPwdActivity.TAG, "showProgress...")
        // Shown as VISIBLE here, while hideProgress uses INVISIBLE, so the bar keeps its layout
        // space between requests.
        mBinding.progressbar.setVisibility(View.VISIBLE)
    }

    internal fun hideProgress() {
        Log.i(ForgetPwdActivity.TAG, "hideProgress...")
        // Hides the bar one second later rather than at once. The no-argument Handler binds to the
        // calling thread's looper, which for Retrofit's Android callbacks is the main thread.
        Handler().postDelayed({ mBinding.progressbar.visibility = View.INVISIBLE }, 1000)
    }
}
