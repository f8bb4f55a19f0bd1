/*
 * Drives the real game through GameRun, which queues each check as a job on the render thread and
 * reads or writes the game's private fields by name. Each test starts from the menu opened by the
 * first tap. It checks game fields, the saved record and the calls made to the recording ad,
 * service and audio objects. The window is closed after each test unless the test has already
 * ended the program.
 */
package com.garvador.AntMunchGame;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Jobs 2 to 13 of the started game, each from the menu that the first tap opens. */
class GameJobsTest {
	/**
	 * Top-down world positions: CENTRE is the middle x of the 1080-wide world, GUIDE and SCORES
	 * are the y of the menu's guide and scores buttons, and DEAD_ROW is the y of the death menu's
	 * button row.
	 */
	private static final int CENTRE = 540, GUIDE = 798, SCORES = 1050, DEAD_ROW = 1416;
	private GameRun run;
	/**
	 * Set when a test quits the program itself, so that close() does not try to shut a window that
	 * is gone.
	 */
	private boolean ended;

	@BeforeEach
	void toMenu() throws Exception {
		run = GameRun.start();
		run.toMenu();
	}

	@AfterEach
	void close() throws Exception {
		if (!ended) {
			run.close();
		}
	}

	/**
	 * Each on() call waits for its job to run on the render thread, so n calls let at least n
	 * frames go by.
	 */
	private void frames(int n) {
		for (int i = 0; i < n; i++) {
			run.on(() -> null);
		}
	}

	@Test
	void playHoldsHalfASecondThenRunsTheRoundsAdoptsTheLeaderboardAndShowsTheBannerOnce() {
		run.leaderboard = 7;
		long tapped = System.nanoTime();
		run.play();
		run.waitFor(() -> (Float) run.f("stopWatch") > 0, "the round clock");
		// 400 ms in nanoseconds, a margin under the half-second hold.
		assertTrue(System.nanoTime() - tapped > 400_000_000L, "the hold");
		// The first level lays exactly one trap, of any of the three kinds.
		assertEquals(1, (Integer) run.get("numOfSwat") + (Integer) run.get("numOfSand") + (Integer) run.get("numOfSpray"));
		// The leaderboard's 7 beats the stored record, so the game takes it and saves it.
		assertEquals(7, run.get("highScore"));
		assertEquals(7, run.record());
		frames(5);
		assertEquals(1, run.count("showBannerAd"));
	}

	@Test
	void theGuideShowsUntilATapAtAnotherPoint() {
		run.tap(CENTRE, GUIDE);
		run.waitFor(() -> (Boolean) run.f("guidePage"), "the guide");
		// A second tap on the same point keeps the guide open; only a tap elsewhere, here at y
		// 1600, closes it.
		run.tap(CENTRE, GUIDE);
		frames(3);
		assertTrue(run.is("guidePage"));
		run.tap(CENTRE, 1600);
		run.waitFor(() -> !(Boolean) run.f("guidePage"), "the menu");
		frames(3);
		assertTrue(run.is("gamePaused"));
		assertFalse(run.is("gameStart"));
	}

	@Test
	void highScoresSubmitsTheRecordAdoptsAHigherOneAndShowsTheLeaderboard() {
		run.leaderboard = 9;
		run.tap(CENTRE, SCORES);
		run.waitFor(() -> run.calls.contains("showScores"), "the leaderboard");
		assertTrue(run.on(() -> run.calls.contains("submitScore 1")));
		assertEquals(9, run.get("highScore"));
		assertEquals(9, run.record());
	}

