/*
 * Drives the delivery-address list and its form for user 1 against server.store's "addresses"
 * table, which holds a single row, 张三 with id 1. addNew fills and saves a second address,
 * editThenDelete renames that row and then deletes it, and emptyNameRefused checks the form's own
 * check. After each save the test resumes the list by hand so it loads again and shows the change.
 */
package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.daltedor.yixiuge.AppTestBase;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.activity.AddNewReceiverAddress;
import com.daltedor.yixiuge.view.activity.MyReceiverAddress;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;

import java.util.List;

/** Delivery addresses: add, edit, delete. */
public class WalletAddressTest extends AppTestBase {

    /**
     * Opens the list from the me tab as user 1 and waits for the existing 张三 row, so later row
     * clicks hit loaded data.
     */
    private MyReceiverAddress addresses() {
        final MyReceiverAddress list = fromMeTab(1, R.id.user_receiver_address, MyReceiverAddress.class);
        waitFor("addresses", () -> rowTexts(list, R.id.recycleview_address_list).contains("张三"));
        return list;
    }

    @Test
    public void addNew() {
        final MyReceiverAddress list = addresses();
        click(list, R.id.iv_add_address);
        final AddNewReceiverAddress form = follow(list, AddNewReceiverAddress.class);
        type(form, R.id.edit_user_name, "李四");
        type(form, R.id.edit_user_phone, "13900000009");
        type(form, R.id.edit_user_wechat, "lisi");
        click(form, R.id.relv_adress);
        // Confirming the region dialog without choosing yields the district checked next.
        clickInDialog("确定");
        assertTrue(shows(form, "江苏省 常州市 新北区"));
        type(form, R.id.edit_user_adress, "河海路8号");
        // Clicking settings_logout submits the form, which then finishes and shows a toast.
        click(form, R.id.settings_logout);
        waitFor("saved", form::isFinishing);
        assertEquals("保存成功", toast());
        // The new address is record index 1, after user 1's existing one.
        List<JSONObject> mine = records("addresses", "userId", 1);
        assertEquals(2, mine.size());
        assertEquals("江苏省 常州市 新北区", mine.get(1).getString("district"));
        assertEquals("河海路8号", mine.get(1).getString("address"));

        // Resuming the list makes it fetch again, which is how the new row appears.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        waitFor("new row", () -> rowTexts(list, R.id.recycleview_address_list).contains("李四"));
    }

    @Test
    public void editThenDelete() {
        final MyReceiverAddress list = addresses();
        // Row 0's edit button opens the same form in edit mode, already filled with the stored
        // phone.
        click(row(list.findViewById(R.id.recycleview_address_list), 0), R.id.tv_edit);
        AddNewReceiverAddress form = follow(list, AddNewReceiverAddress.class);
        assertTrue(shows(form, "修改地址"));
        assertEquals("13800000001", ((EditText) form.findViewById(R.id.edit_user_phone)).getText().toString());
        type(form, R.id.edit_user_name, "张三丰");
        click(form, R.id.settings_logout);
        waitFor("saved", form::isFinishing);
        assertEquals("修改成功", toast());
        JSONObject a = server.store.get("addresses", 1);
        assertEquals("张三丰", a.getString("name"));
        // Only the name was typed, yet the address is kept, so the unedited fields are sent back
        // as they were.
        assertEquals("太湖东路1号", a.getString("address"));

        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        waitFor("edited row", () -> rowTexts(list, R.id.recycleview_address_list).contains("张三丰"));
        click(row(list.findViewById(R.id.recycleview_address_list), 0), R.id.tv_delete);
        // Deleting the only user-1 row leaves both the store and the list empty.
        waitFor("deleted", () -> records("addresses", "userId", 1).isEmpty());
        waitToast("删除成功!");
        waitFor("empty list", () -> rowTexts(list, R.id.recycleview_address_list).isEmpty());
    }

    /** The form refuses an empty consignee before anything is sent. */
    @Test
    public void emptyNameRefused() {
        signIn(1);
        // Opened directly, with a phone number but no name.
        AddNewReceiverAddress form = start(AddNewReceiverAddress.class);
        type(form, R.id.edit_user_phone, "13900000009");
        click(form, R.id.settings_logout);
        assertEquals("收货人不能为空!", toast());
        settle();
        // After settling, the table still holds its single row, so nothing was saved.
        assertEquals(1, server.store.table("addresses").size());
    }
}
