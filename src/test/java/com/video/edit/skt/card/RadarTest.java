/*
 * Drives the visitor radar under Robolectric: each test logs in as the VIP user on the main
 * screen's "我的" tab, opens the radar list and waits for its rows, then taps through to the
 * visitor, customer, follow-up, tag and edit screens. The helpers chain: radar returns a screen
 * whose list is already filled, and rowChild and customer look rows up in that list by the shown
 * name. Saved changes are checked by starting a fresh screen with the same intent and waiting for
 * the server's data, or by the exact text of the latest toast.
 */
package com.video.edit.skt.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.video.edit.skt.R;
import com.video.edit.skt.card.activity.AddFollowUpActivity;
import com.video.edit.skt.card.activity.AddLabelsActivity;
import com.video.edit.skt.card.activity.CustomerDetailsActivity;
import com.video.edit.skt.card.activity.EditorialMaterialsActivity;
import com.video.edit.skt.card.activity.FkldActivity;
import com.video.edit.skt.card.activity.VisitorDetailsActivity;
import com.video.edit.skt.card.fragment.LabelFragment2;
import com.video.edit.skt.ui.activity.MainActivity;

import org.junit.Test;

/** The visitor radar and the customers it turns into, on the stand-in's visitors of the VIP user. */
public class RadarTest extends CardTestBase {

    /**
     * Taps the ll11 entry of the "我的" tab and follows the activity it starts; returning only once
     * a known row is shown lets callers look rows up at once.
     */
    static FkldActivity radar() {
        MainActivity main = mineTabAs(VIP_MOBILE);
        click(main.findViewById(R.id.ll11));
        FkldActivity radar = (FkldActivity) follow(main, FkldActivity.class);
        // The list fills from a network answer; until the row is laid out shows returns null, and
        // row would then fail walking up from null.
        waitUntil("visitors listed", () -> shows(radar.findViewById(R.id.mRecyclerView), "王芳") != null);
        return radar;
    }

    /**
     * Climbs from the shown name to its whole row and searches down from there, so the child found
     * belongs to that row and not to another row with the same ids.
     */
    static View rowChild(FkldActivity radar, String name, int id) {
        return row(shows(radar.findViewById(R.id.mRecyclerView), name)).findViewById(id);
    }

    /**
     * The whole row is tapped, not the name; the wait compares textName through text, which
     * prefers the shown view where ids repeat, because the details load after the screen starts.
     */
    static CustomerDetailsActivity customer(FkldActivity radar, String name) {
        click(row(shows(radar.findViewById(R.id.mRecyclerView), name)));
        CustomerDetailsActivity customer = (CustomerDetailsActivity) follow(radar, CustomerDetailsActivity.class);
        waitUntil("customer shown", () -> name.equals(text(customer, R.id.textName)));
        return customer;
    }

