/*
 * Robolectric tests for the school tab and ArticleActivity against the stub server. The first test
 * opens a tutorial article and a tutorial video from the school list and checks that neither
 * offers sharing or a contact card. The second reads an article as a guest and is sent to login on
 * share. It then reopens the article as a VIP user and checks that a failed share leaves no record
 * on the server, which myArticles reads directly.
 */
package com.video.edit.skt.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.video.edit.skt.R;
import com.video.edit.skt.dialog.ShareDialog;
import com.video.edit.skt.ui.activity.ArticleActivity;
import com.video.edit.skt.ui.activity.MainActivity;
import com.video.edit.skt.ui.activity.VideoDetailActivity;
import com.video.edit.skt.ui.mine.LoginCodeActivity;
import com.video.edit.skt.ui.school.SchoolSonFragment;
import com.video.edit.skt.util.KvUserInfo;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;

/** The school tab, and reading an article and sharing it. */
public class SchoolArticleTest extends ContentTestBase {

    /** The server's list of the logged-in user's shared articles, as JSON text. */
    static String myArticles() throws Exception {
        // The request goes straight to the stub server, outside the app, with the stored token in
        // the Skt-Authorization header. It therefore sees what the server recorded for this user,
        // asking for the first page of up to 20 entries.
        Request request = new Request.Builder().url(server.baseUrl() + "api/user/material/article/list?page=0&size=20")
                .header("Skt-Authorization", KvUserInfo.INSTANCE.getToken()).build();
        // try-with-resources closes the response after its whole body has been read as one string.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void schoolOpensTutorialArticlesAndVideos() {
        agreementAccepted();
        MainActivity main = start(MainActivity.class);
        login(main, VIP_MOBILE);
        click(textView(main.findViewById(R.id.tab), "学院"));
        Fragment school = main.getSupportFragmentManager().findFragmentByTag("main_frag_2");
        // The category tabs count as drawn once the 运营干货 label appears in the school fragment.
        waitUntil("category tabs", () -> textContaining(school.requireView(), "运营干货") != null);
        RecyclerView rv = list(school.getChildFragmentManager(), SchoolSonFragment.class);
        waitTitles(rv, "三分钟学会一键成片", "视频剪辑入门教程");
        assertFalse(rv.getChildAt(0).findViewById(R.id.videoTag).isShown());
        // Only the second entry, a video, shows the video tag.
        assertTrue(rv.getChildAt(1).findViewById(R.id.videoTag).isShown());

        click(rv.getChildAt(0));
        ArticleActivity article = (ArticleActivity) follow(main, ArticleActivity.class);
        waitUntil("tutorial text", () -> ((TextView) article.findViewById(R.id.content)).getText().toString()
                .contains("在首页点击一键成片"));
        // The title is checked only after the body text has loaded.
        assertEquals("三分钟学会一键成片", ((TextView) article.findViewById(R.id.title)).getText().toString());
        assertFalse("tutorials are not shared", article.findViewById(R.id.shareLayout).isShown());
        assertFalse("tutorials show no contact card", article.findViewById(R.id.cardLayout).isShown());

        click(rv.getChildAt(1));
        VideoDetailActivity video = (VideoDetailActivity) follow(main, VideoDetailActivity.class);
        View page = video.findViewById(R.id.vScrollViewGroup);
        // The wait ends once btnShare exists in the page, and the button must then be hidden.
        waitUntil("video page", () -> page.findViewById(R.id.btnShare) != null);
        assertFalse("school videos are not shared", page.findViewById(R.id.btnShare).isShown());
        assertNotNull(textContaining(page, "视频剪辑入门教程"));
    }

    @Test
    public void articleShowsCardAndShareFailureKeepsNoRecord() throws Exception {
        agreementAccepted();
        MainActivity main = start(MainActivity.class);
        // Logging out after start means the article below opens as a guest.
        KvUserInfo.INSTANCE.outLogin();
        // The second argument, 188, shows up again as the view count in the time line asserted for
        // the VIP user below.
        ArticleActivity.Companion.launch("402", main, "188", true);
        ArticleActivity guest = (ArticleActivity) follow(main, ArticleActivity.class);
        waitUntil("article", () -> "美发店会员营销的五个方法".contentEquals(((TextView) guest.findViewById(R.id.title)).getText()));
        assertTrue(((TextView) guest.findViewById(R.id.content)).getText().toString().contains("会员日、储值送"));
        assertFalse("no contact card for a guest", guest.findViewById(R.id.cardLayout).isShown());
        RecyclerView related = guest.findViewById(R.id.rv);
        // The related list includes the open article itself, in the middle.
        waitTitles(related, "餐饮门店如何做好短视频引流", "美发店会员营销的五个方法", "培训机构招生文案怎么写");
        // sharing asks for a login first
        click(guest.findViewById(R.id.share));
        // A guest's share tap starts the login screen instead of the share choices.
        Intent login = shadowOf(guest).getNextStartedActivity();
        assertEquals(LoginCodeActivity.class.getName(), login.getComponent().getClassName());

        login(main, VIP_MOBILE);
        // The article is launched again after login so that it loads as the VIP user.
        ArticleActivity.Companion.launch("402", main, "188", true);
        ArticleActivity article = (ArticleActivity) follow(main, ArticleActivity.class);
        // getArticleBen is non-null once the article data has arrived.
        waitUntil("article", () -> article.getArticleBen() != null);
        assertTrue("VIP sees own card", article.findViewById(R.id.cardLayout).isShown());
        assertEquals("李明", ((TextView) article.findViewById(R.id.userName)).getText().toString());
        assertEquals("发布于 2024-04-25 15:00:00   查看 188", ((TextView) article.findViewById(R.id.time)).getText().toString());

        click(article.findViewById(R.id.share));
        ShareDialog share = dialog(article, ShareDialog.class);
        assertNotNull("share choices", share);
        click(share.requireView().findViewById(R.id.wxFriend));
        // The share attempt ends in a toast starting with 分享失败.
        waitUntil("share result", () -> String.valueOf(toast()).startsWith("分享失败"));
        // After the failed share, the server's list of this user's articles must not contain
        // material 402.
        assertFalse("no record of a share that failed", myArticles().contains("\"materialId\":\"402\""));
    }
}
