/*
 * Platform calls for sign-in and sign-out, rating the game, and submitting, finding, reading and
 * showing scores.
 */
package com.garvador.AntMunchGame;

public interface GoogleServicesInterface 
{
	public boolean isSignedIn();
	   
    public void signIn();

    public void signOut();
   
    public void rateGame();

    public void submitScore(int score);

    public void findScore();
    
    public int getScore();
    
    public void showScores();
	
}
