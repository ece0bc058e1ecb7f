// Stand-in for the engine's camera: the size of the visible area.
package org.anddev.andengine.engine.camera;

public class BoundCamera {
	private float mWidth, mHeight;

	public BoundCamera(float pX, float pY, float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setBoundsEnabled(boolean pBoundsEnabled) {
	}
}
