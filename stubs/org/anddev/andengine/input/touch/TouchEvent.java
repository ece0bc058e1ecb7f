// Stand-in for the engine's touch event, in camera coordinates.
package org.anddev.andengine.input.touch;

import android.view.MotionEvent;

/**
 * Unlike AndEngine's event, this keeps no pointer ID and no MotionEvent.
 */
public class TouchEvent {
	private int mAction;
	private float mX, mY;

	public TouchEvent(int pAction, float pX, float pY) {
		mAction = pAction;
		mX = pX;
		mY = pY;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public boolean isActionDown() {
		return mAction == MotionEvent.ACTION_DOWN;
	}

	public boolean isActionUp() {
		return mAction == MotionEvent.ACTION_UP;
	}

	public boolean isActionMove() {
		return mAction == MotionEvent.ACTION_MOVE;
	}
}
