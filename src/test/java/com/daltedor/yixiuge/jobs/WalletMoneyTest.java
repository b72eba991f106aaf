/*
 * Works the cash wallet of user 3, whose balance is 42.5. wallet opens it from the me tab's
 * user_head_homework row and waits for "42.5元". The tests check the earnings rows, a withdrawal of
 * 20 that leaves 22.5 and adds a record, and two refusals: one from the screen and one from the
 * server.
 */
package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.daltedor.yixiuge.AppTestBase;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.activity.EarningsActivity;
import com.daltedor.yixiuge.view.activity.TiXianRecordActivity;
import com.daltedor.yixiuge.view.activity.TixianActivity;
import com.daltedor.yixiuge.view.activity.UserMoneyActivity;

import org.junit.Test;

import java.util.List;

/** The wallet balance and earnings, withdrawing and the withdrawal records. */
public class WalletMoneyTest extends AppTestBase {

    private UserMoneyActivity wallet() {
        final UserMoneyActivity wallet = fromMeTab(3, R.id.user_head_homework, UserMoneyActivity.class);
        waitShows(wallet, "42.5元");
        return wallet;
    }

    @Test
    public void balanceAndEarnings() {
        UserMoneyActivity wallet = wallet();
        click(wallet, R.id.money_relat1);
        final EarningsActivity earnings = follow(wallet, EarningsActivity.class);
        // The earnings list yields six row texts, with the first row's title at index 0 and "12.5"
        // at index 3.
        waitFor("earnings", () -> rowTexts(earnings, R.id.id_message_recyclerView).size() == 6);
        List<String> rows = rowTexts(earnings, R.id.id_message_recyclerView);
        assertEquals("《水彩花卉十讲》分享收益", rows.get(0));
        assertEquals("12.5", rows.get(3));
    }

    @Test
    public void withdrawThenRecords() {
        UserMoneyActivity wallet = wallet();
        click(wallet, R.id.money_relat2);
        final TixianActivity cash = follow(wallet, TixianActivity.class);
        assertTrue(shows(cash, "42.5元"));
        type(cash, R.id.search_input, "20");
        type(cash, R.id.search_input_name, "王老师");
        click(cash, R.id.btn_login);
        waitFor("confirmation", () -> dialogShows("提现申请已提交"));
        JSONObject user = server.store.get("users", 3);
        // 42.5 − 20 = 22.5, compared within 0.001, and the amount field is cleared after the
        // request.
        assertEquals(22.5, user.getDoubleValue("balance"), 0.001);
        assertEquals("", ((EditText) cash.findViewById(R.id.search_input)).getText().toString());

        click(cash, R.id.ll_message);
        final TiXianRecordActivity records = follow(cash, TiXianRecordActivity.class);
        // After the withdrawal the records list holds six texts, one of them "￥20.0".
        waitFor("records", () -> rowTexts(records, R.id.recycler_tixian_record).size() == 6);
        assertTrue(rowTexts(records, R.id.recycler_tixian_record).contains("￥20.0"));
    }

    /** The screen refuses an empty amount; the server refuses more than the balance. */
    @Test
    public void withdrawRefusals() {
        signIn(3);
        final TixianActivity cash = start(TixianActivity.class);
        type(cash, R.id.search_input_name, "王老师");
        click(cash, R.id.btn_login);
        // With no amount typed, the screen shows its own toast.
        assertEquals("提现金额不能为空!", toast());

        type(cash, R.id.search_input, "50");
        click(cash, R.id.btn_login);
        // 50 is more than 42.5, so the server answers "余额不足".
        waitToast("余额不足");
        assertEquals(42.5, server.store.get("users", 3).getDoubleValue("balance"), 0.001);
        // The balance is unchanged and user 3 still has only one cash record, so the refused
        // request wrote nothing.
        assertEquals(1, records("cashRecords", "userId", 3).size());
    }
}
