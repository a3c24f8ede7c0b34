/*
 * Solves a 9x9 Sudoku given as an 81-digit string, with 0 marking an empty cell, and prints its
 * progress and solutions to standard output. It first applies human-style deductions, then
 * finishes with backtracking. matrix holds the digits and candidature holds each empty cell's
 * allowed digits as a string. single and exclude place digits and prune the peers of each placed
 * cell through deleteCandidature. exclude, nakedPairsCut and nakedTriplesCut also remove
 * candidates through cutCandidature and then rerun single. The constructor must succeed before
 * execute(), which loops these deductions until a full round changes nothing and then calls
 * execute(0,0) to count up to maxCount solutions.
 */
package org.cocos2dx.cpp;

import java.util.HashSet;
import java.util.Set;

/**
 * 解数独
 */
public class Sudoku {
	
	/**
	 * Rows then columns, with 0 meaning empty; elsewhere a cell is also encoded as the single
	 * index row*9+col.
	 */
	private int[][] matrix = new int[9][9];
	/**
	 * Each empty cell holds a string of digit characters such as "157"; cells given in the input
	 * stay null because initCandidature skips them, and the strings only ever shrink.
	 */
	private String[][] candidature = new String[9][9];//候选数集合
	
	/**
	 * Number of complete grids found by the backtracking search; read through getCount.
	 */
	private int count = 0;//计数器
	/**
	 * The backtracking search stops once count reaches this value; the constructor turns any value
	 * of 0 or below into 1.
	 */
	private int maxCount = 1;
	
	public Sudoku(){
		
	}
	public Sudoku(String sudoku) throws Exception{
		// Passing 1 makes the search stop at the first solution.
		this(sudoku, 1);
	}
	public Sudoku(String sudoku, int max) throws Exception{
		// The length check plus the digit regex guarantee exactly one digit per cell, so init can
		// parse each character separately.
		if(sudoku == null || sudoku.length() != 81 || !sudoku.matches("[0-9]+"))
			throw new Exception("必须为81位长度的纯数字字符串");
		// init must run before isValid and initCandidature, since both read matrix; output shows
		// the grid as it was given.
		this.init(sudoku);	
		output();
		this.maxCount = max<=0 ? 1 : max;
		if(!this.isValid())
			throw new Exception("无效数独(有数字重复)");
		
		 // initCandidature may already place digits, so after construction the grid can hold more
		 // digits than the input.
		 if(!this.initCandidature())//候选数初始化
 			throw new Exception("不合格数独（无解数独）");			
	}

	/**
	 * 检查数字n能否填入(a,b)
	 * @param a
	 * @param b
	 * @param n
	 * @return
	 */
	private boolean check(int a, int b, int n){
		// The cell (a,b) itself is part of the scans, so a true result assumes the cell is empty
		// or holds a different digit.
		for (int i = 0; i < 9; i++) {//a行
			if (matrix[a][i] == n)
				return false;
		}
		for (int i = 0; i < 9; i++) {//b列
			if (matrix[i][b] == n)
				return false;
		}
		int _a = a / 3;
		int _b = b / 3;
		for (int i = 0; i < 9; i++) {
			// i/3 gives the row offset and i%3 the column offset inside the box; for example a=4,
			// b=7 gives origin (3,6), and i=5 reaches (4,8).
			if (matrix[_a * 3 + i / 3][_b * 3 + i % 3] == n)
				return false;
		}
		return true;
	}

