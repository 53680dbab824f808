/*
 * Picker constants; MAX_IMAGE_SIZE caps how many images ImagePublishAdapter shows before it drops
 * the add cell.
 */
package com.yg.aiorder.util.MultiPhotoPicker.util;

public class CustomConstants {

	// Application
	public static final String APPLICATION_NAME = "myApp";
	//pref temp images
	public static final String PREF_TEMP_IMAGES = "pref_temp_images";
	public static final int MAX_IMAGE_SIZE = 4;
}
