// Stand-in for the engine's frame counter: logs the frames of each second.
package org.anddev.andengine.entity.util;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.util.Debug;

public class FPSLogger implements IUpdateHandler {
	private float mSecondsElapsed;
	private int mFrames;

	@Override
	public void onUpdate(float pSecondsElapsed) {
		mFrames++;
		if ((mSecondsElapsed += pSecondsElapsed) >= 1) {
			Debug.d("FPS: " + mFrames / mSecondsElapsed);
			mFrames = 0;
			mSecondsElapsed = 0;
		}
	}
}
