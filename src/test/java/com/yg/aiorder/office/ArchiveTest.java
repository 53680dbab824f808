/*
 * Robolectric test of the archive review screens, run as admin against the stub server. The
 * @Before adds a product archive that waits for approval. The test goes from the type list with
 * its waiting counts to that type's archives and search, then to the detail, where it approves the
 * archive. It finally checks the store record and that both lists reload.
 */
package com.yg.aiorder.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.yg.aiorder.R;
import com.yg.aiorder.ServerTestBase;
import com.yg.aiorder.ui.fileexamine.ArchiveDetailActivity;
import com.yg.aiorder.ui.fileexamine.ArchiveList2Activity;
import com.yg.aiorder.ui.fileexamine.FileExamineListActivity;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

import stubserver.Store;

/** Job of module 17 (档案审核): archive types with waiting counts, one type's archives, approving one. */
public class ArchiveTest extends ServerTestBase {
    /**
     * The stored record; approving it writes adopted and adopt_user into this same object.
     */
    private JsonObject archive;

    @Before
    public void addArchive() {
        // archType 2 puts it under 产品档案, and adopted "0" counts it as waiting.
        archive = add("archives", "id", "90", "archType", "2", "name", "数字X射线摄影系统", "subname", "医疗器械注册证",
                "other", "国械注准20163300031", "user", "李业务", "time", "2030-01-01 10:00:00", "url", "/archive/90.html", "adopted", "0");
    }

    @Test
    public void typesThenArchivesWithSearchThenApproveOne() throws Exception {
        FileExamineListActivity types = openModule("admin", "档案审核", FileExamineListActivity.class);
        assertEquals("档案审核", text(types, R.id.title));
        ListView typeList = list(types);
        waitFor("the types", () -> rows(typeList, R.id.tv_name).equals(Arrays.asList("客户档案", "产品档案")));
        // One customer archive and two product archives wait, the second being the one added here.
        assertEquals(Arrays.asList("1", "2"), rows(typeList, R.id.tv_nun)); // waiting archives per type

        tapRow(typeList, R.id.tv_name, "产品档案");
        final ArchiveList2Activity list = start(ArchiveList2Activity.class);
        ListView lv = list(list);
        waitFor("the archives", () -> rows(lv, R.id.tv_name).equals(Arrays.asList("锁定接骨板", "数字X射线摄影系统")));
        assertEquals("李业务 创建于：2030-01-01 10:00:00", text(row(lv, R.id.tv_name, "数字X射线摄影系统"), R.id.tv_hint));

        search(list, "不存在的档案");
        // A search with no match empties the list and shows the no-data view.
        waitFor("the empty list", () -> rows(lv, R.id.tv_name).isEmpty() && list.findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE);
        // The search also matches the registration number held in the other field.
        search(list, "20163300031");
        waitFor("the search", () -> rows(lv, R.id.tv_name).equals(Arrays.asList("数字X射线摄影系统")));

        tapRow(lv, R.id.tv_name, "数字X射线摄影系统");
        ArchiveDetailActivity detail = start(ArchiveDetailActivity.class);
        assertEquals("http://127.0.0.1:" + server.port() + "/archive/90.html",
                shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl());
        detail.findViewById(R.id.tv_check).performClick();
        confirm();

        // Approval drops the product count from 2 to 1; both the record and the type list update
        // asynchronously, hence the wait.
        waitFor("the approval", () -> "1".equals(Store.s(archive, "adopted")) && rows(typeList, R.id.tv_nun).equals(Arrays.asList("1", "1")));
        assertTrue(detail.isFinishing());
        // The approver recorded is the admin user's name.
        assertEquals("张经理", Store.s(archive, "adopt_user"));
        waitFor("the reloaded archives", () -> rows(lv, R.id.tv_name).equals(Arrays.asList("锁定接骨板")));
    }
}
