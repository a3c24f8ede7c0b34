/*
 * Tests the solver by sending standard output into a UTF-8 buffer before each test, restoring it
 * afterwards, and reading printed grids back out of that text. The tests cover solution counting
 * up to a cap, solving by manual steps, error messages for bad input, and the grid and candidate
 * printouts.
 */
package org.cocos2dx.cpp;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class SudokuTest {

	/**
	 * Kept so that restore can put back the real stream after each test, including a failed one.
	 */
	private final PrintStream stdout = System.out;
	private ByteArrayOutputStream buffer;

	@BeforeEach
	void capture() throws Exception {
		buffer = new ByteArrayOutputStream();
		// Autoflush is on, so printed text is already in the buffer when out() reads it.
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
	}

	@AfterEach
	void restore() {
		System.setOut(stdout);
	}

	private String out() throws Exception {
		return buffer.toString("UTF-8");
	}

	/** The 81 digits of the grid printed after the given heading. */
	private String grid(String heading) throws Exception {
		String text = out();
		int at = text.indexOf(heading);
		assertTrue(at >= 0, heading + " not printed");
		// Drops spaces, dashes and other non-digits after the heading and keeps the first 81
		// digits; if fewer were printed, substring throws and the test fails.
		return text.substring(at + heading.length()).replaceAll("[^0-9]", "").substring(0, 81);
	}

	@Test
	void solves() throws Exception {
		Sudoku sudoku = new Sudoku("800000000003600000070090200050007000000045700000100030001000068008500010090000400");
		sudoku.execute();
		assertEquals("812753649943682175675491283154237896369845721287169534521974368438526917796318452", grid("第1种解:"));
		assertEquals(1, sudoku.getCount());
	}

	@Test
	void manualStepsFinishGrid() throws Exception {
		String[] puzzles = { "900600000008003001000009250100400005600020000007030000012900000090500030000007900", // 摒除法 on 9
				"900060000007004005503090714002000030000306000000000109700000020000002407204010300", // 三链数删减法
				"600000030010094000005000980000030007200600000000008300093010000060005073000002560", // 数对删减法
				"000709000000065030079000000340010000000027006027800050060000024000100080004000007" }; // 宫内同行或同列的两格、三格
		for (String puzzle : puzzles) {
			// Cleared so that grid() finds this puzzle's heading, not one printed for an earlier
			// puzzle.
			buffer.reset();
			new Sudoku(puzzle).execute();
			String grid = grid("人工方式求解：");
			assertFalse(grid.contains("0"), puzzle);
			// The constructor rejects repeated digits, so an exception here fails the test.
			new Sudoku(grid);// 无重复
		}
	}

	@Test
	void countsSolutionsUpToMax() throws Exception {
		String twoSolutions = "500008006208306015060900002870002600045837000020090008901023067700500000002069080";
		Sudoku sudoku = new Sudoku(twoSolutions, 3);
		sudoku.execute();
		assertEquals(2, sudoku.getCount());
		assertEquals("517248396298376415364915872879152634645837921123694758981423567736581249452769183", grid("第1种解:"));
		assertEquals("517248936298376415364915872879152643645837129123694758981423567736581294452769381", grid("第2种解:"));
		// With a cap of 1, only one of the puzzle's two solutions is counted.
		sudoku = new Sudoku(twoSolutions, 1);
		sudoku.execute();
		assertEquals(1, sudoku.getCount());
		sudoku = new Sudoku("900008417000230095070090280750400109830000500000002000205004001348000000607903054", 3);
		sudoku.execute();
		assertEquals(0, sudoku.getCount());
	}

	@Test
	void rejectsBadInput() {
		// A fresh char array holds 81 NUL characters; replacing them gives a string of 81 zeros.
		String zeros = new String(new char[81]).replace('\0', '0');
		String[] notDigits = { null, zeros.substring(1), "a" + zeros.substring(1) };
		for (String sudoku : notDigits)
			assertEquals("必须为81位长度的纯数字字符串", assertThrows(Exception.class, () -> new Sudoku(sudoku)).getMessage());
		// 行、列、宫重复
		String[] repeated = { "11" + zeros.substring(2), "1" + zeros.substring(1, 9) + "1" + zeros.substring(10),
				"1" + zeros.substring(1, 10) + "1" + zeros.substring(11) };
		for (String sudoku : repeated)
			assertEquals("无效数独(有数字重复)", assertThrows(Exception.class, () -> new Sudoku(sudoku)).getMessage());
		// In row 0, only 9 is left for the empty last cell, but row 1 puts 9 in column 8, so that
		// cell has no candidate.
		String noCandidate = "123456780" + "000000009" + zeros.substring(18);
		assertEquals("不合格数独（无解数独）", assertThrows(Exception.class, () -> new Sudoku(noCandidate)).getMessage());
	}

	@Test
	void prints() throws Exception {
		Sudoku sudoku = new Sudoku("530070000600195000098000060800060003400803001700020006060000280000419005000080079");
		buffer.reset();
		sudoku.output();
		String[] lines = out().split("\r?\n");
		// Nine grid rows plus three dashed lines, one after each band of three rows, at indexes 3,
		// 7 and 11.
		assertEquals(12, lines.length);
		assertArrayEquals(new String[] { " 530 070 000", " 600 195 000", " 098 000 060" }, Arrays.copyOf(lines, 3));
		for (int i = 3; i < 12; i += 4)
			assertEquals("-------------", lines[i]);
		buffer.reset();
		sudoku.outputCandidature();
		// Cell (0,2) is empty, and 1, 2 and 4 are the only digits missing from its row, column and
		// box; given cells such as (0,0) get no candidate line.
		assertTrue(out().contains("候选数(0,2)->124"));
		assertFalse(out().contains("候选数(0,0)"));
	}
}