	/**
	 * 从一个区段中除给定格子外的其余格子的候选数中去除n中的数字
	 * 
	 * @param e1
	 *            第一个格子
	 * @param e2
	 *            第二个格子
	 * @param e3
	 *            第三个格子，小于0表示没有
	 * @param n
	 *            要去除的数字
	 * @param type
	 *            区段类型：1为行，2为列，3为宫
	 * @param tag
	 *            为1时才执行
	 * @return
	 */
	private boolean cutCandidature(int e1, int e2, int e3, String n, int type, int tag) {
		// Callers use the returned flag to decide whether single should run again.
		boolean flag = false;
		// Any tag other than 1 makes the method do nothing and return false.
		if (tag == 1)
			for (int i = 0; i < 9; i++) {
				switch (type) {
				case 1:
					// The row comes from e1, and the skipped cells are matched by column only, so
					// e1, e2 and e3 are expected to lie in that row.
					int r = e1/9;
					if (matrix[r][i] == 0 && i != e1%9 && i != e2%9) {
						if(e3>=0){
							// This break leaves the switch, not the loop, so only this one cell is
							// skipped.
							if(i == e3%9)
								break;//需要跳过
						}						
						if (deleteKeysFromCandidature(r, i, n))
							flag = true;
					}
					break;
				case 2:
					int c = e1%9;
					if (matrix[i][c] == 0 && i != e1/9 && i != e2/9) {
						if(e3>=0){
							if(i == e3/9)
								break;//需要跳过
						}	
						if (deleteKeysFromCandidature(i, c, n))
							flag = true;
					}
					break;
				case 3:
					// The box origin comes from e1; for example e1=40 (row 4, col 4) gives origin
					// (3,3), and skipped cells are compared by full index.
					int min_r = (e1/9/3)*3;//左上角坐标
					int min_c = (e1%9/3)*3;
					int _r = min_r + i/3;
					int _c = min_c +i%3;
					if (matrix[_r][_c] == 0 && _r*9+_c != e1 && _r*9+_c != e2 ) {
						if(e3 >= 0 && (_r*9+_c == e3))
							break;//需要跳过
						if (deleteKeysFromCandidature(_r, _c, n))
							flag = true;
					}
					break;
				default:
					break;
				}
			}
		return flag;
	}
	
	/**
	 * 将数字n从其所在的行、列、宫中的候选数组中去掉
	 * @param a
	 * @param b
	 * @param n
	 */
	private boolean deleteCandidature(int a, int b, int n){
		boolean isDeleted = false;//表示是否做了删除操作
		// Removes n from every empty peer in the row, column and box of (a,b); cells shared by the
		// row and the box are visited twice, and the second visit finds nothing to remove.
		for (int i = 0; i < 9; i++) {//a行
			if (matrix[a][i] == 0 && candidature[a][i] != null && 
					candidature[a][i].contains(n + ""))
			{
				candidature[a][i] = candidature[a][i].replace(n + "", "");
				isDeleted = true;
			}
		}
		for (int i = 0; i < 9; i++) {//b列
			if (matrix[i][b] == 0 && candidature[i][b] != null &&
					candidature[i][b].contains(n + ""))			
			{
				candidature[i][b] = candidature[i][b].replace(n + "", "");
				isDeleted = true;
			}
		}
		int _a = a/3;
		int _b = b/3;
		for(int i =0; i<9;i++)
		{
			if(matrix[_a*3+i/3][_b*3+i%3] == 0 && 
					candidature[_a*3+i/3][_b*3+i%3] != null && 
					candidature[_a*3+i/3][_b*3+i%3].contains(n+"")){
				candidature[_a*3+i/3][_b*3+i%3] = candidature[_a*3+i/3][_b*3+i%3].replace(n+"", "");
				isDeleted = true;
			}
		}
		return isDeleted;
	}
	
	/**
	 * 从(a,b)位置候选数组中删除字符串n中的每个字符
	 * @param a
	 * @param b
	 * @param n
	 */
	 private boolean deleteKeysFromCandidature(int a, int b, String n){
		 boolean isDeleted = false;
		 // Each character is removed as its own digit; for example n="38" removes 3 and 8
		 // independently.
		 for(int i=0; i<n.length(); i++){
			 String key = n.substring(i, i+1);
			 // Checking matrix first means filled cells, whose candidature may be null, are never
			 // touched.
			 if( this.matrix[a][b] == 0 && this.candidature[a][b].contains(key) ){				
				System.out.println(String.format("从(%d,%d)"+this.candidature[a][b]+"中删除候选数->"+key, a, b));
				this.candidature[a][b] = this.candidature[a][b].replace(key, "");
				isDeleted = true;
			 }			 
		 }
		 return isDeleted;		 
	 }
	 
