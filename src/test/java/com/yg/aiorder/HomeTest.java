/*
 * Checks the home screen's first load. For admin, the dashboard figures are derived from the
 * stored orders, and they change after a new order is stored and MainFragment.onRefresh runs. For
 * the sales user, the module tab shows the company and 8 modules, and tapping the first tile
 * starts ContactsActivity. Amounts are shown in 万 with two decimals, so 41100 becomes ¥ 4.11万.
 */
package com.yg.aiorder;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.yg.aiorder.fragment.MainFragment;
import com.yg.aiorder.ui.Contact.ContactsActivity;

import org.junit.Test;

import stubserver.Store;

/** Job: the home screen's first load against the server (dashboard tab, module tab). */
public class HomeTest extends ServerTestBase {

    @Test
    public void dashboardShowsFiguresComputedFromStoredOrdersAndRefreshes() throws Exception {
        IndexActivity home = loginToHome("admin");
        awaitDashboard(home);
        assertEquals("广州康达医疗器械", text(home, R.id.tv_agency_name));
        assertEquals("¥ 500.00万", text(home, R.id.tv_target));
        assertEquals("¥ 4.11万", text(home, R.id.tv_achieved)); // this year's orders of the agency: 41100
        assertEquals("张经理", text(home, R.id.tv_champion_group)); // under 团长排行
        assertEquals("广州市第一人…", text(home, R.id.tv_champion_customer)); // under 销售额排行
        assertEquals("1 1 1", text(home, R.id.tv_batch1) + " " + text(home, R.id.tv_batch2) + " " + text(home, R.id.tv_batch3));
        assertEquals("2 3 2", text(home, R.id.tv_notApply) + " " + text(home, R.id.tv_notStoreIn) + " " + text(home, R.id.tv_notCheck));

        // Order 900 (2 at 5000) adds 10000, taking this year's total from 41100 to 51100, shown as
        // ¥ 5.11万. It copies order 1's create time so it counts in the same year, and its customer
        // 3 becomes the top customer.
        add("sale_orders", "ose_id", "900", "usr_id", "1", "cst_id", "3", "ose_amount", "2", "ose_strike_price", "5000",
                "ose_create_time", Store.s(server.store.find("sale_orders", "ose_id", "1"), "ose_create_time"), "ose_is_apply", "1");
        // Each MainFragment found is refreshed by a direct call rather than by a swipe.
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f instanceof MainFragment) ((MainFragment) f).onRefresh();
        waitFor("the refreshed dashboard", () -> text(home, R.id.tv_achieved).equals("¥ 5.11万"));
        assertEquals("广州天河医药…", text(home, R.id.tv_champion_customer));
    }

    @Test
    public void modulesTabShowsCompanyAndEnabledModulesAndOpensOne() throws Exception {
        IndexActivity home = loginToHome("sales");
        RecyclerView grid = (RecyclerView) home.findViewById(R.id.recycleview);
        waitFor("the module grid", () -> grid.getAdapter() != null);
        assertEquals("广州康达医疗器械有限公司", text(home, R.id.tv_comname));
        assertEquals(8, grid.getAdapter().getItemCount()); // the modules of "sales" out of 18

        // Tile 0 is the first of the sales user's modules, module 1.
        tapTile(grid, 0);
        awaitStarted(ContactsActivity.class); // module 1, 往来单位
    }
}
