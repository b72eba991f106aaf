/*
 * Wraps CountDownTimer and is started by count(). onTick records the remaining milliseconds and
 * passes whole seconds to an optional listener. onFinish and stop both report the elapsed seconds,
 * computed from the total time and the last recorded remainder.
 */
package com.daltedor.yixiuge.utils;

import android.os.CountDownTimer;

//倒计时效果
public class ListTimeCount extends CountDownTimer {

    private long time;
    private long countTime;
    private FinishListener finish;
    private OnTickListener onTick;

    /**
     * @param millisInFuture    倒计时时间
     * @param countDownInterval 回调时间间隔
     * @param finish:完成回调
     */

    public ListTimeCount(long millisInFuture, long countDownInterval, FinishListener finish) {

        super(millisInFuture, countDownInterval);

        this.time = millisInFuture;

        this.finish = finish;

    }

    @Override

    public void onFinish() {

        if (finish != null) {

            // For example, a time of 60000 and a last tick of 1000 gives 59000/1000 + 1 = 60
            // seconds.
            finish.onFinish((int) ((time - countTime) / 1000) + 1);

        }

    }

    @Override

    public void onTick(long millisUntilFinished) {

        countTime = millisUntilFinished;

        if (onTick != null) {

            // Integer division truncates, so 5400 ms shows as 5 followed by a double quote.
            onTick.onTick((millisUntilFinished / 1000) + "\"");
        }
    }

    public void count() {
        start();
    }

    public int stop() {
        cancel();

        // Uses the same formula as onFinish; before any tick countTime is 0, so a time of 60000
        // gives 61.
        return (int) ((time - countTime) / 1000) + 1;
    }

    public interface FinishListener {

        void onFinish(int countTime);

    }

    public void setOnTickListener(OnTickListener tick) {
        this.onTick = tick;
    }

    public interface OnTickListener {

        void onTick(String s);

    }
}
