/*
 * Builds a 6×6 lattice of Nodes centred on the screen and scatters three kinds of trap on it. Each
 * trap claims a free node and marks nearby Cell entries deadly. Index i runs along x and j along
 * y, and every fill aims at cells (i-1..i, j-1..j) of node (i,j) in a 5×5 cell array. The shared
 * taken flag keeps one trap kind per node. Each fill numbers its traps 1..count so the lookup
 * methods can map a key back to node indices.
 */
package com.garvador.AntMunchGame;

import java.util.Random;

public class NodeGrid {

	
	/**
	 * Needs an allocated 6×6 array and puts a fresh Nodes in every slot. Node [0][0] sits
	 * 2.5·delta below the screen centre on both axes, and the others step delta from it, so the
	 * lattice is symmetric: with width 480 and delta 60, x runs 90, 150, … 390.
	 */
	public void initialize(Nodes[][] nodeCenter, float screenWidth, float screenHeight, float delta)
	{
		
		for(int i=0; i<6; i++){
			for(int j=0; j<6; j++) {
		    	if(i ==0 && j==0){				
		    		nodeCenter[i][j] = new Nodes();		
		    		nodeCenter[i][j].setX(((screenWidth/2) - (2.5f*delta)));
					nodeCenter[i][j].setY(((screenHeight/2) - (2.5f*delta)));			
		    	}
		    	else{
		    		nodeCenter[i][j] = new Nodes();
		    		// Offsets are read from [0][0], which the loop has already built by the time
		    		// any other slot is reached.
		    		nodeCenter[i][j].setX(nodeCenter[0][0].getX()+(i*delta));
					nodeCenter[i][j].setY(nodeCenter[0][0].getY()+(j*delta));
		    	}
			}
		}		
	}
	
	/**
	 * Resets taken, keys and trap targets on all 36 nodes but keeps x and y, so initialize need
	 * not run again; Cell deadly flags and trap types are left as they are.
	 */
	public void clearNodes(Nodes[][] nodeCenter){					
    	for (int i = 0; i < 6; i++) {
			for (int j = 0; j < 6; j++) {
				nodeCenter[i][j].setTaken(false);
				
				//Swat node
				nodeCenter[i][j].setSwatKey(0);
				nodeCenter[i][j].setSwatFinalX(0.0f);
				nodeCenter[i][j].setSwatFinalY(0.0f);
				
				//Sand node
				nodeCenter[i][j].setSandKey(0);
				nodeCenter[i][j].setSandLFinalX(0.0f);
				nodeCenter[i][j].setSandLFinalY(0.0f);
				nodeCenter[i][j].setSandRFinalX(0.0f);
				nodeCenter[i][j].setSandRFinalY(0.0f);
				
				//Spray node
				nodeCenter[i][j].setSprayKey(0);
				nodeCenter[i][j].setSpray1FinalX(0.0f);
				nodeCenter[i][j].setSpray2FinalX(0.0f);
				nodeCenter[i][j].setSpray3FinalX(0.0f);
				nodeCenter[i][j].setSpray1FinalY(0.0f);
				nodeCenter[i][j].setSpray2FinalY(0.0f);
				nodeCenter[i][j].setSpray3FinalY(0.0f);
			}
		}
    }
	
    /**
     * Draws random nodes anywhere on the lattice until numOfSwat untaken ones are claimed, so it
     * returns only if that many are free. Each claimed node gets key Count+1, since 0 means none.
     */
    public Nodes[][] fillSwat(Nodes[][] nodeCenter, Cell[][] cellCenter, int numOfSwat, float delta){
    	Random randomGenerator = new Random();
		int iRandom,jRandom;
		int m,n;
		int Count = 0;
		while(Count < numOfSwat){
			iRandom = randomGenerator.nextInt(6);
			jRandom = randomGenerator.nextInt(6);			
			if(nodeCenter[iRandom][jRandom].isTaken() == false){
				nodeCenter[iRandom][jRandom].setTaken(true);
				nodeCenter[iRandom][jRandom].setSwatKey(Count+1);
				// pick a neighbouring cell that lies inside the 5x5 cell grid
				do{
					// nextInt(2)-1 yields only -1 or 0. For any node index 0..5, one of i-1 or i
					// is inside 0..4, so the retry ends; node (0,0) can only pick cell (0,0).
					m = iRandom + (randomGenerator.nextInt(2)-1);
					n = jRandom + (randomGenerator.nextInt(2)-1);				
				}while(m>4 || n>4 || m<0 || n<0);			
				
				nodeCenter[iRandom][jRandom].setSwatFinalX(cellCenter[m][n].getX());
				// The swat target Y is the cell's Y minus delta/2; sand and spray targets use cell
				// coordinates unchanged.
				nodeCenter[iRandom][jRandom].setSwatFinalY(cellCenter[m][n].getY()-(delta/2));
				
				// Two traps may mark the same cell, in which case the last write decides its trap
				// type.
				cellCenter[m][n].setDeadly(true);
				cellCenter[m][n].setTrapType('A');
				Count++;
			}
		}
		
		return nodeCenter;
    }
    
