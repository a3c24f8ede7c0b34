/*
 * Builds a grid from the 81-digit argument and an optional solution cap, prints candidates,
 * solves, then prints the solution count; any exception prints its message and exits with status
 * 1.
 */
import org.cocos2dx.cpp.Sudoku;

/**
 * 示例：java -Dfile.encoding=UTF-8 -cp target/classes example/Solve.java 81位数字 [最多解数]
 */
public class Solve {
	public static void main(String[] args) {
		try {
			Sudoku sudoku = new Sudoku(args.length > 0 ? args[0] : null, args.length > 1 ? Integer.parseInt(args[1]) : 1);
			sudoku.outputCandidature();
			sudoku.execute();
			System.out.println(sudoku.getCount());
		} catch (Exception e) {
			System.err.println(e.getMessage());
			System.exit(1);
		}
	}
}