    /**
     * Takes the first LabelFragment2 among the screen's fragments; get throws if that page was
     * never created and requireView throws if it has no view, so call this after opening the tag
     * tab.
     */
    static View labelPage(CustomerDetailsActivity customer) {
        return customer.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof LabelFragment2)
                .findFirst().get().requireView();
    }

    @Test
    public void radarListsVisitorsWhoOpenTheirDetailsAndACustomerGetsAFollowUp() {
        FkldActivity radar = radar();
        View list = radar.findViewById(R.id.mRecyclerView);
        assertNotNull(shows(list, "赵强"));
        click(row(shows(list, "赵强")));
        VisitorDetailsActivity visitor = (VisitorDetailsActivity) follow(radar, VisitorDetailsActivity.class);
        waitUntil("visitor shown", () -> "赵强".equals(text(visitor, R.id.textName)));

        CustomerDetailsActivity customer = customer(radar, "王芳");
        click(tab(customer.findViewById(R.id.tabLayout), "跟进"));
        View pages = customer.findViewById(R.id.viewPager);
        waitUntil("follow-ups listed", () -> shows(pages, "已添加微信，待跟进") != null);
        // Other pages of the pager may hold a btnSure too; only the shown one belongs to the
        // follow-up page.
        click(find(pages, v -> v.getId() == R.id.btnSure && v.isShown()));
        AddFollowUpActivity add = (AddFollowUpActivity) follow(customer, AddFollowUpActivity.class);
        waitUntil("follow-up form", () -> "王芳".equals(text(add, R.id.addFollowUpActivityHeadTv)));
        ((EditText) add.findViewById(R.id.addFollowUpActivityEdit)).setText("已到店，订了包间");
        click(add.findViewById(R.id.addFollowUpActivityUpBt));
        // The form finishing is the sign the server took the entry.
        waitUntil("follow-up sent", add::isFinishing);

        // A new details screen from the same intent loads the follow-ups again, so the new text
        // proves it was stored and not only added to the old list.
        CustomerDetailsActivity again = (CustomerDetailsActivity) start(CustomerDetailsActivity.class, customer.getIntent());
        click(tab(again.findViewById(R.id.tabLayout), "跟进"));
        waitUntil("new follow-up listed", () -> shows(again.findViewById(R.id.viewPager), "已到店，订了包间") != null);
    }

    @Test
    public void visitorTurnedIntoCustomerOpensAsCustomer() {
        FkldActivity radar = radar();
        // textGod starts turning the visitor into a customer and asks in a dialog; the confirm
        // text is looked up in the latest dialog's window.
        click(rowChild(radar, "微信用户", R.id.textGod));
        click(textView(dialogView(), "确定"));
        // The row is looked up again on every poll, as the list may rebind it to another view; on
        // timeout waitOn prints the screen tree.
        waitOn(radar, "row shows a customer", () -> "已是客户".equals(((TextView) rowChild(radar, "微信用户", R.id.textGod)).getText().toString()));
        customer(radar, "微信用户");
    }

    @Test
    public void visitorsMessageActionOpensTheSendSheet() {
        FkldActivity radar = radar();
        click(row(shows(radar.findViewById(R.id.mRecyclerView), "赵强")));
        VisitorDetailsActivity visitor = (VisitorDetailsActivity) follow(radar, VisitorDetailsActivity.class);
        waitUntil("visitor shown", () -> "赵强".equals(text(visitor, R.id.textName)));
        click(visitor.findViewById(R.id.viewMessage));
        // With no dialog this passes null, so the failure reads the same as a dialog lacking the
        // send text.
        assertNotNull(dialogView() == null ? null : dialogView().findViewById(R.id.sendChatMsgTv));
    }

    @Test
    public void contactNeedsAPhoneOrAnAppAccount() {
        FkldActivity radar = radar();
        // no phone but an app account: the server's hint
        click(rowChild(radar, "赵强", R.id.viewCall));
        // waitForToast compares the whole text of the latest toast, so each later toast must
        // replace the earlier one to pass.
        waitForToast("该访客未授权手机号，可发消息联系");
        // neither: no call and no message
        click(rowChild(radar, "微信用户", R.id.viewCall));
        waitForToast("该用户暂未登录APP，无法联系");
        click(rowChild(radar, "微信用户", R.id.viewSendMsg));
        waitForToast("该用户暂未登录APP，暂不可发送消息");
    }

    @Test
    public void searchAsksTheServerForMatchingVisitors() {
        FkldActivity radar = radar();
        // The search field and its button only come into use after ivSearch is tapped.
        click(radar.findViewById(R.id.ivSearch));
        ((EditText) radar.findViewById(R.id.searchEt)).setText("赵");
        click(radar.findViewById(R.id.searchBt));
        View list = radar.findViewById(R.id.mRecyclerView);
        // Both halves are needed: a match shown alone does not prove filtering, the absent row
        // shows the server answered with matches only.
        waitUntil("only matches", () -> shows(list, "王芳") == null && shows(list, "赵强") != null);
        // The same list view is reused after backIv, so the earlier reference still sees the full
        // list come back.
        click(radar.findViewById(R.id.backIv));
        waitUntil("all again", () -> shows(list, "王芳") != null);
    }

    @Test
    public void customerTagIsSetAndListed() {
        CustomerDetailsActivity customer = customer(radar(), "王芳");
        click(tab(customer.findViewById(R.id.tabLayout), "标签"));
        // The tag list is searched within the tag page, so another page's view with the same id is
        // not picked.
        View page = labelPage(customer), tags = page.findViewById(R.id.mRecyclerView_data);
        waitOn(customer, "tags listed", () -> shows(tags, "高意向") != null);
        // The tag is checked absent first, so its later listing proves the set.
        assertNull(shows(tags, "已成交"));
        click(page.findViewById(R.id.btnSure));
        AddLabelsActivity labels = (AddLabelsActivity) follow(customer, AddLabelsActivity.class);
        waitUntil("tag groups", () -> shows(labels.findViewById(R.id.mRecyclerView), "已成交") != null);
        // tapItem climbs to an AdapterView and performs its item click, as the tag choices are
        // items of such a list inside each group row.
        tapItem(shows(labels.findViewById(R.id.mRecyclerView), "已成交"));
        waitForToast("设置成功！");
        labels.finish();
        // A fresh details screen reloads the tags from the server.
        CustomerDetailsActivity again = (CustomerDetailsActivity) start(CustomerDetailsActivity.class, customer.getIntent());
        click(tab(again.findViewById(R.id.tabLayout), "标签"));
        waitUntil("new tag listed", () -> shows(labelPage(again).findViewById(R.id.mRecyclerView_data), "已成交") != null);
    }

    @Test
    public void editedContactDetailsAreSavedField() {
        CustomerDetailsActivity customer = customer(radar(), "王芳");
        click(customer.findViewById(R.id.viewEdit));
        EditorialMaterialsActivity edit = (EditorialMaterialsActivity) follow(customer, EditorialMaterialsActivity.class);
        // The form is filled from the server; typing before that load ends could be overwritten by
        // it.
        waitUntil("form filled", () -> "芳芳美发".equals(text(edit, R.id.editCompany)));
        ((EditText) edit.findViewById(R.id.editCompany)).setText("芳芳美发沙龙");
        ((EditText) edit.findViewById(R.id.editInfo)).setText("喜欢包间");
        click(edit.findViewById(R.id.btnSure));
        waitForToast("编辑成功");
        EditorialMaterialsActivity again = start(EditorialMaterialsActivity.class, edit.getIntent());
        waitUntil("saved values", () -> "芳芳美发沙龙".equals(text(again, R.id.editCompany)));
        assertEquals("喜欢包间", text(again, R.id.editInfo));
        // Fields left untouched must come back with their loaded values after the save.
        assertEquals("wangfang88", text(again, R.id.editWeChat));
        assertEquals("莫干山路8号", text(again, R.id.editAddress));
    }

    @Test
    public void followUpNeedsTextAndPhrasesFillIt() {
        CustomerDetailsActivity customer = customer(radar(), "王芳");
        click(tab(customer.findViewById(R.id.tabLayout), "跟进"));
        click(find(customer.findViewById(R.id.viewPager), v -> v.getId() == R.id.btnSure && v.isShown()));
        AddFollowUpActivity add = (AddFollowUpActivity) follow(customer, AddFollowUpActivity.class);
        waitUntil("follow-up form", () -> "王芳".equals(text(add, R.id.addFollowUpActivityHeadTv)));
        // Sending with an empty text is refused with a toast and no request.
        click(add.findViewById(R.id.addFollowUpActivityUpBt));
        waitForToast("跟进语不能为空");
        click(add.findViewById(R.id.viewChooseUser));
        // The phrase is chosen by tapping its row in the dialog's list, which copies it into the
        // form's text.
        click(row(textView(dialogView(), "客户暂无需求，下月再联系")));
        assertEquals("客户暂无需求，下月再联系", text(add, R.id.addFollowUpActivityEdit));
        // a phrase already there is refused by the server
        click(add.findViewById(R.id.viewChooseUser));
        // The add button in the phrase dialog shows an input; find takes the first EditText in the
        // dialog window.
        click(dialogView().findViewById(R.id.dialog_add_follow_layout_add_follow_bt));
        EditText input = (EditText) find(dialogView(), v -> v instanceof EditText);
        input.setText("已添加微信，待跟进");
        click(textView(dialogView(), "确定"));
        // The phrase typed is one already listed, so the server's refusal text comes back as a
        // toast.
        waitForToast("该提示语已存在");
    }
}