	 //摒除法
	 private boolean exclude(){
		 System.out.println("摒除法：");
		 boolean makeSuaccess = false;
		// For each digit n and index i, one pass over j counts where n can still go in row i,
		// column i and box i, with boxes numbered row-major from origin ((i/3)*3,(i%3)*3).
		for (int n = 1; n <= 9; n++) {// 逐个检测数字n
			for (int i = 0; i < 9; i++) {
				// 分别对每个小格中的候选数中含检测数字n的行、列、宫机数进行统计
				int t_row = 0, t_col = 0;// 行、列格数
				int t_row_p = 0, t_col_p = 0;// 保存行、列的坐标值
				int t_box = 0;// 宫格数
				// Positions inside the box run 0-8 row-major: x1 is the first hit, y1 the second,
				// and x2 the last one seen.
				int t_box_x1 = 0, t_box_y1 = 0, t_box_x2 = 0;// 宫内第一个、第二个和最后一个格子的序号
				for (int j = 0; j < 9; j++){ 
					//行检测（横向）					
					if (this.matrix[i][j] == 0 && this.candidature[i][j].contains(n + "")) {
						 t_row++;
						 t_row_p = j;
					 }
					//列检测（竖向）
					if (this.matrix[j][i] == 0 && this.candidature[j][i].contains(n + "")) {
						t_col++;
						t_col_p = j;
					 }
					//宫检测：对i所在的宫数进行遍历
					int _a = i/3; 
					int _b = i%3;
					if(this.matrix[_a*3+j/3][_b*3+j%3] == 0 && 
							this.candidature[_a*3+j/3][_b*3+j%3].contains(n + "")){
						t_box++;
						if(t_box==1) {
							t_box_x1 = j;
						}
						if(t_box==2) {
							t_box_y1 = j;
							t_box_x2 = j;
						}
						else
							t_box_x2 = j;
					}
						
				}

				
			
				// A digit with only one possible cell in the row must go there; the matrix check
				// skips a cell already filled earlier in this iteration, because the counts were
				// taken before those placements.
				if (this.matrix[i][t_row_p] == 0 && t_row == 1) {
					// 行摒除个数
					this.matrix[i][t_row_p] = n;
					System.out.println(String.format("行摒除法必填项(%d,%d,%d)", i, t_row_p, n));
					// Pruning peers can leave other cells with a single candidate, and single
					// fills those at once.
					if (this.deleteCandidature(i, t_row_p, n)) {// 删除候选数
						if (this.single())// 检测唯一(余)法
							makeSuaccess = true;// 边删除边检测
					}
				}

				
				  if(this.matrix[t_col_p][i] == 0 && t_col==1){ //竖摒除个数
					  this.matrix[t_col_p][i] = n;					 
					  System.out.println(
							  String.format("列摒除法必填项(%d,%d,%d)", t_col_p, i, n));
					  if(this.deleteCandidature(t_col_p, i, n))
						  if(this.single()) 
							  makeSuaccess = true;
				  }
				 
				 
				// 宫摒除个数
				int a = (i/3)*3+t_box_x2/3;//宫最后一个格子的坐标
				// Turns the box position t_box_x2 into grid coordinates; for example i=5,
				// t_box_x2=7 gives (5,7).
				int	b = (i%3)*3+t_box_x2%3;
				if(this.matrix[a][b] == 0 && t_box == 1){
					this.matrix[a][b] = n;					 
					System.out.println(
							  String.format("宫摒除法必填项(%d,%d,%d)", a, b, n));
					if(this.deleteCandidature(a, b, n))
						  if(this.single()) 
							  makeSuaccess = true;
				}
				
				
				//数字n在所在宫中只出现在同一行或同一列的两格
				if(t_box ==2){
					// When both box cells share a row, n must lie in that row inside this box, so
					// n is removed from the rest of that row; when t_box is 2, b is the column of
					// the second cell.
					if((t_box_x1/3) == (t_box_y1/3)){
						 int x=(i/3)*3+t_box_x1/3;
						 int y=(i%3)*3+t_box_x1%3;
					
						if(this.cutCandidature(
								x*9+y, 
								x*9+b, 
								-1, 
								n+"",
								1,
								1
								)){
							if (this.single())
								makeSuaccess = true;
							System.out.println(String.format(i + "宫中数字"+n+"恰好只出现在同行的两格：" +
									"(%d,%d," + candidature[x][y] + ")" +
									"(%d,%d," + candidature[x][b] + ")",
									x, y, x, b));
						} 
						
						
					}
					else if((t_box_x1%3) == (t_box_x2%3)){							   
						 // This is the same idea for a shared column: positions with equal %3
						 // share a column, and a is the second cell's row.
						 int x=(i/3)*3+t_box_x1/3;
						 int y=(i%3)*3+t_box_x1%3;
						 
						 if(this.cutCandidature(
								x*9+y, 
								a*9+y, 
								-1, 
								n+"",
								2,
								1
								)){
							if (this.single())
								makeSuaccess = true;
							System.out.println(String.format(i + "宫中数字" + n +"恰好只出现在同列的两格：" +
									"(%d,%d," + candidature[x][y] + ")" +
									"(%d,%d," + candidature[a][y] + ")",
									x, y, a, y));
						}							
					}
				}
				
				//数字n在所在宫中只出现在同一行或同一列的三格
				if(t_box ==3){	
					 // These are the grid coordinates of the first and second hits; the third hit
					 // is (a,b), computed above from t_box_x2.
					 int x=(i/3)*3+t_box_x1/3;
					 int y=(i%3)*3+t_box_x1%3;
					 int x2=(i/3)*3+t_box_y1/3;
					 int y2=(i%3)*3+t_box_y1%3;
					 
					// If all three hits sit in one box row, n is removed from the rest of that
					// grid row; the column branch below does the same for a box column.
					if((t_box_x1/3) == (t_box_y1/3) && (t_box_x1/3) ==(t_box_x2/3) ){
						
						if(this.cutCandidature(
								x*9+y, 
								x*9+y2, 
								x*9+b, 
								n+"",
								1,
								1
								)){
							if (this.single())
								makeSuaccess = true;
							System.out.println(String.format(i + "宫中数字" + n +"恰好只出现在同行的三格：" +
									"(%d,%d," + candidature[x][y] + ")" +
									"(%d,%d," + candidature[x][y2] + ")" +
									"(%d,%d," + candidature[x][b] + ")",
									x, y, x, y2, x, b));
						}
						
						
					}
					else if((t_box_x1%3) == (t_box_x2%3) && (t_box_x1%3)==(t_box_y1%3)){							   
						 
						 if(this.cutCandidature(
								x*9+y, 
								x2*9+y, 
								a*9+y, 
								n+"",
								2,
								1
								)){
							if (this.single())
								makeSuaccess = true;
							System.out.println(String.format(i + "宫中数字" + n +"恰好只出现在同列的三格：" +
									"(%d,%d," + candidature[x][y] + ")" +
									"(%d,%d," + candidature[x2][y] + ")" +
									"(%d,%d," + candidature[a][y] + ")",
									x, y, x2, y, a, y));
						}		
					}
					 
				}
				 
			}// i
		}// n
		return makeSuaccess;
	}

