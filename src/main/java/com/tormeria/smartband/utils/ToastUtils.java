package com.tormeria.smartband.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {
  /**
   * Bound to the main looper so posts can be made from any thread.
   */
  private static Handler mHandler = new Handler(Looper.getMainLooper());
  private static Toast sToast;

  public static Handler getHandler() {
    return mHandler;
  }

  /**
   * 通过主线程的Handler来显示,
   * 可以不在主线程中使用
   * @param context
   * @param text
   */
  public static void showSafeToast(final Context context, final String text) {
    // The Context is held until the post runs.
    mHandler.post(new Runnable() {
      @Override
      public void run() {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
      }
    });
  }

  /**
   * 单例模式下的Toast,
   * 在主线程中使用
   * @param context
   * @param msg
   */
  public static void showSingleToast(Context context, String msg) {
    //正常的吐司是重复点击的时候，需要等上一个toast结束才能显示下一个，
    // 这样等的时间会很长，达到2s的效果.而如果创建一个全局的变量,这样只会有一个变量,值取决于创建时的上下文，
    // 要把这个Toast展示后,调用show方法就可以更新里面的内容,
    // 因此不需要创建新的变量,就不用等上个Toast消失，只需要更新里面的内容即可
    if (sToast == null) {
      // Created only once with the first caller's application context; later contexts are ignored.
      sToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
    }
    // setText lets a repeat call replace the shown message without waiting for the previous toast
    // to end.
    sToast.setText(msg);
    sToast.show();
  }

}
