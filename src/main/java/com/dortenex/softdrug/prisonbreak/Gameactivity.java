/*
 * Sets up the screen for one chosen level: a landscape engine whose resolution ratio and camera
 * both match the 800 by 480 fields. No resources are loaded, and the scene it returns is empty.
 */
package com.dortenex.softdrug.prisonbreak;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.BoundCamera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.ui.activity.BaseGameActivity;

// The game screen for the level chosen in mainmenu; the level's play is not part of this code.
public class Gameactivity extends BaseGameActivity {

	int CAMERA_WIDTH = 800;
	int CAMERA_HEIGHT = 480;
	int levelindex;

	@Override
	public Engine onLoadEngine() {
		// This is read before the engine is built; a missing extra gives 0, the same index the
		// first level sends.
		levelindex = getIntent().getIntExtra("levelindex", 0);
		this.mEngine = new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), new BoundCamera(0, 0,
						CAMERA_WIDTH, CAMERA_HEIGHT)));
		return this.mEngine;
	}

	@Override
	public void onLoadResources() {
	}

	@Override
	public Scene onLoadScene() {
		return new Scene();
	}

	@Override
	public void onLoadComplete() {
	}
}