	@Test
	void soundTogglesMuteAndNothingPlaysWhileMuted() throws Exception {
		run.recordAudio();
		// 954, 126 is the sound button; muting stops the menu music and swaps the button texture.
		run.tap(954, 126);
		run.waitFor(() -> (Boolean) run.f("mute"), "mute");
		assertTrue(run.count("menuMusic.stop") > 0);
		assertSame(run.get("disableSoundButton"), run.on(() -> ((TextureRegion) run.f("soundButton")).getTexture()));
		run.clearCalls();
		run.play();
		run.eat();
		run.eat();
		// 135, 180 is the pause button.
		run.tap(135, 180);
		run.waitForMenu();
		// recordAudio swapped every Sound and Music field, so any play call made while muted would
		// show up here.
		assertFalse(run.on(() -> run.calls.stream().anyMatch(call -> call.endsWith(".play"))), "a sound while muted");
		run.tap(954, 126);
		run.waitFor(() -> !(Boolean) run.f("mute"), "sound");
		assertTrue(run.count("menuMusic.play") > 0);
		assertSame(run.get("enableSoundButton"), run.on(() -> ((TextureRegion) run.f("soundButton")).getTexture()));
	}

	/** A drag of dx, dy from the middle of the floor in one touch, one frame a point. */
	private void drag(int dx, int dy) {
		run.tap(CENTRE, 1200);
		// Four points reaching twice dx: with dx 100, the finger passes x 590, 640, 690 and 740,
		// so it is past half a cell at the second point.
		for (int step = 1; step <= 4; step++) {
			run.drag(CENTRE + dx * step / 2, 1200 + dy * step / 2);
		}
	}

	@Test
	void aDragOfMoreThanHalfACellMovesTheAntOneCellWithinTheGrid() {
		run.play();
		run.freeze();
		// Puts the food on cell 0, 0, which none of these drags reaches.
		run.set("diC", 0);
		run.set("djC", 0);
		drag(100, 0);
		// The finger travels 200 units, more than a cell, yet the ant moves only one cell.
		assertEquals(3, run.get("iC"));
		assertTrue(run.is("headingRight"));
		drag(-100, 0);
		assertEquals(2, run.get("iC"));
		assertTrue(run.is("headingLeft"));
		drag(0, -100);
		// A drag up the screen lowers top-down y and raises jC, because cell y grows with j; a
		// vertical move keeps the last horizontal heading.
		assertEquals(3, run.get("jC"));
		assertTrue(run.is("headingLeft"));
		drag(0, 100);
		assertEquals(2, run.get("jC"));
		run.tap(CENTRE, 1200);
		// 80 units is under half of a 180-unit cell, so the ant stays where it is.
		run.drag(CENTRE + 80, 1200);
		frames(2);
		assertEquals(2, run.get("iC"));
		run.set("iC", 4);
		drag(100, 0);
		assertEquals(4, run.get("iC"));
	}

	@Test
	void eatingScoresMovesTheFoodPassesTheRecordOnceAndRaisesTheLevel() throws Exception {
		run.play();
		run.freeze();
		run.recordAudio();
		run.eat();
		// Eating moves the food off the ant's cell.
		assertNotEquals(run.get("iC") + "," + run.get("jC"), run.get("diC") + "," + run.get("djC"));
		assertTrue((Float) run.get("eatDonutTime") < .47f, "the music ducks");
		assertEquals(1, run.on(() -> run.calls.stream().filter(c -> c.endsWith(".play") && !c.startsWith("antMusic")).count()));
		run.eat();
		run.eat();
		// Three eats raise the level to 1 and shorten firstWaitTemp below .95; nine eats in all
		// reach level 3.
		assertEquals(1, run.get("level"));
		assertTrue((Float) run.get("firstWaitTemp") < .95f);
		for (int i = 0; i < 6; i++) {
			run.eat();
		}
		assertEquals(3, run.get("level"));
		// The record of 1 is passed only once in the nine eats, so its sound plays once.
		assertEquals(9, run.get("highScore"));
		assertEquals(1, run.count("highScoreReached.play"));
		assertSame(run.get("highScoreFramePassed"), run.on(() -> ((TextureRegion) run.f("highScoreTR")).getTexture()));
		assertEquals(2, run.get("levelDisplay"));
		assertTrue((Float) run.get("fontTimer") < 1.5f, "the level banner");
		assertSame(run.get("cookieTexture"), run.on(() -> ((Sprite) run.f("donut")).getTexture()));
	}