	/**
	 * 填空
	 * 
	 * @param (a,b)
	 * @return
	 */
	private boolean execute(int a, int b) {
		// 从第a行起找到第一个空格
		search:
		for (int i = a; i < 9; i++) {
			// The scan restarts at column 0 of row a, but every earlier cell was filled by the
			// calling frames, so it finds the same next empty cell.
			for (int j = 0; j < 9; j++) {
				if (matrix[i][j] == 0) {
					a = i;
					b = j;
					break search;
				}
			}
		}
		// If no empty cell was found, a and b keep their passed values, and a nonzero value there
		// means the grid is complete.
		if (matrix[a][b] != 0) {
			count++;
			System.out.println("第" + count + "种解:");
			output();
			if (count == maxCount) {
				return true;
			}
			return false;
		}

		// Digits are tried in increasing order, so the first solution printed has the smallest
		// digits at the earliest empty cells.
		for (int n = 1; n <= 9; n++) {
			if (check(a, b, n)) {
				matrix[a][b] = n;
				// Filling (8,8) completes the grid, so the solution is counted here without
				// recursing.
				if (a == 8 && b == 8) {
					count++;
					System.out.println("第" + count + "种解:");
					output();
					if (count == maxCount) {
						return true;
					}
				} else {
					int x, y;
					if (b < 8) {
						x = a;
						y = b + 1;
					} else {
						x = a + 1;
						y = 0;
					}
					if (execute(x, y)) {
						return true;
					}
				}
				// The cell is reset before the next digit is tried and before returning false, so
				// a failed branch leaves matrix as it found it.
				matrix[a][b] = 0;
			}
		}
		return false;
	}
	
