/*
 * Stand-in for the sign-in, leaderboard and rating service, which cannot be had on the desktop:
 * the leaderboard keeps the best score submitted while the program runs, and each call prints
 * what it did.
 */
package com.garvador.AntMunchGame.desktop;

import com.garvador.AntMunchGame.GoogleServicesInterface;

public class StubGoogleServices implements GoogleServicesInterface {

	private boolean signedIn = false;
	private int bestScore = 0;

	@Override
	public boolean isSignedIn() {
		return signedIn;
	}

	@Override
	public void signIn() {
		signedIn = true;
		System.out.println("services stand-in: signed in");
	}

	@Override
	public void signOut() {
		signedIn = false;
		System.out.println("services stand-in: signed out");
	}

	@Override
	public void rateGame() {
		System.out.println("services stand-in: asked to rate the game");
	}

	@Override
	public void submitScore(int score) {
		bestScore = Math.max(bestScore, score);
		System.out.println("services stand-in: score " + score + " submitted, best " + bestScore);
	}

	@Override
	public void findScore() {
		System.out.println("services stand-in: best score is " + bestScore);
	}

	@Override
	public int getScore() {
		return bestScore;
	}

	@Override
	public void showScores() {
		System.out.println("services stand-in: leaderboard, best score " + bestScore);
	}
}
