/*
 * Holds one lattice point's position plus its trap state: a taken flag, and for each trap kind a
 * key and target coordinates. There is one target for swat, a left and right pair for sand, and
 * three for spray. Key 0 means no trap of that kind; NodeGrid assigns keys from 1.
 */
package com.garvador.AntMunchGame;

public class Nodes { 
	
	protected float x = 0.0f;
	protected float y = 0.0f;
	protected int swatKey = 0;
	/**
	 * The swat target is the chosen cell's X, with Y lowered by delta/2 from the cell's Y.
	 */
	protected float swatFinalX = 0.0f;
	protected float swatFinalY = 0.0f;
	
	protected int sandKey = 0;
	/**
	 * Sand targets: L is a cell in column i-1, R a cell in column i, each in row j-1 or j.
	 */
	protected float sandLFinalX = 0.0f;
	protected float sandLFinalY = 0.0f;
	protected float sandRFinalX = 0.0f;
	protected float sandRFinalY = 0.0f;
	
	protected int sprayKey = 0;
	/**
	 * Spray targets in visiting order around the node; the fourth surrounding cell is left out.
	 */
	protected float spray1FinalX = 0.0f;
	protected float spray2FinalX = 0.0f;
	protected float spray3FinalX = 0.0f;
	protected float spray1FinalY = 0.0f;
	protected float spray2FinalY = 0.0f;
	protected float spray3FinalY = 0.0f;
	
	/**
	 * Set by whichever fill claims this node and cleared by clearNodes; it keeps a second trap
	 * kind off the node.
	 */
	protected boolean taken = false;
	
	/**
	 * Assigns the same zero defaults as the field initializers, so a new node matches one reset by
	 * clearNodes except that x and y are also 0.
	 */
	public Nodes(){
		x = 0.0f;
		y = 0.0f;
		swatKey = 0;
		swatFinalX = 0.0f;
		swatFinalY = 0.0f;
		
		sandKey = 0;
		sandLFinalX = 0.0f;
		sandLFinalY = 0.0f;
		sandRFinalX = 0.0f;
		sandRFinalY = 0.0f;
		
		sprayKey = 0;
		spray1FinalX = 0.0f;
		spray2FinalX = 0.0f;
		spray3FinalX = 0.0f;
		spray1FinalY = 0.0f;
		spray2FinalY = 0.0f;
		spray3FinalY = 0.0f;
		taken = false;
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

	public int getSwatKey() {
		return swatKey;
	}

	public void setSwatKey(int swatKey) {
		this.swatKey = swatKey;
	}

	public boolean isTaken() {
		return taken;
	}

	public void setTaken(boolean taken) {
		this.taken = taken;
	}

	public float getSwatFinalX() {
		return swatFinalX;
	}

	public void setSwatFinalX(float swatFinalX) {
		this.swatFinalX = swatFinalX;
	}

	public float getSwatFinalY() {
		return swatFinalY;
	}

	public void setSwatFinalY(float swatFinalY) {
		this.swatFinalY = swatFinalY;
	}

	public int getSandKey() {
		return sandKey;
	}

	public void setSandKey(int sandKey) {
		this.sandKey = sandKey;
	}

	public float getSandLFinalX() {
		return sandLFinalX;
	}

	public void setSandLFinalX(float sandLFinalX) {
		this.sandLFinalX = sandLFinalX;
	}

	public float getSandLFinalY() {
		return sandLFinalY;
	}

	public void setSandLFinalY(float sandLFinalY) {
		this.sandLFinalY = sandLFinalY;
	}

	public float getSandRFinalX() {
		return sandRFinalX;
	}

	public void setSandRFinalX(float sandRFinalX) {
		this.sandRFinalX = sandRFinalX;
	}

	public float getSandRFinalY() {
		return sandRFinalY;
	}

	public void setSandRFinalY(float sandRFinalY) {
		this.sandRFinalY = sandRFinalY;
	}

	public float getSpray1FinalX() {
		return spray1FinalX;
	}

	public void setSpray1FinalX(float spray1FinalX) {
		this.spray1FinalX = spray1FinalX;
	}

	public float getSpray1FinalY() {
		return spray1FinalY;
	}

	public void setSpray1FinalY(float spray1FinalY) {
		this.spray1FinalY = spray1FinalY;
	}

	public float getSpray2FinalX() {
		return spray2FinalX;
	}

	public void setSpray2FinalX(float spray2FinalX) {
		this.spray2FinalX = spray2FinalX;
	}

	public float getSpray2FinalY() {
		return spray2FinalY;
	}

	public void setSpray2FinalY(float spray2FinalY) {
		this.spray2FinalY = spray2FinalY;
	}

	public float getSpray3FinalX() {
		return spray3FinalX;
	}

	public void setSpray3FinalX(float spray3FinalX) {
		this.spray3FinalX = spray3FinalX;
	}

	public float getSpray3FinalY() {
		return spray3FinalY;
	}

	public void setSpray3FinalY(float spray3FinalY) {
		this.spray3FinalY = spray3FinalY;
	}

	public int getSprayKey() {
		return sprayKey;
	}

	public void setSprayKey(int sprayKey) {
		this.sprayKey = sprayKey;
	}

	

	
}
