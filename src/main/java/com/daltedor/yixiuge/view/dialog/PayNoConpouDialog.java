/*
 * Shows a bottom-anchored payment sheet with a price and two payment options, and reports the
 * chosen option plus the item id through PayInterface. Callers take the single instance from
 * getInstance, then call showCommtDialog, which stores the callback and id in fields that onClick
 * later reads. setPay swaps the callback without reshowing. A dismiss listener clears the held
 * dialog and callback, so disMissDialog and a later show never see a stale sheet.
 */
package com.daltedor.yixiuge.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltedor.yixiuge.R;

/**
 * One shared instance. Each show builds a new Dialog and replaces the callback and id, so mDialog
 * refers to the latest one shown until it is dismissed.
 */
public class PayNoConpouDialog implements View.OnClickListener {

    PayInterface mPayInterface;
    private Dialog mDialog;
    /**
     * Created lazily by getInstance and never reset in this class.
     */
    private static  PayNoConpouDialog mPayDialog;
    private int vipId;


    /**
     * Double-checked locking: the outer test skips the lock once the instance exists, and the
     * inner one stops two threads that both saw null from each creating an instance.
     */
    public static PayNoConpouDialog getInstance() {
        if (mPayDialog == null) {

            synchronized (PayNoConpouDialog.class) {
                if (mPayDialog == null) {
                    mPayDialog = new PayNoConpouDialog();
                }
            }
        }
        return mPayDialog;

    }

    public void showCommtDialog(Context con,double price,int id,PayInterface payInterface) {
        mPayInterface = payInterface;
        vipId = id;
        View view = LayoutInflater.from(con).inflate(R.layout.pay_dialog_item, null);
        TextView tv_vip_price = view.findViewById(R.id.tv_vip_price);
        TextView tv_youhui = view.findViewById(R.id.youhui);
        RelativeLayout relativeLayout = view.findViewById(R.id.relv_youhui);
        RelativeLayout relv_allid = view.findViewById(R.id.relv_allid);
        relv_allid.setVisibility(View.GONE);
        ImageView img_cancel = view.findViewById(R.id.img_cancel);
        TextView tv_all = view.findViewById(R.id.tv_all);
        LinearLayout weixin_pay_layout = view.findViewById(R.id.weixin_pay_layout);
        LinearLayout zhifyb_pay_layout = view.findViewById(R.id.zhifyb_pay_layout);
        // Both labels show the amount through double-to-string concatenation, so a price of 30
        // reads ￥30.0 and 29.9 reads ￥29.9.
        tv_all.setText("￥" + price);
        tv_vip_price.setText("￥" + price);
        relativeLayout.setOnClickListener(this);
        weixin_pay_layout.setOnClickListener(this);
        zhifyb_pay_layout.setOnClickListener(this);
        relv_allid.setOnClickListener(this);
        img_cancel.setOnClickListener(this);

        // An earlier sheet that is still open is closed first so two never stack; its dismiss
        // listener fires afterwards and finds mDialog already replaced.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = new Dialog(con, R.style.mydialognew);
        // Captured so the listener can tell whether the dialog being dismissed is still the
        // current one.
        final Dialog shown = mDialog;
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Without this check, the delayed dismiss of a replaced sheet would null out the
                // new sheet and its callback, leaving onClick with null fields.
                if (mDialog == shown) {
                    mDialog = null;
                    mPayInterface = null;
                }
            }
        });
        // Back and outside taps do not close the sheet, so it closes only through img_cancel, a
        // payment choice, disMissDialog or a new show.
        mDialog.setCancelable(false);
        view.requestFocus();
        mDialog.setContentView(view);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);//显示在底部
        WindowManager.LayoutParams params =
                mDialog.getWindow().getAttributes();
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.getWindow().setAttributes(params);
        mDialog.setCancelable(false);
        mDialog.show();
        // The full-width layout is applied after show, to the window of the dialog now on screen.
        Window window = mDialog.getWindow();
        window.setLayout( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Does nothing when no dialog is held; mDialog is null before the first show and after dismiss.
     */
    public void disMissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }


    @Override
    public void onClick(View v) {
        // Payment type 1 comes from weixin_pay_layout and 2 from zhifyb_pay_layout. The callback
        // is called before dismiss, whose listener later clears mPayInterface.
        switch (v.getId()) {
            case R.id.img_cancel:
                mDialog.dismiss();
                break;

            case R.id.weixin_pay_layout:
                mPayInterface.pay(1,vipId);
                mDialog.dismiss();
                break;
            case R.id.zhifyb_pay_layout:
                mPayInterface.pay(2,vipId);
                mDialog.dismiss();
                break;
        }
    }

    /**
     * Replaces the callback used by the next payment click on the current sheet; once that sheet
     * is dismissed the listener resets it to null.
     */
    public void setPay(PayInterface payInterface) {
        mPayInterface = payInterface;
    }

    public interface PayInterface {
        void pay(int payType,int vipId);

    }

}
