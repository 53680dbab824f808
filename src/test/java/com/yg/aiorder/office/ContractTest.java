/*
 * Robolectric tests of the contract module, run as admin against the stub server. newTag adds a
 * contract dated later than the seeded ones and has its agreements removed after the test. The
 * @Before keeps the user lists and change times of every contract, which the tests alter. The
 * tests go from ContractListActivity to one contract's ContractManageListActivity. From there they
 * open SaleAgreementActivity, which starts ModelListActivity to pick models, and they assert on
 * the store records the app changes.
 */
package com.yg.aiorder.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.yg.aiorder.R;
import com.yg.aiorder.ServerTestBase;
import com.yg.aiorder.ui.Contract.ContractListActivity;
import com.yg.aiorder.ui.Contract.ContractManageListActivity;
import com.yg.aiorder.ui.Contract.SaleAgreementActivity;
import com.yg.aiorder.ui.ModelListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import stubserver.Store;

/** Jobs of module 16 (合同管理): contracts, a contract's agreements and relations, one sale agreement. */
public class ContractTest extends ServerTestBase {
    /**
     * The contract from the latest newTag call; the removal filter and the assertions read it.
     */
    private JsonObject tag;

    /** A contract of the test's own, newest (so first in the list); its agreements are removed after the test. */
    private JsonObject newTag(String name) {
        // Its 2030 dates sort it above the seeded contracts, so it appears first in the list.
        tag = add("agreement_tags", "ast_id", server.store.nextId("agreement_tags", "ast_id"), "ast_name", name, "ast_change_time", "2030-01-01 10:00:00",
                "create_stamp", "2030-01-01 10:00:00", "cst_ids", new JsonArray(), "usr_ids", new JsonArray());
        // Agreements saved through the app for this contract are removed after the test.
        removeAfter("agreements", a -> Store.s(a, "ast_id").equals(Store.s(tag, "ast_id")));
        return tag;
    }

    /** Relating a user to a contract takes it from the others; even a refused deletion renews a contract's change time. */
    @Before
    public void keepRelations() {
        // Every contract is covered, because the test that relates a user also edits another
        // contract's usr_ids.
        for (JsonObject t : server.store.table("agreement_tags")) keep(t, "usr_ids", "ast_change_time");
    }

    private ContractListActivity openList() throws Exception {
        ContractListActivity list = openModule("admin", "合同管理", ContractListActivity.class);
        ListView lv = list(list);
        // A seeded contract appearing is the sign that the first page has loaded.
        waitFor("the contracts", () -> rows(lv, R.id.tv_name).contains("2024年度骨科带量采购"));
        return list;
    }

    private ContractManageListActivity openTag(ContractListActivity list, String name) throws Exception {
        ListView lv = list(list);
        waitFor(name, () -> rows(lv, R.id.tv_name).contains(name));
        tapRow(lv, R.id.tv_name, name);
        return start(ContractManageListActivity.class);
    }

    @Test
    public void listAddSearchAndLongPressDeleteButNotWithAgreements() throws Exception {
        ContractListActivity list = openList();
        ListView lv = list(list);
        // tv_num shows the contract's two agreements, and that is why the deletion below is
        // refused.
        assertEquals("2", text(row(lv, R.id.tv_name, "2024年度骨科带量采购"), R.id.tv_num));
        longPressRow(lv, R.id.tv_name, "2024年度骨科带量采购"); // it still has agreements
        confirm();
        awaitToast("该合同下还有销售合同，不能删除");
        assertNotNull(server.store.find("agreement_tags", "ast_name", "2024年度骨科带量采购"));

        // The removal is registered by name, because the new contract's id is only known once the
        // app creates it.
        removeAfter("agreement_tags", t -> Store.s(t, "ast_name").equals("新增测试合同"));
        list.findViewById(R.id.rimgright).performClick();
        reply("新增测试合同");
        waitFor("the new contract", () -> rows(lv, R.id.tv_name).get(0).equals("新增测试合同"));
        assertNotNull(server.store.find("agreement_tags", "ast_name", "新增测试合同"));

        search(list, "新增测试");
        waitFor("the search", () -> rows(lv, R.id.tv_name).equals(Arrays.asList("新增测试合同")));

        longPressRow(lv, R.id.tv_name, "新增测试合同");
        confirm();
        // Waiting for another seeded contract proves the list has reloaded, not just that the row
        // vanished.
        waitFor("the list without it", () -> rows(lv, R.id.tv_name).contains("检验试剂集采") && !rows(lv, R.id.tv_name).contains("新增测试合同"));
        assertNull(server.store.find("agreement_tags", "ast_name", "新增测试合同"));
    }

