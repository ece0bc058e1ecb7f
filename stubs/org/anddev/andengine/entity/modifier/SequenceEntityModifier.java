// Stand-in for the engine's sequence: runs its modifiers one after another.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class SequenceEntityModifier implements IEntityModifier {
	private IEntityModifier[] mEntityModifiers;
	private int mCurrentIndex;

	public SequenceEntityModifier(IEntityModifier... pEntityModifiers) {
		mEntityModifiers = pEntityModifiers;
	}

	@Override
	public boolean onUpdate(float pSecondsElapsed, IEntity pEntity) {
		// Leftover time from a finishing step is dropped, whereas AndEngine passes it on.
		if (mEntityModifiers[mCurrentIndex].onUpdate(pSecondsElapsed, pEntity)) {
			mCurrentIndex++;
		}
		return mCurrentIndex == mEntityModifiers.length;
	}
}
