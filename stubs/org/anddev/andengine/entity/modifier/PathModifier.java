// Stand-in for the engine's path move: each leg takes its share of the duration by its length.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class PathModifier implements IEntityModifier {
	private float mDuration;
	private Path mPath;
	private IPathModifierListener mPathModifierListener;
	private float mSecondsElapsed;
	private int mWaypoint = -1;

	/**
	 * The entity-modifier listener is ignored here, whereas AndEngine reports start and finish to
	 * it; a null path listener throws here, which AndEngine allows.
	 */
	public PathModifier(float pDuration, Path pPath, IEntityModifierListener pEntityModifierListener,
			IPathModifierListener pPathModifierListener) {
		mDuration = pDuration;
		mPath = pPath;
		mPathModifierListener = pPathModifierListener;
	}

	@Override
	public boolean onUpdate(float pSecondsElapsed, IEntity pEntity) {
		if (mWaypoint < 0) {
			mWaypoint = 0;
			mPathModifierListener.onPathStarted(this, pEntity);
			mPathModifierListener.onPathWaypointStarted(this, pEntity, 0);
		}
		mSecondsElapsed = Math.min(mSecondsElapsed + pSecondsElapsed, mDuration);
		float distance = mPath.getLength() * mSecondsElapsed / mDuration;
		int i = 0;
		while (i < mPath.mCount - 2 && distance > mPath.getLegLength(i)) {
			distance -= mPath.getLegLength(i++);
		}
		while (mWaypoint < i) {
			mPathModifierListener.onPathWaypointFinished(this, pEntity, mWaypoint);
			mPathModifierListener.onPathWaypointStarted(this, pEntity, ++mWaypoint);
		}
		float legLength = mPath.getLegLength(i);
		float share = legLength == 0 ? 1 : Math.min(distance / legLength, 1);
		// Movement within a leg is always linear, with no easing as in AndEngine.
		pEntity.setPosition(mPath.mXs[i] + (mPath.mXs[i + 1] - mPath.mXs[i]) * share,
				mPath.mYs[i] + (mPath.mYs[i + 1] - mPath.mYs[i]) * share);
		if (mSecondsElapsed < mDuration) {
			return false;
		}
		mPathModifierListener.onPathWaypointFinished(this, pEntity, i);
		mPathModifierListener.onPathFinished(this, pEntity);
		return true;
	}

	public static class Path {
		private float[] mXs, mYs;
		private int mCount;

		public Path(int pLength) {
			mXs = new float[pLength];
			mYs = new float[pLength];
		}

		public Path to(float pX, float pY) {
			mXs[mCount] = pX;
			mYs[mCount++] = pY;
			return this;
		}

		float getLegLength(int pIndex) {
			return (float) Math.hypot(mXs[pIndex + 1] - mXs[pIndex], mYs[pIndex + 1] - mYs[pIndex]);
		}

		float getLength() {
			float length = 0;
			for (int i = 0; i < mCount - 1; i++) {
				length += getLegLength(i);
			}
			return length;
		}
	}

	public interface IPathModifierListener {
		void onPathStarted(PathModifier pPathModifier, IEntity pEntity);

		void onPathWaypointStarted(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);

		void onPathWaypointFinished(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);

		void onPathFinished(PathModifier pPathModifier, IEntity pEntity);
	}
}
