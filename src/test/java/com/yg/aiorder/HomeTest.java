package com.yg.aiorder;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.yg.aiorder.fragment.MainFragment;
import com.yg.aiorder.ui.Contact.ContactsActivity;

import org.junit.Test;

import java.util.concurrent.Callable;

import stubserver.Store;

/** Job: the home screen's first load against the server (dashboard tab, module tab). */
public class HomeTest extends ServerTestBase {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void awaitDashboard(final Activity home) throws Exception {
        waitFor("the dashboard", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !text(home, R.id.tv_agency_name).isEmpty();
            }
        });
    }

    @Test
    public void dashboardShowsFiguresComputedFromStoredOrdersAndRefreshes() throws Exception {
        final IndexActivity home = loginToHome("admin");
        awaitDashboard(home);
        assertEquals("广州康达医疗器械", text(home, R.id.tv_agency_name));
        assertEquals("¥ 500.00万", text(home, R.id.tv_target));
        assertEquals("¥ 4.11万", text(home, R.id.tv_achieved)); // this year's orders of the agency: 41100
        assertEquals("张经理", text(home, R.id.tv_champion_customer));
        assertEquals("广州市第一人…", text(home, R.id.tv_champion_group));
        assertEquals("1 1 1", text(home, R.id.tv_batch1) + " " + text(home, R.id.tv_batch2) + " " + text(home, R.id.tv_batch3));
        assertEquals("2 3 2", text(home, R.id.tv_notApply) + " " + text(home, R.id.tv_notStoreIn) + " " + text(home, R.id.tv_notCheck));

        JsonObject order = Store.obj("ose_id", "900", "usr_id", "1", "cst_id", "3", "ose_amount", "2", "ose_strike_price", "5000",
                "ose_create_time", Store.s(server.store.find("sale_orders", "ose_id", "1"), "ose_create_time"), "ose_is_apply", "1");
        server.store.table("sale_orders").add(order);
        try {
            for (Fragment f : home.getSupportFragmentManager().getFragments())
                if (f instanceof MainFragment) ((MainFragment) f).onRefresh();
            waitFor("the refreshed dashboard", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return text(home, R.id.tv_achieved).equals("¥ 5.11万");
                }
            });
            assertEquals("广州天河医药…", text(home, R.id.tv_champion_group));
        } finally {
            server.store.table("sale_orders").remove(order);
        }
    }

    @Test
    public void modulesTabShowsCompanyAndEnabledModulesAndOpensOne() throws Exception {
        final IndexActivity home = loginToHome("sales");
        final RecyclerView grid = (RecyclerView) home.findViewById(R.id.recycleview);
        waitFor("the module grid", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getAdapter() != null;
            }
        });
        assertEquals("广州康达医疗器械有限公司", text(home, R.id.tv_comname));
        assertEquals(8, grid.getAdapter().getItemCount()); // the modules of "sales" out of 18

        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        awaitStarted(ContactsActivity.class); // module 1, 往来单位
    }
}