	/**
	 * 初始化matrix
	 * @param sudoku
	 */
	private void init(String sudoku){
		// i/9 and i%9 map a string position to a row and column; for example i=40 maps to (4,4).
		for(int i=0; i<sudoku.length(); i++)
			matrix[i/9][i%9] = Integer.parseInt(sudoku.substring(i, i+1));
	}
	
	/**
	 * 初始化候选数数组
	 * @throws Exception 
	 */
	private boolean initCandidature() throws Exception
	{
		for(int i=0; i<9; i++)
			for(int j=0; j<9; j++)
				if(this.matrix[i][j] > 0)
					;
				else{
					// Candidates are built from the current matrix, so digits placed earlier in
					// this same scan already count.
					this.candidature[i][j] = "";
					for (int n = 1; n <= 9; n++)
						if (check(i, j, n))
							candidature[i][j] += n;
					// An empty candidate string means no digit fits this cell, and the constructor
					// then rejects the puzzle.
					if(this.candidature[i][j] == null || this.candidature[i][j].length() == 0)
						return false;
					// A lone candidate is placed at once, and peers built earlier are pruned;
					// cells later in the scan see the digit through check.
					if(this.candidature[i][j].length() == 1){
						int s = Integer.parseInt(this.candidature[i][j]);
						this.matrix[i][j] = s;
						System.out.println(
								String.format("唯一(余)法必填项(%d,%d,%d)", i, j, s));
						this.deleteCandidature(i, j, s);
					}
				}
		return true;
	}
	 
	/**
	 * 判断数独是否重复（有不合理数字形成）
	 * @return
	 */
	private boolean isValid() {
		// The three sets are cleared for each i, so row i, column i and box i are checked
		// together; Set.add returns false on a repeat, and zeros are ignored.
		Set<Integer> set = new HashSet<Integer>();// 用于行内检索判断
		Set<Integer> set1 = new HashSet<Integer>();// 用于列内检索判断
		Set<Integer> set2 = new HashSet<Integer>();// 用于宫内检索判断
		// 判断行、列、宫内是否有重复数字
		for (int i = 0; i < 9; i++) {
			set.clear();
			set1.clear();
			set2.clear();
			for (int j = 0; j < 9; j++) {

				if (this.matrix[i][j] > 0 && !set.add(this.matrix[i][j])) {
					System.out.println(String.format("数独无效,第%d行重复！", i + 1));
					return false;
				} else if (this.matrix[j][i] > 0 && !set1.add(this.matrix[j][i])) {
					System.out.println(String.format("数独无效,第%d列重复！", i + 1));
					return false;
				} else if (this.matrix[i / 3 * 3 + j / 3][i % 3 * 3 + j % 3] > 0
						&& !set2.add(this.matrix[i / 3 * 3 + j / 3][i % 3 * 3 + j % 3])) {
					System.out.println(String.format("数独无效,第%d宫重复！", i + 1));
					return false;
				}
			}

		}
		return true;
	}
	 
