package com.garvador.AntMunchGame;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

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
		assertEquals(1, run.on(() -> AntMunchGameClass.googlePlay.getScore()));
		run.close();
	}

	@Test
	void closingOnTheIntroEndsWithNoError() throws Exception {
		launch().close();
	}
}
