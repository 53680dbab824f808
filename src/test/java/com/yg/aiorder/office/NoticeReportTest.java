/*
 * Robolectric tests that drive the notice centre and the report list against the stub server from
 * ServerTestBase, then check both what the screens show and what the server stored. The notice
 * test seeds one unread notice and walks the all, unread and read tabs and the search. It then
 * opens the notice in ShowWebViewActivity and expects the reader to be recorded. The report test
 * opens a report from module 15 in the same web screen. `load` fetches the page the WebView was
 * pointed at, sending the app's cookies, so that the page's body can be checked.
 */
package com.yg.aiorder.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yg.aiorder.IndexActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.ServerTestBase;
import com.yg.aiorder.ui.NoticeCenterActivity;
import com.yg.aiorder.ui.chart.ChartListActivity;
import com.yg.aiorder.ui.chart.ShowWebViewActivity;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Jobs: the notice centre ("more" on the home screen) and the reports of module 15, both shown in ShowWebViewActivity. */
public class NoticeReportTest extends ServerTestBase {

    /** Fetches a page as the WebView does: with the cookies the app set for its address. */
    static String load(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Sends the cookies CookieManager holds for this URL, so the stub server sees the same
        // session the app's WebView would use.
        c.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(url));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            // Copies the body one byte at a time until read returns -1, keeping the raw bytes so
            // that multi-byte UTF-8 characters are only decoded once the body is complete.
            for (int b; (b = in.read()) >= 0; ) out.write(b);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }

    @Test
    public void noticeTabsSearchAndReadingOne() throws Exception {
        // Seeds notice 90 unpinned (ntc_top 0) with an empty read_by array, so it starts unread
        // for every user; ntc_link is a path the app resolves against the server's address.
        JsonObject notice = add("notices", "ntc_id", "90", "ntc_title", "合同管理培训安排", "ntc_link", "/notice/90.html", "ntc_content", "周五下午培训",
                "ntc_top", "0", "stamp", "2030-01-01 09:00:00", "read_by", new JsonArray());
        IndexActivity home = loginToHome("admin");
        home.findViewById(R.id.tv_morenotice).performClick();
        final NoticeCenterActivity center = start(NoticeCenterActivity.class);
        ListView lv = list(center);
        // The other two titles come from the server's seed data; waitFor polls because the list
        // fills asynchronously after the request returns.
        waitFor("all notices", () -> rows(lv, R.id.tv_title).equals(Arrays.asList("关于年度盘点的通知", "合同管理培训安排", "新版本上线说明")));
        assertEquals(View.VISIBLE, row(lv, 0).findViewById(R.id.iv_istop).getVisibility()); // pinned first

        center.findViewById(R.id.tv_noread).performClick();
        // The unread tab holds the new notice and one seeded notice, so admin has already read the
        // pinned one.
        waitFor("unread notices", () -> rows(lv, R.id.tv_title).equals(Arrays.asList("合同管理培训安排", "新版本上线说明")));
        center.findViewById(R.id.tv_read).performClick();
        waitFor("read notices", () -> rows(lv, R.id.tv_title).equals(Arrays.asList("关于年度盘点的通知")));
        center.findViewById(R.id.tv_all).performClick();
        waitFor("all notices", () -> rows(lv, R.id.tv_title).size() == 3);
        // The right-hand image opens a search prompt, and `reply` answers it with the keyword.
        center.findViewById(R.id.rimg_right).performClick();
        reply("培训");
        waitFor("the search", () -> rows(lv, R.id.tv_title).equals(Arrays.asList("合同管理培训安排")));

        tapRow(lv, R.id.tv_title, "合同管理培训安排");
        ShowWebViewActivity page = start(ShowWebViewActivity.class);
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        // The page URL is the server's local address followed by the notice's ntc_link.
        assertEquals("http://127.0.0.1:" + server.port() + "/notice/90.html", url);
        assertTrue(load(url).contains("周五下午培训"));
        // Opening the notice appended the reader's id, here "1", to the stored read_by array.
        assertEquals("[\"1\"]", notice.get("read_by").toString());

        Toolbar bar = (Toolbar) page.findViewById(R.id.tool_bar);
        assertEquals("通知", bar.getTitle().toString());
        // The Toolbar's navigation button is its only ImageButton, so the lookup by class finds
        // it.
        find(bar, android.widget.ImageButton.class, null).performClick(); // back: the notice centre reloads
        assertTrue(page.isFinishing());
        waitFor("the reloaded notices", () -> rows(lv, R.id.tv_title).size() == 3);
        center.findViewById(R.id.tv_read).performClick();
        // After going back, the read tab lists notice 90 as well, which shows the list was fetched
        // again.
        waitFor("the notice now read", () -> rows(lv, R.id.tv_title).equals(Arrays.asList("关于年度盘点的通知", "合同管理培训安排")));
    }

    @Test
    public void reportListOpensAReportPage() throws Exception {
        // openModule logs in as admin and opens the module whose title is 统计分析.
        ChartListActivity list = openModule("admin", "统计分析", ChartListActivity.class);
        ListView lv = list(list);
        waitFor("the reports", () -> rows(lv, R.id.tv_name).equals(Arrays.asList("月度销售报表", "库存周转报表")));
        tapRow(lv, R.id.tv_name, "库存周转报表");
        ShowWebViewActivity page = start(ShowWebViewActivity.class);
        assertEquals("库存周转报表", ((Toolbar) page.findViewById(R.id.tool_bar)).getTitle().toString());
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        // The second report row maps to report id 2 on the server.
        assertEquals("http://127.0.0.1:" + server.port() + "/report/2.html", url);
        assertTrue(load(url).contains("库存周转报表"));
    }
}
