package com.garvador.AntMunchGame;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Graphics;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * The game in a real window under Xvfb, joined as DesktopLauncher joins it, with services that
 * record what the game asks of them. Positions are top-down world units, as touchDown makes xp, yp.
 */
class GameRun implements AdsController, GoogleServicesInterface {
	/** Filled on the render thread only; read it through on(). */
	final List<String> calls = new ArrayList<>();
	volatile int leaderboard = 0;
	volatile boolean wifi = true;
	AntMunchGameClass game;
	private Thread thread;
	private volatile Throwable error;

	interface Check { boolean holds() throws Exception; }

	static GameRun start() {
		GameRun run = new GameRun();
		run.launch(() -> {
			Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
			config.setWindowedMode(540, 888);
			new Lwjgl3Application(new AntMunchGameClass(run, run), config);
		});
		return run;
	}

	/** Runs main on a thread of its own, with no stored record, until the game has rendered. */
	void launch(Runnable main) {
		new File(System.getProperty("user.home"), ".prefs/savedData").delete();
		Gdx.app = null;
		thread = new Thread(() -> {
			try {
				main.run();
			} catch (Throwable t) {
				error = t;
			}
		});
		thread.start();
		long end = System.currentTimeMillis() + 60000;
		while (Gdx.app == null) {
			assertNull(error);
			assertTrue(System.currentTimeMillis() < end, "no application started");
			Thread.onSpinWait();
		}
		game = on(() -> (AntMunchGameClass) Gdx.app.getApplicationListener());
	}

	<T> T on(Callable<T> job) {
		CompletableFuture<T> done = new CompletableFuture<>();
		Gdx.app.postRunnable(() -> {
			try {
				done.complete(job.call());
			} catch (Throwable t) {
				done.completeExceptionally(t);
			}
		});
		long end = System.currentTimeMillis() + 30000;
		while (error == null && System.currentTimeMillis() < end) {
			try {
				return done.get(50, TimeUnit.MILLISECONDS);
			} catch (ExecutionException e) {
				throw new AssertionError(e.getCause());
			} catch (Exception e) {
				// not yet answered
			}
		}
		throw new AssertionError("the render thread did not answer", error);
	}

	/** Checks once a frame until the check holds. */
	void waitFor(Check check, String what) {
		long end = System.currentTimeMillis() + 30000;
		while (!on(check::holds)) {
			assertTrue(System.currentTimeMillis() < end, "timed out waiting for " + what);
		}
	}

	/** Reads a private field of the game; on the render thread only. */
	Object f(String name) throws Exception {
		return field(name).get(game);
	}

	private static Field field(String name) throws NoSuchFieldException {
		Field field = AntMunchGameClass.class.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}

	Object get(String name) {
		return on(() -> f(name));
	}

	boolean is(String name) {
		return (Boolean) get(name);
	}

	float num(String name) {
		return ((Number) get(name)).floatValue();
	}

	/** Writes a private field of the game; on the render thread only. */
	void put(String name, Object value) throws Exception {
		field(name).set(game, value);
	}

	void set(String name, Object value) {
		on(() -> {
			put(name, value);
			return null;
		});
	}

	void tap(int x, int y) {
		on(() -> game.touchDown(x / 2, y / 2, 0, 0));
	}

	void drag(int x, int y) {
		on(() -> game.touchDragged(x / 2, y / 2, 0));
	}

	void key(int keycode) {
		on(() -> game.keyDown(keycode));
	}

	/** A real click on the window, for what reads Gdx.input. */
	void robotTap(int x, int y) throws Exception {
		int[] at = on(() -> {
			Lwjgl3Window window = ((Lwjgl3Graphics) Gdx.graphics).getWindow();
			return new int[] {window.getPositionX(), window.getPositionY()};
		});
		Robot robot = new Robot();
		robot.mouseMove(at[0] + x / 2, at[1] + y / 2);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
	}

	void toMenu() throws Exception {
		robotTap(540, 1000);
		waitForMenu();
	}

	void waitForMenu() {
		waitFor(() -> (Boolean) f("gamePaused"), "the menu");
	}

	void play() {
		tap(540, 546);
		waitFor(() -> (Boolean) f("gameStart") && !(Boolean) f("gamePaused"), "play");
	}

	/** Stops the round clock, so that no trap strikes. */
	void freeze() {
		set("pauseForThisLong", 1e9f);
	}

	/** Puts the ant on a deadly cell while the traps warn, and waits for its death. */
	void die() {
		waitFor(() -> !(Boolean) f("roundOver") && (Float) f("stopWatch") < .5f, "a warning");
		on(() -> {
			for (int i = 0; i < 5; i++) {
				for (int j = 0; j < 5; j++) {
					if (game.cellCenter[i][j].isDeadly()) {
						put("iC", i);
						put("jC", j);
					}
				}
			}
			return null;
		});
		waitFor(() -> (Boolean) f("dead"), "the death");
	}

	/** Puts the food on the ant's cell and waits for it to be eaten. */
	void eat() {
		int score = (Integer) get("score");
		on(() -> {
			put("diC", f("iC"));
			put("djC", f("jC"));
			return null;
		});
		waitFor(() -> (Integer) f("score") == score + 1, "eating");
	}

	/** Swaps the game's sounds and music for ones that record each call as "field.method". */
	void recordAudio() {
		on(() -> {
			for (Field field : AntMunchGameClass.class.getDeclaredFields()) {
				if (field.getType() == Sound.class || field.getType() == Music.class) {
					field.setAccessible(true);
					field.set(game, Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {field.getType()}, (p, m, a) -> {
						calls.add(field.getName() + "." + m.getName());
						Class<?> type = m.getReturnType();
						return type == boolean.class ? (Object) false : type == long.class ? (Object) 0L : type == float.class ? (Object) 0f : null;
					}));
				}
			}
			return null;
		});
	}

	long count(String call) {
		return on(() -> calls.stream().filter(call::equals).count());
	}

	void clearCalls() {
		on(() -> {
			calls.clear();
			return null;
		});
	}

	int record() {
		return on(() -> Gdx.app.getPreferences("savedData").getInteger("HighScore", 0));
	}

	/** Closes the window as its close button does, and checks that the program ends cleanly. */
	void close() throws Exception {
		on(() -> {
			((Lwjgl3Graphics) Gdx.graphics).getWindow().closeWindow();
			return null;
		});
		ended();
	}

	void ended() throws Exception {
		thread.join(30000);
		assertFalse(thread.isAlive(), "the program still runs");
		assertNull(error);
	}

	@Override
	public boolean isWifiConnected() {
		return wifi;
	}

	@Override
	public void showBannerAd() {
		calls.add("showBannerAd");
	}

	@Override
	public void hideBannerAd() {
		calls.add("hideBannerAd");
	}

	@Override
	public void showInterstitialAd(Runnable then) {
		calls.add("showInterstitialAd");
		then.run();
	}

	@Override
	public boolean isSignedIn() {
		return true;
	}

	@Override
	public void signIn() {
	}

	@Override
	public void signOut() {
	}

	@Override
	public void rateGame() {
		calls.add("rateGame");
	}

	@Override
	public void submitScore(int score) {
		calls.add("submitScore " + score);
	}

	@Override
	public void findScore() {
	}

	@Override
	public int getScore() {
		return leaderboard;
	}

	@Override
	public void showScores() {
		calls.add("showScores");
	}
}
