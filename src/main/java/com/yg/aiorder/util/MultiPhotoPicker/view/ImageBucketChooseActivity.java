/*
 * Runs a two-level gallery picker in one GridView. loadBuckets reads all external images from
 * MediaStore once, newest first, and groups them by album name. The shared adapter and click
 * listener check current to decide whether a cell is an album or an image. Tapping an album opens
 * it, tapping an image toggles it within the canAdd limit, and back returns to the album list with
 * the selection kept. Done stores a copy of the selection and notifies the caller. Leaving from
 * the top level keeps nothing.
 */
package com.yg.aiorder.util.MultiPhotoPicker.view;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yg.aiorder.AppApplication;
import com.yg.aiorder.R;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.ui.Collectionmatch.ApplyAddVoucherActivity;
import com.yg.aiorder.ui.PurchaseOrder.OrderPurchaseDetailActivity;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.MultiPhotoPicker.model.ImageBucket;
import com.yg.aiorder.util.MultiPhotoPicker.model.ImageItem;
import com.yg.aiorder.util.MultiPhotoPicker.util.CustomConstants;
import com.yg.aiorder.util.MultiPhotoPicker.util.ImageDisplayer;
import com.yg.aiorder.util.MultiPhotoPicker.util.IntentConstants;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 相册选图：先列出相册（MediaStore 按 bucket 分组），点开后勾选图片，最多 can_add_image_size 张。
 * 完成时把选中的图片放进 DataHandle.picimgs，并给打开本页的界面发消息 15（追加到它的图片列表）。
 */
public class ImageBucketChooseActivity extends Activity {
    /**
     * Albums are held in the order first met in the date-sorted query.
     */
    private final List<ImageBucket> buckets = new ArrayList<>();
    /**
     * Holds the selection across all albums, in the order tapped. Each entry also has isSelected
     * set, and toggle keeps the two in step.
     */
    private final List<ImageItem> selected = new ArrayList<>();
    /** 当前打开的相册，null 表示相册列表 */
    private ImageBucket current;
    private int canAdd;
    /** 打开本页的界面（打开时位于前台） */
    private Activity caller;
    private TextView title, done;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_bucket_choose);
        caller = AppApplication.getIns().getTopActivity();
        canAdd = getIntent().getIntExtra(IntentConstants.EXTRA_CAN_ADD_IMAGE_SIZE, CustomConstants.MAX_IMAGE_SIZE);
        title = (TextView) findViewById(R.id.picker_title);
        done = (TextView) findViewById(R.id.picker_done);
        loadBuckets();
        GridView grid = (GridView) findViewById(R.id.picker_grid);
        // The adapter has to exist before the first refresh, because refresh calls
        // notifyDataSetChanged on it.
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The same position is an album index at the top level and an image index inside
                // an album.
                if (current == null) {
                    current = buckets.get(position);
                } else {
                    toggle(current.imageList.get(position));
                }
                refresh();
            }
        });
        findViewById(R.id.picker_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        done.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finishWithSelection();
            }
        });
        refresh();
    }

    private void loadBuckets() {
        Map<String, ImageBucket> map = new LinkedHashMap<>();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                null, null, MediaStore.Images.Media.DATE_ADDED + " desc");
        // A null cursor leaves buckets empty, so the grid shows nothing.
        if (cursor == null) return;
        try {
            while (cursor.moveToNext()) {
                ImageItem item = new ImageItem();
                item.imageId = cursor.getString(0);
                item.sourcePath = cursor.getString(1);
                // Images with no album name are grouped under one default album.
                String name = cursor.isNull(2) ? "其它" : cursor.getString(2);
                ImageBucket bucket = map.get(name);
                // LinkedHashMap keeps first-seen order. Because rows come newest first, albums are
                // ordered by their newest image, and each list starts with its newest image.
                if (bucket == null) {
                    bucket = new ImageBucket();
                    bucket.bucketName = name;
                    bucket.imageList = new ArrayList<>();
                    map.put(name, bucket);
                }
                bucket.imageList.add(item);
                // count grows together with imageList here.
                bucket.count++;
            }
        } finally {
            cursor.close();
        }
        buckets.addAll(map.values());
    }

    private void toggle(ImageItem item) {
        if (item.isSelected) {
            item.isSelected = false;
            selected.remove(item);
        } else if (selected.size() >= canAdd) {
            LayoutUtil.toast("最多只能再选择" + canAdd + "张图片");
        } else {
            item.isSelected = true;
            selected.add(item);
        }
    }

    private void refresh() {
        title.setText(current == null ? "选择相册" : current.bucketName);
        // Shows the count against the limit, for example 2/3.
        done.setText("完成(" + selected.size() + "/" + canAdd + ")");
        adapter.notifyDataSetChanged();
    }

    private void finishWithSelection() {
        // With nothing selected, the page just closes and no message is sent.
        if (!selected.isEmpty()) {
            // A copy is stored before message 15 goes out, so later changes to selected do not
            // reach it. Any caller other than ApplyAddVoucherActivity, including null, goes to
            // OrderPurchaseDetailActivity.
            DataHandle.getIns().setPicimgs(new ArrayList<>(selected));
            if (caller instanceof ApplyAddVoucherActivity) {
                ApplyAddVoucherActivity.sendHandlerMessage(15, null);
            } else {
                OrderPurchaseDetailActivity.sendHandlerMessage(15, null);
            }
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Inside an album, back only returns to the album list, and the selection is kept.
        if (current != null) {
            current = null;
            refresh();
        } else {
            // At the top level, the page closes without storing the selection.
            super.onBackPressed();
        }
    }

    private class GridAdapter extends BaseAdapter {
        public int getCount() {
            return current == null ? buckets.size() : current.imageList.size();
        }

        public Object getItem(int position) {
            return current == null ? buckets.get(position) : current.imageList.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Each call builds a fresh cell, so what is drawn always follows the item's current
         * isSelected.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            // The image is 110dp tall. At density 2 that is 220px, and a selected image gets a
            // 13px green frame from size/16.
            int size = (int) (110 * getResources().getDisplayMetrics().density);
            LinearLayout cell = new LinearLayout(ImageBucketChooseActivity.this);
            cell.setOrientation(LinearLayout.VERTICAL);
            ImageView image = new ImageView(ImageBucketChooseActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            TextView text = new TextView(ImageBucketChooseActivity.this);
            text.setTextColor(Color.parseColor("#212121"));
            cell.addView(text);
            ImageItem item;
            // An album cell shows its first, newest image as the cover. Each album has at least
            // one image, because buckets are created only when an image is added.
            if (current == null) {
                ImageBucket bucket = buckets.get(position);
                item = bucket.imageList.get(0);
                text.setText(bucket.bucketName + "(" + bucket.count + ")");
            } else {
                item = current.imageList.get(position);
                text.setText(item.isSelected ? "✔ 已选" : "");
                int pad = item.isSelected ? size / 16 : 0;
                image.setPadding(pad, pad, pad, pad);
                image.setBackgroundColor(item.isSelected ? Color.parseColor("#43A047") : Color.TRANSPARENT);
            }
            ImageDisplayer.getInstance(ImageBucketChooseActivity.this).displayBmp(image, item.thumbnailPath, item.sourcePath);
            return cell;
        }
    }
}