	@Test
	void aRoundWarnsStrikesTheDeadlyCellsFadesAndLaysTheNextSet() {
		run.play();
		// Waits for a fresh warning, with the round not over and its clock under .2.
		run.waitFor(() -> !(Boolean) run.f("roundOver") && (Float) run.f("stopWatch") < .2f, "a warning");
		long warned = System.nanoTime();
		// the ant stands where no trap strikes, and the food away from it
		String deadly = run.on(() -> {
			String cells = "";
			for (int i = 0; i < 5; i++) {
				for (int j = 0; j < 5; j++) {
					Cell cell = run.game.cellCenter[i][j];
					// A cell is deadly exactly when its trap type is not 'N'.
					assertEquals(cell.isDeadly(), cell.getTrapType() != 'N');
					if (cell.isDeadly()) {
						cells += i + "," + j + " ";
					} else {
						// The ant ends on the last safe cell in scan order.
						run.put("iC", i);
						run.put("jC", j);
					}
				}
			}
			// The food goes to column 0, or to column 4 when the ant is in column 0, so the ant
			// never eats it.
			run.put("diC", (Integer) run.f("iC") == 0 ? 4 : 0);
			return cells;
		});
		// One trap covers one to three cells, so the string holds one to three "i,j " pairs.
		assertTrue(deadly.matches("(\\d,\\d ){1,3}"), deadly);
		run.waitFor(() -> (Boolean) run.f("roundOver"), "the strike");
		assertTrue(System.nanoTime() - warned > 700_000_000L, "the warning");
		run.waitFor(() -> !activeCells().isEmpty(), "active cells");
		// Both strings list cells in the same i-then-j order, so equal strings mean the strike
		// activated exactly the warned cells.
		assertEquals(deadly, run.on(this::activeCells));
		run.waitFor(() -> !(Boolean) run.f("roundOver"), "the next set");
		// Laying the next set clears every active cell, and the ant, standing on a safe cell,
		// lives.
		assertEquals("", run.on(this::activeCells));
		assertFalse(run.is("dead"));
	}

	/** A tap off the death menu's buttons. */
	private void restart() {
		run.tap(CENTRE, 1000);
		run.waitFor(() -> !(Boolean) run.f("dead"), "the restart");
	}

	private void toDeathMenu() {
		// The death menu is up once alpha reaches 1 and the zoom out has finished.
		run.waitFor(() -> (Float) run.f("alpha") == 1f && !(Boolean) run.f("zoomItOut"), "the death menu");
	}

	@Test
	void anActiveCellKillsTheAntSavesAndSubmitsTheRecordAndOpensTheDeathMenu() {
		run.play();
		run.recordAudio();
		run.clearCalls();
		run.die();
		// No cell stays active after the death.
		assertEquals("", run.on(this::activeCells));
		// the first level's one trap is a swatter
		assertSame(run.get("deadSwatanim"), run.get("antonAnim"));
		assertEquals(1, run.count("swatDie.play"));
		assertEquals(1, run.record());
		assertEquals(1, run.count("submitScore 1"));
		run.waitFor(() -> (Float) run.f("zoomInFactor") == 4f, "the zoom");
		toDeathMenu();
		assertTrue(run.is("dead"));
	}

	@Test
	void theDeathMenuRatesShowsTheScoresAndAnyOtherTapRestartsTheRun() {
		run.play();
		run.freeze();
		for (int i = 0; i < 9; i++) {
			run.eat();
		}
		// freeze() stopped the round clock for the eats; a half-second pause lets it run again, so
		// that die() meets a warning.
		run.set("pauseForThisLong", .5f);
		run.die();
		int record = (Integer) run.get("highScore");
		toDeathMenu();
		// On this row, x 900 rates the game and x 180 shows the scores.
		run.tap(900, DEAD_ROW);
		run.waitFor(() -> run.calls.contains("rateGame"), "rating");
		run.leaderboard = 12;
		run.tap(180, DEAD_ROW);
		run.waitFor(() -> run.calls.contains("showScores"), "the leaderboard");
		// The record is submitted twice, once by the death and once by the scores button.
		assertEquals(2, run.count("submitScore " + record), "the death and the button");
		assertEquals(12, run.get("highScore"));
		assertEquals(12, run.record());
		assertTrue(run.is("dead"));
		// A restart resets the score and the level, puts the ant back on 2, 2 and restores the
		// donut texture.
		restart();
		assertEquals(0, run.get("score"));
		assertEquals(0, run.get("level"));
		assertEquals("2,2", run.get("iC") + "," + run.get("jC"));
		assertSame(run.get("donutTexture"), run.on(() -> ((Sprite) run.f("donut")).getTexture()));
	}

