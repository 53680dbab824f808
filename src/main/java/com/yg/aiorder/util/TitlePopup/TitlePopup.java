/*
 * Shows ActionItems as tappable text rows in a popup anchored below a view. addAction appends an
 * item and its row together, so row i in the layout always belongs to item i in actionItems.
 * show() relies on that pairing to restyle rows from the items' isSelect flags, and a row's click
 * handler relies on it to mark exactly one item selected before dismissing and calling the
 * listener with that item and its index.
 */
package com.yg.aiorder.util.TitlePopup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down menu under a title-bar view, one row per ActionItem in the order added. The selected
 * item (isSelect) is drawn highlighted; a tap selects it, closes the menu and reports it.
 */
public class TitlePopup extends PopupWindow {

	public interface OnItemOnClickListener {
		void onItemClick(ActionItem item, int position);
	}

	private final Context context;
	private final LinearLayout list;
	private final List<ActionItem> actionItems = new ArrayList<ActionItem>();
	private OnItemOnClickListener itemOnClickListener;

	/**
	 * Width and height go straight to PopupWindow as pixels or its layout constants; focusable
	 * plus outside-touchable lets a tap outside the menu close it.
	 */
	public TitlePopup(Context context, int width, int height) {
		super(context);
		this.context = context;
		setWidth(width);
		setHeight(height);
		setFocusable(true);
		setTouchable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
		list = new LinearLayout(context);
		list.setOrientation(LinearLayout.VERTICAL);
		setContentView(list);
	}

	public void addAction(ActionItem action) {
		if (action == null)
			return;
		actionItems.add(action);
		// A null action returns before anything is added, so these indexes stay contiguous.
		final int position = actionItems.size() - 1;
		int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
		TextView row = new TextView(context);
		row.setText(action.mTitle);
		row.setPadding(pad * 2, pad, pad * 2, pad);
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sets this item's flag and clears every other one, e.g. tapping row 2 of 4 leaves
				// only item 2 selected.
				for (int i = 0; i < actionItems.size(); i++)
					actionItems.get(i).isSelect = i == position;
				dismiss();
				if (itemOnClickListener != null)
					itemOnClickListener.onItemClick(actionItems.get(position), position);
			}
		});
		list.addView(row);
	}

	public void setItemOnClickListener(OnItemOnClickListener onItemOnClickListener) {
		this.itemOnClickListener = onItemOnClickListener;
	}

	public void show(View view) {
		for (int i = 0; i < actionItems.size(); i++) {
			// Boolean.TRUE.equals treats a null flag as not selected; colors are reapplied on each
			// show because a tap changes selection after the rows were last styled.
			boolean selected = Boolean.TRUE.equals(actionItems.get(i).isSelect);
			TextView row = (TextView) list.getChildAt(i);
			row.setTextColor(selected ? 0xFF1E88E5 : 0xFF333333);
			row.setBackgroundColor(selected ? 0xFFE3F2FD : 0x00000000);
		}
		showAsDropDown(view);
	}
}
