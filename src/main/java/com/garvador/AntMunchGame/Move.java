/*
 * Steps a coordinate alpha×distance toward its target and leaves it unchanged when equal; the step
 * is not capped, so 10 toward 12 with 0.5×8 lands on 14.
 */
package com.garvador.AntMunchGame;

public class Move {

	public float MoveX(float curX, float finalX, float alpha, float distance){
		
		if(finalX > curX)
		{
			curX = curX + (alpha * distance);
		}
		else if(finalX < curX)
		{
			curX = curX - (alpha * distance);
		}
		return curX;
	}
	
	public float MoveY(float curY, float finalY, float alpha, float distance){
		
		if(finalY > curY)
		{
			curY = curY + (alpha * distance);
		}
		else if(finalY < curY)
		{
			curY = curY - (alpha * distance);
		}
		return curY;
	}
}
