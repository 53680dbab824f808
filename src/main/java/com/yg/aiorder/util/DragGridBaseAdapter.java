package com.yg.aiorder.util;

/**
 * DragGrid的适配器需要实现的接口<br>
 * 
 * 这个接口定义了排序DragGrid中GridView的单元格的方法
 * 
 */
public interface DragGridBaseAdapter {
	/**
	 * 重新排序GridView的单元格
	 * 
	 * @param oldPosition
	 * @param newPosition
	 */
	public void reorderItems(int oldPosition, int newPosition);

	/**
	 * 设置GridView的单元格隐藏
	 * 
	 * @param hidePosition
	 */
	public void setHideItem(int hidePosition);

}
