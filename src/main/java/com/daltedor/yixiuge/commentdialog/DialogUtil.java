/*
 * Builds and shows a right-aligned filter dialog where the user picks at most one option in each
 * of four groups (age, purpose, difficulty, price), then reports the chosen ids through a
 * callback. A single shared instance is used: showOtherLiveroomDialog inflates the layout, binds
 * the buttons in finView and fills their labels and resets state in initData. From then on onClick
 * toggles buttons, keeps one selection per group and records ids. The listener must be registered
 * with setOnDialogclick before the confirm button is tapped, because confirm reads that field.
 * Every show rebuilds the views and clears all selections, so nothing carries over between
 * openings.
 */
package com.daltedor.yixiuge.commentdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.ClassFixBean;
import com.daltedor.yixiuge.bean.ClassMycustomBean;

import java.util.List;

public class DialogUtil implements View.OnClickListener {
    /**
     * The one shared instance; because views, flags, ids and the context live in instance fields,
     * each call to showOtherLiveroomDialog replaces the state left by the previous dialog.
     */
    private static DialogUtil dialogutils = null;
    private Button tv_age_3_5age;//3-5岁
    private Button tv_age_6_8;//6-8岁
    private Button tv_age9_11;//9-11岁
    private Button tv_age12_17;//12-17岁
    private Button tv_age18up;//18岁上
    private Button tv_stdpurpose_artjianshan;//艺术鉴赏
    private Button tv_stdpurpose_zhuanye;//专业提高
    private Button tv_price_pay;//付费
    private Button tv_price_free;//免费
    private Button queren;//确定
    private Button resert;//重置
    private TextView tv_stdpurpose_nolimited;//不限类型

    private Button tv_dificult_primary;//初级
    private Button tv_dificult_middle;//中级
    private Button tv_dificult_gaoji;//高级

    /**
     * Selection flags for the five age buttons in order, flag4 belonging to the 18-and-up button;
     * a true flag makes the next tap on that button deselect it instead of selecting it.
     */
    private boolean flag = false;
    private boolean flag1 = false;
    private boolean flag2 = false;
    private boolean flag3 = false;
    private boolean flag4 =false;

    /**
     * Selection flags for the purpose buttons: purpose1 art appreciation, purpose2 professional,
     * purpose3 the no-limit TextView.
     */
    private boolean purpose1 = false;
    private boolean purpose2 = false;
    private boolean purpose3 = false;
    private boolean purpose4 = false;

    /**
     * Selection flags for the three difficulty buttons, dificult1 to dificult3 in the same order
     * as the difficulty list.
     */
    private boolean dificult1 = false;
    private boolean dificult2 = false;
    private boolean dificult3 = false;
    private boolean dificult4 =false;

    /**
     * price1 belongs to the free button (price list index 0), price2 to the pay button (index 1).
     */
    private boolean price1 = false;
    private boolean price2 = false;

    private Dialog mDialog;
    private Context context;
    /**
     * These four ids hold the ClassFixBean id of the selected option in each group, or 0 when
     * nothing in that group is selected; they are exactly what confirm sends.
     */
    private int ageId;
    private int priceId;
    private int purposeId;
    private int dificultId;


    /**
     * Lazy creation with double-checked locking: the class lock is only taken while no instance
     * exists yet, and the second null check stops two threads from both creating one.
     */
    public static DialogUtil getInstance() {

        if (dialogutils == null) {
            synchronized (DialogUtil.class) {
                if (dialogutils == null) {
                    dialogutils = new DialogUtil();
                }
            }

        }
        return dialogutils;
    }


