/*
 * Robolectric tests for the material tab and the search screen, run against the stub server's
 * fixed catalogue. The first test narrows the four videos with the filter panel (top category,
 * sub-category, usage) and then with the category bar. It also checks that the poster and article
 * pages follow the same filter. The second test searches a keyword, checks the video, poster and
 * article result pages, and follows the search history that KvUserInfo keeps across SearchActivity
 * instances.
 */
package com.video.edit.skt.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.video.edit.skt.R;
import com.video.edit.skt.ui.activity.ArticleActivity;
import com.video.edit.skt.ui.activity.MainActivity;
import com.video.edit.skt.ui.search.SearchActivity;
import com.video.edit.skt.ui.source.SourceArticleFragment;
import com.video.edit.skt.ui.source.SourcePosterFragment;
import com.video.edit.skt.ui.source.SourceVideoFragment;
import com.video.edit.skt.util.KvUserInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The material library with its filter panel, and the search with its history. */
public class MaterialTest extends ContentTestBase {

    @Test
    public void libraryFiltersByCategoryAndUsageAndOpensArticles() {
        agreementAccepted();
        MainActivity main = start(MainActivity.class);
        login(main, VIP_MOBILE);
        click(textView(main.findViewById(R.id.tab), "素材"));
        Fragment source = main.getSupportFragmentManager().findFragmentByTag("main_frag_1");
        View root = source.requireView();
        RecyclerView videos = list(source.getChildFragmentManager(), SourceVideoFragment.class);
        // Unfiltered, the video page lists all four stub videos in this order.
        waitTitles(videos, "冬日暖锅，今晚就来一顿", "新品蛋糕上市，第二件半价", "春季发型推荐，预约立减", "暑期英语班火热报名中");

        // the panel: a sub-category and "not used yet", applied with ok
        click(root.findViewById(R.id.rightText));
        // rightText opens the panel sv. rv1, rv2 and rv3 hold the top category, sub-category and
        // usage choices, which are applied only by ok.
        assertTrue(root.findViewById(R.id.sv).isShown());
        click(textView(root.findViewById(R.id.rv1), "餐饮美食"));
        click(textView(root.findViewById(R.id.rv2), "火锅烧烤"));
        click(textView(root.findViewById(R.id.rv3), "使用过"));
        click(root.findViewById(R.id.ok));
        assertFalse(root.findViewById(R.id.sv).isShown());
        // With no titles given, the list is expected to be empty: no used video falls under 火锅烧烤.
        waitTitles(videos);
        click(root.findViewById(R.id.rightText));
        click(textView(root.findViewById(R.id.rv3), "未使用过"));
        // Only the usage choice changes here. The category picks from the earlier panel stay in
        // force, which leaves one video.
        clickAgain(root.findViewById(R.id.ok));
        waitTitles(videos, "冬日暖锅，今晚就来一顿");

        // the bar applies a top category at once, keeping the usage choice
        RecyclerView bar = root.findViewById(R.id.rv);
        bar.scrollToPosition(2);
        // A RecyclerView only has views for laid-out items, so the bar is scrolled and laid out
        // before the 美容美发 label is looked up.
        idle();
        click(textView(bar, "美容美发"));
        // The bar replaces the category but keeps 未使用过, so one video is left.
        waitTitles(videos, "春季发型推荐，预约立减");

        // a choice in the panel closed without ok is dropped
        click(root.findViewById(R.id.rightText));
        click(textView(root.findViewById(R.id.rv1), "教育培训"));
        click(root.findViewById(R.id.svBack));
        // svBack closes the panel without applying 教育培训, so the list stays unchanged.
        waitTitles(videos, "春季发型推荐，预约立减");

        // the poster page follows the same filter; the article page opens an article
        RecyclerView posters = list(source.getChildFragmentManager(), SourcePosterFragment.class);
        // Posters and articles obey the 美容美发 and usage filter set above.
        waitTitles(posters, "美甲优惠海报");
        RecyclerView articles = list(source.getChildFragmentManager(), SourceArticleFragment.class);
        waitTitles(articles, "美发店会员营销的五个方法");
        click(articles.getChildAt(0));
        ArticleActivity article = (ArticleActivity) follow(main, ArticleActivity.class);
        waitUntil("article", () -> "美发店会员营销的五个方法".contentEquals(
                ((TextView) article.findViewById(R.id.title)).getText()));
    }

    @Test
    public void searchFindsEveryKindAndKeepsHistory() {
        agreementAccepted();
        // The history is cleared first, so the exact-list assertions below do not see earlier
        // searches.
        KvUserInfo.INSTANCE.cleanSearchList();
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.search));
        SearchActivity search = (SearchActivity) follow(main, SearchActivity.class);
        View home = search.findViewById(R.id.fl);
        click(home.findViewById(R.id.search));
        // Searching with empty input only shows this toast.
        assertEquals("请先输入搜索的内容", toast());

        ((EditText) home.findViewById(R.id.input)).setText("新品");
        clickAgain(home.findViewById(R.id.search));
        // The keyword is stored in the history as soon as the search runs.
        assertEquals(List.of("新品"), KvUserInfo.INSTANCE.getSearchList());
        Fragment result = search.getSupportFragmentManager().findFragmentByTag("SearchActivity2");
        // Results live in the fragment tagged SearchActivity2, which holds the video, poster and
        // article pages.
        waitUntil("result page", result::isVisible);
        FragmentManager pages = result.getChildFragmentManager();
        waitTitles(list(pages, SourceVideoFragment.class), "新品蛋糕上市，第二件半价");
        waitTitles(list(pages, SourcePosterFragment.class), "烘焙新品海报");
        // No article matches 新品, so that page stays empty.
        waitTitles(list(pages, SourceArticleFragment.class));

        // back shows the history, which a new search screen still has
        search.onBackPressed();
        idle();
        // After back, the search home view shows the keyword as a history entry.
        assertTrue(textView(home.findViewById(R.id.historyGroup), "新品").isShown());
        // A fresh SearchActivity builds its history from KvUserInfo, and tapping an entry runs
        // that search again.
        SearchActivity again = start(SearchActivity.class);
        View group = again.findViewById(R.id.historyGroup);
        click(textView(group, "新品"));
        Fragment result2 = again.getSupportFragmentManager().findFragmentByTag("SearchActivity2");
        waitUntil("result page", result2::isVisible);
        waitTitles(list(result2.getChildFragmentManager(), SourceVideoFragment.class), "新品蛋糕上市，第二件半价");

        // clearing the history
        again.onBackPressed();
        // delete asks for confirmation in a dialog. Its submit empties both the history view and
        // the stored list.
        click(again.findViewById(R.id.delete));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(dialog.findViewById(R.id.submit));
        assertEquals(0, ((android.view.ViewGroup) group).getChildCount());
        assertTrue(KvUserInfo.INSTANCE.getSearchList().isEmpty());
        assertNotNull(again);
    }
}
