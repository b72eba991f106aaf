/*
 * Makes several RadioGroups act as one choice. attachRadioGroups registers this listener on each
 * group. A check in one group then clears the others and passes the group and id to the subclass's
 * onChecked. The other methods act on each child of each group, treating it as a RadioButton.
 */
package com.daltedor.yixiuge.utils;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class MulitRadioGroupHelper implements RadioGroup.OnCheckedChangeListener {
    private RadioGroup[] groups;
    /**
     * Stays true while the other groups are being cleared, so the change events that clearCheck
     * fires are ignored instead of re-entering this method.
     */
    private Boolean changeedGroup = false;

    public MulitRadioGroupHelper(RadioGroup... groups) {
        this.groups = groups;
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A cleared group reports an id with no matching button, so rbtn is null and the event is
        // skipped.
        RadioButton rbtn = (RadioButton) group.findViewById(checkedId);
        if (!changeedGroup && rbtn != null && rbtn.isChecked()) {
            changeedGroup = true;
            setRadioGroupCheck(group);
            changeedGroup = false;
            // The flag is reset first, so a subclass that calls back into this helper is handled
            // as a fresh change.
            onChecked(group, checkedId);
        }
    }

    private void setRadioGroupCheck(RadioGroup currRadioGroup) {
        for (RadioGroup radioGroup : groups) {
            if (radioGroup != currRadioGroup) {
                radioGroup.clearCheck();
            }
        }
    }

    public void attachRadioGroups() {
        for (RadioGroup radioGroup : groups) {
            radioGroup.setOnCheckedChangeListener(this);
        }
    }

    public void setRadioGroupsInvisible() {
        for (int j = 0; j < groups.length; j++) {
            RadioGroup radioGroup = groups[j];
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                View view = radioGroup.getChildAt(i);
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    //    限制组数为2
    public void setRadioGroupGoneMax2() {
        for (int j = 0; j < groups.length; j++) {
            RadioGroup radioGroup = groups[j];
            // Indexes 0 and 1 are left as they are; the third group and any later ones are hidden
            // and take no space.
            if (j > 1) {
                radioGroup.setVisibility(View.GONE);
            }
        }
    }

    public List<RadioButton> getSubItemRadioButtons() {
        List<RadioButton> rbtns = new ArrayList<>();
        for (RadioGroup group : groups) {
            for (int i = 0; i < group.getChildCount(); i++) {
                // A child that is not a RadioButton throws ClassCastException here.
                RadioButton child = (RadioButton) group.getChildAt(i);
                rbtns.add(child);
            }
        }
        return rbtns;
    }

    public void setRadioButtonChecked(int checkedId) {
        List<RadioButton> rbtns = getSubItemRadioButtons();
        for (RadioButton rbtn : rbtns) {
            if (rbtn.getId() == checkedId) {
                // If the groups are attached and this button was unchecked, its group reports the
                // change, so the other groups are cleared and onChecked runs.
                rbtn.setChecked(true);
            } else {
                rbtn.setChecked(false);
            }
        }
    }

    public void clearCheck() {
        for (RadioGroup group : groups) {
            group.clearCheck();
        }
    }

    public void setRadioGroupsEnable(boolean enable) {
        List<RadioButton> rbtns = getSubItemRadioButtons();
        for (RadioButton rbtn : rbtns) {
            rbtn.setEnabled(enable);
        }
    }

    public abstract void onChecked(RadioGroup currRadioGroup, int checkedId);
}
