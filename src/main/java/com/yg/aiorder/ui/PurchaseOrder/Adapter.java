/*
 * Shows a list of image sources in rows. Each row loads its entry with Glide, center-cropped, and
 * has a delete icon that reports the row's position through the CallBack given to setCallBack. The
 * field keeps the caller's list object, so the owner edits that list and then calls
 * notifyDataSetChanged.
 */
package com.yg.aiorder.ui.PurchaseOrder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yg.aiorder.R;
import com.yg.aiorder.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter extends BaseAdapter {
	private LayoutInflater inflater = null;
	private List<String> list = new ArrayList<String>();
	private CallBack callBack;
	private Context context;
	public Adapter(Context context, List<String> result) {
		this.context=context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		list = result;
	}
	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return list != null ? list.size() : 0;
	}
    
	@Override 
	public Object getItem(int position) {
		return list.get(position);
	}
    
    @Override     
    public long getItemId(int position) { 
        return position;     
    } 
    
    @Override     
    public View getView(final int position, View convertView, ViewGroup parent) {    
    	Viewholder vh;
    	// Inflates a new row only when there is no recycled view to reuse, and stores its holder
    	// as the view tag.
    	if(convertView==null){
    	vh=new Viewholder();
    	convertView=inflater.inflate(R.layout.image, parent,false);
    	vh.image=(ImageView) convertView.findViewById(R.id.image);
    	vh.iv_del=(ImageView) convertView.findViewById(R.id.iv_del);
    	convertView.setTag(vh);
    		
    	}else{
    	vh=(Viewholder) convertView.getTag();	
    	}
    	Glide.with(context).load(list.get(position)).centerCrop().into(vh.image);
		// The listener is replaced on every bind, so a recycled row reports its current position
		// and not the one it was first built for.
		vh.iv_del.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				try {
				// If setCallBack was never called, this call throws and the catch only logs the
				// error.
				callBack.ItemOnclick(position);
				} catch (Exception e) {
					LogUtil.i("===Adapter==e=="+e);
				}
				
			}
		});
    	return  convertView;
        }    
    	public void setCallBack(CallBack callBack){
    		this.callBack=callBack;
    	}
    	
    	public interface CallBack{
    		void ItemOnclick(int position);
    	}
    	class Viewholder{
    		private  ImageView image,iv_del;
    	}
    	  	
}
