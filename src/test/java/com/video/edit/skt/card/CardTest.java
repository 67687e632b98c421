/*
 * Covers the business card screen MyCardActivityNew and the editors it opens, checking both what
 * the screens show and what the backend keeps, usually by starting a fresh activity and waiting
 * for the value to load again. card() logs in through the Mine tab and returns only once the card
 * shows the expected name, so each test begins on a loaded card. When a test starts a child screen
 * itself, it hands the child's result back with receiveResult and idles the looper. The WeChat
 * preview installs a package and a content provider under WeChat's names to capture the launch
 * request, and the voice test replaces the recorder source with a timed one.
 */
package com.video.edit.skt.card;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.video.edit.skt.R;
import com.video.edit.skt.card.activity.AlbumDetailActivity;
import com.video.edit.skt.card.activity.ArticleNewActivity;
import com.video.edit.skt.card.activity.CardChooseTagActivity;
import com.video.edit.skt.card.activity.CardShowStyleEditActivity;
import com.video.edit.skt.card.activity.CreateAlbumActivity;
import com.video.edit.skt.card.activity.EssentialInfoActivity;
import com.video.edit.skt.card.activity.EssentialWXCodeActivity;
import com.video.edit.skt.card.activity.LoactionActivity;
import com.video.edit.skt.card.activity.MusicListActivity;
import com.video.edit.skt.card.activity.MyAlbumActivity;
import com.video.edit.skt.card.activity.PersonSetActivity;
import com.video.edit.skt.ui.activity.MainActivity;
import com.video.edit.skt.ui.mine.LoginCodeActivity;
import com.video.edit.skt.util.KvUserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;

/** The business card, loaded from and saved to the stand-in's card API. */
public class CardTest extends CardTestBase {

    static MyCardActivityNew card(String mobile, String name) {
        MainActivity main = mineTabAs(mobile);
        click(main.findViewById(R.id.myCard));
        MyCardActivityNew card = (MyCardActivityNew) follow(main, MyCardActivityNew.class);
        // Returning only after the name shows lets callers read the other card fields straight
        // away.
        waitOn(card, "card loaded", () -> name.equals(text(card, R.id.tvName)));
        return card;
    }

    @Test
    public void cardLoadsFromServerAndEditedPositionIsShownAgain() {
        MyCardActivityNew card = card(VIP_MOBILE, "李明");
        assertEquals("店长", text(card, R.id.tv_zw));
        assertEquals("十年火锅经验，坚持每天现熬锅底，欢迎到店品尝。", text(card, R.id.tvMyDecs));
        textView(card.findViewById(R.id.flowLayout), "老字号");

        click(card.findViewById(R.id.grxx));
        EssentialInfoActivity info = (EssentialInfoActivity) follow(card, EssentialInfoActivity.class);
        // The position field must first show the server's value, proving the form has loaded
        // before it is edited.
        waitUntil("form filled", () -> "店长".equals(text(info, R.id.EssentialInfoActivityposition)));
        ((EditText) info.findViewById(R.id.EssentialInfoActivityposition)).setText("总经理");
        click(info.findViewById(R.id.btnSure));
        waitUntil("saved", info::isFinishing);
        waitUntil("card shows the edit", () -> "总经理".equals(text(card, R.id.tv_zw)));
        // A new card instance loads from the server, so seeing the new position there proves it
        // was saved, not merely passed back to the open card.
        MyCardActivityNew again = start(MyCardActivityNew.class);
        waitUntil("card loaded again", () -> "总经理".equals(text(again, R.id.tv_zw)));
        // the other fields went back unchanged
        EssentialInfoActivity reopened = start(EssentialInfoActivity.class);
        waitUntil("form filled again", () -> "总经理".equals(text(reopened, R.id.EssentialInfoActivityposition)));
        assertEquals("杭州市西湖区文三路100号", text(reopened, R.id.EssentialInfoActivityaddressEt));
        assertEquals("liming_hotpot", text(reopened, R.id.EssentialInfoActivitywx));
    }

