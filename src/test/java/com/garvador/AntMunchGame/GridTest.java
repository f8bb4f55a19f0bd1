/*
 * Checks the trap-set rules on a 5x5 cell grid and a 6x6 node grid laid with delta 180: cell
 * positions, which cells each spray, sand and swat fill marks and with what type, and the strike.
 * The fill test repeats 300 random rounds. It rebuilds the expected types in the same spray, sand,
 * swat order as the fills, because later marks overwrite earlier ones.
 */
package com.garvador.AntMunchGame;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The trap-set rules, as prepareNextSet joins NodeGrid and CellGrid in the 1080x1776 world. */
class GridTest {
	private final CellGrid cGrid = new CellGrid();
	private final NodeGrid nGrid = new NodeGrid();
	private final Cell[][] cells = new Cell[5][5];
	/**
	 * Not final, because each fill returns the node array and the test keeps what it returns.
	 */
	private Nodes[][] nodes = new Nodes[6][6];
	/** The trap type each cell should hold after the fills, '\0' for none. */
	private final char[][] expected = new char[5][5];

	@BeforeEach
	void lay() {
		cGrid.initialize(cells, 1080, 1776, 180);
		nGrid.initialize(nodes, 1080, 1776, 180);
	}

	@Test
	void eachCellLiesBetweenTheFourNodesAroundIt() {
		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 5; j++) {
				// Cell x runs 180, 360 and so on up to 900.
				assertEquals(180 + 180 * i, cells[i][j].getX());
				assertEquals((nodes[i][j].getX() + nodes[i + 1][j + 1].getX()) / 2, cells[i][j].getX());
				assertEquals((nodes[i][j].getY() + nodes[i + 1][j + 1].getY()) / 2, cells[i][j].getY());
			}
		}
	}

	@Test
	void eachFillTargetsCellsTouchingItsNodeAndMarksThemDeadlyWithItsType() {
		for (int round = 0; round < 300; round++) {
			nGrid.clearNodes(nodes);
			cGrid.clearDeath(cells);
			for (char[] row : expected) {
				Arrays.fill(row, '\0');
			}
			nodes = nGrid.fillSpray(nodes, cells, 3);
			nodes = nGrid.fillSand(nodes, cells, 3);
			nodes = nGrid.fillSwat(nodes, cells, 4, 180);
			int taken = 0;
			for (Nodes[] row : nodes) {
				for (Nodes node : row) {
					taken += node.isTaken() ? 1 : 0;
				}
			}
			// Three sprays, three sands and four swats take ten nodes, one trap a node.
			assertEquals(10, taken, "one trap a node");
			// later fills, and later keys of one fill, overwrite a cell's type
			for (int key = 1; key <= 3; key++) {
				int i = nGrid.getSprayLocX(nodes, key), j = nGrid.getSprayLocY(nodes, key);
				Nodes node = nodes[i][j];
				assertEquals(key, node.getSprayKey());
				int[] s1 = cell(i, j, node.getSpray1FinalX(), node.getSpray1FinalY());
				int[] s2 = cell(i, j, node.getSpray2FinalX(), node.getSpray2FinalY());
				int[] s3 = cell(i, j, node.getSpray3FinalX(), node.getSpray3FinalY());
				// the cell left out is the fourth around the node; spray 2 is diagonally opposite it
				int leftI = 4 * i - 2 - s1[0] - s2[0] - s3[0], leftJ = 4 * j - 2 - s1[1] - s2[1] - s3[1];
				assertEquals(4, new HashSet<>(List.of(s1[0] * 5 + s1[1], s2[0] * 5 + s2[1], s3[0] * 5 + s3[1], leftI * 5 + leftJ)).size());
				// Diagonally opposite means the left-out cell and spray 2 add up to 2i-1 in each
				// index.
				assertEquals(2 * i - 1 - leftI, s2[0]);
				assertEquals(2 * j - 1 - leftJ, s2[1]);
				mark(s1, 'C');
				mark(s2, 'C');
				mark(s3, 'C');
			}
			for (int key = 1; key <= 3; key++) {
				int i = nGrid.getSandLocX(nodes, key), j = nGrid.getSandLocY(nodes, key);
				Nodes node = nodes[i][j];
				assertEquals(key, node.getSandKey());
				int[] left = cell(i, j, node.getSandLFinalX(), node.getSandLFinalY());
				int[] right = cell(i, j, node.getSandRFinalX(), node.getSandRFinalY());
				// Sand's left cell lies in column i-1 and its right cell in column i.
				assertEquals(i - 1, left[0]);
				assertEquals(i, right[0]);
				mark(left, 'L');
				mark(right, 'R');
			}
			for (int key = 1; key <= 4; key++) {
				int i = nGrid.getSwatLocX(nodes, key), j = nGrid.getSwatLocY(nodes, key);
				assertEquals(key, nodes[i][j].getSwatKey());
				// The swat's final y sits 90, half a cell, below the centre of the cell it
				// strikes.
				mark(cell(i, j, nodes[i][j].getSwatFinalX(), nodes[i][j].getSwatFinalY() + 90), 'A');
			}
			for (int i = 0; i < 5; i++) {
				for (int j = 0; j < 5; j++) {
					assertEquals(expected[i][j] != '\0', cells[i][j].isDeadly());
					assertEquals(expected[i][j] != '\0' ? expected[i][j] : 'N', cells[i][j].getTrapType());
				}
			}
		}
	}

	@Test
	void theStrikeActivatesExactlyTheDeadlyCellsAndAClearedGridKillsNowhere() {
		// The fills run on the freshly laid grid, with no clear first.
		nodes = nGrid.fillSpray(nodes, cells, 2);
		nodes = nGrid.fillSwat(nodes, cells, 5, 180);
		cGrid.activate(cells);
		for (Cell[] row : cells) {
			for (Cell c : row) {
				assertEquals(c.isDeadly(), c.isActive());
			}
		}
		cGrid.deactivate(cells);
		nGrid.clearNodes(nodes);
		cGrid.clearDeath(cells);
		// After the clear, a strike activates nothing.
		cGrid.activate(cells);
		for (Cell[] row : cells) {
			for (Cell c : row) {
				assertFalse(c.isActive() || c.isDeadly());
				assertEquals('N', c.getTrapType());
			}
		}
	}

	/** The indices of the cell at x, y, checked to be one of the four cells touching node i, j. */
	private int[] cell(int i, int j, float x, float y) {
		// Indices from position: column 0 sits at x 180, so x 540 gives m 2; the row is found the
		// same way from the first cell's y, and then the exact position is checked.
		int m = Math.round((x - 180) / 180), n = Math.round((y - cells[0][0].getY()) / 180);
		assertEquals(cells[m][n].getX(), x);
		assertEquals(cells[m][n].getY(), y);
		assertTrue((m == i || m == i - 1) && (n == j || n == j - 1), "a cell touching its node");
		return new int[] {m, n};
	}

	private void mark(int[] at, char type) {
		expected[at[0]][at[1]] = type;
	}
}
