/*
 * Lists CpnKhBean entries through BaseQuickAdapter, whose convert writes each item's company name
 * and address into the row's cpn_name and cpn_address text views.
 */
package com.yg.aiorder.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yg.aiorder.R;
import com.yg.aiorder.entnty.CpnKhBean;

import java.util.List;

/**
 * 办事处数据列表
 */
public class ChooseDvAdapter extends BaseQuickAdapter<CpnKhBean, BaseViewHolder> {

    public ChooseDvAdapter(int layoutResId, List<CpnKhBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CpnKhBean item) {
        helper.getLayoutPosition();
        helper.setText(R.id.cpn_name, item.getCpnName())
                .setText(R.id.cpn_address, item.getCpnAddress());
    }


}