	 /**
     * 数对删减法
     * @return
     */
    private boolean nakedPairsCut(){
    	System.out.println("数对删减法：");
    	boolean makeSuaccess = false;
    	// For each unit i and first cell j, a later cell k with two candidates whose union also
    	// has two digits forms an identical pair, and both digits are removed from the unit's
    	// other cells.
    	for(int i=0; i<9; i++){
    		for(int j=0; j<8; j++){
    			//行数对
    			if(this.matrix[i][j]==0 && this.candidature[i][j].length()==2){    							
    				for(int k=j+1; k<9; k++ ){
    					if(this.matrix[i][k]==0 && this.candidature[i][k].length()==2){
    						// With an empty third string, the union lists the distinct digits in
    						// first-seen order; for example "37" and "73" give "37".
    						String xy = unionSet(candidature[i][j], candidature[i][k], "");
    						if(xy.length() ==2){
    							System.out.println(
    								String.format(i + "行找到数对:(%d,%d," + this.candidature[i][j] + ")" +
    										      "(%d,%d," + this.candidature[i][k] + ")):" + xy, 
    										      i, j, i, k));
    							int e1=i*9+j, e2=i*9+k;
    							if (this.cutCandidature(e1, e2, -1, xy, 1, 1)) {// 删除候选数列中数字
    								if (this.single()) // 检测唯一(余)法
    									makeSuaccess = true;// 边删除边检测
    							}
    						}
    					}
    				}//k
    			}				
				//列数对
				if(this.matrix[j][i]==0 && this.candidature[j][i].length()==2){    							
					for(int k=j+1; k<9; k++ ){
						if(this.matrix[k][i]==0 && this.candidature[k][i].length()==2){
							String xy = unionSet(candidature[j][i], candidature[k][i], "");
							if(xy.length() ==2){
								System.out.println(
									String.format(i + "列找到数对:(%d,%d," + this.candidature[j][i] + ")" +
									      "(%d,%d," + this.candidature[k][i] + ")):" + xy, 
										      j, i, k, i));
								int e1=j*9+i, e2=k*9+i;
								if (this.cutCandidature(e1, e2, -1, xy, 2, 1)) {// 删除候选数列中数字
									if (this.single()) // 检测唯一(余)法
										makeSuaccess = true;// 边删除边检测
								}
							}
						}
					}
    				}
    			
    			//宫数对
    			int i_x = i/3*3; //宫左上角坐标
    			// The box origin and the j and k positions work the same way as in exclude.
    			int i_y = i%3*3;
    			if(this.matrix[i_x+j/3][i_y+j%3]==0 && this.candidature[i_x+j/3][i_y+j%3].length()==2){
    				for(int k=j+1;k<9;k++){
    					int k_x = i_x + k/3;
    					int k_y = i_y + k%3;
    					if(this.matrix[k_x][k_y]==0 && 
    							this.candidature[k_x][k_y].length()==2){
    						String xy = unionSet(candidature[i_x+j/3][i_y+j%3], candidature[k_x][k_y], "");
    	    				if(xy.length() ==2){
    	    					System.out.println(
    	    						String.format(i + "宫找到数对:(%d,%d," + this.candidature[i_x+j/3][i_y+j%3] + ")" +
    	    								      "(%d,%d," + this.candidature[k_x][k_y] + ")):" + xy, 
    	    								       i_x+j/3, i_y+j%3, k_x, k_y));
    	    					int e1=(i_x+j/3)*9+(i_y+j%3), e2=k_x*9+k_y;
    	    					if (this.cutCandidature(e1, e2, -1, xy, 3, 1)) {// 删除候选数列中数字
    	    						if (this.single()) // 检测唯一(余)法
    	    							makeSuaccess = true; 		
    	    					}
    	    				}
    					}    					
    				}
    			}	
    		}
    	}
    	return makeSuaccess;
    }
    
    
    /**
     * 三链数删减法
     * @return
     */
    private boolean nakedTriplesCut(){
    	System.out.println("三链数删减法：");
    	boolean makeSuaccess = false;
    	for(int i=0; i<9; i++){
    		// The bounds j<7, k<8, m<9 list each triple of positions once; three cells whose
    		// combined candidates total at most three digits confine those digits, for example
    		// "12", "23", "13" giving "123".
    		for(int j=0; j<7; j++){
    			//行三链数
    			if(this.matrix[i][j]==0 && this.candidature[i][j].length()<=3){    							
    				for(int k=j+1; k<8; k++ ){
    					if(this.matrix[i][k]==0 && this.candidature[i][k].length()<=3){
    						for(int m=k+1; m<9; m++){
    							if(this.matrix[i][m]==0 && this.candidature[i][m].length()<=3){
    								String xyz = unionSet(candidature[i][j], candidature[i][k], candidature[i][m]);    					
    	    						if(xyz.length() <=3){
    	    							System.out.println(String.format(i + "行找到三链数:" +
    											"(%d,%d," + this.candidature[i][j] + ")" +
    											"(%d,%d," + this.candidature[i][k] + ")" +
    											"(%d,%d," + this.candidature[i][m] + ")" +
    											":" + xyz, i, j, i, k, i, m));
    	    							int e1=i*9+j, e2=i*9+k, e3=i*9+m;
    	    							if(this.cutCandidature(e1, e2, e3, xyz, 1, 1)) {
    	    								if(this.single())
    	    									makeSuaccess = true;
    	    							}
    	    						}
    							}    									    						
    						}
    					}
    				}
    			}
    			//列三链数
    			if(this.matrix[j][i]==0 && this.candidature[j][i].length()<=3){
    				for(int k=j+1; k<8; k++ ){
    					if(this.matrix[k][i]==0 && this.candidature[k][i].length()<=3){
    						for(int m=k+1; m<9; m++){
    							if(this.matrix[m][i]==0 && this.candidature[m][i].length()<=3){
    								String xyz = unionSet(candidature[j][i], candidature[k][i], candidature[m][i]); 
    	    						if(xyz.length() <=3){
    	    							System.out.println(String.format(i + "列找到三链数:" +
    											"(%d,%d," + this.candidature[j][i] + ")" +
    											"(%d,%d," + this.candidature[k][i] + ")" +
    											"(%d,%d," + this.candidature[m][i] + ")" +
    											":" + xyz, j, i, k, i, m, i));
    	    							int e1=j*9+i, e2=k*9+i, e3=m*9+i;
    	    							if(this.cutCandidature(e1, e2, e3, xyz, 2, 1)) {
    	    								if(this.single())
    	    									makeSuaccess = true;
    	    							}
    	    						}
    							}    									    						
    						}
    					}
    				}
    			}
    			//宫三链数
    			int i_x = i/3*3; //宫左上角坐标
    			int i_y = i%3*3;
    			if(this.matrix[i_x+j/3][i_y+j%3]==0 && this.candidature[i_x+j/3][i_y+j%3].length()<=3){
    				for(int k=j+1;k<8;k++){
    					int k_x = i_x + k/3;
    					int k_y = i_y + k%3;
    					if(this.matrix[k_x][k_y]==0 && this.candidature[k_x][k_y].length()<=3){
    						for(int m=k+1; m<9; m++){
    							int m_x = m/3 + i_x;
    							int m_y = m%3 + i_y;
    							if(this.matrix[m_x][m_y]==0 && this.candidature[m_x][m_y].length()<=3){
    								String xyz = unionSet(candidature[i_x+j/3][i_y+j%3], candidature[k_x][k_y], 
    										candidature[m_x][m_y]); 
    	    						if(xyz.length() <=3){
    	    							System.out.println(String.format(i + "宫找到三链数:" +
    											"(%d,%d," + this.candidature[i_x+j/3][i_y+j%3] + ")" +
    											"(%d,%d," + this.candidature[k_x][k_y] + ")" +
    											"(%d,%d," + this.candidature[m_x][m_y] + ")" +
    											":" + xyz, i_x+j/3, i_y+j%3, k_x, k_y, m_x, m_y));
    	    							int e1=(i_x+j/3)*9+(i_y+j%3), e2=k_x*9+k_y, e3=m_x*9+m_y;
    	    							if(this.cutCandidature(e1, e2, e3, xyz, 3, 1)) {
    	    								if(this.single())
    	    									makeSuaccess = true;
    	    							}
    	    						}
    							}    									    						
    						}
    					}
    				}
    			}
    		}
    	}
    	return makeSuaccess;
    }
    
    
	/**
	 * 唯一(余)法
	 * 
	 * @return
	 */
	private boolean single() {
		System.out.println("唯一法或唯余法:");
		boolean makeSuaccess = false;
		// The scan is row-major and each placement prunes its peers at once, so later cells can
		// become singles in the same pass, while earlier cells wait for the next call.
		for (int x = 0; x < 9; x++) {
			for (int y = 0; y < 9; y++) {
				if (this.matrix[x][y] == 0 && this.candidature[x][y].length() == 1) {
					// The string has length 1, so parseInt yields that single digit.
					int s = Integer.parseInt(this.candidature[x][y]);
					this.matrix[x][y] = s;
					System.out.println(String.format("唯一(余)法必填项(%d,%d,%d)", x, y, s));
					if (this.deleteCandidature(x, y, s))// 删除候选数
						makeSuaccess = true;
				}
			}
		}
		return makeSuaccess;
	}
	
