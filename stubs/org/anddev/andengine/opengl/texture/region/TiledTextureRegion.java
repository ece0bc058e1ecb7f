// Stand-in for the engine's tiled region: its size is one tile's; it holds the current tile.
package org.anddev.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion {
	private int mTileColumns, mTileRows;
	private int mCurrentTileColumn, mCurrentTileRow;

	public TiledTextureRegion(int pTileWidth, int pTileHeight, int pTileColumns, int pTileRows) {
		super(pTileWidth, pTileHeight);
		mTileColumns = pTileColumns;
		mTileRows = pTileRows;
	}

	public void setCurrentTileIndex(int pTileColumn, int pTileRow) {
		mCurrentTileColumn = pTileColumn;
		mCurrentTileRow = pTileRow;
	}

	public int getCurrentTileIndex() {
		return mCurrentTileRow * mTileColumns + mCurrentTileColumn;
	}

	public TiledTextureRegion deepCopy() {
		return new TiledTextureRegion(getWidth(), getHeight(), mTileColumns, mTileRows);
	}
}
