/*
 * Runs the game's start screen on AndEngine: an 800x480 landscape camera, textures cut from asset
 * images, and one static Scene holding a background and three menu buttons. Releasing the first
 * button clears the menu and draws a page of six level buttons with two arrow buttons that redraw
 * the first or second page, and each touchable level button starts Gameactivity with its level
 * number. The unlock count read from preferences in onLoadEngine decides which level buttons
 * accept touches. Another button slides a help panel and a close button in along paths, and
 * onSetContentView puts a banner ad over the render surface, using the adView and mEngine that
 * onLoadEngine creates.
 */
package com.dortenex.softdrug.prisonbreak;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.BoundCamera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.WakeLockOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.Debug;

public class mainmenu extends BaseGameActivity {

	/**
	 * Camera size in scene units; the resolution policy, the bound camera and setVal all use these
	 * two values.
	 */
	int CAMERA_WIDTH = 800;
	int CAMERA_HEIGHT = 480;
	/**
	 * Static so the static Buttonsslidemovementforsprite can register its timer on the same scene
	 * the touch handlers change.
	 */
	static Scene mScene;
	/**
	 * Both paths are built in loadmainmenu and replayed by each press of the about button.
	 */
	private PathModifier.Path helpspritepath;
	private PathModifier.Path closebtnpath;

	BoundCamera cameraBound;
	Sprite mainBackground, levelscreen;
	AnimatedSprite play, moregames, about, exit, mLevel1Button,
			mLevel2Button, mLevel3Button, nextlevelbtn, previouslevelbtn,
			mLevel4Button;
	private AnimatedSprite back;
	Gameactivity obj1;
	private AnimatedSprite more_apps;
	EngineOptions engineOptions;
	private TextureRegion AboutTextureRegion;
	private Sprite aboutback;
	private TextureRegion mhelpregion, mcloseregion;
	private TextureRegion mainsreentextureregion;
	/**
	 * Created in onLoadResources with this activity; its textureregion and tiletextureregion calls
	 * take an asset path, an atlas size, an optional tile grid and the engine.
	 */
	Boxes regions;
	private Sprite mclosesprite;
	private Sprite mhelpsprite;
	TiledTextureRegion levelbtnregion, nextlevelbtnreg, previouslevelbtnreg;

	TextureRegion star_texture;
	Sprite star_obtained;
	int No_of_Stars;
	int check = 1;
	TiledTextureRegion playregion;
	/**
	 * Copied from the "Name" preference and passed to levelbtngenerateftn as the limit: only level
	 * numbers below it become touchable.
	 */
	int openlevel;
	AdView adView;
	Button b1;
	Button b2;
	Button b3;
	boolean dialog;
	TiledTextureRegion ButtonsTextureRegion;

