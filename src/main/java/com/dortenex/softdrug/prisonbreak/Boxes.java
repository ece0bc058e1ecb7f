/*
 * Turns image assets into sprite texture regions, reading each asset through the Context given at
 * construction. Both methods give every image a fresh atlas with nearest filtering, so no two
 * regions share a texture. Each registers that atlas with the engine's texture manager before
 * returning the region. The tiled variant also splits the image into a grid of equal tiles,
 * columns by rows.
 */
package com.dortenex.softdrug.prisonbreak;

import android.content.Context;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

// Cuts a region from an asset at (0, 0) of its own atlas and hands the atlas to the engine.
public class Boxes {

	Context context;

	public Boxes(Context context) {
		this.context = context;
	}

	/**
	 * The region's size comes from the asset; width and height only size the atlas that holds it.
	 */
	TextureRegion textureregion(String path, int width, int height,
			Engine engine) {
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(width, height,
				TextureOptions.NEAREST);
		TextureRegion region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlas, context, path, 0, 0);
		engine.getTextureManager().loadTexture(atlas);
		return region;
	}

	TiledTextureRegion tiletextureregion(String path, int width, int height,
			int columns, int rows, Engine engine) {
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(width, height,
				TextureOptions.NEAREST);
		TiledTextureRegion region = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(atlas, context, path, 0, 0, columns, rows);
		engine.getTextureManager().loadTexture(atlas);
		return region;
	}
}