    @Test
    public void renameAContractOnItsScreenThenBackInTheListEachContractShowsOnce() throws Exception {
        newTag("改名前合同");
        openModule(loginToHome("admin"), "合同管理");
        // The list is built by hand so the test can stop it while the contract screen is open and
        // later restart it, as when the user goes back.
        ActivityController<ContractListActivity> c = Robolectric.buildActivity(ContractListActivity.class, awaitStarted(ContractListActivity.class)).setup();
        final ContractManageListActivity manage = openTag(c.get(), "改名前合同");
        c.pause().stop();
        manage.findViewById(R.id.tv_name).performClick();
        reply("2024年度骨科带量采购"); // another contract's name
        // A name that another contract already has is refused.
        awaitToast("合同名称已存在");
        manage.findViewById(R.id.tv_name).performClick();
        reply("改名后合同");
        waitFor("the new name", () -> text(manage, R.id.tv_name).equals("改名后合同"));
        assertEquals("改名后合同", Store.s(tag, "ast_name"));

        // Pending replies are let through before finishing, so the rename is complete before the
        // list comes back.
        settle();
        manage.finish();
        c.restart().resume();
        ListView lv = list(c.get());
        waitFor("the renamed contract", () -> rows(lv, R.id.tv_name).contains("改名后合同") && !rows(lv, R.id.tv_name).contains("改名前合同"));
        // The row count equals the number of stored contracts, so no contract appears twice after
        // the restart.
        assertEquals(server.store.table("agreement_tags").size(), rows(lv, R.id.tv_name).size());
    }

    @Test
    public void relateCustomerAndUserToAContract() throws Exception {
        final JsonObject t = newTag("关联测试合同");
        final ContractManageListActivity manage = openTag(openList(), "关联测试合同");
        ListView lv = list(manage);
        assertEquals("关联测试合同", text(manage, R.id.tv_name));

        // Tapping the decor view by text finds the tab wherever it sits.
        assertTrue(tap(manage.getWindow().getDecorView(), "关联单位"));
        waitFor("the customers", () -> rows(lv, R.id.tv_name).contains("广州天河医药贸易有限公司"));
        row(lv, R.id.tv_name, "广州天河医药贸易有限公司").findViewById(R.id.tv_num).performClick();
        confirm();
        waitFor("the related customer", () -> "已关联".equals(text(row(lv, R.id.tv_name, "广州天河医药贸易有限公司"), R.id.tv_thirdleft)));
        // Relating customer 3 adds its id to the contract's cst_ids.
        assertTrue(t.getAsJsonArray("cst_ids").contains(new JsonPrimitive("3")));

        assertTrue(tap(manage.getWindow().getDecorView(), "关联用户"));
        waitFor("the users", () -> rows(lv, R.id.tv_name).contains("王库管"));
        // 李业务 belongs to another contract: relating asks to move it here
        assertEquals("2024年度骨科带量采购", text(row(lv, R.id.tv_name, "李业务"), R.id.tv_content));
        row(lv, R.id.tv_name, "李业务").findViewById(R.id.tv_num).performClick();
        confirm();
        waitFor("the related user", () -> "关联测试合同".equals(text(row(lv, R.id.tv_name, "李业务"), R.id.tv_content)));
        assertEquals("[\"2\"]", t.getAsJsonArray("usr_ids").toString());
        // User 2 was moved, so contract 2 no longer lists it.
        assertFalse(server.store.find("agreement_tags", "ast_id", "2").getAsJsonArray("usr_ids").contains(new JsonPrimitive("2")));
    }

    /** Picks a model on the ModelListActivity the agreement screen starts, and hands the result back. */
    private void pickModel(SaleAgreementActivity form, int row, String model) throws Exception {
        // The intent is taken from the started activity, so the picker opens with the same request
        // the form made.
        Intent i = awaitStarted(ModelListActivity.class);
        ModelListActivity models = open(ModelListActivity.class, i);
        ListView lv = list(models);
        waitFor("the models", () -> rows(lv, R.id.tv_cname).contains(model));
        tapRow(lv, R.id.tv_cname, model);
        assertTrue(models.isFinishing());
        // Robolectric does not return the result by itself; the form then shows the chosen model,
        // which is awaited below.
        shadowOf(form).receiveResult(i, Activity.RESULT_OK, null);
        waitFor(model, () -> text(form, row).equals(model));
    }

