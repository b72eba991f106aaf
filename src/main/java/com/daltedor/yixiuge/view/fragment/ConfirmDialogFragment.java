/*
 * Builds a small notice dialog in code from the values one of two factories stores in its
 * arguments bundle, so the content comes back if the fragment is re-created. onCreateView reads
 * the bundle and stacks the optional icon, the message and a row of weighted buttons in a vertical
 * LinearLayout. Each button calls the listener held in a field that the setters fill. Those fields
 * are not part of the bundle, so they hold only for this instance.
 */
package com.daltedor.yixiuge.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltedor.yixiuge.R;

/**
 * Notice dialog: an optional icon, the message, and one or two buttons whose text and text colour
 * are resources. A button tap reports to its listener; the host closes the dialog
 * (BaseActivity.hiddenConfirmDialog). With noButton the button row is left out and a tap anywhere
 * on the dialog reports to the first listener and closes it.
 */
public class ConfirmDialogFragment extends DialogFragment {
    /**
     * Both factories write, and onCreateView reads, under these keys, so a key renamed on one side
     * only makes its value read back as 0, null or false.
     */
    private static final String KEY_MSG = "msg";
    private static final String KEY_ICON = "icon";
    private static final String KEY_BUTTON1_TEXT = "button1Text";
    private static final String KEY_BUTTON1_COLOR = "button1Color";
    private static final String KEY_BUTTON2_TEXT = "button2Text";
    private static final String KEY_BUTTON2_COLOR = "button2Color";
    /**
     * Only the one-button factory writes this key. For the two-button dialog it reads back as
     * false, so the button row is built.
     */
    private static final String KEY_NO_BUTTON = "noButton";

    /**
     * Null until its setter runs, and every click path checks for null. Without a listener a
     * button tap does nothing and, outside the noButton case, the dialog stays open.
     */
    private OnButtonClickListener onButtonOneClickListener;
    private OnButtonClickListener onButtonTwoClickListener;

    /**
     * Two buttons.
     */
    public static ConfirmDialogFragment newInstance(String msg, int button1Text, int button1Color, int button2Text, int button2Color, int icon) {
        // All int arguments are resource ids. An icon of 0 means no icon, and a button2Text of 0
        // leaves the second button out.
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_MSG, msg);
        bundle.putInt(KEY_ICON, icon);
        bundle.putInt(KEY_BUTTON1_TEXT, button1Text);
        bundle.putInt(KEY_BUTTON1_COLOR, button1Color);
        bundle.putInt(KEY_BUTTON2_TEXT, button2Text);
        bundle.putInt(KEY_BUTTON2_COLOR, button2Color);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * One button, or none when noButton is true.
     */
    public static ConfirmDialogFragment newInstance(String msg, int buttonText, int buttonColor, int icon, boolean noButton) {
        // Only the first button's slots are filled. KEY_BUTTON2_TEXT is never written, so it reads
        // as 0 and onCreateView adds no second button.
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_MSG, msg);
        bundle.putInt(KEY_ICON, icon);
        bundle.putInt(KEY_BUTTON1_TEXT, buttonText);
        bundle.putInt(KEY_BUTTON1_COLOR, buttonColor);
        bundle.putBoolean(KEY_NO_BUTTON, noButton);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A theme of 0 keeps the default dialog theme and only removes the title area.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // 16dp in pixels, for example 32 px at a density of 2.0. Buttons use half of it (16 px) as
        // vertical padding and a quarter (8 px) as side margins.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);

        // getInt gives 0 for a missing key, and 0 is never a valid resource id, so 0 means no
        // icon.
        int icon = args.getInt(KEY_ICON);
        if (icon != 0) {
            ImageView iconView = new ImageView(getActivity());
            iconView.setImageResource(icon);
            root.addView(iconView);
        }
        TextView msgView = new TextView(getActivity());
        msgView.setText(args.getString(KEY_MSG));
        msgView.setTextColor(getResources().getColor(R.color.image_view_title));
        msgView.setGravity(Gravity.CENTER);
        msgView.setPadding(0, padding, 0, padding);
        root.addView(msgView);

        // In the button-less form the whole dialog is the target. The icon and message have no
        // listeners of their own, so a tap on them reaches root. Unlike the button path, this path
        // dismisses the dialog itself.
        if (args.getBoolean(KEY_NO_BUTTON)) {
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onButtonOneClickListener != null) {
                        onButtonOneClickListener.onClick();
                    }
                    dismiss();
                }
            });
            // Returns early so no empty button row is added.
            return root;
        }

        LinearLayout buttons = new LinearLayout(getActivity());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // The row must fill the width so the zero-width, weight-1 buttons share it evenly.
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addButton(buttons, args.getInt(KEY_BUTTON1_TEXT), args.getInt(KEY_BUTTON1_COLOR), padding, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonOneClickListener != null) {
                    onButtonOneClickListener.onClick();
                }
            }
        });
        // The second button appears only with a non-zero text id. Passing 0 as button2Text to the
        // two-button factory gives a single-button dialog.
        if (args.getInt(KEY_BUTTON2_TEXT) != 0) {
            addButton(buttons, args.getInt(KEY_BUTTON2_TEXT), args.getInt(KEY_BUTTON2_COLOR), padding, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onButtonTwoClickListener != null) {
                        onButtonTwoClickListener.onClick();
                    }
                }
            });
        }
        return root;
    }

    /**
     * Each button gets width 0 and weight 1, so one button fills the row and two buttons take half
     * each.
     */
    private void addButton(LinearLayout buttons, int text, int color, int padding, View.OnClickListener listener) {
        TextView button = new TextView(getActivity());
        button.setText(text);
        // color must be a colour resource id, not a packed ARGB value, because it is resolved
        // through getResources().getColor.
        button.setTextColor(getResources().getColor(color));
        button.setBackgroundColor(getResources().getColor(R.color.status_color));
        button.setGravity(Gravity.CENTER);
        // Horizontal padding is the full value and vertical padding half of it, for example 32 px
        // by 16 px.
        button.setPadding(padding, padding / 2, padding, padding / 2);
        button.setOnClickListener(listener);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        // A quarter margin on each side leaves a gap of half the padding between two neighbouring
        // buttons.
        params.setMargins(padding / 4, 0, padding / 4, 0);
        buttons.addView(button, params);
    }

    /**
     * A click reads the field when the tap happens, so setting the listener after the dialog is
     * shown still takes effect.
     */
    public void setOnButtonOneClickListener(OnButtonClickListener onButtonOneClickListener) {
        this.onButtonOneClickListener = onButtonOneClickListener;
    }

    public void setOnButtonTwoClickListener(OnButtonClickListener onButtonTwoClickListener) {
        this.onButtonTwoClickListener = onButtonTwoClickListener;
    }

    /**
     * The callback carries no arguments. Which button was tapped is known only from the setter the
     * listener was passed to.
     */
    public interface OnButtonClickListener {
        void onClick();
    }
}
