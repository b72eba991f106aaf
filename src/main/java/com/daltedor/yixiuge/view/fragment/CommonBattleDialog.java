package com.daltedor.yixiuge.view.fragment;

/**
 * Base of the battle dialogs: a DialogFragment with the helpers of BaseDialogFragment (toasts,
 * component lookup for injection, loading dialog).
 */
public class CommonBattleDialog extends BaseDialogFragment {
}
