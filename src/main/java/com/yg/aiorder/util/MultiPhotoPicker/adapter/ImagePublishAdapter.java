/*
 * Feeds a grid of picked images to an AdapterView: one cell per ImageItem, plus a trailing add
 * cell while the list holds fewer than CustomConstants.MAX_IMAGE_SIZE items. getCount, getItem and
 * isShowAddItem all read the caller's list directly. Changing that list and calling
 * notifyDataSetChanged is therefore enough to redraw the grid. getView chooses a loader per item:
 * paths containing "http" go through xUtils BitmapUtils, and all others go through ImageDisplayer
 * with the thumbnail and source paths.
 */
package com.yg.aiorder.util.MultiPhotoPicker.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.yg.aiorder.R;
import com.yg.aiorder.util.MultiPhotoPicker.model.ImageItem;
import com.yg.aiorder.util.MultiPhotoPicker.util.CustomConstants;
import com.yg.aiorder.util.MultiPhotoPicker.util.ImageDisplayer;

import java.util.ArrayList;
import java.util.List;

public class ImagePublishAdapter extends BaseAdapter {

    private Context mContext;
    private List<ImageItem> mDataList = new ArrayList<ImageItem>();
    private BitmapUtils bitmapUtils;


    /**
     * Stores the caller's list reference, so the caller's later edits appear on the next redraw.
     * The BitmapUtils load-failed image is configured once here.
     */
    public ImagePublishAdapter(Context c, List<ImageItem> mDataList) {
        mContext = c;
        this.mDataList = mDataList;
        bitmapUtils = new BitmapUtils(c);
        bitmapUtils.configDefaultLoadFailedImage(R.drawable.ic_launcher);
    }


    @Override
    public int getCount() {
        // Example with MAX_IMAGE_SIZE 4: 2 items give 3 cells (2 images and the add cell), and 4
        // items give 4 cells with no add cell. A null list gives only the add cell.
        int count = 1;
        if (mDataList == null) {
            count = 1;
        } else if (mDataList.size() == CustomConstants.MAX_IMAGE_SIZE) {
            count = mDataList.size();
        } else {
            count = mDataList.size() + 1;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // When the list is not full, the add cell's position equals the list size, falls outside
        // the range check and returns null.
        if (mDataList != null && mDataList.size() == CustomConstants.MAX_IMAGE_SIZE) {
            return mDataList.get(position);
        } else if (mDataList != null && position >= 0 && position < mDataList.size()) {
            return mDataList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressLint("ViewHolder")
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh cell is inflated on every call, and convertView is ignored.
        View view = View.inflate(mContext, R.layout.item_publish, null);

        ImageView imageIv = (ImageView) view.findViewById(R.id.item_grid_image);
        if (isShowAddItem(position)) {
            imageIv.setImageResource(R.drawable.btn_add_pic);
            imageIv.setBackgroundResource(R.color.bg_gray);
        } else {
            ImageItem item = mDataList.get(position);
            // Any path containing "http", including https URLs, is loaded as remote; the rest are
            // treated as local files.
            if (item.sourcePath.contains("http")) {


                bitmapUtils.display(imageIv, item.sourcePath);
            } else {
                ImageDisplayer.getInstance(mContext).displayBmp(imageIv, item.thumbnailPath, item.sourcePath);
            }

        }
        return view;
    }


    /**
     * True only for the position one past the last item. When the list is full, getCount stops at
     * the size, so this position is never asked for.
     */
    private boolean isShowAddItem(int position) {
        int size = mDataList == null ? 0 : mDataList.size();
        return position == size;
    }
}
