// Stand-in for the engine's tiled sprite: sized from one tile; its region holds the current tile.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends Sprite {
	private TiledTextureRegion mTiledTextureRegion;

	public AnimatedSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
		mTiledTextureRegion = pTiledTextureRegion;
	}

	public void setCurrentTileIndex(int pTileColumn, int pTileRow) {
		mTiledTextureRegion.setCurrentTileIndex(pTileColumn, pTileRow);
	}

	public int getCurrentTileIndex() {
		return mTiledTextureRegion.getCurrentTileIndex();
	}
}
