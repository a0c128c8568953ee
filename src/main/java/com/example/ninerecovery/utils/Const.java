/*
 * App-wide statics: a cache key, page size 10, display sizes starting at 0 until assigned, and a
 * base URL distinct from Url.BASE_URL.
 */
package com.example.ninerecovery.utils;

public class Const {
	public static final String CLIENT_INFO_CACHE = "client_info_cache";

	public static String BASE_URL = "http://dev.backend.example/observer-job/";

	public static final class display {

		public static int widthPixels = 0;
		public static int heightPixels = 0;

	}

	public static int PAGE_SIZE = 10;

	// APP_ID 替换为你的应用从官方网站申请到的合法appID
	public static String APP_ID_WX = "YOUR_WX_APP_ID";
}
