// Stand-in for the engine's debug log.
package org.anddev.andengine.util;

import android.util.Log;

public class Debug {
	public static void d(String pMessage) {
		Log.d("AndEngine", pMessage);
	}
}
