// Stand-in for the engine's scene: its children, touch areas and update handlers.
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene {
	private ArrayList<Sprite> mChildren = new ArrayList<>();
	private ArrayList<Sprite> mTouchAreas = new ArrayList<>();
	private ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<>();

	public void attachChild(Sprite pEntity) {
		mChildren.add(pEntity);
		pEntity.setParent(this);
	}

	public void detachChild(Sprite pEntity) {
		if (mChildren.remove(pEntity)) {
			pEntity.setParent(null);
		}
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public Sprite getChild(int pIndex) {
		return mChildren.get(pIndex);
	}

	public void registerTouchArea(Sprite pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(Sprite pTouchArea) {
		return mTouchAreas.remove(pTouchArea);
	}

	public void clearTouchAreas() {
		mTouchAreas.clear();
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void onUpdate(float pSecondsElapsed) {
		for (IUpdateHandler updateHandler : new ArrayList<>(mUpdateHandlers)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		for (Sprite child : new ArrayList<>(mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * No scene touch listener is called when no area takes the touch, unlike AndEngine's scene.
	 */
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
		ArrayList<Sprite> touchAreas = new ArrayList<>(mTouchAreas);
		for (int i = touchAreas.size() - 1; i >= 0; i--) {
			Sprite area = touchAreas.get(i);
			// Local coordinates are plain offsets from the sprite's corner, ignoring the rotation
			// and scale that AndEngine applies.
			if (area.contains(x, y) && area.onAreaTouched(pSceneTouchEvent, x - area.getX(), y - area.getY())) {
				return true;
			}
		}
		return false;
	}
}
