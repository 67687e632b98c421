/*
 * A single Robolectric test of the publish screen. goNextEdit is called with a clip and cover
 * written to local storage, as after an export. The test then checks the fetched caption and its
 * clipboard copy, the toasts for a missing platform choice and missing apps, and one save to the
 * user's video list, read back through api. A second save is rejected. Third-party accounts for
 * both platforms are stored in KvUserInfo before the screen opens.
 */
package com.video.edit.skt.editor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.video.edit.skt.R;
import com.video.edit.skt.config.MyBridaTixRequest;
import com.video.edit.skt.http.entity.ThirdInfoBean;
import com.video.edit.skt.ui.activity.ForwardActivity;
import com.video.edit.skt.ui.activity.MainActivity;
import com.video.edit.skt.util.KvUserInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubserver.TestData;

/**
 * A finished edit of material video 201 goes to the publish screen: its caption is fetched and
 * copied, the video and cover are uploaded to Qiniu and saved to "my videos" once, and the
 * Douyin/Kwai share is refused when those apps are missing.
 */
public class PublishTest extends EditorTestBase {

    @Test
    public void finishedVideoIsCaptionedUploadedOnceAndSharedOnlyWithTheAppInstalled() throws Exception {
        MainActivity main = start(MainActivity.class);
        loginAs(main, VIP_MOBILE);
        KvUserInfo.INSTANCE.setDyInfo(new ThirdInfoBean("901", 0, 0, "2024-04-18 20:00:00", ""));
        KvUserInfo.INSTANCE.setKsInfo(new ThirdInfoBean("902", 0, 0, "2024-04-18 20:00:00", ""));
        // The clip bytes are kept so the uploaded video can be compared byte for byte after the
        // save.
        byte[] clip = TestData.mp4(64, 48, 2000);
        String video = LocalMedia.write(Environment.DIRECTORY_MOVIES, "export.mp4", clip).getPath();
        String cover = LocalMedia.write(Environment.DIRECTORY_PICTURES, "cover.png", LocalMedia.png(8, 8)).getPath();

        // what the editor does after exporting a material video: record it, then publish
        new MyBridaTixRequest().goNextEdit(main, "201", video, cover, null);
        ForwardActivity forward = (ForwardActivity) follow(main, ForwardActivity.class);
        EditText caption = forward.findViewById(R.id.input);
        waitFrames("caption", () -> "冬日暖锅，今晚就来一顿".contentEquals(caption.getText()));
        ClipboardManager clipboard = (ClipboardManager) forward.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("冬日暖锅，今晚就来一顿", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(forward.findViewById(R.id.submit));
        // Submitting with no platform chosen only shows a toast.
        assertEquals("请选择您要发布的平台", ShadowToast.getTextOfLatestToast());
        click(forward.findViewById(R.id.dy));
        click(forward.findViewById(R.id.submit));
        assertEquals("没有安装抖音客户端", ShadowToast.getTextOfLatestToast());
        click(forward.findViewById(R.id.ks));
        // A real 600 ms pause separates this submit from the one before; the same pause comes
        // before the second save.
        Thread.sleep(600);
        click(forward.findViewById(R.id.submit));
        assertEquals("没有安装快手客户端", ShadowToast.getTextOfLatestToast());

        click(forward.findViewById(R.id.submit2));
        waitFrames("saved to my videos", () -> ShadowToast.showedToast("保存成功"));
        JsonArray mine = JsonParser.parseString(api("api/user/material/video/list?page=0&size=20"))
                .getAsJsonObject().getAsJsonArray("data");
        // Exactly one entry shows the first save was recorded once.
        assertEquals(1, mine.size());
        JsonObject saved = mine.get(0).getAsJsonObject();
        assertEquals("201", saved.get("materialId").getAsString());
        // bytes fetches the stored URL; equality shows the video and cover reached storage
        // unchanged.
        assertArrayEquals(clip, bytes(saved.get("videoUrl").getAsString()));
        assertArrayEquals(Files.readAllBytes(new File(cover).toPath()), bytes(saved.get("videoCoverUrl").getAsString()));

        Thread.sleep(600);
        click(forward.findViewById(R.id.submit2));
        // The repeated save is rejected with a toast instead of being stored again.
        assertEquals("您已保存过该视频!", ShadowToast.getTextOfLatestToast());
    }
}
