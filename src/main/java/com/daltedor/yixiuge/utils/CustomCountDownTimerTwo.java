/*
 * Two-digit-per-view version of the same countdown: days, hours and minutes are each split into a
 * tens view and a units view. A one-second CountDownTimer is restarted at every finish, and each
 * finish subtracts 1000 ms from time before redrawing. setTime arms it, attaching and detaching
 * the view start and cancel it, and the OnFinishCountDownTimer listener is called once time
 * reaches zero.
 */
package com.daltedor.yixiuge.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltedor.yixiuge.R;

import java.lang.ref.SoftReference;

public class CustomCountDownTimerTwo extends LinearLayout {
    private static final String TAG = "CustomCountDownTimer";

    private TextView textview_calc,textview_dian1,textview_dian2;

    private TextView textview_mitute;
    private TextView textview__mitute_right;

    private TextView textview_second;
    private TextView textview_second_right;

    private TextView textview_millisecond;
    private TextView textview_millisecond_right;

    private CountDownTimer countDownTimer;


    private LinearLayout linear_daojishi;

    /**
     * A zero or negative value shows the label and calls the listener at once; a positive value
     * shows the digits and restarts the one-second timer.
     */
    public void setTime(long time) {
        this.time = time;
        if(time<=0){
            setCalcing();
            if(onFinishCountDownTimer!=null){
                onFinishCountDownTimer.onFinish();
            }
        } else {
            linear_daojishi.setVisibility(VISIBLE);
            textview_calc.setVisibility(GONE);
            countDownTimer.cancel();
            countDownTimer.start();
        }
    }

    /**
     * Remaining milliseconds, reduced by 1000 per timer cycle.
     */
    private long time=0;

    public void setCalcing(){
        linear_daojishi.setVisibility(GONE);
        textview_calc.setVisibility(VISIBLE);
    }

    /**
     * Like setCalcing, but also replaces the label text.
     */
    public void setCalcing2Name(String name){
        linear_daojishi.setVisibility(GONE);
        textview_calc.setVisibility(VISIBLE);
        textview_calc.setText(name);
    }

    public void setTextSize(){
        // Applies one fixed size of 20dip to the label, the left digit views and the separators.
        textview_calc.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
        textview_mitute.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
        textview_second.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
        textview_millisecond.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
        textview_dian1.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
        textview_dian2.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
    }

    private SoftReference<Context> softReferenceContext;

    public CustomCountDownTimerTwo(Context context) {
        super(context);
        softReferenceContext = new SoftReference<>(context);
        // Only this constructor creates the Handler; the XML constructors leave it null.
        handler = new Handler();
        handlerSoftReference=new SoftReference<Handler>(handler);
        View view = View.inflate(softReferenceContext.get(), R.layout.layout_my_countdowntimer, this);
        initView(view);
    }

    public CustomCountDownTimerTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
        softReferenceContext = new SoftReference<>(context);
        View view = View.inflate(softReferenceContext.get(), R.layout.layout_my_countdowntimer, this);
        initView(view);
    }

    public CustomCountDownTimerTwo(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        softReferenceContext = new SoftReference<>(context);
        View view = View.inflate(softReferenceContext.get(), R.layout.layout_my_countdowntimer, this);
        initView(view);
    }

    private void initView(View view) {
        linear_daojishi= (LinearLayout) view.findViewById(R.id.linear_daojishi);
        textview_dian1 = (TextView) view.findViewById(R.id.textview_dian1);
        textview_dian2 = (TextView) view.findViewById(R.id.textview_dian2);
        textview_calc = (TextView) view.findViewById(R.id.textview_calc);
        textview_mitute = (TextView) view.findViewById(R.id.textview_mitute);
        textview__mitute_right = (TextView) view.findViewById(R.id.textview__mitute_right);
        textview_second = (TextView) view.findViewById(R.id.textview_second);
        textview_second_right = (TextView) view.findViewById(R.id.textview_second_right);
        textview_millisecond = (TextView) view.findViewById(R.id.textview_millisecond);
        textview_millisecond_right = (TextView) view.findViewById(R.id.textview_millisecond_right);

        // One-second, one-shot timer; onFinish restarts it, which turns it into a repeating tick.
        countDownTimer = new CountDownTimer(1000, 1) {
            @Override
            public void onTick(long l) {
                if (textview_millisecond == null) {
                    return;
                }
                if ((int)l < 10) {
                    return;
                }
            }

            @Override
            public void onFinish() {
                // The listener is only called, and the views only hidden, when one is set.
                if (time <= 0) {
                    if(onFinishCountDownTimer!=null){
                        linear_daojishi.setVisibility(GONE);
                        textview_calc.setVisibility(GONE);
                        onFinishCountDownTimer.onFinish();
                    }
                } else {
                    // The first redraw comes one second after start; when time hits exactly 0 the
                    // digits show zeros and the listener fires on the following cycle.
                    time=time-1000;
                    // Whole days; e.g. 222,300,000 ms gives 2, shown as 0 and 2, and 100 days or
                    // more put two digits in the tens view.
                    long day = time / 24 / 60 / 60 / 1000;
                    textview_mitute.setText(String.valueOf(day/10));
                    textview__mitute_right.setText(String.valueOf(day%10));

                    // Hours within the day: 222,300,000 % 86,400,000 leaves 49,500,000, which is
                    // 13 hours, shown as 1 and 3.
                    long hour = time%(24*60*60*1000)/60/60/1000;
                    textview_second.setText(String.valueOf(hour/10));
                    textview_second_right.setText(String.valueOf(hour%10));

                    // Minutes within the hour: 49,500,000 % 3,600,000 leaves 2,700,000, which is
                    // 45 minutes, shown as 4 and 5.
                    long minute = time%(24*60*60*1000)%(60*60*1000)/60/1000;
                    textview_millisecond.setText(String.valueOf(minute/10));
                    textview_millisecond_right.setText(String.valueOf(minute%10));
                    // Restarting here keeps the cycle going until time drops to zero or below.
                    countDownTimer.start();
                }
            }
        };

    }

    /**
     * Restarts the cycle without checking time; with time at zero or below, the next finish calls
     * the listener.
     */
    public void startCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Time is only reduced inside onFinish, so the countdown pauses while detached and resumes
        // from the same value here.
        if (countDownTimer != null && time > 0) {
            countDownTimer.cancel();
            countDownTimer.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops callbacks from touching views that are no longer on screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDetachedFromWindow();
    }

    private SoftReference<Handler> handlerSoftReference;

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            onFinishCountDownTimer.onFinish();
        }
    };
    private Handler handler;

    /**
     * 计时完毕时触发
     */
    public interface OnFinishCountDownTimer {
        void onFinish();
    }


    public OnFinishCountDownTimer onFinishCountDownTimer;

    /**
     * Called from setTime and from the timer's finish step; may be set before or after setTime.
     */
    public void setOnFinishCountDownTimer(OnFinishCountDownTimer onFinishCountDownTimer) {
        this.onFinishCountDownTimer = onFinishCountDownTimer;
    }
}