    /**
     * Requires mListData to have at least one element whose age, purpose, difficulty and price
     * lists hold at least 5, 3, 3 and 2 entries, because later steps index them by fixed position
     * and would throw IndexOutOfBoundsException otherwise.
     */
    public void showOtherLiveroomDialog(Context context,LiveroomInterface liveroomInterface, int h,int w,List<ClassMycustomBean> mListData) {
        this.context = context;
        this.mListData = mListData;
        View view = LayoutInflater.from(context).inflate(R.layout.class_dialog_item, null);
        // Must run before initData, which writes labels into the buttons this call looks up.
        finView(view);
        mDialog = new Dialog(context, R.style.mydialog);
        view.requestFocus();
        mDialog.setContentView(view);
        // Right gravity anchors the window to the right edge, so together with the reduced width
        // it slides in as a side panel.
        mDialog.getWindow().setGravity(Gravity.RIGHT);
        WindowManager.LayoutParams params = mDialog.getWindow()
                .getAttributes();
        DisplayMetrics d = new DisplayMetrics();
        // Width is w minus 130 pixels: for w = 1080 the window is 950 pixels wide and leaves a
        // 130-pixel strip on the left.
        params.width = w - 130;
        params.height = h;
        mDialog.getWindow().setBackgroundDrawableResource(
                android.R.color.white);
        mDialog.getWindow().setAttributes(params);
        // Being cancelable, the back key or an outside tap closes the dialog without going through
        // the confirm branch, so no callback fires in that case.
        mDialog.setCancelable(true);
        mDialog.show();
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Runs after show and resets every group, so each opening starts with no selection and all
        // ids at 0.
        initData(mListData);
    }
    /**
     * Only element 0 of mListData is read; any further elements are ignored here and in onClick.
     */
    private void initData(List<ClassMycustomBean> mListData) {

         List<ClassFixBean> ageList = mListData.get(0).age;

        setAge(ageList);

        List<ClassFixBean> purpose = mListData.get(0).purpose;
        setPurpose(purpose);

        List<ClassFixBean> dificult = mListData.get(0).difficulty;
        setDificult(dificult);

        List<ClassFixBean> price = mListData.get(0).price;
        setPrice(price);
        // Clears the look and flags of all four groups; the ids are zeroed separately below
        // because the clearState methods leave them untouched.
        clearState4();
        clearState2();
        clearState3();
        clearState();
        ageId = 0;
        priceId = 0;
        purposeId = 0;
        dificultId = 0;
    }

    /**
     * Index 0 labels the free button and index 1 the pay button; onClick reads ids from the same
     * positions, so each label stays paired with its id.
     */
    private void setPrice(List<ClassFixBean> price) {
        tv_price_free.setText(price.get(0).value);
        tv_price_pay.setText(price.get(1).value);
    }

    /**
     * Positions 0, 1 and 2 label primary, middle and advanced; the difficulty cases in onClick
     * read ids at the same positions.
     */
    private void setDificult(List<ClassFixBean> dificult) {
        tv_dificult_primary.setText(dificult.get(0).value);
        tv_dificult_middle.setText(dificult.get(1).value);
        tv_dificult_gaoji.setText(dificult.get(2).value);
    }

    /**
     * Position 2 labels the no-limit TextView, matching the id that its case in onClick reads.
     */
    private void setPurpose(List<ClassFixBean> purpose) {

        tv_stdpurpose_artjianshan.setText( purpose.get(0).value);
        tv_stdpurpose_zhuanye.setText( purpose.get(1).value);
        tv_stdpurpose_nolimited.setText(  purpose.get(2).value);
    }