	/**
	 * 求s1、s2、s3的并集
	 * @param s1
	 * @param s2
	 * @param s3
	 * @return
	 */
	private String unionSet(String s1, String s2, String s3)
	{
		if(s1==null || s2==null || s3==null) return null;
		
		char chars[]=(s1+s2+s3).toCharArray(); 
        Set<Character> set=new HashSet<Character>();//接收结果 
        StringBuilder sbf = new StringBuilder();
        for(int i=0;i<chars.length;i++)     //遍历 
        {
            // Set.add returns false for a repeated character, so each digit is appended once, in
            // first-seen order.
            if(set.add(chars[i])){ 
                sbf.append(chars[i]);
            } 
        }
        return sbf.toString();
	}
	
	/**
	 * 执行
	 */
	public void execute() {
		// Each round runs single, exclude and the pair cut, and tries triples only if those
		// changed nothing; the loop ends after a round reports no change.
		boolean play = true;
		while (play) {
			play = single(); // 先执行唯一(余)法
			play = exclude() || play;// 再执行摒除法
			play = nakedPairsCut() || play;// 数对删减法
			if (!play)
				play = nakedTriplesCut();// 三链数删减法
			if (!play) {// 无结果，再按唯一(余)法和摒除法往复检测
				play = single();
				play = exclude() || play;
			}
		}
		System.out.println("人工方式求解：");
		output();
		// Backtracking fills the remaining blanks and stops after maxCount solutions or once all
		// choices are exhausted.
		execute(0, 0);
	}

	/**
	 * This is only meaningful after execute() has run the backtracking search.
	 */
	public int getCount() {
		return count;
	}

	/**
	 * 打印
	 */
	public void output() {
		// A space is printed before each group of three columns, and a dashed line after every
		// third row.
		for (int i = 0; i < 9; i++) {
			for (int j = 0; j < 9; j++) {
				if (j % 3 == 0)
					System.out.print(" ");
				System.out.print(matrix[i][j]);
			}
			System.out.println();
			if (i % 3 == 2)
				System.out.println("-------------");
		}
	}
	
	/**
	 * 打印候选数详情
	 */
	public void outputCandidature(){
		for (int i = 0; i < 9; i++)
			for (int j = 0; j < 9; j++) {
				// Filled cells are skipped because their candidature may be null.
				if (this.matrix[i][j] == 0)
					System.out.println(String.format("候选数(%d,%d)->" + candidature[i][j], i, j));

			}
	}
	 
	 
	
}
