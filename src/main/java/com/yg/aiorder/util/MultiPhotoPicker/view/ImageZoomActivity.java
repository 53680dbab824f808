/*
 * Shows images full screen in a ViewPager with a position title. Web addresses load through the
 * shared image loader and local files through ImageDisplayer. The pager works on a private copy of
 * the intent's list. Deleting also removes the same index from a static list owned by another
 * screen, chosen by the "addvoucher" extra. The page closes itself when its last image is deleted.
 */
package com.yg.aiorder.util.MultiPhotoPicker.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yg.aiorder.R;
import com.yg.aiorder.ui.Collectionmatch.ApplyAddVoucherActivity;
import com.yg.aiorder.ui.PurchaseOrder.OrderPurchaseDetailActivity;
import com.yg.aiorder.util.MultiPhotoPicker.model.ImageItem;
import com.yg.aiorder.util.MultiPhotoPicker.util.ImageDisplayer;
import com.yg.aiorder.util.MultiPhotoPicker.util.IntentConstants;
import com.yg.aiorder.util.imageloader.ImageLoaderFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看已选图片（左右滑动），可编辑时可删除当前图片。删除直接作用于打开本页的界面的图片列表：
 * "addvoucher" 为 true 时是 ApplyAddVoucherActivity.mDataList，否则 OrderPurchaseDetailActivity.mDataList
 * （仅 "Editable" 为 true 时可删）。
 */
public class ImageZoomActivity extends Activity {
    /**
     * A copy of the passed list, from which the pages and title are built.
     */
    private final List<ImageItem> items = new ArrayList<>();
    private List<ImageItem> target;
    private ViewPager pager;
    private TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_zoom);
        List<ImageItem> list = (List<ImageItem>) getIntent().getSerializableExtra(IntentConstants.EXTRA_IMAGE_LIST);
        if (list != null) items.addAll(list);
        boolean addVoucher = getIntent().getBooleanExtra("addvoucher", false);
        // addvoucher alone is enough to allow deletion, whatever Editable says.
        boolean editable = addVoucher || getIntent().getBooleanExtra("Editable", false);
        target = addVoucher ? ApplyAddVoucherActivity.mDataList : OrderPurchaseDetailActivity.mDataList;
        title = (TextView) findViewById(R.id.zoom_title);
        pager = (ViewPager) findViewById(R.id.zoom_pager);
        pager.setAdapter(new ZoomAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public void onPageSelected(int position) {
                showTitle();
            }
        });
        // showTitle is also called directly, so the title is set even when no page-change event
        // fires for the starting page.
        pager.setCurrentItem(getIntent().getIntExtra(IntentConstants.EXTRA_CURRENT_IMG_POSITION, 0));
        showTitle();
        findViewById(R.id.zoom_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        View delete = findViewById(R.id.zoom_delete);
        delete.setVisibility(editable ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                deleteCurrent();
            }
        });
    }

    private void deleteCurrent() {
        int position = pager.getCurrentItem();
        // An empty list leaves nothing to delete. target is trimmed only when it has an entry at
        // that index.
        if (position >= items.size()) return;
        if (position < target.size()) target.remove(position);
        items.remove(position);
        if (items.isEmpty()) {
            finish();
            return;
        }
        // getItemPosition returns POSITION_NONE, so every page is rebuilt and the deleted image
        // does not stay on screen. The pager then clamps its current item, so deleting page 3 of 3
        // leaves the title as 2/2.
        pager.getAdapter().notifyDataSetChanged();
        showTitle();
    }

    private void showTitle() {
        // Positions are shown from 1, so index 0 of 4 reads 1/4.
        title.setText((pager.getCurrentItem() + 1) + "/" + items.size());
    }

    private class ZoomAdapter extends PagerAdapter {
        public int getCount() {
            return items.size();
        }

        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(ImageZoomActivity.this);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageItem item = items.get(position);
            // The source path is preferred, and any path containing "http" goes to the network
            // loader.
            String path = item.sourcePath != null ? item.sourcePath : item.thumbnailPath;
            if (path != null && path.contains("http")) {
                ImageLoaderFactory.getLoader().displayImage(image, path, null);
            } else {
                ImageDisplayer.getInstance(ImageZoomActivity.this).displayBmp(image, item.thumbnailPath, item.sourcePath);
            }
            container.addView(image);
            return image;
        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