    @Test
    public void voiceThatFailsToPlayCanBeTappedAgain() {
        MyCardActivityNew card = card(VIP_MOBILE, "李明");
        // the host's player knows no clip, so preparing fails as with a voice file not yet downloaded
        click(card.findViewById(R.id.personSetActivityPlayBt));
        waitForToast("播放失败");
        // The play button stays visible after the failure, so the user can tap it again.
        assertTrue(card.findViewById(R.id.personSetActivityPlayBt).isShown());
    }

    @Test
    public void loggedOutUserLogsInOnTheWayToTheCard() {
        // This test undoes the logged-in state the base setup may leave, then sets the same flags
        // the other suites set.
        KvUserInfo.INSTANCE.outLogin();
        agreementAccepted();
        KvUserInfo.INSTANCE.setShowGuide(false);
        MainActivity main = start(MainActivity.class);
        click(textView(main.findViewById(R.id.tab), "我的"));
        click(main.findViewById(R.id.myCard));
        LoginCodeActivity login = (LoginCodeActivity) follow(main, LoginCodeActivity.class);
        loginAs(login, VIP_MOBILE);
        // The login screen is finished by hand with RESULT_OK and its result delivered to
        // MainActivity, which must then go on to the card; idle lets that follow-up run.
        login.setResult(Activity.RESULT_OK);
        login.finish();
        shadowOf(main).receiveResult(login.getIntent(), Activity.RESULT_OK, null);
        idle();
        MyCardActivityNew card = (MyCardActivityNew) follow(main, MyCardActivityNew.class);
        waitOn(card, "card loaded", () -> "李明".equals(text(card, R.id.tvName)));
    }

    @Test
    public void basicInfoWithoutRequiredFieldIsNotSaved() {
        MyCardActivityNew card = card(VIP_MOBILE, "李明");
        click(card.findViewById(R.id.grxx));
        EssentialInfoActivity info = (EssentialInfoActivity) follow(card, EssentialInfoActivity.class);
        waitUntil("form filled", () -> "liming_hotpot".equals(text(info, R.id.EssentialInfoActivitywx)));
        ((EditText) info.findViewById(R.id.EssentialInfoActivitywx)).setText("");
        ((EditText) info.findViewById(R.id.EssentialInfoActivityName)).setText("李小明");
        click(info.findViewById(R.id.btnSure));
        waitForToast("微信不能为空");
        assertFalse(info.isFinishing());
        EssentialInfoActivity again = start(EssentialInfoActivity.class);
        waitUntil("server copy unchanged", () -> "liming_hotpot".equals(text(again, R.id.EssentialInfoActivitywx)));
        // The unchanged name and birthday prove the whole form was held back, not only the empty
        // field.
        assertEquals("李明", text(again, R.id.EssentialInfoActivityName));
        assertEquals("1990-01-01", text(again, R.id.EssentialInfoActivitybirthday));
    }

    @Test
    public void placeFoundOnTheMapGoesBackToTheBasicInfo() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        MyCardActivityNew card = card(USER_MOBILE, "王芳");
        click(card.findViewById(R.id.grxx));
        EssentialInfoActivity info = (EssentialInfoActivity) follow(card, EssentialInfoActivity.class);
        waitUntil("form filled", () -> "王芳".equals(text(info, R.id.EssentialInfoActivityName)));
        click(info.findViewById(R.id.text09));
        // The map intent is captured and started by hand so its result can be fed back to the form
        // below.
        Intent toMap = shadowOf(info).getNextStartedActivity();
        LoactionActivity map = start(LoactionActivity.class, toMap);
        View places = map.findViewById(R.id.LoactionActivityRv);
        // the address of the device's fix and the places there come back first: later, they would
        // replace the chosen place or the list it is chosen from
        waitOn(map, "places at the fix", () -> "浙江省杭州市西湖区文三路100号".equals(text(map, R.id.location_tv))
                && shows(places, "文三路100号") != null);
        ((EditText) map.findViewById(R.id.LoactionActivityEdit)).setText("西湖");
        waitOn(map, "places found", () -> shows(places, "西湖文化广场") != null);
        // row climbs from the text to its list row; clicking the row chooses that place.
        click(row(shows(places, "西湖文化广场")));
        click(map.findViewById(R.id.LoactionActivityQueryBt));
        assertTrue(map.isFinishing());
        // Hands the map's result code and data to the form as if the map had returned on its own.
        shadowOf(info).receiveResult(toMap, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        idle();
        // The region is shown as province, city and district joined by "-".
        assertEquals("浙江省-杭州市-拱墅区", text(info, R.id.quyuEt));
        // the WeChat-QR row saves the form and opens the QR screen
        click(info.findViewById(R.id.wxCodeLL));
        follow(info, EssentialWXCodeActivity.class);
        // A fresh form reads from the server, so the region and street here prove the save that
        // the QR row triggered.
        EssentialInfoActivity reopened = start(EssentialInfoActivity.class);
        waitUntil("region stored", () -> "浙江省-杭州市-拱墅区".equals(text(reopened, R.id.quyuEt)));
        assertEquals("浙江省杭州市拱墅区中山北路", text(reopened, R.id.EssentialInfoActivityaddressEt));
    }

