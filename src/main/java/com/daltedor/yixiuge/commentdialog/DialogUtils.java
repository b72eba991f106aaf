/*
 * Builds and shows the app's pop-up dialogs (code entry, coupon entry, share sheets, price
 * pickers, confirm prompts, delete sheets and a course payment sheet) from one shared instance
 * returned by getInstance. Each show method inflates a layout, creates a new Dialog into the
 * mDialog field, shows it, and then sets the window size, so disMissDialog acts on whichever
 * dialog was created last. Button taps go back through the small callback interfaces declared at
 * the bottom. Most listeners call the interface passed to that show method, but the payment sheet
 * routes through this class's own onClick. That onClick reads flag, isCome and the two beans saved
 * by showCommtDialog, and it calls the PayInterface and GoToAntherActivity given to setPay and
 * setGotoAnther, so those setters have to run before the user taps.
 */
package com.daltedor.yixiuge.commentdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.ClassMycustomBean;
import com.daltedor.yixiuge.bean.ConpouCanUseBean;
import com.daltedor.yixiuge.bean.CourseGetDetailBean;
import com.daltedor.yixiuge.bean.LivePriceBean;
import com.daltedor.yixiuge.utils.ClickUtil;
import com.daltedor.yixiuge.view.activity.AppApplication;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DialogUtils implements View.OnClickListener {
    /**
     * Holds the single instance built lazily by getInstance; every caller shares it, and so shares
     * all the dialog fields below.
     */
    private static DialogUtils dialogutils = null;

    /**
     * The dialog built by the latest show call; every show method overwrites it, and both
     * disMissDialog and the text-entry listeners read it at tap time rather than capturing their
     * own dialog.
     */
    private Dialog mDialog;
    private CommentDialogInterface commentDialogInterface;
    /**
     * Set by the three text-entry dialogs and read when their button is tapped, so it points at
     * the input field of the most recent one of them.
     */
    private EditText editContent;
    private Button comment_btn;
    private CommentDialogPattingInterface commentDialogPattingInterface;
    private AddCourseInterface addCourseInterface;

    private TextView resert, queren;

    private TextView tv_age_3_5age, tv_age_6_8, tv_age9_11, tv_age12_17, tv_age18up, tv_age_nolimit;
    private TextView tv_dificult_primary, tv_dificult_middle, tv_dificult_gaoji, tv_dificult_nolimit;
    private TextView tv_stdpurpose_artjianshan, tv_stdpurpose_zhuanye, tv_stdpurpose_nolimit;
    private TextView tv_price_free, tv_price_pay, tv_price_nolimit;

    private int ageId;
    private int dificultId;
    private int purposeId;
    private int priceId;
    private List<ClassMycustomBean> mListData;

    /**
     * Receives the payment sheet's choices through onClick; set by setPay, and also replaced by
     * showCardShareDialog whenever that sheet is shown.
     */
    private PayInterface payInterface;
    private DialogUtil.LiveroomInterface liveroomInterface;


    /**
     * context, the two beans, flag and isCome are saved by showCommtDialog so that onClick, which
     * only receives the tapped view, can read them later.
     */
    private Context context;
    private CourseGetDetailBean courseGetDetailBean;
    private ConpouCanUseBean conpouCanUseBean;

    /**
     * True makes showCommtDialog price the course from the picked ConpouCanUseBean and makes
     * onClick send that bean's id; false uses the coupon fields carried on the course bean
     * instead.
     */
    private boolean flag = false;
    /**
     * Read only when flag is true, to pick gotoAntherHasResult over gotoAntherNoResult when the
     * total row is tapped.
     */
    private boolean isCome = false;
    private int courseDegree;
    /**
     * Must be set through setGotoAnther before the payment sheet's total row is tapped, or that
     * tap throws NullPointerException.
     */
    private GoToAntherActivity goToAntherActivity;


    /**
     * Creates the instance on the first call, checking for null both before and inside the
     * synchronized block so later calls skip the lock; every later call returns the same object.
     */
    public static DialogUtils getInstance() {

        if (dialogutils == null) {
            synchronized (DialogUtil.class) {
                if (dialogutils == null) {
                    dialogutils = new DialogUtils();
                }
            }
        }
        return dialogutils;
    }

    /**
     * 核销码
     */
    public void showCodeScleDialog(final Context context, final CommentDialogInterface commentDialogInterface) {
        // The listener below calls the parameter of the same name, which shadows this field inside
        // the method, so later reassignments of the field do not redirect this dialog's button.
        this.commentDialogInterface = commentDialogInterface;
        View view;
        LayoutInflater lay = LayoutInflater.from(context);
        view = lay.inflate(R.layout.comment_coursed, null);
        mDialog = new Dialog(context, R.style.mydialognew);
        editContent = (EditText) view.findViewById(R.id.editContent);
        comment_btn = (Button) view.findViewById(R.id.comment_btn);

        view.requestFocus();
        mDialog.setContentView(view);
        // Centres the window and clears the theme's background so only the layout's own drawing
        // shows; the attributes fetched just above are written back unchanged.
        mDialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams p = mDialog.getWindow()
                .getAttributes();
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.getWindow().setAttributes(p);
        mDialog.show();

        Window window = mDialog.getWindow();
        // Applied after show(), so this fixed 600-pixel width and content-fitted height are the
        // last size set on the window; WindowManager sizes are in pixels, so the box's share of
        // the screen varies with device density.
        window.setLayout(600, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams attributes = window.getAttributes();

        comment_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // editContent and mDialog are fields read at tap time, so if this instance showed
                // another dialog meanwhile they refer to that newer one; the text is passed as
                // typed, empty string included, and the dialog then closes.
                commentDialogInterface.commetClick(editContent.getText().toString());
                mDialog.dismiss();
            }
        });
    }

    /**
     * 订单优惠信息
     */
    public void orderFavorableShowDialog(final Context context, final CommentDialogInterface commentDialogInterface) {
        // Same flow and layout as showCodeScleDialog, but the title and button are relabelled
        // before the dialog is shown.
        this.commentDialogInterface = commentDialogInterface;
        View view;
        LayoutInflater lay = LayoutInflater.from(context);
        view = lay.inflate(R.layout.comment_coursed, null);
        mDialog = new Dialog(context, R.style.mydialognew);
        TextView title_layout_content = (TextView) view.findViewById(R.id.title_layout_content);
        title_layout_content.setText("输入优惠码");
        editContent = (EditText) view.findViewById(R.id.editContent);
        comment_btn = (Button) view.findViewById(R.id.comment_btn);
        comment_btn.setText("确定");

        view.requestFocus();
        mDialog.setContentView(view);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams p = mDialog.getWindow()
                .getAttributes();
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.getWindow().setAttributes(p);
        mDialog.show();

        Window window = mDialog.getWindow();
        window.setLayout(600, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams attributes = window.getAttributes();

        comment_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands over the typed coupon code, which may be empty, and then closes the
                // dialog.
                commentDialogInterface.commetClick(editContent.getText().toString());
                mDialog.dismiss();
            }
        });
    }

    /**
     * Uses the comment_course layout rather than comment_coursed, and its button does not close
     * the dialog, so dismissal is left to disMissDialog.
     */
    public void showScleDialog(final Context context, final CommentDialogInterface commentDialogInterface) {
        this.commentDialogInterface = commentDialogInterface;
        View view;
        LayoutInflater lay = LayoutInflater.from(context);
        view = lay.inflate(R.layout.comment_course, null);
        mDialog = new Dialog(context, R.style.mydialognew);
        editContent = (EditText) view.findViewById(R.id.editContent);
        comment_btn = (Button) view.findViewById(R.id.comment_btn);

        view.requestFocus();
        mDialog.setContentView(view);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams p = mDialog.getWindow()
                .getAttributes();
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.getWindow().setAttributes(p);
        mDialog.show();

        Window window = mDialog.getWindow();
        window.setLayout(600, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams attributes = window.getAttributes();

        comment_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fires once per tap while the dialog stays open, each time with the text as it
                // stands at that moment.
                commentDialogInterface.commetClick(editContent.getText().toString());
            }
        });
    }

    /**
     * 首页活动提示
     */
    public void showHomeActiveScleDialog(final Context context, final CommentDialogInterface commentDialogInterface) {
        // Home activity prompt: its close icon and back image only close it, while tv_go also
        // reports the tap before closing.
        this.commentDialogInterface = commentDialogInterface;
        View view;
        LayoutInflater lay = LayoutInflater.from(context);
        view = lay.inflate(R.layout.home_active_dialog, null);
        mDialog = new Dialog(context, R.style.mydialognew);
        ImageView img_close_icon = (ImageView) view.findViewById(R.id.img_close_icon);
        ImageView img_back = (ImageView) view.findViewById(R.id.img_back);
        TextView tv_go = (TextView) view.findViewById(R.id.tv_go);
        view.requestFocus();
        mDialog.setContentView(view);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams p = mDialog.getWindow().getAttributes();
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.getWindow().setAttributes(p);
        mDialog.show();

        Window window = mDialog.getWindow();
        // Both dimensions wrap the content, so the layout's own sizes decide how large the prompt
        // appears.
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams attributes = window.getAttributes();

        img_close_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disMissDialog();
            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disMissDialog();
            }
        });
        tv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no input field in this layout, so the call carries an empty string;
                // only the fact of the call tells the receiver that tv_go was tapped.
                commentDialogInterface.commetClick("");
                disMissDialog();
            }
        });

    }


    /**
     * 卡片分享
     */
    public void showCardShareDialog(final Context context, final PayInterface payInterface) {
        // Overwrites the payInterface field, so the payment sheet's later taps go to this
        // interface until setPay is called again; the listeners below call the parameter directly.
        this.payInterface = payInterface;
        View view;
        LayoutInflater lay = LayoutInflater.from(context);
        view = lay.inflate(R.layout.card_activity_share_item, null);
        RelativeLayout relv_weachet = (RelativeLayout) view.findViewById(R.id.relv_weachet);
        RelativeLayout relv_cancel = (RelativeLayout) view.findViewById(R.id.relv_cancel);
        RelativeLayout relv_weachet_friend = (RelativeLayout) view.findViewById(R.id.relv_weachet_friend);

        // The top-bottom style and BOTTOM gravity place the sheet at the foot of the screen, and
        // the MATCH_PARENT width set after show() stretches it edge to edge.
        mDialog = new Dialog(context, R.style.mydialognew_top_bottom);
        view.requestFocus();
        mDialog.setContentView(view);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = mDialog.getWindow().getAttributes();
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.getWindow().setAttributes(p);
        mDialog.show();

        Window window = mDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams attributes = window.getAttributes();

        relv_weachet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends payId 1 for relv_weachet and 2 for relv_weachet_friend, with both ids 0
                // since no coupon or course applies; the sheet stays open after either row is
                // tapped.
                payInterface.pay(1, 0l, 0l);
            }
        });

        relv_weachet_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payInterface.pay(2, 0l, 0l);
            }
        });

        relv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this row closes the sheet; the two share rows leave that to the receiver or
                // to disMissDialog.
                mDialog.dismiss();

            }
        });


    }


    /**
     * 邀请试听价格
     */
    public void showInvatationDialog(
            final Context context,
            final List<LivePriceBean> livePriceBeanList,
            final PriseDialogInterfaceed priseDialogInterfaceed) {

        View view;
        LayoutInflater lay = LayoutInflater.from(context);
        view = lay.inflate(R.layout.dialog_inavtation_item_new, null);

        Button btn_01 = (Button) view.findViewById(R.id.btn_01);
        Button btn_02 = (Button) view.findViewById(R.id.btn_02);
        Button btn_03 = (Button) view.findViewById(R.id.btn_03);
        Button btn_04 = (Button) view.findViewById(R.id.btn_04);
        Button btn_05 = (Button) view.findViewById(R.id.btn_05);
        Button btn_06 = (Button) view.findViewById(R.id.btn_06);
        TextView tv_teacher_name = (TextView) view.findViewById(R.id.tv_teacher_name);


        // Precondition: livePriceBeanList holds at least six entries, because entries 0 to 5 are
        // read by fixed index; a shorter list throws IndexOutOfBoundsException before any dialog
        // is built.
        btn_01.setText("￥" + livePriceBeanList.get(0).price);
        btn_02.setText("￥" + livePriceBeanList.get(1).price);
        btn_03.setText("￥" + livePriceBeanList.get(2).price);
        btn_04.setText("￥" + livePriceBeanList.get(3).price);
        btn_05.setText("￥" + livePriceBeanList.get(4).price);
        btn_06.setText("￥" + livePriceBeanList.get(5).price);

        // Here mDialog is created only after the views are filled, so a failure above leaves the
        // previously shown dialog in the field.
        mDialog = new Dialog(context, R.style.mydialognew);
        view.requestFocus();
        mDialog.setContentView(view);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams p = mDialog.getWindow().getAttributes();
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        mDialog.getWindow().setAttributes(p);
        mDialog.show();

        Window window = mDialog.getWindow();

        // Fixed 700 by 740 pixel window, so the six price buttons and the name have to fit that
        // box on every screen.
        int scale_w = 700;
        int scale_h = 740;
        window.setLayout(scale_w, scale_h);//设置布局
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The teacher name comes from the first entry only; the other five entries supply prices
        // alone.
        tv_teacher_name.setText(livePriceBeanList.get(0).nickName);


        btn_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button reports its own entry's price, for example btn_03 sends entry 2's
                // price; the dialog stays open after the tap.
                priseDialogInterfaceed.onlClick(livePriceBeanList.get(0).price);

            }
        });
        btn_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priseDialogInterfaceed.onlClick(livePriceBeanList.get(1).price);

            }
        });
        btn_03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priseDialogInterfaceed.onlClick(livePriceBeanList.get(2).price);

            }
        });
        btn_04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priseDialogInterfaceed.onlClick(livePriceBeanList.get(3).price);

            }
        });
        btn_05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priseDialogInterfaceed.onlClick(livePriceBeanList.get(4).price);

            }
        });
        btn_06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priseDialogInterfaceed.onlClick(livePriceBeanList.get(5).price);

            }
        });


    }


    /**
     * Shows the invitation card filling the whole window with no listeners attached, so it closes
     * only through the back key, which a default Dialog honours, or through disMissDialog.
     */
    public void showInvatationCardDialog(final Context context, final CommentDialogInterface commentDialogInterface) {
        this.commentDialogInterface = commentDialogInterface;
        View view;
        LayoutInflater lay = LayoutInflater.from(context);
        view = lay.inflate(R.layout.dialog_invitation_card, null);

        mDialog = new Dialog(context, R.style.mydialognew);
        view.requestFocus();
        mDialog.setContentView(view);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams p = mDialog.getWindow()
                .getAttributes();
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.getWindow().setAttributes(p);
        mDialog.show();

        Window window = mDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams attributes = window.getAttributes();

    }


    public void showBitmapDialog(final Context context, final CommentDialogInterface commentDialogInterface, Bitmap bitmap) {
        this.commentDialogInterface = commentDialogInterface;
        View view;
        LayoutInflater lay = LayoutInflater.from(context);
        view = lay.inflate(R.layout.cut_view_dialog, null);
        mDialog = new Dialog(context, R.style.mydialognew);
        // Touching outside the 600-pixel box closes it; no button in this layout is wired, so
        // outside taps, the back key and disMissDialog are the ways out.
        mDialog.setCanceledOnTouchOutside(true);
        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        imageView.setImageBitmap(bitmap);
        view.requestFocus();
        mDialog.setContentView(view);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams p = mDialog.getWindow()
                .getAttributes();
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.getWindow().setAttributes(p);
        mDialog.show();

        Window window = mDialog.getWindow();
        window.setLayout(600, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams attributes = window.getAttributes();

    }


    /**
     * Asks where to share using the generic two-button layout; tv_cancel is relabelled for one
     * target and reports through cancel(), tv_success for the other through success().
     */
    public void showCommentDialog(final Context context, final AddCourseInterface addCourseInterface, boolean stats) {
        this.addCourseInterface = addCourseInterface;
        View view;
        LayoutInflater lay = LayoutInflater.from(context);
        view = lay.inflate(R.layout.dialog_all_view, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText("温馨提示");
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_content.setText("请选择你分享的位置");
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_cancel.setText("微信好友");
        TextView tv_success = (TextView) view.findViewById(R.id.tv_success);
        tv_success.setText("朋友圈");
        // stats false picks the fullScreen_dialog style and true the usual mydialognew style; both
        // then get the same centred 810-pixel-wide window.
        if (!stats) {
            mDialog = new Dialog(context, R.style.fullScreen_dialog);
        } else {
            mDialog = new Dialog(context, R.style.mydialognew);
        }

        // Neither button closes the dialog; the receiver of these callbacks decides when to call
        // disMissDialog.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCourseInterface.cancel();
            }
        });
        tv_success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCourseInterface.success();
            }
        });
        view.requestFocus();
        mDialog.setContentView(view);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams p = mDialog.getWindow().getAttributes();
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.getWindow().setAttributes(p);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setLayout(810, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams attributes = window.getAttributes();


    }


    /**
     * Confirms ending the live stream, with the same layout and callback wiring as
     * showCommentDialog plus the signed-in user's avatar.
     */
    public void showTeacherDialog(final Context context, final AddCourseInterface addCourseInterface) {
        this.addCourseInterface = addCourseInterface;
        View view;
        LayoutInflater lay = LayoutInflater.from(context);
        view = lay.inflate(R.layout.dialog_all_view, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText("温馨提示");
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_content.setText("您确定要结束直播吗");
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_cancel.setText("再想想");
        TextView tv_success = (TextView) view.findViewById(R.id.tv_success);
        CircleImageView im_avavter = (CircleImageView) view.findViewById(R.id.im_avavter);

        // Glide loads the avatar asynchronously into the round image; getUserInfo() must return a
        // non-null object here, or this line throws before the dialog exists.
        Glide.with(context).load(AppApplication.getInstance().getUserInfo().avatar).into(im_avavter);

        tv_success.setText("结束直播");

        mDialog = new Dialog(context, R.style.mydialognew);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCourseInterface.cancel();
            }
        });
        tv_success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCourseInterface.success();
            }
        });
        view.requestFocus();
        mDialog.setContentView(view);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams p = mDialog.getWindow().getAttributes();
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.getWindow().setAttributes(p);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setLayout(810, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams attributes = window.getAttributes();
    }


    /**
     * Asks the user to join before the course unlocks; success() carries the join choice, cancel()
     * the decline, and the dialog stays open after both.
     */
    public void showAddCoursenewDialog(final Context context, final AddCourseInterface addCourseInterface) {
        this.addCourseInterface = addCourseInterface;
        View view;
        LayoutInflater lay = LayoutInflater.from(context);
        view = lay.inflate(R.layout.dialog_all_view, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText("温馨提示");
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_content.setText("加入学习后才可以解锁该课程哦！");
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_cancel.setText("稍后再说");
        TextView tv_success = (TextView) view.findViewById(R.id.tv_success);
        tv_success.setText("加入");
        mDialog = new Dialog(context, R.style.mydialognew);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCourseInterface.cancel();
            }
        });
        tv_success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCourseInterface.success();
            }
        });
        view.requestFocus();
        mDialog.setContentView(view);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams p = mDialog.getWindow().getAttributes();
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.getWindow().setAttributes(p);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setLayout(810, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams attributes = window.getAttributes();


    }

    /**
     * Uses the separate dialog_add_course layout with its own fixed texts and a 720-pixel width;
     * attaching listeners after show() still works because taps are only handled on the main
     * thread once this method returns.
     */
    public void showAddCourseDialog(final Context context, AddCourseInterface addCourseInterface) {
        this.addCourseInterface = addCourseInterface;
        View view;

        LayoutInflater lay = LayoutInflater.from(context);
        view = lay.inflate(R.layout.dialog_add_course, null);
        TextView tv_success = (TextView) view.findViewById(R.id.tv_success);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        mDialog = new Dialog(context, R.style.mydialognew);
        view.requestFocus();
        mDialog.setContentView(view);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams p = mDialog.getWindow().getAttributes();
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.getWindow().setAttributes(p);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setLayout(720, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams attributes = window.getAttributes();
        tv_success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCourseInterface.success();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCourseInterface.cancel();
            }
        });
    }

    /**
     * Bottom sheet for deleting an item: the cancel row passes position and id back as
     * cancelClick(type, id), while the delete row calls deleteClick() with no arguments, so the
     * receiver must identify the item by other means.
     */
    public void showPattingDeleteDialog(Context context, CommentDialogPattingInterface commentDialogPattingInterface, final long id, final int position) {
        this.commentDialogPattingInterface = commentDialogPattingInterface;
        View view;

        LayoutInflater lay = LayoutInflater.from(context);
        view = lay.inflate(R.layout.popwindow_bottom_layout, null);

        mDialog = new Dialog(context, R.style.mydialognew_top_bottom);

        TextView tv_pop_cancel = (TextView) view.findViewById(R.id.tv_pop_cancel);
        TextView tv_pop_delete = (TextView) view.findViewById(R.id.tv_pop_delete);
        tv_pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentDialogPattingInterface.cancelClick(position, id);

            }
        });
        tv_pop_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentDialogPattingInterface.deleteClick();
            }
        });
        view.requestFocus();
        mDialog.setContentView(view);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = mDialog.getWindow().getAttributes();
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.getWindow().setAttributes(p);
        mDialog.show();

        Window window = mDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);//设置布局
        WindowManager.LayoutParams attributes = window.getAttributes();
    }

    /**
     * Same flow as showPattingDeleteDialog, built on the draft variant of the bottom layout.
     */
    public void showDraftDeleteDialog(Context context, CommentDialogPattingInterface commentDialogPattingInterface, final long id, final int position) {
        this.commentDialogPattingInterface = commentDialogPattingInterface;
        View view;

        LayoutInflater lay = LayoutInflater.from(context);
        view = lay.inflate(R.layout.popwindow_bottom_layout_draft, null);

        mDialog = new Dialog(context, R.style.mydialognew_top_bottom);

        TextView tv_pop_cancel = (TextView) view.findViewById(R.id.tv_pop_cancel);
        TextView tv_pop_delete = (TextView) view.findViewById(R.id.tv_pop_delete);
        tv_pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentDialogPattingInterface.cancelClick(position, id);

            }
        });
        tv_pop_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentDialogPattingInterface.deleteClick();
            }
        });
        view.requestFocus();
        mDialog.setContentView(view);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = mDialog.getWindow().getAttributes();
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.getWindow().setAttributes(p);
        mDialog.show();

        Window window = mDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);//设置布局
        WindowManager.LayoutParams attributes = window.getAttributes();
    }


    /**
     * Payment sheet whose texts depend on flag; all its clickable views go to this class's
     * onClick, which relies on the values stored just below.
     */
    public void showCommtDialog(Context context, CourseGetDetailBean courseGetDetailBean, ConpouCanUseBean conpouCanUseBean, boolean flag, boolean isCome) {
        this.flag = flag;
        this.isCome = isCome;
        this.context = context;
        this.courseGetDetailBean = courseGetDetailBean;
        this.conpouCanUseBean = conpouCanUseBean;
        View view;

        LayoutInflater lay = LayoutInflater.from(context);
        view = lay.inflate(R.layout.pay_dialog_item, null);


        TextView tv_vip_price = (TextView) view.findViewById(R.id.tv_vip_price);
        TextView youhui = (TextView) view.findViewById(R.id.youhui);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.relv_youhui);
        RelativeLayout relv_allid = (RelativeLayout) view.findViewById(R.id.relv_allid);
        ImageView img_cancel = (ImageView) view.findViewById(R.id.img_cancel);
        TextView tv_all = (TextView) view.findViewById(R.id.tv_all);


        LinearLayout weixin_pay_layout = (LinearLayout) view.findViewById(R.id.weixin_pay_layout);
        LinearLayout zhifyb_pay_layout = (LinearLayout) view.findViewById(R.id.zhifyb_pay_layout);
        if (flag) {
            // With a picked coupon the total is discount times price; for example, a price of 100
            // with discount 0.8 shows 80 after the ￥ sign, and the exact digits follow the fields'
            // numeric types.
            tv_vip_price.setText("￥" + courseGetDetailBean.price);
            if (conpouCanUseBean != null) {
                youhui.setText(conpouCanUseBean.name);
                tv_all.setText("￥" + conpouCanUseBean.discount * courseGetDetailBean.price);

            } else {
                youhui.setText("不使用优惠券");
                tv_all.setText("￥" + courseGetDetailBean.price);
            }


        } else {
            // Without flag, the course bean brings its own coupon name and finalPrice, both shown
            // without the ￥ prefix used in the other branch.
            if (courseGetDetailBean.couponName == null) {
                youhui.setText("无优惠券");
            } else {
                youhui.setText(courseGetDetailBean.couponName);
            }
            tv_vip_price.setText("" + courseGetDetailBean.price);
            tv_all.setText("" + courseGetDetailBean.finalPrice);

        }
        courseDegree = courseGetDetailBean.courseDegree;


        // Registering this instance as listener sends all five views through onClick, which tells
        // them apart by view id.
        relativeLayout.setOnClickListener(this);
        weixin_pay_layout.setOnClickListener(this);
        zhifyb_pay_layout.setOnClickListener(this);
        relv_allid.setOnClickListener(this);
        img_cancel.setOnClickListener(this);


        mDialog = new Dialog(context, R.style.mydialognew);
        // Not cancelable, so neither the back key nor an outside tap closes the sheet; img_cancel
        // through onClick, or disMissDialog, are the ways out.
        mDialog.setCancelable(false);
        view.requestFocus();
        mDialog.setContentView(view);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = mDialog.getWindow().getAttributes();
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.getWindow().setAttributes(p);
        mDialog.setCancelable(false);
        mDialog.show();

        Window window = mDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams attributes = window.getAttributes();
    }

    /**
     * Closes only the most recently created dialog, if one has been shown on this instance.
     */
    public void disMissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Returns without acting whenever ClickUtil.isFastDoubleClick() is true, so a repeated tap
        // inside its window does nothing.
        if (ClickUtil.isFastDoubleClick()) return;
        // Only the ids wired up in showCommtDialog are handled; any other view reaching here falls
        // through the switch untouched.
        switch (v.getId()) {
            case R.id.img_cancel:
                disMissDialog();
                break;
            case R.id.relv_allid:
                // With flag true, isCome chooses between the two navigation calls that carry the
                // coupon bean; with flag false only the course bean is sent.
                if (flag) {
                    if (isCome) {
                        goToAntherActivity.gotoAntherHasResult(courseGetDetailBean, conpouCanUseBean);
                    } else {
                        goToAntherActivity.gotoAntherNoResult(courseGetDetailBean, conpouCanUseBean);
                    }

                } else {
                    goToAntherActivity.gotoAnther(courseGetDetailBean);
                }
                break;
            case R.id.weixin_pay_layout:
                // payId is 1 here; with flag true the coupon id is the picked bean's id, or 0 when
                // none was picked, and with flag false the course bean's userCouponId is sent as
                // it stands.
                if (flag) {
                    if (conpouCanUseBean != null) {
                        payInterface.pay(1, conpouCanUseBean.id, courseGetDetailBean.courseId);
                    } else {
                        payInterface.pay(1, 0, courseGetDetailBean.courseId);
                    }
                } else {
                    payInterface.pay(1, courseGetDetailBean.userCouponId, courseGetDetailBean.courseId);
                }
                break;
            case R.id.zhifyb_pay_layout:
                if (flag) {
                    if (conpouCanUseBean != null) {
                        // As in the weixin_pay_layout branch, the picked coupon bean's id is sent
                        // whatever the course's couponName holds.
                        payInterface.pay(2, conpouCanUseBean.id, courseGetDetailBean.courseId);
                    } else {
                        payInterface.pay(2, 0, courseGetDetailBean.courseId);
                    }

                } else {
                    // With flag false this branch checks couponName first: null sends coupon id 0,
                    // otherwise userCouponId, so couponName null with userCouponId 7 still sends
                    // 0.
                    if (courseGetDetailBean.couponName == null) {
                        payInterface.pay(2, 0, courseGetDetailBean.courseId);
                    } else {
                        payInterface.pay(2, courseGetDetailBean.userCouponId, courseGetDetailBean.courseId);
                    }
                }
                break;
        }
    }


    private static String WeiXin = "100";
    private static String ZhiFuBao = "101";

    /**
     * Must be called before the payment sheet's pay rows are tapped; showCardShareDialog also
     * replaces this value when it runs.
     */
    public void setPay(PayInterface payInterface) {
        this.payInterface = payInterface;
    }

    /**
     * Needed only for the payment sheet's total row, which is dispatched through onClick.
     */
    public void setGotoAnther(GoToAntherActivity goToAntherActivity) {
        this.goToAntherActivity = goToAntherActivity;
    }

    /**
     * Sets the field that the text-entry show methods also overwrite; their button listeners call
     * their own parameter rather than this field.
     */
    public void setOnComment(CommentDialogInterface commentDialogInterface) {
        this.commentDialogInterface = commentDialogInterface;
    }

    /**
     * payId is 1 or 2 at every call site in this class; couponId and courseId are 0 where they do
     * not apply, as in the share sheet.
     */
    public interface PayInterface {
        void pay(int payId, long couponId, long courseId);
    }


    /**
     * price is the tapped button's entry price from the list given to showInvatationDialog.
     */
    public interface PriseDialogInterfaceed {
        void onlClick(double price);
    }

    /**
     * Called from onClick when relv_allid is tapped: gotoAnther when flag is false, otherwise one
     * of the other two, chosen by isCome.
     */
    public interface GoToAntherActivity {
        void gotoAnther(CourseGetDetailBean courseGetDetailBean);

        void gotoAntherNoResult(CourseGetDetailBean courseGetDetailBean, ConpouCanUseBean conpouCanUseBean);

        void gotoAntherHasResult(CourseGetDetailBean courseGetDetailBean, ConpouCanUseBean conpouCanUseBean);
    }

    /**
     * result is the typed text from the entry dialogs, or an empty string from the home activity
     * prompt.
     */
    public interface CommentDialogInterface {
        void commetClick(String result);
    }

    /**
     * cancelClick receives the item's list position as type together with its id; deleteClick
     * receives nothing.
     */
    public interface CommentDialogPattingInterface {
        void deleteClick();

        void cancelClick(int type, long id);
    }

    /**
     * success is tied to tv_success and cancel to tv_cancel in every dialog that uses this
     * interface, and neither call closes the dialog.
     */
    public interface AddCourseInterface {
        void success();

        void cancel();
    }

}
