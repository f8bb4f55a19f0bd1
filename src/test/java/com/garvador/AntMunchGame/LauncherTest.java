/*
 * Starts the program through DesktopLauncher.main with its printing ad and service classes, and
 * checks the intro, the first tap and closing.
 */
package com.garvador.AntMunchGame;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.badlogic.gdx.Gdx;
import com.garvador.AntMunchGame.desktop.DesktopLauncher;
import org.junit.jupiter.api.Test;

/** The program as DesktopLauncher starts it, with the stand-in services. */
class LauncherTest {

	private GameRun launch() {
		GameRun run = new GameRun();
		run.launch(() -> DesktopLauncher.main(new String[0]));
		return run;
	}

	@Test
	void opensOnTheIntroAndTheFirstTapSubmitsTheRecordAndOpensTheMenu() throws Exception {
		GameRun run = launch();
		assertFalse(run.is("gamePaused"));
		assertFalse(run.is("gameStart"));
		run.toMenu();
		assertEquals(1, run.get("highScore"));
		// The services report a best of 1, because the first tap submits the record of 1 and they
		// keep the highest score submitted.
		assertEquals(1, run.on(() -> AntMunchGameClass.googlePlay.getScore()));
		run.close();
	}

	@Test
	void aFirstTapOnThePauseButtonsSpotStillLoadsTheStoredRecord() throws Exception {
		GameRun run = launch();
		run.on(() -> {
			// A record of 5 is stored before the first tap, which lands on the pause button's
			// spot.
			Gdx.app.getPreferences("savedData").putInteger("HighScore", 5).flush();
			return null;
		});
		run.robotTap(135, 180);
		run.waitForMenu();
		assertEquals(5, run.get("highScore"));
		run.close();
	}

	@Test
	void closingOnTheIntroEndsWithNoError() throws Exception {
		launch().close();
	}
}