    @Test
    public void addAnAgreementWithGiftAfterARefusedSaveThenViewAndEditIt() throws Exception {
        newTag("新增销售合同测试");
        final ContractManageListActivity manage = openTag(openList(), "新增销售合同测试");
        manage.findViewById(R.id.rimgright).performClick();
        final SaleAgreementActivity form = start(SaleAgreementActivity.class);
        assertEquals("添加销售合同", text(form, R.id.title));
        // The category list loads asynchronously, so the field is tapped again until the dialog
        // shows all three categories.
        waitFor("the product lists", () -> { form.findViewById(R.id.ll_fenlei).performClick(); return latest(AlertDialog.class).getListView().getCount() == 3; });
        choose(form.findViewById(R.id.ll_fenlei), "检验试剂");
        form.findViewById(R.id.right).performClick(); // no model chosen yet
        // A category alone is not enough to save, and the form stays open.
        awaitToast("请选择产品型号");
        assertFalse(form.isFinishing());
        waitFor("the products", () -> { form.findViewById(R.id.ll_pdtname).performClick(); return latest(AlertDialog.class).getListView().getCount() == 1; });
        choose(form.findViewById(R.id.ll_pdtname), "血糖检测试剂盒");
        form.findViewById(R.id.ll_pdttype).performClick();
        pickModel(form, R.id.tv_pdttype, "GLU-50");
        form.findViewById(R.id.ll_htpdtname).performClick();
        reply("血糖试剂（合同）");
        form.findViewById(R.id.ll_price).performClick();
        reply("175.5");
        // The second product set is the gift: 20 bought with 2 free.
        choose(form.findViewById(R.id.ll_pdtfenlei), "骨科耗材");
        choose(form.findViewById(R.id.ll_pdtname2), "骨科螺钉");
        form.findViewById(R.id.ll_pdttype2).performClick();
        pickModel(form, R.id.tv_pdttype2, "SC-3.5x30");
        type(form, R.id.et_buycount, "20");
        type(form, R.id.et_freecount, "2");
        form.findViewById(R.id.right).performClick();

        waitFor("the saved agreement", form::isFinishing);
        // The contract is new, so the only agreement under its id is the one just saved.
        JsonObject a = server.store.all("agreements", "ast_id", Store.s(tag, "ast_id")).get(0);
        ListView lv = list(manage);
        waitFor("the list with it", () -> rows(lv, R.id.tv_name).equals(Arrays.asList("血糖试剂（合同）")));
        // The gift product marks the row with 有配套产品.
        assertEquals("有配套产品", text(row(lv, 0), R.id.tv_thirdleft));
        row(lv, 0).findViewById(R.id.rl_all).performClick();
        final SaleAgreementActivity view = start(SaleAgreementActivity.class);
        waitFor("the agreement", () -> text(view, R.id.tv_pdttype).equals("GLU-50"));
        assertEquals("合同详情", text(view, R.id.title));
        assertEquals("新增销售合同测试 检验试剂 血糖检测试剂盒 50人份 175.5", String.join(" ", text(view, R.id.tv_htname),
                text(view, R.id.tv_fenlei), text(view, R.id.tv_pdtname), text(view, R.id.tv_typeremark), text(view, R.id.tv_price)));
        assertEquals("骨科耗材 骨科螺钉 SC-3.5x30 皮质骨螺钉 30mm 20 2", String.join(" ", text(view, R.id.tv_pdtfenlei), text(view, R.id.tv_pdtname2),
                text(view, R.id.tv_pdttype2), text(view, R.id.tv_typeremark2), text(view, R.id.et_buycount), text(view, R.id.et_freecount)));

        // edit mode: the screen opened with the agreement and no isView/isAdd (nothing in the app starts it so)
        Intent edit = new Intent(manage, SaleAgreementActivity.class).putExtra("ase_id", Store.s(a, "ase_id"))
                .putExtra("ast_id", Store.s(tag, "ast_id")).putExtra("name", "新增销售合同测试");
        final SaleAgreementActivity editor = open(SaleAgreementActivity.class, edit);
        waitFor("the agreement", () -> text(editor, R.id.tv_price).equals("175.5"));
        assertEquals("编辑销售合同", text(editor, R.id.title));
        editor.findViewById(R.id.ll_price).performClick();
        reply("168");
        // The adapter is kept to detect the list reloading, which replaces the adapter.
        final Object shown = lv.getAdapter();
        editor.findViewById(R.id.right).performClick();
        waitFor("the saved change and the reloaded list", () -> editor.isFinishing() && lv.getAdapter() != shown);
        // The price is stored as 168; pmd_id 4 and at_pmd_id 3 are the models picked, GLU-50 and
        // SC-3.5x30.
        assertEquals("168 4 3", Store.s(a, "ase_unit_price") + " " + Store.s(a, "pmd_id") + " " + Store.s(a, "at_pmd_id"));
    }
}
