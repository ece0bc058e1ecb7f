// Stand-in for the engine's region factory: sizes regions from the asset's pixel size.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	public static TextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext,
			String pAssetPath, int pTexturePositionX, int pTexturePositionY) {
		return createTiledFromAsset(pBitmapTextureAtlas, pContext, pAssetPath, pTexturePositionX, pTexturePositionY, 1, 1);
	}

	/**
	 * The atlas and texture position are ignored here, so nothing is placed in an atlas, unlike
	 * AndEngine.
	 */
	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pBitmapTextureAtlas,
			Context pContext, String pAssetPath, int pTexturePositionX, int pTexturePositionY,
			int pTileColumns, int pTileRows) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new IllegalArgumentException(pAssetPath, e);
		}
		return new TiledTextureRegion(options.outWidth / pTileColumns, options.outHeight / pTileRows, pTileColumns,
				pTileRows);
	}
}