	@Override
	public Engine onLoadEngine() {

		// Created here, before the layout exists, because onSetContentView configures and places
		// it.
		adView = new AdView(this);

		// The preference "Name" holds the count of unlocked levels. It defaults to 1.
		openlevel = PreferenceManager.getDefaultSharedPreferences(this).getInt(
				"Name", 1);
		dialog = PreferenceManager.getDefaultSharedPreferences(this)
				.getBoolean("dialog", false);
		b1 = new Button(getApplicationContext());
		b2 = new Button(getApplicationContext());
		b3 = new Button(getApplicationContext());
		// Bounds are on and match the camera's own area.
		this.cameraBound = new BoundCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		this.cameraBound.setBoundsEnabled(true);

		// RatioResolutionPolicy keeps the 800:480 aspect ratio on any screen, and the wake lock
		// keeps the screen on while this activity runs.
		this.engineOptions = new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), this.cameraBound)
				.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		// Touch callbacks then run on the engine's update thread, the same thread that updates the
		// scene, so the handlers below change the scene from that thread.
		this.engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		engineOptions.setNeedsMusic(true);
		engineOptions.setNeedsSound(true);
		this.mEngine = new Engine(this.engineOptions);
		return this.mEngine;

	}

	@Override
	public void onLoadResources() {
		BitmapTextureAtlas ButtonsBitmapTextureAtlas = new BitmapTextureAtlas(
				1024, 1024, TextureOptions.NEAREST);
		// A 2 by 2 tile grid cut from one image at the atlas origin.
		ButtonsTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(ButtonsBitmapTextureAtlas, this,
						"gfx/car1/btn_screen.png", 0, 0, 2, 2);

		BitmapTextureAtlas bitmaptexture = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.NEAREST);

		regions = new Boxes(mainmenu.this);
		mainsreentextureregion = regions.textureregion(
				"gfx/car1/mainbackgrounpic.jpg", 1024, 1024, mEngine);

		// Two columns by four rows: column 0 is the normal look and column 1 the pressed look, and
		// the row picks the button, row 0 for play, 1 for about and 2 for more games, as the
		// setCurrentTileIndex calls below show.
		playregion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(bitmaptexture, this,
						"gfx/car1/mainmenu_btn.png", 0, 0, 2, 4);

		// Two columns by twelve rows; levelbtngenerateftn gives each level button its own row.
		levelbtnregion = regions.tiletextureregion(
				"gfx/car1/level_btns.png", 512, 2048, 2, 12, mEngine);

		nextlevelbtnreg = regions.tiletextureregion(
				"gfx/car1/next_back.png", 512, 2048, 2, 2, mEngine);

		previouslevelbtnreg = regions.tiletextureregion(
				"gfx/car1/level_btns.png", 512, 2048, 2, 12, mEngine);

		mhelpregion = regions.textureregion("gfx/car1/help.png", 1024, 1024,
				mEngine);
		mcloseregion = regions
				.textureregion("gfx/car1/close.png", 1024, 1024, mEngine);

		// The two atlases made directly in this method are loaded here; regions from Boxes receive
		// mEngine instead.
		mEngine.getTextureManager().loadTexture(bitmaptexture);
		mEngine.getTextureManager().loadTexture(ButtonsBitmapTextureAtlas);

	}

	@Override
	public Scene onLoadScene() {
		// Logs the frame rate for the life of the engine.
		this.mEngine.registerUpdateHandler(new FPSLogger());
		mScene = new Scene();
		mainBackground = new Sprite(0, 0, mainsreentextureregion);
		// Needs mScene and mainBackground set first, since it attaches the background and
		// registers buttons on mScene.
		loadmainmenu();
		return mScene;
	}

	private void loadmainmenu() {
		// Attached first so every later child draws above it.
		mScene.attachChild(mainBackground);

		// Three waypoints: starts above the screen at (0,-200), passes (150,710), and stops near
		// the top right at (700,35).
		closebtnpath = new PathModifier.Path(3).to(0, -200).to(150, 710).to(
				700, 35);
		// Drops the help panel straight down at x 10 from y -700 to y 20.
		helpspritepath = new PathModifier.Path(2).to(10, -700).to(10, 20);
		mhelpsprite = new Sprite(0, 0, mhelpregion);
		mclosesprite = new Sprite(0, 0, mcloseregion) {
			@Override
			public boolean onAreaTouched(final TouchEvent t, final float x,
					final float y) {
				if (t.isActionDown()) {
					// The removal runs as a queued task on the update thread; afterwards the next
					// about press attaches both sprites again.
					runOnUpdateThread(new Runnable() {
						@Override
						public void run() {

							mScene.detachChild(mhelpsprite);
							mScene.detachChild(mclosesprite);
							mScene.unregisterTouchArea(mclosesprite);

						}
					});
					return true;
				}

				else if (t.isActionUp()) {
					return false;
				} else if (t.isActionMove()) {
					return false;
				}
				return false;

			}
		};
		// Each menu button takes a deepCopy of the shared region so each keeps its own current
		// tile.
		play = new AnimatedSprite(10, 70, playregion.deepCopy()) {

			public boolean onAreaTouched(final TouchEvent t, final float x,
					final float y) {
				if (t.isActionDown()) {

					play.setCurrentTileIndex(1, 0);

				} else if (t.isActionUp()) {
					play.setCurrentTileIndex(0, 0);

					// Order matters: levels clears all touch areas first, then the arrows and the
					// first page of level buttons are registered.
					levels();
					setnxtprvbtn();
					levelbtngenerateftn(2, 0, openlevel, 0);

					return true;
				} else if (t.isActionMove()) {
					return false;
				}
				return false;

			}

			private void setnxtprvbtn() {
				// Placed at (260,400), left of the next arrow at (490,400); both use the two-tile
				// next_back sheet.
				previouslevelbtn = new AnimatedSprite(260, 400,
						nextlevelbtnreg.deepCopy()) {

					public boolean onAreaTouched(final TouchEvent t,
							final float x, final float y) {
						if (t.isActionDown()) {

							previouslevelbtn.setCurrentTileIndex(1, 0);

						} else if (t.isActionUp()) {
							previouslevelbtn.setCurrentTileIndex(0, 0);
							// Clearing drops every touch area, including older level buttons,
							// before the first page of six is drawn again.
							mScene.clearTouchAreas();
							levelbtngenerateftn(2, 0, openlevel, 0);
							mScene.registerTouchArea(nextlevelbtn);
							mScene.registerTouchArea(previouslevelbtn);

							return true;
						} else if (t.isActionMove()) {
							previouslevelbtn.setCurrentTileIndex(0, 0);
							return false;
						}
						return false;

					}

				};
				previouslevelbtn.setCurrentTileIndex(0, 0);
				mScene.registerTouchArea(previouslevelbtn);
				mScene.attachChild(previouslevelbtn);

				nextlevelbtn = new AnimatedSprite(490, 400,
						nextlevelbtnreg.deepCopy()) {

					public boolean onAreaTouched(final TouchEvent t,
							final float x, final float y) {
						if (t.isActionDown()) {

							nextlevelbtn.setCurrentTileIndex(1, 1);

						} else if (t.isActionUp()) {
							nextlevelbtn.setCurrentTileIndex(0, 1);
							mScene.clearTouchAreas();
							// The second page passes tile rows 6 to 11 and level numbers starting
							// at 6. clearTouchAreas also drops the arrows, so they are registered
							// again right after.
							levelbtngenerateftn(2, 6, openlevel, 6);
							mScene.registerTouchArea(nextlevelbtn);
							mScene.registerTouchArea(previouslevelbtn);
							return true;
						} else if (t.isActionMove()) {
							nextlevelbtn.setCurrentTileIndex(0, 1);
							return false;
						}
						return false;

					}
				};

				nextlevelbtn.setCurrentTileIndex(0, 1);
				mScene.registerTouchArea(nextlevelbtn);
				mScene.attachChild(nextlevelbtn);
			}

		};

		play.setCurrentTileIndex(0, 0);
		play.setAlpha(1f);
		mScene.registerTouchArea(play);
		mScene.attachChild(play);

		moregames = new AnimatedSprite(10, 170, playregion.deepCopy()) {

			public boolean onAreaTouched(final TouchEvent t, final float x,
					final float y) {
				if (t.isActionDown()) {

					moregames.setCurrentTileIndex(1, 2);

				} else if (t.isActionUp()) {
					moregames.setCurrentTileIndex(0, 2);

					// The catch covers the case where no installed activity can handle the view
					// intent, which makes startActivity throw.
					try {

						Intent moregames = new Intent(Intent.ACTION_VIEW);
						moregames
								.setData(Uri
										.parse("https://www.amazon.com.au/s?ie=UTF8&field-brandtextbin=ExampleStudio&index=mobile-apps&search-type=ss"));
						startActivity(moregames);

					} catch (Exception e) {
						e.printStackTrace();
					}
					return true;
				} else if (t.isActionMove()) {
					return false;
				}
				return false;

			}

		};
		moregames.setCurrentTileIndex(0, 2);
		mScene.registerTouchArea(moregames);
		mScene.attachChild(moregames);

		about = new AnimatedSprite(10, 270, playregion.deepCopy()) {

			public boolean onAreaTouched(final TouchEvent t, final float x,
					final float y) {
				if (t.isActionDown()) {

					about.setCurrentTileIndex(1, 1);

					// The help panel is attached at once and the close button one second later,
					// each taking one second along its path.
					Buttonsslidemovementforsprite(helpspritepath, mhelpsprite,
							1F, mScene, 0F);
					Buttonsslidemovementforsprite(closebtnpath, mclosesprite,
							1F, mScene, 1F);

				} else if (t.isActionUp()) {
					about.setCurrentTileIndex(0, 1);

					return true;
				} else if (t.isActionMove()) {
					return false;
				}
				return false;
			}

		};
		about.setCurrentTileIndex(0, 1);
		mScene.registerTouchArea(about);
		mScene.attachChild(about);

	}

	private void levels() {
		// Only the background stays attached; the three menu buttons are detached and their touch
		// areas dropped.
		mScene.clearTouchAreas();
		mScene.detachChild(play);
		mScene.detachChild(about);
		mScene.detachChild(moregames);

		mScene.unregisterTouchArea(play);

	}

	// Lays out rows of three level buttons; only levels below openlevel are touchable
	void levelbtngenerateftn(int shownbtn, int rowindex, int openlevel,
			int levelnos) {

		// Rows start at y 90 and step 150; columns start at x 60 and step 260, giving three
		// columns at 60, 320 and 580.
		int ypos = 90;
		int levelno = levelnos, backno = 0, colindx = 1, rowindx = rowindex;

		// Worked example for levelbtngenerateftn(2, 0, openlevel, 0): six buttons for levels 0 to 5 at
		// x 60, 320, 580 and y 90, 240. The tile row advances per button, not per row, so each
		// button gets its own row 0 to 5 of the 2x12 sheet.
		for (int i = 0; i < shownbtn; i++) {
			int xpos = 60;
			for (int j = 0; j < 3; j++) {
				AnimatedSprite sprite = levelgenerate(xpos, ypos, levelbtnregion,
						mScene, levelno, backno, colindx, rowindx);
				// Example with openlevel 3 on the first page: levels 0, 1 and 2 are touchable and
				// drawn with column 1, levels 3 to 5 get column 0 and no touch area. On the second
				// page with openlevel 8, only levels 6 and 7 are touchable.
				if (levelno < openlevel) {
					mScene.registerTouchArea(sprite);
					sprite.setCurrentTileIndex(colindx, rowindx);
					mScene.attachChild(sprite);

				} else {
					sprite.setCurrentTileIndex(0, rowindx);
					mScene.attachChild(sprite);
				}

				levelno++;
				backno++;
				rowindx++;
				xpos = xpos + 260;
			}
			ypos = ypos + 150;
		}
	}

	@Override
	public void onLoadComplete() {

	}

	public void onResumeGame() {
		super.onResumeGame();
	}

	@Override
	public void onPauseGame() {
		super.onPauseGame();
	}

	@Override
	public void onBackPressed() {

		// Not cancelable, so only Yes or No closes the dialog; Yes finishes this activity and No
		// only dismisses it.
		new AlertDialog.Builder(this)
				.setMessage("Are you sure you want to exit?")
				.setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						finish();
					}
				}).setNegativeButton("No", null).show();
	}

	/**
	 * Returns n up to float rounding: for n 200, p is 800/200 = 4 and 800/4 gives 200. For n 0, p
	 * is infinity and the result is 0.
	 */
	private float setVal(float n) {
		float p = CAMERA_WIDTH / n;
		return CAMERA_WIDTH / p;
	}

	/**
	 * After delay seconds the timer callback registers the sprite's touch area, attaches it to
	 * mscene and moves it along path over duration seconds. The timer goes on the static mScene,
	 * so callers pass that same scene. The path listener only logs.
	 */
	static void Buttonsslidemovementforsprite(final PathModifier.Path path,
			final Sprite sprite, final float duration, final Scene mscene,
			final float delay) {

		mScene.registerUpdateHandler(new TimerHandler(delay,
				new ITimerCallback() {

					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
						mscene.registerTouchArea(sprite);
						mscene.attachChild(sprite);

						sprite.registerEntityModifier(new SequenceEntityModifier(
								new PathModifier(duration, path, null,
										new PathModifier.IPathModifierListener() {
											@Override
											public void onPathStarted(
													final PathModifier pPathModifier,
													final IEntity pEntity) {
												Debug.d("onPathStarted");
											}

											@Override
											public void onPathWaypointStarted(
													final PathModifier pPathModifier,
													final IEntity pEntity,
													final int pWaypointIndex) {
												Debug.d("onPathWaypointStarted:  "
														+ pWaypointIndex);
											}

											@Override
											public void onPathWaypointFinished(
													final PathModifier pPathModifier,
													final IEntity pEntity,
													final int pWaypointIndex) {
											}

											@Override
											public void onPathFinished(
													final PathModifier pPathModifier,
													final IEntity pEntity) {
												Debug.d("onPathFinished");
											}
										})));
					}
				}));
	}

	/**
	 * Builds one level button with its own copy of the region; the caller decides whether it is
	 * touchable and which tile it starts on.
	 */
	AnimatedSprite levelgenerate(float x, float y, TiledTextureRegion levelregion,
			final Scene mscene, final int levelindex, final int background,
			final int columnindex, final int rowindex) {
		return new AnimatedSprite(x, y, levelregion.deepCopy()) {

			public boolean onAreaTouched(final TouchEvent t, final float x,
					final float y) {
				if (t.isActionDown()) {

					// Pressed look is one column left of the unlocked tile, which for column 1 is
					// column 0.
					setCurrentTileIndex(columnindex - 1, rowindex);

					return true;
				} else if (t.isActionUp()) {
					setCurrentTileIndex(columnindex, rowindex);
					gointent = new Intent(mainmenu.this, Gameactivity.class);

					gointent.putExtra("levelindex", levelindex);

					// CLEAR_TASK together with NEW_TASK starts the game in a fresh task and
					// removes this menu from it, so Back in the game does not come back here.
					gointent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_CLEAR_TASK);

					startActivity(gointent);
				} else if (t.isActionMove()) {
					setCurrentTileIndex(columnindex, rowindex);
					return false;
				}
				return false;
			}

		};

	}

	Intent gointent;

	/**
	 * The render surface fills the frame, and the banner is added on top, centered at the top
	 * edge, only once an ad has loaded.
	 */
	@SuppressLint("NewApi")
	protected void onSetContentView() {

		super.onSetContentView();

		final FrameLayout frameLayout = new FrameLayout(this);

		final android.widget.FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
				android.widget.FrameLayout.LayoutParams.FILL_PARENT,
				android.widget.FrameLayout.LayoutParams.FILL_PARENT,
				Gravity.FILL);

		final android.widget.FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
				android.widget.FrameLayout.LayoutParams.WRAP_CONTENT,
				android.widget.FrameLayout.LayoutParams.WRAP_CONTENT,
				Gravity.TOP | Gravity.CENTER_HORIZONTAL);

		// The ad unit id comes from a string resource; the size is the standard banner.
		this.adView
				.setAdUnitId(this.getResources().getString(R.string.ad_unit_id_bannar));
		this.adView.setAdSize(AdSize.BANNER);
		this.adView.setVisibility(View.VISIBLE);
		this.adView.refreshDrawableState();
		this.adView.loadAd(new AdRequest.Builder().build());

		// The parent call builds its own surface; a new one bound to the same engine is made here
		// and placed in the frame, which then replaces the content view.
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine);

		android.widget.FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);

		surfaceViewLayoutParams.gravity = Gravity.CENTER;
		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		this.adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// onAdLoaded can run again when the banner refreshes, and addView throws if the
				// view already has a parent, so the view is first removed from its parent.
				if (adView.getParent() != null) {
					((ViewGroup) adView.getParent()).removeView(adView);
				}

				frameLayout.addView(adView, adViewLayoutParams);
			}
		});
		this.setContentView(frameLayout, frameLayoutLayoutParams);
	}

}
