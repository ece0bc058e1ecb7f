/*
 * Drives the level menu through Robolectric on an 800 by 480 landscape screen, with touch points
 * given as camera coordinates. Each test stores the number of open levels under the preference key
 * "Name" and builds the menu. It then sends raw motion events to the window and advances the main
 * Looper so that engine updates, modifiers and timers run. Checks read sprite positions and tiles,
 * the children of the menu's static scene, and the intents and dialogs that the shadows record.
 */
package com.dortenex.softdrug.prisonbreak;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.time.Duration;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class MainmenuTest {

	mainmenu menu;

	/**
	 * The preference is committed before the activity is built so the menu sees it while loading;
	 * the idle lets posted work and the first engine updates run.
	 */
	mainmenu start(int openlevel) {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("Name", openlevel).commit();
		menu = Robolectric.buildActivity(mainmenu.class).setup().get();
		idle(50);
		return menu;
	}

	void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Going through the decor view reaches the render surface's touch listener. The 34 ms idle
	 * spans two updates at 60 per second, so a touch queued for the update thread is handled
	 * before the caller checks.
	 */
	void touch(int action, float x, float y) {
		menu.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
		idle(34);
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	static void assertAt(Sprite sprite, float x, float y) {
		assertEquals(x, sprite.getX(), 0.5f);
		assertEquals(y, sprite.getY(), 0.5f);
	}

	// Children 3 to 8 after PLAY, each later page six more: level sprites in layout order.
	void assertLevelPage(int firstChild, int firstRow, int unlocked) {
		// The grid is three across and two down from (60, 90), in steps of 260 and 150, so i = 4
		// sits at (320, 240). The tile is the level times two, plus one for the first unlocked
		// sprites: firstRow 6 with unlocked 2 gives 13, 15, 16, 18, 20, 22.
		for (int i = 0; i < 6; i++) {
			AnimatedSprite level = (AnimatedSprite) mainmenu.mScene.getChild(firstChild + i);
			assertAt(level, 60 + 260 * (i % 3), 90 + 150 * (i / 3));
			assertEquals((firstRow + i) * 2 + (i < unlocked ? 1 : 0), level.getCurrentTileIndex());
		}
	}

	@Test
	public void startShowsMenuButtonsThatAnswerTouches() {
		start(1);
		assertSame(mainmenu.mScene, menu.mainBackground.getParent());
		assertEquals(800, menu.mainBackground.getWidth(), 0);
		assertAt(menu.play, 10, 70);
		assertAt(menu.moregames, 10, 170);
		assertAt(menu.about, 10, 270);
		assertEquals(240, menu.play.getWidth(), 0);
		assertEquals(90, menu.about.getHeight(), 0);
		// A press alone, inside play's 240 by 90 box at (10, 70), already switches it to tile 1.
		touch(MotionEvent.ACTION_DOWN, 100, 100);
		assertEquals(1, menu.play.getCurrentTileIndex());
	}

	@Test
	public void adBannerSitsOnTopOfTheRenderSurfaceAndSurvivesAReload() {
		start(1);
		ViewGroup frame = (ViewGroup) menu.adView.getParent();
		assertNotNull(frame);
		// The banner must be its parent's second child, above the first, and a reload must leave
		// two children in that order.
		assertSame(menu.adView, frame.getChildAt(1));
		menu.adView.loadAd(null);
		idle(20);
		assertEquals(2, frame.getChildCount());
		assertSame(menu.adView, frame.getChildAt(1));
	}

	@Test
	public void playReplacesTheMenuWithArrowsAndTheFirstLevelPage() {
		start(1);
		tap(100, 100);
		assertNull(menu.play.getParent());
		assertNull(menu.about.getParent());
		assertNull(menu.moregames.getParent());
		touch(MotionEvent.ACTION_DOWN, 20, 300);
		assertEquals(2, menu.about.getCurrentTileIndex());
		assertAt(menu.previouslevelbtn, 260, 400);
		assertAt(menu.nextlevelbtn, 490, 400);
		assertEquals(9, mainmenu.mScene.getChildCount());
		assertLevelPage(3, 0, 1);
	}

	@Test
	public void arrowsTurnTheLevelPages() {
		start(8);
		tap(100, 100);
		// Each page turn attaches six new level sprites and keeps the old ones, so the count goes
		// from 9 to 15 here and from 27 to 33 at the end.
		tap(540, 430);
		assertEquals(15, mainmenu.mScene.getChildCount());
		assertLevelPage(9, 6, 2);
		// (160, 150) falls on the page's first sprite, here level 6, which is open because 8
		// levels are.
		tap(160, 150);
		assertEquals(6, shadowOf(menu).getNextStartedActivity().getIntExtra("levelindex", -1));
		touch(MotionEvent.ACTION_DOWN, 540, 430);
		assertEquals(3, menu.nextlevelbtn.getCurrentTileIndex());
		touch(MotionEvent.ACTION_UP, 540, 430);
		tap(300, 430);
		assertEquals(27, mainmenu.mScene.getChildCount());
		assertLevelPage(21, 0, 6);
		tap(160, 150);
		assertEquals(0, shadowOf(menu).getNextStartedActivity().getIntExtra("levelindex", -1));
		// A tap starts at most one activity; once read, the queue is empty.
		assertNull(shadowOf(menu).getNextStartedActivity());
		tap(540, 430);
		assertEquals(33, mainmenu.mScene.getChildCount());
	}

	@Test
	public void unlockedLevelStartsGameactivityAndLockedLevelDoesNot() {
		start(3);
		tap(100, 100);
		assertLevelPage(3, 0, 3);
		// (660, 150) hits the third sprite, level 2; later, (160, 300) hits level 3, which is
		// locked when three levels are open.
		tap(660, 150);
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(Gameactivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(2, intent.getIntExtra("levelindex", -1));
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
		assertEquals(2, Robolectric.buildActivity(Gameactivity.class, intent).setup().get().levelindex);
		tap(160, 300);
		assertNull(shadowOf(menu).getNextStartedActivity());
	}

	@Test
	public void moreGamesOpensTheStoreAndSurvivesWhenNothingCanOpenIt() {
		start(1);
		tap(100, 200);
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("www.amazon.com.au", intent.getData().getHost());
		// With activity checks on, starting an intent that nothing resolves throws
		// ActivityNotFoundException, and the menu must survive it.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		tap(100, 200);
		assertNull(shadowOf(menu).getNextStartedActivity());
		assertFalse(menu.isFinishing());
	}

	@Test
	public void aboutSlidesInHelpAndCloseRemovesIt() {
		start(1);
		touch(MotionEvent.ACTION_DOWN, 100, 300);
		Sprite help = mainmenu.mScene.getChild(4);
		assertTrue(help.getY() > -700 && help.getY() < 20);
		// Right after the press, only the help sprite has been added; the close button arrives
		// later.
		assertEquals(5, mainmenu.mScene.getChildCount());
		idle(1000);
		assertAt(help, 10, 20);
		Sprite close = mainmenu.mScene.getChild(5);
		idle(1000);
		assertAt(close, 700, 35);
		touch(MotionEvent.ACTION_DOWN, 730, 65);
		assertNull(help.getParent());
		assertNull(close.getParent());
		// A second touch where the close button was changes nothing, leaving the four children the
		// menu started with.
		touch(MotionEvent.ACTION_DOWN, 730, 65);
		assertEquals(4, mainmenu.mScene.getChildCount());
	}

	@Test
	public void backAsksBeforeExiting() {
		start(1);
		menu.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage());
		assertFalse(shadowOf(dialog).isCancelable());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle(20);
		assertFalse(menu.isFinishing());
		menu.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(20);
		assertTrue(menu.isFinishing());
	}
}
