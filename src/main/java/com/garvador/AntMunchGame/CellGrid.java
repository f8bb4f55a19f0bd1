package com.garvador.AntMunchGame;

/**
 * The 5x5 cells between the nodes of NodeGrid. NodeGrid fills mark cells deadly with a trap type,
 * a strike makes the deadly cells active, and the game kills the ant standing on an active cell.
 */
public class CellGrid {

	/**
	 * Cell [i][j] is centred between nodes [i][j] and [i+1][j+1] that NodeGrid.initialize lays out,
	 * so the first index moves x and the second moves y. Example: width 1080 and delta 180 give x
	 * from 180 to 900.
	 */
	public void initialize(Cell[][] cellCenter, float screenWidth, float screenHeight, float delta)
	{
		for(int i=0; i<5; i++){
			for(int j=0; j<5; j++) {
				cellCenter[i][j] = new Cell();
				cellCenter[i][j].setX(((screenWidth/2) - (2*delta)) + (i*delta));
				cellCenter[i][j].setY(((screenHeight/2) - (2*delta)) + (j*delta));
			}
		}
	}

	/**
	 * The strike: every deadly cell becomes active.
	 */
	public void activate(Cell[][] cellCenter){
		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 5; j++) {
				if(cellCenter[i][j].isDeadly()){
					cellCenter[i][j].setActive(true);
				}
			}
		}
	}

	public void deactivate(Cell[][] cellCenter){
		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 5; j++) {
				cellCenter[i][j].setActive(false);
			}
		}
	}

	/**
	 * Runs before a new trap set is filled: no cell stays deadly and every trap type is 'N' again.
	 */
	public void clearDeath(Cell[][] cellCenter){
		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 5; j++) {
				cellCenter[i][j].setDeadly(false);
				cellCenter[i][j].setTrapType('N');
			}
		}
	}
}
