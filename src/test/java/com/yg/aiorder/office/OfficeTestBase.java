package com.yg.aiorder.office;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.yg.aiorder.IndexActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.ServerTestBase;
import com.yg.aiorder.entnty.MainModeBean;
import com.yg.aiorder.logic.FDataHandle;
import com.yg.aiorder.util.ReplyDialog;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Helpers for the contract, archive, notice, report and settings tests: the module grid, lists, dialogs. */
public abstract class OfficeTestBase extends ServerTestBase {

    /** Taps module mdl in the home screen's module grid and returns the intent of the screen it starts. */
    static Intent openModule(IndexActivity home, String mdl, Class<? extends Activity> cls) throws Exception {
        final RecyclerView grid = (RecyclerView) home.findViewById(R.id.recycleview);
        waitFor("the module grid", () -> grid.getAdapter() != null);
        int pos = 0;
        for (MainModeBean.DataBean.ItemsBean b : FDataHandle.getIns().getMainModeBean().getData().getItems()) {
            if (b.getMdl_id().equals(mdl)) break;
            if ("1".equals(b.getEnable())) pos++;
        }
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        grid.findViewHolderForAdapterPosition(pos).itemView.performClick();
        return awaitStarted(cls);
    }

    /** The row views of a list (its header and footer left out). */
    static List<View> rowViews(ListView lv) {
        ListAdapter a = lv.getAdapter();
        if (a instanceof HeaderViewListAdapter) a = ((HeaderViewListAdapter) a).getWrappedAdapter();
        List<View> out = new ArrayList<>();
        for (int i = 0; a != null && i < a.getCount(); i++) out.add(a.getView(i, null, lv));
        return out;
    }

    /** The text of one view in each row. */
    static List<String> rows(ListView lv, int textId) {
        List<String> out = new ArrayList<>();
        for (View v : rowViews(lv)) out.add(((TextView) v.findViewById(textId)).getText().toString());
        return out;
    }

    /** The row view whose textId view shows text. */
    static View row(ListView lv, int textId, String text) {
        for (View v : rowViews(lv)) if (((TextView) v.findViewById(textId)).getText().toString().equals(text)) return v;
        return null;
    }

    /** Taps a list row as a user would (list positions count the header). */
    static void tapRow(ListView lv, int textId, String text) {
        int i = rows(lv, textId).indexOf(text);
        lv.performItemClick(null, i + lv.getHeaderViewsCount(), 0);
    }

    static void longPressRow(ListView lv, int textId, String text) {
        int i = rows(lv, textId).indexOf(text);
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, i + lv.getHeaderViewsCount(), 0);
    }

    /** The latest shown dialog of the type (progress dialogs left out), null when none. */
    static <T extends Dialog> T latest(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (type.isInstance(shown.get(i)) && !(shown.get(i) instanceof ProgressDialog)) return type.cast(shown.get(i));
        return null;
    }

    /** Types into the latest ReplyDialog and taps 确定. */
    static void reply(String text) {
        Dialog d = latest(ReplyDialog.class);
        ((EditText) find(d.getWindow().getDecorView(), EditText.class, null)).setText(text);
        find(d.getWindow().getDecorView(), TextView.class, "确定").performClick();
    }

    /** Taps the positive button of the latest AlertDialog. */
    static void confirm() {
        latest(AlertDialog.class).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps the item with this text in the latest AlertDialog's list. */
    static void choose(String item) {
        AlertDialog d = latest(AlertDialog.class);
        ListView lv = d.getListView();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            Object o = lv.getAdapter().getItem(i);
            String s = o instanceof CharSequence ? o.toString() : ((TextView) find(lv.getAdapter().getView(i, null, lv), TextView.class, null)).getText().toString();
            if (s.equals(item)) {
                shadowOf(d).clickOnItem(i);
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    static void awaitToast(final String text) throws Exception {
        waitFor("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The first view of the type (with this text, when text is given) under root. */
    static View find(View root, Class<? extends View> type, String text) {
        if (type.isInstance(root) && (text == null || ((TextView) root).getText().toString().equals(text))) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), type, text);
                if (v != null) return v;
            }
        return null;
    }

    static void tapText(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), TextView.class, text);
        assertNotNull("no view shows " + text, v);
        v.performClick();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