    /**
     * Same claim loop as fillSwat, but nodes come from 1..4 only, so every index below stays
     * inside the cell array. It needs numOfSand untaken interior nodes, at most 16, to finish.
     */
    public Nodes[][] fillSand(Nodes[][] nodeCenter, Cell[][] cellCenter, int numOfSand){
    	Random randomGenerator = new Random();
		int iRandom,jRandom;
		int m,n;
		int Count = 0;
		while(Count < numOfSand){
			iRandom = randomGenerator.nextInt(4)+1;
			jRandom = randomGenerator.nextInt(4)+1;			
			if(nodeCenter[iRandom][jRandom].isTaken() == false){
				nodeCenter[iRandom][jRandom].setTaken(true);
				nodeCenter[iRandom][jRandom].setSandKey(Count+1);
				
				//Sand Left (L)
				m = iRandom-1;
				// L is always in column i-1 and R in column i, each in row j-1 or j chosen
				// separately: node (2,3) gets L at (1,2) or (1,3) and R at (2,2) or (2,3).
				n = jRandom + (randomGenerator.nextInt(2) - 1);			
				nodeCenter[iRandom][jRandom].setSandLFinalX(cellCenter[m][n].getX());
				nodeCenter[iRandom][jRandom].setSandLFinalY(cellCenter[m][n].getY());
				
				cellCenter[m][n].setDeadly(true);
				cellCenter[m][n].setTrapType('L');
				
				//Sand Right (R)
				m = iRandom;
				n = jRandom + (randomGenerator.nextInt(2) - 1);			
				nodeCenter[iRandom][jRandom].setSandRFinalX(cellCenter[m][n].getX());
				nodeCenter[iRandom][jRandom].setSandRFinalY(cellCenter[m][n].getY());
				
				cellCenter[m][n].setDeadly(true);
				cellCenter[m][n].setTrapType('R');
				
				Count++;
			}
		}
		
		return nodeCenter;
    }
    