    /** Stands for WeChat's provider: records the mini program the SDK asks it to launch. */
    public static class WeChatProvider extends ContentProvider {
        /**
         * Static so the test can read it after the SDK's query; it stays null until a launch
         * request arrives and is not reset between tests.
         */
        static String[] launched;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Only the launch request is recorded; every other query is ignored, and all methods
            // answer null or 0.
            if (uri.getPath().endsWith("launchWXMiniprogram")) {
                launched = args;
            }
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The signing certificate the WeChat SDK expects of the WeChat app. */
    static String weChatSignature() throws Exception {
        // Reads the SDK's private static constant by reflection so the installed package carries
        // the exact signature the SDK checks.
        Field f = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        f.setAccessible(true);
        return (String) f.get(null);
    }

    @Test
    public void previewOpensTheServersMiniProgramInWeChat() throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        // Together with the package name, this signature makes the SDK treat WeChat as installed
        // and genuine.
        weChat.signatures = new Signature[]{new Signature(weChatSignature())};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        // Registered under the SDK's authority so its launch query lands in WeChatProvider.
        Robolectric.setupContentProvider(WeChatProvider.class, "com.tencent.mm.sdk.comm.provider");

        MyCardActivityNew card = card(VIP_MOBILE, "李明");
        click(card.findViewById(R.id.textRight));
        waitUntil("mini program launched", () -> WeChatProvider.launched != null);
        // Elements 1 to 3 of the query's selection args are compared: copyOfRange with 1 and 4
        // takes exactly those three, the mini program name, its page path with the user's mobile,
        // and "0".
        assertArrayEquals(new String[]{"gh_card_miniapp", "pages/card/index?mobile=" + VIP_MOBILE, "0"},
                java.util.Arrays.copyOfRange(WeChatProvider.launched, 1, 4));
    }

    @Test
    public void chosenStyleIsSavedAndDrawnOnTheCard() {
        MyCardActivityNew card = card(VIP_MOBILE, "李明");
        assertTrue(card.findViewById(R.id.cardImage).isShown());
        click(card.findViewById(R.id.mpys));
        CardShowStyleEditActivity style = (CardShowStyleEditActivity) follow(card, CardShowStyleEditActivity.class);
        RecyclerView templates = style.findViewById(R.id.recyclerView1);
        // Six templates come from the server; scrolling to the sixth makes sure a view holder
        // exists for position 5 before it is clicked.
        waitUntil("templates", () -> templates.getAdapter() != null && templates.getAdapter().getItemCount() == 6);
        templates.scrollToPosition(5);
        idle();
        click(templates.findViewHolderForAdapterPosition(5).itemView);
        click(style.findViewById(R.id.tvSure));
        waitUntil("saved", style::isFinishing);
        // type 6 is drawn full width, without the card frame and its bottom bar
        MyCardActivityNew again = start(MyCardActivityNew.class);
        // A fresh card must draw the chosen style, proving it was stored on the server.
        waitUntil("type 6 drawn", () -> again.findViewById(R.id.llType6).isShown());
        assertFalse(again.findViewById(R.id.cardImage).isShown());
        assertFalse(again.findViewById(R.id.llBottom).isShown());
    }

