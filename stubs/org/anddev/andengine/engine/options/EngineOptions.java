// Stand-in for the engine's options: only the camera and the touch options are used.
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.BoundCamera;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
	public enum ScreenOrientation {
		LANDSCAPE
	}

	private BoundCamera mCamera;
	private TouchOptions mTouchOptions = new TouchOptions();

	public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation,
			RatioResolutionPolicy pResolutionPolicy, BoundCamera pCamera) {
		mCamera = pCamera;
	}

	public BoundCamera getCamera() {
		return mCamera;
	}

	public TouchOptions getTouchOptions() {
		return mTouchOptions;
	}

	/**
	 * The wake lock, music and sound settings are dropped here, whereas AndEngine records them.
	 */
	public EngineOptions setWakeLockOptions(WakeLockOptions pWakeLockOptions) {
		return this;
	}

	public void setNeedsMusic(boolean pNeedsMusic) {
	}

	public void setNeedsSound(boolean pNeedsSound) {
	}

	public static class TouchOptions {
		private boolean mRunOnUpdateThread;

		public boolean isRunOnUpdateThread() {
			return mRunOnUpdateThread;
		}

		public void setRunOnUpdateThread(boolean pRunOnUpdateThread) {
			mRunOnUpdateThread = pRunOnUpdateThread;
		}
	}
}
