/*
 * Holds a grid cell's screen position and the trap marks that NodeGrid's fill methods set on it.
 */
package com.garvador.AntMunchGame;

public class Cell {

	protected float x = 0.0f;
	protected float y = 0.0f;
	
	protected boolean deadly = false; 
	protected boolean active = false; 
	/**
	 * Stays 'N' until fillSwat sets 'A', fillSand sets 'L' or 'R', or fillSpray sets 'C'; a later
	 * fill overwrites it.
	 */
	protected char trapType = 'N';
		
	public Cell(){
		
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public boolean isDeadly() {
		return deadly;
	}

	public void setDeadly(boolean deadly) {
		this.deadly = deadly;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public char getTrapType() {
		return trapType;
	}

	public void setTrapType(char trapType) {
		this.trapType = trapType;
	}
	
	
}