    @Test
    public void introTagAndRecordedVoiceFillAnEmptyCard() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // a microphone that gives its samples in real time (16-bit mono, 44.1 kHz: 882 bytes in 10 ms)
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    // Sleeping 10 ms per read paces the samples like a real microphone, so the 300
                    // ms recording below yields about 30 reads, roughly 26 KB.
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                // Never returns more than the caller asked for.
                return Math.min(size, 882);
            }
        });
        MyCardActivityNew card = card(USER_MOBILE, "王芳");
        // This account's card starts empty, so the empty-state view is shown.
        assertTrue(card.findViewById(R.id.llEmpty).isShown());
        click(card.findViewById(R.id.tv_add));
        PersonSetActivity person = (PersonSetActivity) follow(card, PersonSetActivity.class);
        waitUntil("intro form", () -> person.findViewById(R.id.day_center_iv).isShown());

        // Whichever add button the form shows is tapped; which one is visible depends on the
        // form's state.
        click(person.findViewById(R.id.textAddFirst).isShown() ? person.findViewById(R.id.textAddFirst) : person.findViewById(R.id.textAdd));
        // The tag screen is started for a result, so it is taken from the for-result queue and its
        // answer delivered back below.
        Intent toTags = shadowOf(person).getNextStartedActivityForResult().intent;
        CardChooseTagActivity tags = start(CardChooseTagActivity.class, toTags);
        waitOn(tags, "labels", () -> shows(tags.findViewById(R.id.CardChooseTagActivityRv), "服务周到") != null);
        click(row(shows(tags.findViewById(R.id.CardChooseTagActivityRv), "服务周到")));
        click(tags.findViewById(R.id.textRight));
        waitUntil("tags saved", tags::isFinishing);
        shadowOf(person).receiveResult(toTags, shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        idle();

        // The centre button is tapped, about 300 ms of samples pass, then the top-right button;
        // the wait below needs the play button and a non-empty uploaded audio path.
        click(person.findViewById(R.id.day_center_iv));
        Thread.sleep(300);
        click(person.findViewById(R.id.personSetActivityRecordRightTopBt));
        waitOn(person, "voice uploaded", () -> person.findViewById(R.id.personSetActivityPlayBt).isShown()
                && !person.getCurAudioPath().isEmpty());
        ((EditText) person.findViewById(R.id.PersonSetActivityIntroduction)).setText("专业美发十五年");
        click(person.findViewById(R.id.activity_person_set_save));
        waitUntil("saved", person::isFinishing);

        waitUntil("card shows the intro", () -> card.findViewById(R.id.llContent).isShown()
                && "专业美发十五年".equals(text(card, R.id.tvMyDecs)));
        assertNotNull(shows(card.findViewById(R.id.flowLayout), "服务周到"));
        assertTrue(card.findViewById(R.id.llVoice).isShown());
    }

    @Test
    public void albumIsCreatedWithItsCoverAndNamesAreUnique() throws Exception {
        MyCardActivityNew card = card(VIP_MOBILE, "李明");
        click(card.findViewById(R.id.wdxc));
        MyAlbumActivity albums = (MyAlbumActivity) follow(card, MyAlbumActivity.class);
        View list = albums.findViewById(R.id.recyclerView);
        waitOn(albums, "albums", () -> shows(list, "门店环境") != null);

        // The first name is new and must be created; the second matches an existing album and must
        // be refused with a toast.
        for (String name : new String[]{"菜单", "门店环境"}) {
            click(albums.findViewById(R.id.tvAdd));
            CreateAlbumActivity create = (CreateAlbumActivity) follow(albums, CreateAlbumActivity.class);
            ((EditText) create.findViewById(R.id.edtName)).setText(name);
            click(create.findViewById(R.id.ivPic));
            Intent picker = shadowOf(create).getNextStartedActivityForResult().intent;
            File cover = File.createTempFile("cover", ".png");
            // A few bytes of PNG header, just enough for a file the upload can send.
            Files.write(cover.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            LocalMedia media = new LocalMedia();
            // The cover is given as the cropped path and returned under extra_result_media, in the
            // form the picker's result takes.
            media.setCutPath(cover.getPath());
            ArrayList<LocalMedia> picked = new ArrayList<>();
            picked.add(media);
            shadowOf(create).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_media", picked));
            click(create.findViewById(R.id.tvCreate));
            if (name.equals("菜单")) {
                waitUntil("created", create::isFinishing);
                waitUntil("listed", () -> shows(list, "菜单") != null);
            } else {
                waitForToast("相册名称已存在");
                assertFalse(create.isFinishing());
            }
        }
        click(row(shows(list, "菜单")));
        follow(albums, AlbumDetailActivity.class);
    }

    @Test
    public void photoMadeTheAlbumCoverKeepsTheAlbumName() {
        MyCardActivityNew card = card(VIP_MOBILE, "李明");
        click(card.findViewById(R.id.wdxc));
        MyAlbumActivity albums = (MyAlbumActivity) follow(card, MyAlbumActivity.class);
        waitOn(albums, "albums", () -> shows(albums.findViewById(R.id.recyclerView), "门店环境") != null);
        click(row(shows(albums.findViewById(R.id.recyclerView), "门店环境")));
        AlbumDetailActivity album = (AlbumDetailActivity) follow(albums, AlbumDetailActivity.class);
        waitOn(album, "photos", () -> shows(album.findViewById(R.id.recyclerView), "大堂") != null);
        click(shows(album.findViewById(R.id.recyclerView), "大堂"));
        // dialogView is the dialog opened by tapping the photo; its option makes that photo the
        // album cover.
        click(textView(dialogView(), "设为相册封面"));
        waitForToast("修改成功");
        // The album name must survive the cover change.
        assertEquals("门店环境", text(album, R.id.tvAlbumName));
    }

    @Test
    public void articlesPickedForTheCardAreListedOnIt() {
        MyCardActivityNew card = card(VIP_MOBILE, "李明");
        // The label counts the card's articles out of six allowed: one before, two after the pick.
        click(textView(card.findViewById(R.id.rvArticle), "+继续添加（1/6）"));
        ArticleNewActivity pick = (ArticleNewActivity) follow(card, ArticleNewActivity.class);
        View pager = pick.findViewById(R.id.mViewPager);
        waitOn(pick, "articles", () -> shows(pager, "美发店会员营销的五个方法") != null);
        // The selection area inside the row is tapped, not the row itself.
        click(row(shows(pager, "美发店会员营销的五个方法")).findViewById(R.id.rlSelect));
        click(pick.findViewById(R.id.btnSelectSure));
        waitUntil("saved", pick::isFinishing);
        // The count moving to 2/6 shows the card reloaded its list after the save.
        waitUntil("card lists both", () -> shows(card.findViewById(R.id.rvArticle), "+继续添加（2/6）") != null);
        assertNotNull(shows(card.findViewById(R.id.rvArticle), "美发店会员营销的五个方法"));
        assertNotNull(shows(card.findViewById(R.id.rvArticle), "餐饮门店如何做好短视频引流"));
    }

    @Test
    public void backgroundMusicIsChosenAndSwitchedOff() {
        MyCardActivityNew card = card(VIP_MOBILE, "李明");
        click(card.findViewById(R.id.ivMusic));
        MusicListActivity music = (MusicListActivity) follow(card, MusicListActivity.class);
        View list = music.findViewById(R.id.rl);
        waitOn(music, "music", () -> shows(list, "温暖时光") != null);
        // Tapping the row's description area chooses that track.
        click(row(shows(list, "温暖时光")).findViewById(R.id.rlDesc));
        waitForToast("选择成功");
        MusicListActivity again = start(MusicListActivity.class);
        View list2 = again.findViewById(R.id.rl);
        // The reopened list must mark only the chosen track.
        waitUntil("choice kept", () -> shows(list2, "温暖时光") != null
                && row(shows(list2, "温暖时光")).findViewById(R.id.ivSelect).isShown()
                && !row(shows(list2, "轻快午后")).findViewById(R.id.ivSelect).isShown());
        CompoundButton on = again.findViewById(R.id.switch1);
        // Choosing a track leaves background music on; tapping the switch turns it off.
        assertTrue(on.isChecked());
        click(on);
        waitForToast("背景音乐已关闭");
        MusicListActivity third = start(MusicListActivity.class);
        // A third start must find the switch off and the llShow view hidden, proving the off state
        // was stored.
        waitUntil("off kept", () -> !((CompoundButton) third.findViewById(R.id.switch1)).isChecked()
                && !third.findViewById(R.id.llShow).isShown());
    }
}