    /**
     * Needs at least five entries; positions 0 to 4 map to the five age buttons from youngest to
     * 18 and up, mirroring the indexes used in onClick.
     */
    private void setAge(List<ClassFixBean> ageList) {
        tv_age_3_5age.setText( ageList.get(0).value);
        tv_age_6_8.setText( ageList.get(1).value);
        tv_age9_11.setText( ageList.get(2).value);
        tv_age12_17.setText( ageList.get(3).value);
        tv_age18up.setText( ageList.get(4).value);

    }
    /**
     * Binds every option plus confirm and reset to fields and makes this object their click
     * listener, so all taps funnel into onClick and are told apart by view id.
     */
    private void finView(View view) {
        tv_age_3_5age = (Button) view.findViewById(R.id.tv_age_3_5age);
        tv_age_6_8 = (Button) view.findViewById(R.id.tv_age_6_8);
        tv_age9_11 = (Button) view.findViewById(R.id.tv_age9_11);
        tv_age12_17 = (Button) view.findViewById(R.id.tv_age12_17);
        tv_age18up = (Button) view.findViewById(R.id.tv_age18up);
        tv_age_3_5age.setOnClickListener(this);
        tv_age_6_8.setOnClickListener(this);
        tv_age9_11.setOnClickListener(this);
        tv_age12_17.setOnClickListener(this);
        tv_age18up.setOnClickListener(this);

        // The no-limit purpose option is a TextView rather than a Button, but it is toggled and
        // repainted the same way as the other options.
        tv_stdpurpose_nolimited = (TextView) view.findViewById(R.id.tv_stdpurpose_nolimited);
        tv_stdpurpose_artjianshan = (Button) view.findViewById(R.id.tv_stdpurpose_artjianshan);
        tv_stdpurpose_zhuanye = (Button) view.findViewById(R.id.tv_stdpurpose_zhuanye);
        tv_stdpurpose_nolimited.setOnClickListener(this);
        tv_stdpurpose_artjianshan.setOnClickListener(this);
        tv_stdpurpose_zhuanye.setOnClickListener(this);

        tv_dificult_primary = (Button) view.findViewById(R.id.tv_dificult_primary);
        tv_dificult_middle = (Button) view.findViewById(R.id.tv_dificult_middle);
        tv_dificult_gaoji = (Button) view.findViewById(R.id.tv_dificult_gaoji);
        tv_dificult_primary.setOnClickListener(this);
        tv_dificult_middle.setOnClickListener(this);
        tv_dificult_gaoji.setOnClickListener(this);

        tv_price_free = (Button) view.findViewById(R.id.tv_price_free);
        tv_price_pay = (Button) view.findViewById(R.id.tv_price_pay);
        tv_price_free.setOnClickListener(this);
        tv_price_pay.setOnClickListener(this);

        queren = (Button) view.findViewById(R.id.queren);
        resert = (Button) view.findViewById(R.id.resert);
        queren.setOnClickListener(this);
        resert.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_age_3_5age://3-5岁
                // Example: with flag false, a tap clears the age group, highlights 3-5 and sets
                // ageId to age.get(0).id; a second tap finds flag true, repaints it with drawable
                // aa and sets ageId back to 0.
                if (flag){//判断点击事件 来设置背景 颜色
                    tv_age_3_5age.setBackgroundResource(R.drawable.aa);
                    tv_age_3_5age.setTextColor(Color.BLACK);flag = false;
                    ageId = 0;
                }else {
                    // Clearing first resets the other age flags, so after tapping 3-5 and then 6-8
                    // only 6-8 is marked and ageId holds the 6-8 id.
                    clearState();//首先清除其它状态 然后设置当前状态
                    tv_age_3_5age.setBackgroundResource(R.drawable.btn_pay_biankuang);
                    tv_age_3_5age.setTextColor(context.getResources().getColor(R.color.white));
                  // The id is read from the stored list at the same position whose value setAge
                  // used as this button's label.
                  List<ClassFixBean> ageList = mListData.get(0).age;
                    ageId = ageList.get(0).id;
                    flag = true;
                    Log.e("demo",flag+"");
                }
                break;
            // Same toggle as the first age case, driven by flag1 and list position 1.
            case R.id.tv_age_6_8://6-8岁
                if (flag1){
                    tv_age_6_8.setBackgroundResource(R.drawable.aa);
                    tv_age_6_8.setTextColor(Color.BLACK);
                    flag1 = false;
                    ageId = 0;
                }else {
                    clearState();//首先清除其它状态 然后设置当前状态
                    tv_age_6_8.setBackgroundResource(R.drawable.btn_pay_biankuang);
                    tv_age_6_8.setTextColor(context.getResources().getColor(R.color.white));
                    List<ClassFixBean> ageList = mListData.get(0).age;
                    ageId = ageList.get(1).id;
                    flag1 = true;
                }
                break;
            case R.id.tv_age9_11://9-11岁
                if (flag2){
                    tv_age9_11.setBackgroundResource(R.drawable.aa);
                    tv_age9_11.setTextColor(Color.BLACK);
                    flag2 = false;
                    ageId = 0;
                }else {
                    clearState();
                    tv_age9_11.setBackgroundResource(R.drawable.btn_pay_biankuang);
                    tv_age9_11.setTextColor(context.getResources().getColor(R.color.white));
                    List<ClassFixBean> ageList = mListData.get(0).age;
                    ageId = ageList.get(2).id;
                    flag2 = true;
                }
                break;
            case R.id.tv_age12_17://12-17岁
                if (flag3){
                    tv_age12_17.setBackgroundResource(R.drawable.aa);
                    tv_age12_17.setTextColor(Color.BLACK);
                    flag3 = false;
                    ageId = 0;
                }else {
                    clearState();
                    tv_age12_17.setBackgroundResource(R.drawable.btn_pay_biankuang);
                    tv_age12_17.setTextColor(context.getResources().getColor(R.color.white));
                    flag3 = true;
                    List<ClassFixBean> ageList = mListData.get(0).age;
                    ageId = ageList.get(3).id;
                }
                break;
            case R.id.tv_age18up://18岁上
                if (flag4){
                    tv_age18up.setBackgroundResource(R.drawable.aa);
                    tv_age18up.setTextColor(Color.BLACK);
                    flag4 = false;
                    ageId = 0;
                }else {
                    clearState();
                    tv_age18up.setBackgroundResource(R.drawable.btn_pay_biankuang);
                    tv_age18up.setTextColor(context.getResources().getColor(R.color.white));
                    flag4 = true;
                    List<ClassFixBean> ageList = mListData.get(0).age;
                    ageId = ageList.get(4).id;
                }
                break;
            // Purpose cases use clearState3 to keep a single purpose selected and read ids from
            // the purpose list.
            case R.id.tv_stdpurpose_artjianshan://艺术鉴赏
                if (purpose1){
                    tv_stdpurpose_artjianshan.setBackgroundResource(R.drawable.aa);
                    tv_stdpurpose_artjianshan.setTextColor(Color.BLACK);
                    purpose1 = false;
                    purposeId = 0;
                }else {
                    clearState3();
                    tv_stdpurpose_artjianshan.setBackgroundResource(R.drawable.btn_pay_biankuang);
                    tv_stdpurpose_artjianshan.setTextColor(context.getResources().getColor(R.color.white));
                    List<ClassFixBean> porpose = mListData.get(0).purpose;
                    purposeId =  porpose.get(0).id;
                    purpose1 = true;
                }
                break;
            case R.id.tv_stdpurpose_zhuanye://专业提高
                if (purpose2){
                    tv_stdpurpose_zhuanye.setBackgroundResource(R.drawable.aa);
                    tv_stdpurpose_zhuanye.setTextColor(Color.BLACK);
                    purpose2 = false;
                    purposeId = 0;
                }else {
                    clearState3();
                    tv_stdpurpose_zhuanye.setBackgroundResource(R.drawable.btn_pay_biankuang);
                    tv_stdpurpose_zhuanye.setTextColor(context.getResources().getColor(R.color.white));
                    purpose2 = true;
                    List<ClassFixBean> porpose = mListData.get(0).purpose;
                    purposeId =  porpose.get(1).id;
                }
                break;
            // Tapping no-limit selects it like any other purpose, and its id from position 2 is
            // sent as the purposeId rather than 0.
            case R.id.tv_stdpurpose_nolimited://不限
                if (purpose3){
                    tv_stdpurpose_nolimited.setBackgroundResource(R.drawable.aa);
                    tv_stdpurpose_nolimited.setTextColor(Color.BLACK);
                    purpose3 = false;
                    purposeId = 0;
                }else {
                    clearState3();
                    tv_stdpurpose_nolimited.setBackgroundResource(R.drawable.btn_pay_biankuang);
                    tv_stdpurpose_nolimited.setTextColor(context.getResources().getColor(R.color.white));
                    purpose3 = true;
                    List<ClassFixBean> porpose = mListData.get(0).purpose;
                    purposeId =  porpose.get(2).id;
                }
                break;
            // Difficulty cases use clearState2 and read ids from the difficulty list at positions
            // 0 to 2.
            case R.id.tv_dificult_primary://初级
                if (dificult1){
                    tv_dificult_primary.setBackgroundResource(R.drawable.aa);
                    tv_dificult_primary.setTextColor(Color.BLACK);
                    dificult1 = false;
                    dificultId = 0;
                }else {
                    clearState2();
                    tv_dificult_primary.setBackgroundResource(R.drawable.btn_pay_biankuang);
                    tv_dificult_primary.setTextColor(context.getResources().getColor(R.color.white));
                    List<ClassFixBean> porpose = mListData.get(0).difficulty;
                    dificultId =  porpose.get(0).id;
                    dificult1 = true;
                }
                break;
            case R.id.tv_dificult_middle://中级
                if (dificult2){
                    tv_dificult_middle.setBackgroundResource(R.drawable.aa);
                    tv_dificult_middle.setTextColor(Color.BLACK);
                    dificult2 = false;
                    dificultId = 0;
                }else {
                    clearState2();
                    tv_dificult_middle.setBackgroundResource(R.drawable.btn_pay_biankuang);
                    tv_dificult_middle.setTextColor(context.getResources().getColor(R.color.white));
                    List<ClassFixBean> porpose = mListData.get(0).difficulty;
                    dificultId =  porpose.get(1).id;
                    dificult2 = true;
                }
                break;
            case R.id.tv_dificult_gaoji://高级
                if (dificult3){
                    tv_dificult_gaoji.setBackgroundResource(R.drawable.aa);
                    tv_dificult_gaoji.setTextColor(Color.BLACK);
                    dificult3 = false;
                    dificultId = 0;
                }else {
                    clearState2();
                    tv_dificult_gaoji.setBackgroundResource(R.drawable.btn_pay_biankuang);
                    tv_dificult_gaoji.setTextColor(context.getResources().getColor(R.color.white));
                    List<ClassFixBean> porpose = mListData.get(0).difficulty;
                    dificultId =  porpose.get(2).id;
                    dificult3 = true;
                }
                break;
            // Price cases use clearState4; free reads position 0 and pay reads position 1 of the
            // price list.
            case R.id.tv_price_free://免费
                if (price1){
                    tv_price_free.setBackgroundResource(R.drawable.aa);
                    tv_price_free.setTextColor(Color.BLACK);
                    price1 = false;
                    priceId = 0;
                }else {
                    clearState4();
                    tv_price_free.setBackgroundResource(R.drawable.btn_pay_biankuang);
                    tv_price_free.setTextColor(context.getResources().getColor(R.color.white));
                    List<ClassFixBean> porpose = mListData.get(0).price;
                    priceId = porpose.get(0).id;
                    price1 = true;
                }
                break;
            case R.id.tv_price_pay://付费
                if (price2){
                    tv_price_pay.setBackgroundResource(R.drawable.aa);
                    tv_price_pay.setTextColor(Color.BLACK);
                    price2 = false;
                    priceId = 0;
                }else {
                    clearState4();
                    tv_price_pay.setBackgroundResource(R.drawable.btn_pay_biankuang);
                    tv_price_pay.setTextColor(context.getResources().getColor(R.color.white));
                    List<ClassFixBean> porpose = mListData.get(0).price;
                    priceId = porpose.get(1).id;
                    price2 = true;
                }
                break;
            // Sends whatever ids are set, 0 for any group left empty, then closes the dialog; the
            // listener must already be registered through setOnDialogclick or this call fails with
            // a NullPointerException.
            case R.id.queren://确认
                liveroomInterface.ondialog(
                        ageId,purposeId,dificultId,priceId
                        );//ageId,purposeId,dificultId,priceId发送回调
                mDialog.dismiss();
                break;
            // Reset repeats the clearing done by initData but leaves the dialog open so the user
            // can choose again.
            case R.id.resert://重置
                clearState4();
                clearState2();
                clearState3();
                clearState();
                ageId = 0;
                priceId = 0;
                purposeId = 0;
                dificultId = 0;
                break;
            default:
                break;
        }
    }




    //清楚状态 重新设置新的状态
    public void clearState4(){
        // Price counterpart of the clearing methods, called before a price option is highlighted
        // and during initData and reset.
        tv_price_free.setBackgroundResource(R.color.review_lineed);
        tv_price_free.setTextColor(Color.BLACK);
        tv_price_pay.setBackgroundResource(R.color.review_lineed);
        tv_price_pay.setTextColor(Color.BLACK);
        price1 = false;
        price2 = false;

    }

    /**
     * Like the other clearState methods, this repaints buttons and clears the selection flags. The
     * ids are left as they are, so callers reset those themselves.
     */
    public void clearState3(){
        tv_stdpurpose_artjianshan.setBackgroundResource(R.color.review_lineed);
        tv_stdpurpose_artjianshan.setTextColor(Color.BLACK);
        tv_stdpurpose_zhuanye.setBackgroundResource(R.color.review_lineed);
        tv_stdpurpose_zhuanye.setTextColor(Color.BLACK);
        tv_stdpurpose_nolimited.setBackgroundResource(R.color.review_lineed);
        tv_stdpurpose_nolimited.setTextColor(Color.BLACK);
        purpose1 = false;
        purpose2 = false;
        purpose3 = false;

    }
    /**
     * Clears the age group: all five buttons get the review_lineed colour and black text, which is
     * a different background from the drawable aa a single button gets when deselected by a second
     * tap.
     */
    public void clearState(){
        tv_age_3_5age.setBackgroundResource(R.color.review_lineed);
        tv_age_3_5age.setTextColor(Color.BLACK);
        tv_age_6_8.setBackgroundResource(R.color.review_lineed);
        tv_age_6_8.setTextColor(Color.BLACK);
        tv_age9_11.setBackgroundResource(R.color.review_lineed);
        tv_age9_11.setTextColor(Color.BLACK);
        tv_age12_17.setBackgroundResource(R.color.review_lineed);
        tv_age12_17.setTextColor(Color.BLACK);
        tv_age18up.setBackgroundResource(R.color.review_lineed);
        tv_age18up.setTextColor(Color.BLACK);
        flag = false;
        flag1 = false;
        flag2 = false;
        flag3 = false;
        flag4 = false;

    }  public void clearState2(){
        // Difficulty counterpart: all three difficulty buttons are repainted and their flags
        // cleared before one of them is highlighted.
        tv_dificult_primary.setBackgroundResource(R.color.review_lineed);
        tv_dificult_primary.setTextColor(Color.BLACK);
        tv_dificult_middle.setBackgroundResource(R.color.review_lineed);
        tv_dificult_middle.setTextColor(Color.BLACK);
        tv_dificult_gaoji.setBackgroundResource(R.color.review_lineed);
        tv_dificult_gaoji.setTextColor(Color.BLACK);
        dificult1 = false;
        dificult2 = false;
        dificult3 = false;

    }
    /**
     * Registered through setOnDialogclick and read only by the confirm branch of onClick.
     */
    private LiveroomInterface liveroomInterface;
    /**
     * Stored by showOtherLiveroomDialog and read again on every option tap to look up the id of
     * the chosen entry.
     */
    private List<ClassMycustomBean> mListData;
    //传过来的回调接口
    public void setOnDialogclick(LiveroomInterface liveroomInterface) {
        // Because the instance is shared, a later registration replaces the earlier listener for
        // every following confirm.
        this.liveroomInterface = liveroomInterface;
    }

    //声明即将要回调的方法
    public interface LiveroomInterface {
        /**
         * Receives the four selected ids in the order age, purpose, difficulty, price; a 0 means
         * that group had no selection when confirm was tapped.
         */
        void ondialog(
                int ageId,
                int purposeId,
                int dificultId,
                int priceId
        );//回调事件参数
    }
}
