// Stand-in for the engine's entity modifier: onUpdate tells whether it has finished.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public interface IEntityModifier {
	boolean onUpdate(float pSecondsElapsed, IEntity pEntity);

	interface IEntityModifierListener {
	}
}