	@Test
	void theBannerShowsOncePerResumeOnWifiAndAnInterstitialNeverOnTheFirstDeath() {
		run.play();
		frames(3);
		assertEquals(1, run.count("showBannerAd"));
		run.tap(135, 180);
		run.waitForMenu();
		run.clearCalls();
		frames(2);
		assertTrue(run.count("hideBannerAd") > 0);
		run.play();
		run.die();
		toDeathMenu();
		frames(5);
		// The first death shows no interstitial.
		assertEquals(0, run.count("showInterstitialAd"));
		restart();
		frames(3);
		assertEquals(2, run.count("showBannerAd"));
		// With adRandom 0, this second death shows one interstitial; GameRun's showInterstitialAd
		// runs the follow-up at once.
		run.set("adRandom", 0);
		run.die();
		toDeathMenu();
		frames(5);
		assertEquals(1, run.count("showInterstitialAd"));
		// Off wifi, the restart shows no new banner, so the count stays at 2.
		run.wifi = false;
		restart();
		frames(3);
		assertEquals(2, run.count("showBannerAd"));
	}

	@Test
	void pauseOrBackOpensTheMenuPlayResumesAndBackOnTheMenuQuits() throws Exception {
		// Before any play, BACK leaves the menu open and the game unstarted.
		run.key(Keys.BACK);
		frames(3);
		assertTrue(run.is("gamePaused"));
		assertFalse(run.is("gameStart"));
		run.play();
		run.freeze();
		run.recordAudio();
		run.clearCalls();
		run.tap(135, 180);
		run.waitForMenu();
		assertTrue(run.count("antMusic.pause") > 0);
		assertTrue(run.count("menuMusic.play") > 0);
		assertTrue(run.count("hideBannerAd") > 0);
		run.play();
		run.key(Keys.BACK);
		run.waitForMenu();
		// Set first, so that the after-each step skips close() even if the quit check fails.
		ended = true;
		run.key(Keys.BACK);
		run.ended();
	}

	@Test
	void aReturnFromTheBackgroundHoldsOneSecondAndAResizeKeepsTheWorldCentred() throws Exception {
		run.play();
		run.waitFor(() -> (Float) run.f("stopWatch") > 0, "the round clock");
		float stopWatch = run.on(() -> {
			// pause() is the listener call the backend makes when the window goes to the
			// background.
			run.game.pause();
			return (Float) run.f("stopWatch");
		});
		long paused = System.nanoTime();
		Thread.sleep(300);
		assertEquals(stopWatch, run.num("stopWatch"));
		run.waitFor(() -> (Float) run.f("stopWatch") != stopWatch, "the round clock");
		// The clock moves again only after more than 0.8 s.
		assertTrue(System.nanoTime() - paused > 800_000_000L, "the hold");
		run.freeze();
		run.on(() -> {
			Gdx.graphics.setWindowedMode(1080, 888);
			return null;
		});
		run.waitFor(() -> Gdx.graphics.getWidth() == 1080, "the resize");
		// touchDown takes window pixels: the window centre 540, 444 must land within 2 units of
		// the world centre 540, 888.
		run.on(() -> run.game.touchDown(540, 444, 0, 0));
		assertEquals(CENTRE, (Integer) run.get("xp"), 2);
		assertEquals(888, (Integer) run.get("yp"), 2);
	}

	/**
	 * Lists the active cells as "i,j " in i-then-j order, matching the deadly string built in the
	 * round test.
	 */
	private String activeCells() {
		String cells = "";
		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 5; j++) {
				cells += run.game.cellCenter[i][j].isActive() ? i + "," + j + " " : "";
			}
		}
		return cells;
	}
}
