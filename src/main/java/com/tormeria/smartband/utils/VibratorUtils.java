/*
 * Starts vibrations through the system Vibrator service. Only the pattern form stores its Vibrator
 * in vib, so StopVibrate cancels that one. A repeating pattern loops from index 1, while -1 plays
 * it once.
 */
package com.tormeria.smartband.utils;

import android.content.Context;
import android.os.Vibrator;

public class VibratorUtils{

  private static Vibrator vib;
  /**
   * 开启振动，毫秒级
   * milliseconds{@link Vibrator#vibrate}
   */
  public static void Vibrate(Context context, long milliseconds) {
    Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    v.vibrate(milliseconds);
  }

  /**
   * 按模式振动，重复时需要调用StopVibrate()停止
   * pattern:时间，值交替表示关闭和开启的毫秒数
   * isRepeat:是否重复
   */
  public static void Vibrate(Context context, long[] pattern, boolean isRepeat) {
    vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    vib.vibrate(pattern, isRepeat ? 1 : -1);
  }

  public static void StopVibrate() {
    if (vib!=null&&vib.hasVibrator()) {
      vib.cancel();
    }
  }
}
