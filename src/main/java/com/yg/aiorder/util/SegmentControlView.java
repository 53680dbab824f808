/*
 * A horizontal segmented control built in code from up to four equal-width text segments separated
 * by thin colored dividers. Exactly one segment is selected at a time, and the selection drives
 * the text color through a color-state-list selector. A click on an unselected segment moves the
 * selection and reports the segment's position (0–3) to the registered listener. The segment at
 * position 2 starts hidden and is shown only by setVisibleSegmentThree.
 */
package com.yg.aiorder.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yg.aiorder.R;

import org.xmlpull.v1.XmlPullParser;

public class SegmentControlView extends LinearLayout {
	
	private TextView textView1 = null;
	private TextView textView2 = null;
	private TextView textView2_2 = null;
	private TextView textView3 = null;
	private View verTextView1 = null;
	private View verTextView2 = null;
	private View verTextView2_2 = null;
	
	/**
	 * May be null. Clicks then still change the selection but notify no one.
	 */
	private onSegmentControlViewClickListener listener;
	
	public SegmentControlView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        initView();
    }
	
	public SegmentControlView(Context context, AttributeSet attrs){
        super(context, attrs);
        initView();
    }
	
	public SegmentControlView(Context context) {
        super(context);
        initView();
    }
	
	@SuppressWarnings("deprecation")
    private void initView() {
        textView1 = new TextView(getContext());
        textView2 = new TextView(getContext());
        textView2_2 = new TextView(getContext());
        textView3 = new TextView(getContext());
        verTextView1 = new View(getContext());
        verTextView2 = new View(getContext());
        verTextView2_2 = new View(getContext());
        // Starts hidden, so by default the control shows three segments at positions 0, 1 and 3.
        textView2_2.setVisibility(View.GONE);

        // Width WRAP_CONTENT with weight 1 on every segment splits the leftover width equally
        // among the visible segments. A GONE segment takes no share.
        textView1.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
        // A divider 1 pixel wide that fills the control's height, colored with colorPrimary below.
        verTextView1.setLayoutParams(new LayoutParams(1, LayoutParams.MATCH_PARENT));
        textView2.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
        verTextView2.setLayoutParams(new LayoutParams(1, LayoutParams.MATCH_PARENT));
        textView2_2.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
        verTextView2_2.setLayoutParams(new LayoutParams(1, LayoutParams.MATCH_PARENT));
        textView3.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
        
        // Applied in dip units, so 14 becomes 14 × screen density pixels.
        setSegmentTextSize(14);

        //set text color
        XmlPullParser xrp = getResources().getXml(R.drawable.seg_text_color_selector);
        try {
            // The selector picks a color for each state. If loading it throws, the exception is
            // ignored and the segments keep their default text color.
            ColorStateList csl = ColorStateList.createFromXml(getResources(), xrp);
            textView1.setTextColor(csl);
            textView2.setTextColor(csl);
            textView2_2.setTextColor(csl);
            textView3.setTextColor(csl);
        } catch (Exception e) {
        }
        textView1.setGravity(Gravity.CENTER);
        textView2.setGravity(Gravity.CENTER);
        textView2_2.setGravity(Gravity.CENTER);
        textView3.setGravity(Gravity.CENTER);
        textView1.setPadding(3, 9, 3, 9);
        textView2.setPadding(3, 9, 3, 9);
        textView2_2.setPadding(3, 9, 3, 9);
        textView3.setPadding(3, 9, 3, 9);
        textView1.setBackgroundResource(R.drawable.seg_left);
        textView2.setBackgroundResource(R.drawable.seg_middle);
        textView2_2.setBackgroundResource(R.drawable.seg_middle);
        textView3.setBackgroundResource(R.drawable.seg_right);
        verTextView1.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        verTextView2.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        verTextView2_2.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

        // The order of the addView calls sets the left-to-right order: segment, divider, segment,
        // divider, hidden segment, divider, segment.
        removeAllViews();
        addView(textView1);
        addView(verTextView1);
        addView(textView2);
        addView(verTextView2);
        addView(textView2_2);
        addView(verTextView2_2);
        addView(textView3);
        invalidate();
        // The first segment is selected at start without calling the listener, so the owner must
        // treat position 0 as the initial choice.
        textView1.setSelected(true);
        textView1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A click on the segment that is already selected does nothing. Otherwise the
				// clicked segment is selected and all three others are cleared, which keeps a
				// single selection. The other three handlers follow the same pattern with
				// positions 1, 2 and 3.
				if (!textView1.isSelected()) {
					textView1.setSelected(true);
					textView2.setSelected(false);
					textView3.setSelected(false);
					textView2_2.setSelected(false);
					if (listener!=null) {
						listener.onSegmentControlViewClick(textView1, 0);
					}
				}
			}
		});
        textView2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!textView2.isSelected()) {
					textView2.setSelected(true);
					textView2_2.setSelected(false);
					textView1.setSelected(false);
					textView3.setSelected(false);
					if (listener!=null) {
						listener.onSegmentControlViewClick(textView2, 1);
					}
				}
			}
		});
        
        textView2_2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!textView2_2.isSelected()) {
					textView2_2.setSelected(true);
					textView2.setSelected(false);
					textView1.setSelected(false);
					textView3.setSelected(false);
					if (listener!=null) {
						listener.onSegmentControlViewClick(textView2_2, 2);
					}
				}
			}
		});
        textView3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!textView3.isSelected()) {
					textView3.setSelected(true);
					textView1.setSelected(false);
					textView2_2.setSelected(false);
					textView2.setSelected(false);
					if (listener!=null) {
						listener.onSegmentControlViewClick(textView3, 3);
					}
				}
			}
		});
    }
	
	public void setSegmentTextSize(int dp) {
        textView1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp);
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp);
        textView2_2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp);
        textView3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp);
	}
    
    /**
     * Positions 0–3 map to the segments in display order. Any other value is ignored without
     * error.
     */
    public void setSegmentText(int position, CharSequence text) {
    	if (position==0) {
    		textView1.setText(text);
		}
    	if (position==1) {
			textView2.setText(text);
		}
    	if (position==2) {
    		textView2_2.setText(text);
		}
    	if (position==3) {
    		textView3.setText(text);
		}
    }
    
    /**
     * Hides only the segment at position 1. Its divider stays visible.
     */
    public void setHideSegmentMiddle(){
    	textView2.setVisibility(View.GONE);
    }
    /**
     * Shows the segment at position 2, which initBegins hidden; its divider is already visible.
     */
    public void setVisibleSegmentThree() {
    	textView2_2.setVisibility(View.VISIBLE);
    }
    
    public interface onSegmentControlViewClickListener{
    	void onSegmentControlViewClick(View v, int position);
    }
    
    public void  setOnSegmentControlViewClickListener(onSegmentControlViewClickListener listener){
    	this.listener = listener;
    }
    
    /**
     * Rounds to the nearest pixel. For example, 10 dp at density 1.5 gives 10 × 1.5 + 0.5 = 15.5,
     * truncated to 15.
     */
    private static int dp2Px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
