// Stand-in for the engine's entity: what modifiers move.
package org.anddev.andengine.entity;

public interface IEntity {
	void setPosition(float pX, float pY);
}