    /**
     * Claims numOfSpray untaken interior nodes as fillSand does and marks three cells per node
     * with 'C', storing their coordinates in spray slots 1 to 3 in the order visited.
     */
    public Nodes[][] fillSpray(Nodes[][] nodeCenter, Cell[][] cellCenter, int numOfSpray){
    	Random randomGenerator = new Random();
		int iRandom,jRandom;
		int m,n;
		int Count = 0;
		while(Count < numOfSpray){
			iRandom = randomGenerator.nextInt(4)+1;
			jRandom = randomGenerator.nextInt(4)+1;			
			if(nodeCenter[iRandom][jRandom].isTaken() == false){
				nodeCenter[iRandom][jRandom].setTaken(true);
				nodeCenter[iRandom][jRandom].setSprayKey(Count+1);
				
				//this m,n is the cell offset from the node; each branch walks it
				//through three of the four cells around the node
				
				m = randomGenerator.nextInt(2) - 1;
				// m and n are each -1 or 0, so the four branches cover every draw; the drawn
				// offset is the one surrounding cell left unmarked.
				n = randomGenerator.nextInt(2) - 1;
				
				if(m == 0 && n == 0)
				{
					// From offset (0,0) the walk visits (-1,0), (-1,-1), (0,-1); for node (2,2)
					// those are cells (1,2), (1,1), (2,1).
					m-=1;
					nodeCenter[iRandom][jRandom].setSpray1FinalX(cellCenter[m+iRandom][n+jRandom].getX());
					nodeCenter[iRandom][jRandom].setSpray1FinalY(cellCenter[m+iRandom][n+jRandom].getY());				
					cellCenter[m+iRandom][n+jRandom].setDeadly(true);
					cellCenter[m+iRandom][n+jRandom].setTrapType('C');
					
					n-=1;
					nodeCenter[iRandom][jRandom].setSpray2FinalX(cellCenter[m+iRandom][n+jRandom].getX());
					nodeCenter[iRandom][jRandom].setSpray2FinalY(cellCenter[m+iRandom][n+jRandom].getY());				
					cellCenter[m+iRandom][n+jRandom].setDeadly(true);
					cellCenter[m+iRandom][n+jRandom].setTrapType('C');
					
					m+=1;
					nodeCenter[iRandom][jRandom].setSpray3FinalX(cellCenter[m+iRandom][n+jRandom].getX());
					nodeCenter[iRandom][jRandom].setSpray3FinalY(cellCenter[m+iRandom][n+jRandom].getY());				
					cellCenter[m+iRandom][n+jRandom].setDeadly(true);
					cellCenter[m+iRandom][n+jRandom].setTrapType('C');
				}
				else if(m == -1 && n == 0)
				{
					// From (-1,0) the walk visits (0,0), (0,-1), (-1,-1).
					m+=1;
					nodeCenter[iRandom][jRandom].setSpray1FinalX(cellCenter[m+iRandom][n+jRandom].getX());
					nodeCenter[iRandom][jRandom].setSpray1FinalY(cellCenter[m+iRandom][n+jRandom].getY());				
					cellCenter[m+iRandom][n+jRandom].setDeadly(true);
					cellCenter[m+iRandom][n+jRandom].setTrapType('C');
					
					n-=1;
					nodeCenter[iRandom][jRandom].setSpray2FinalX(cellCenter[m+iRandom][n+jRandom].getX());
					nodeCenter[iRandom][jRandom].setSpray2FinalY(cellCenter[m+iRandom][n+jRandom].getY());				
					cellCenter[m+iRandom][n+jRandom].setDeadly(true);
					cellCenter[m+iRandom][n+jRandom].setTrapType('C');				

					m-=1;
					nodeCenter[iRandom][jRandom].setSpray3FinalX(cellCenter[m+iRandom][n+jRandom].getX());
					nodeCenter[iRandom][jRandom].setSpray3FinalY(cellCenter[m+iRandom][n+jRandom].getY());				
					cellCenter[m+iRandom][n+jRandom].setDeadly(true);
					cellCenter[m+iRandom][n+jRandom].setTrapType('C');

				}
				else if(m == 0 && n == -1)
				{
					// From (0,-1) the walk visits (-1,-1), (-1,0), (0,0).
					m-=1;
					nodeCenter[iRandom][jRandom].setSpray1FinalX(cellCenter[m+iRandom][n+jRandom].getX());
					nodeCenter[iRandom][jRandom].setSpray1FinalY(cellCenter[m+iRandom][n+jRandom].getY());				
					cellCenter[m+iRandom][n+jRandom].setDeadly(true);
					cellCenter[m+iRandom][n+jRandom].setTrapType('C');
					
					n+=1;
					nodeCenter[iRandom][jRandom].setSpray2FinalX(cellCenter[m+iRandom][n+jRandom].getX());
					nodeCenter[iRandom][jRandom].setSpray2FinalY(cellCenter[m+iRandom][n+jRandom].getY());				
					cellCenter[m+iRandom][n+jRandom].setDeadly(true);
					cellCenter[m+iRandom][n+jRandom].setTrapType('C');				

					m+=1;
					nodeCenter[iRandom][jRandom].setSpray3FinalX(cellCenter[m+iRandom][n+jRandom].getX());
					nodeCenter[iRandom][jRandom].setSpray3FinalY(cellCenter[m+iRandom][n+jRandom].getY());				
					cellCenter[m+iRandom][n+jRandom].setDeadly(true);
					cellCenter[m+iRandom][n+jRandom].setTrapType('C');

				}
				else if(m == -1 && n == -1)
				{
					// From (-1,-1) the walk visits (0,-1), (0,0), (-1,0).
					m+=1;
					nodeCenter[iRandom][jRandom].setSpray1FinalX(cellCenter[m+iRandom][n+jRandom].getX());
					nodeCenter[iRandom][jRandom].setSpray1FinalY(cellCenter[m+iRandom][n+jRandom].getY());				
					cellCenter[m+iRandom][n+jRandom].setDeadly(true);
					cellCenter[m+iRandom][n+jRandom].setTrapType('C');
					
					n+=1;
					nodeCenter[iRandom][jRandom].setSpray2FinalX(cellCenter[m+iRandom][n+jRandom].getX());
					nodeCenter[iRandom][jRandom].setSpray2FinalY(cellCenter[m+iRandom][n+jRandom].getY());				
					cellCenter[m+iRandom][n+jRandom].setDeadly(true);
					cellCenter[m+iRandom][n+jRandom].setTrapType('C');				

					m-=1;
					nodeCenter[iRandom][jRandom].setSpray3FinalX(cellCenter[m+iRandom][n+jRandom].getX());
					nodeCenter[iRandom][jRandom].setSpray3FinalY(cellCenter[m+iRandom][n+jRandom].getY());				
					cellCenter[m+iRandom][n+jRandom].setDeadly(true);
					cellCenter[m+iRandom][n+jRandom].setTrapType('C');

				}
				
				Count++;			
			}
		}
		
		return nodeCenter;
    }
    
    
   /**
    * Scans i then j and returns the i of the first node with this spray key, or 0 when none
    * matches, which looks the same as index 0. Keys restart at 1 on every fill, so clearNodes
    * between rounds keeps each key on one node.
    */
   public int getSprayLocX(Nodes[][] nodeCenter, int sprayKey){
    	for (int i = 0; i < 6; i++) {
			for (int j = 0; j < 6; j++) {
				if(nodeCenter[i][j].getSprayKey() == sprayKey)
				{
					return i;
				}
			}
		}
    	
    	return 0;
    }
    /**
     * Uses the same scan order as getSprayLocX, so the two calls with one key stop at the same
     * node and together give its indices.
     */
    public int getSprayLocY(Nodes[][] nodeCenter, int sprayKey){    	
    	for (int i = 0; i < 6; i++) {
			for (int j = 0; j < 6; j++) {
				if(nodeCenter[i][j].getSprayKey() == sprayKey)
				{
					return j;
				}
			}
		}    	
    	return 0;
    }
    
