package com.daltedor.yixiuge.view.popupwindow;

import android.widget.PopupWindow;

/**
 * The gift popup. The screens that hold one (UserCenterFragment, PublishPreDayCourseActivity)
 * only declare the field and never open it.
 */
public class GiftPopup extends PopupWindow {
}
