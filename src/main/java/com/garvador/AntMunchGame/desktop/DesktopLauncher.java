/*
 * Starts the game in a portrait desktop window through the LWJGL3 backend, with ad and service
 * objects that print what the game asks.
 */
package com.garvador.AntMunchGame.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.garvador.AntMunchGame.AntMunchGameClass;

public class DesktopLauncher {
	public static void main (String[] arg) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		// portrait, half the 1080x1776 world
		config.setWindowedMode(540, 888);
		// This constructor runs the game loop and returns only once the window closes.
		new Lwjgl3Application(new AntMunchGameClass(new StubAdsController(), new StubGoogleServices()), config);
	}
}