    /**
     * Swat counterpart of getSprayLocX; swat nodes may lie on the lattice edge, so 0 can also be a
     * real index.
     */
    public int getSwatLocX(Nodes[][] nodeCenter, int swatKey){
    	for (int i = 0; i < 6; i++) {
			for (int j = 0; j < 6; j++) {
				if(nodeCenter[i][j].getSwatKey() == swatKey)
				{
					return i;
				}
			}
		}
    	
    	return 0;
    }
    public int getSwatLocY(Nodes[][] nodeCenter, int swatKey){    	
    	for (int i = 0; i < 6; i++) {
			for (int j = 0; j < 6; j++) {
				if(nodeCenter[i][j].getSwatKey() == swatKey)
				{
					return j;
				}
			}
		}    	
    	return 0;
    }
    
    /**
     * fillSand keys only interior nodes, so for its keys a 0 from either sand lookup means not
     * found.
     */
    public int getSandLocX(Nodes[][] nodeCenter, int sandKey){
    	for (int i = 0; i < 6; i++) {
			for (int j = 0; j < 6; j++) {
				if(nodeCenter[i][j].getSandKey() == sandKey)
				{
					return i;
				}
			}
		}
    	
    	return 0;
    }
    public int getSandLocY(Nodes[][] nodeCenter, int sandKey){    	
    	for (int i = 0; i < 6; i++) {
			for (int j = 0; j < 6; j++) {
				if(nodeCenter[i][j].getSandKey() == sandKey)
				{
					return j;
				}
			}
		}    	
    	return 0;
    }
}
