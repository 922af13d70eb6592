/*
 * Builds a 16 by 16 grid of numeric cells, with a column-number header across the top, a
 * row-number column down the left and a corner label at the top-left, each in its own scroll view.
 * The constructor works in a fixed order: it creates the views, gives them ids, nests them in
 * their scroll views and positions them against each other. Only after filling them does it
 * measure, so that row heights and column widths can be matched across the separate containers.
 * setValues later rewrites cell text from a hex string, and the static stopped flag lets callers
 * halt an update part way.
 */
package ru.norvolin.OpenDiag;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

class TableMainLayout extends RelativeLayout {
	RelativeLayout cornerContainer, headerContainer, rowLabelContainer, bodyContainer;
	LinearLayout.LayoutParams wrapParams, matchParams, wrapMatchParams, matchWrapParams;
	HorizontalScrollView topScroll, bodyHorizontalScroll;
	ScrollView leftScroll, bodyScroll;
	Context context;
	int[] columnWidths;
	int textColor, backgroundColor;
	public final String sourceFile = "TableMainLayout.java";

	public static boolean stopped;
	public static String blankValue;
	public static String[] placeholders;

	@SuppressLint("DefaultLocale")
	public TableMainLayout(Context context) {
		super(context);
		this.context = context;
		wrapParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		matchParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		wrapMatchParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		matchWrapParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// This is formatted with the default locale, so the blank text follows that locale's
		// decimal separator; setValues formats its values with the same pattern.
		blankValue = String.format("%.3f",0f);
		// These fields are static and refilled on every construction, so all instances share the
		// last-built values; each of the 256 entries starts as blankValue.
		placeholders = new String[256];
		for(int i=0; i<256; i++) {
			placeholders[i] = blankValue;
		}
		textColor = Color.BLACK;
		backgroundColor = Color.WHITE;
		// Index 0 is the row-label column and indexes 1 to 16 are the 16 body columns.
		columnWidths = new int[17];
		createViews();
		// Ids must be set before arrangeViews, because its relative-position rules refer to the
		// corner, header and label scrollers by id.
		assignIds();
		assignTags();
		// The header row goes into topScroll and the labels into leftScroll, while the body sits
		// in bodyHorizontalScroll inside bodyScroll, so the body can scroll both ways.
		topScroll.addView(headerContainer);
		leftScroll.addView(rowLabelContainer);
		bodyScroll.addView(bodyHorizontalScroll);
		bodyHorizontalScroll.addView(bodyContainer);
		arrangeViews();
		populateCorner();
		populateHeader();
		populateBodies();
		// The measuring steps come last because they need every row and cell already in place:
		// rows are matched first, then column widths, then the corner height against the header.
		equalizeRowHeights();
		computeColumnWidths();
		applyColumnWidths();
		equalizeCornerHeight();
	}

	private void arrangeViews() {
		// The corner sits at the top-left, the header to its right, the labels below it, and the
		// body to the right of the labels and below the header.
		RelativeLayout.LayoutParams topParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		topParams.addRule(RelativeLayout.RIGHT_OF, cornerContainer.getId());
		RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		leftParams.addRule(RelativeLayout.BELOW, cornerContainer.getId());
		RelativeLayout.LayoutParams bodyParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		bodyParams.addRule(RelativeLayout.RIGHT_OF, leftScroll.getId());
		bodyParams.addRule(RelativeLayout.BELOW, topScroll.getId());
		addView(cornerContainer);
		addView(topScroll, topParams);
		addView(leftScroll, leftParams);
		addView(bodyScroll, bodyParams);
	}

	/**
	 * Cells and labels get the same colours, centring and 5-pixel padding, so their measured sizes
	 * differ only by text and typeface.
	 */
	TextView createCell(String text) {
		TextView cell = new TextView(context);
		cell.setBackgroundColor(backgroundColor);
		cell.setText(text);
		cell.setTextColor(textColor);
		cell.setGravity(Gravity.CENTER);
		cell.setPadding(5, 5, 5, 5);
		return cell;
	}

	TextView createLabel(String text) {
		TextView label = new TextView(context);
		label.setBackgroundColor(backgroundColor);
		label.setText(text);
		label.setTextColor(textColor);
		label.setGravity(Gravity.CENTER);
		label.setPadding(5, 5, 5, 5);
		return label;
	}

	/**
	 * The nesting is corner column, then one horizontal row, then the bold label;
	 * computeColumnWidths, applyColumnWidths and equalizeCornerHeight reach the label through
	 * exactly this path.
	 */
	LinearLayout buildCornerColumn() {
		LinearLayout corner = new LinearLayout(context);
		corner.setOrientation(LinearLayout.VERTICAL);
		LinearLayout row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		TextView cornerLabel = createLabel("BF");
		cornerLabel.setTypeface(null, Typeface.BOLD);
		cornerLabel.setTextColor(textColor);
		cornerLabel.setLayoutParams(matchParams);
		row.addView(cornerLabel, matchParams);
		corner.addView(row, wrapParams);
		return corner;
	}

	LinearLayout buildColumnHeaders() {
		LinearLayout header = new LinearLayout(context);
		header.setOrientation(LinearLayout.VERTICAL);
		LinearLayout row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		// The left and top margins of 2 match those of the body cells, so header numbers line up
		// with cell columns.
		ViewGroup.MarginLayoutParams margins = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		margins.setMargins(2, 2, 0, 0);
		for(int i = 0; i < 16; i++) {
			TextView numberLabel = createLabel(String.valueOf(i));
			numberLabel.setTypeface(null, Typeface.BOLD);
			numberLabel.setLayoutParams(margins);
			row.addView(numberLabel);
		}
		header.addView(row);
		return header;
	}

	LinearLayout createRowLabel(String labelText) {
		ViewGroup.MarginLayoutParams margins = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Only a top margin of 2, matching the body cells, so label rows and cell rows start at
		// the same heights.
		margins.setMargins(0, 2, 0, 0);
		LinearLayout rowLabel = new LinearLayout(context);
		TextView rowText = createCell(labelText);
		rowText.setTypeface(null, Typeface.BOLD);
		rowLabel.addView(rowText, margins);
		return rowLabel;
	}

	LinearLayout createCellRow() {
		ViewGroup.MarginLayoutParams margins = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		margins.setMargins(2, 2, 0, 0);
		LinearLayout row = new LinearLayout(context);
		for(int i = 0; i < 16; i++) {
			row.addView(createCell(blankValue), i, margins);
		}
		return row;
	}

	/**
	 * Measures every child and keeps the last one of greatest height, because a tie replaces the
	 * earlier index. For heights 10, 12 and 12 the tallest index is 2.
	 */
	private boolean isTallestChild(LinearLayout group, int childIndex) {
		int tallestIndex = -1;
		int maxHeight = 0;
		for(int i = 0, count = group.getChildCount(); i < count; i++) {
			int height = measureHeight(group.getChildAt(i));
			if(maxHeight <= height) {
				tallestIndex = i;
				maxHeight = height;
			}
		}
		return tallestIndex == childIndex;
	}

	// Sets the height of the first child that is not the tallest one
	private void setRowHeight(LinearLayout group, int height) {
		int childCount = group.getChildCount();
		// A lone child gets the target height minus its vertical margins. For example, a target of
		// 40 with a top margin of 2 and a bottom margin of 0 gives 38.
		if(childCount == 1) {
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) group.getChildAt(0).getLayoutParams();
			params.height = height - (params.bottomMargin + params.topMargin);
		} else {
			for(int i = 0; i < childCount; i++) {
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) group.getChildAt(i).getLayoutParams();
				if(isTallestChild(group, i)) {
				} else {
					params.height = height - (params.bottomMargin + params.topMargin);
					break;
				}
			}
		}
	}

	private int measureHeight(View view) {
		// A spec of 0 means UNSPECIFIED mode with size 0, so the view reports its natural size
		// whatever the parent allows.
		view.measure(0, 0);
		return view.getMeasuredHeight();
	}

	private int measureWidth(View view) {
		view.measure(0, 0);
		return view.getMeasuredWidth();
	}

	@SuppressLint("ResourceType")
	private void assignIds() {
		cornerContainer.setId(1);
		topScroll.setId(2);
		leftScroll.setId(3);
		bodyScroll.setId(4);
	}

	private void assignTags() {
		topScroll.setTag("horizontal scroll view b");
		bodyHorizontalScroll.setTag("horizontal scroll view d");
		leftScroll.setTag("scroll view c");
		bodyScroll.setTag("scroll view d");
	}

	/**
	 * Each container holds one vertical column whose 16 children are the rows. setValues,
	 * equalizeRowHeights and the width methods all rely on this container, column, row, cell path.
	 */
	private void populateBodies() {
		LinearLayout labelColumn = new LinearLayout(getContext());
		labelColumn.setOrientation(LinearLayout.VERTICAL);
		for(int i = 0; i < 16; i++) {
			labelColumn.addView(createRowLabel(String.valueOf(i)), matchParams);
		}
		rowLabelContainer.addView(labelColumn, wrapParams);
		LinearLayout bodyColumn = new LinearLayout(getContext());
		bodyColumn.setOrientation(LinearLayout.VERTICAL);
		for(int i = 0; i < 16; i++) {
			bodyColumn.addView(createCellRow(), i, wrapMatchParams);
		}
		bodyContainer.addView(bodyColumn, wrapParams);
	}

	private void populateHeader() {
		headerContainer.addView(buildColumnHeaders());
	}

	private void populateCorner() {
		cornerContainer.addView(buildCornerColumn());
	}

	private void createViews() {
		cornerContainer = new RelativeLayout(context);
		headerContainer = new RelativeLayout(context);
		rowLabelContainer = new RelativeLayout(context);
		bodyContainer = new RelativeLayout(context);
		topScroll = new ScrollSyncView(this, context);
		bodyHorizontalScroll = new ScrollSyncView(this, context);
		leftScroll = new SyncScrollView(this, context);
		bodyScroll = new SyncScrollView(this, context);
		cornerContainer.setBackgroundColor(backgroundColor);
	}

	// Each cell takes two hex digits of the input, shown as value / 256 + 0.5
	@SuppressLint("DefaultLocale") 
	public void setValues(final String newValues) {
		if (!stopped) {
      // Cells are visited row by row, so cellIndex counts row-major. A full grid reads 512 hex
      // characters, and a shorter string makes substring throw.
      int rowCount = ((LinearLayout) bodyContainer.getChildAt(0)).getChildCount();
			for (int row = 0; row < rowCount; row++) {
				LinearLayout rowChild = (LinearLayout) ((LinearLayout) bodyContainer.getChildAt(0)).getChildAt(row);
        int childCount = rowChild.getChildCount();
				for (int col = 0; col < childCount; col++) {
					final int cellIndex = row * 16 + col;
					// Checked for every cell, so a stop ends the update at once and later cells
					// keep their previous text.
					if (stopped) {
						return;
					}
					TextView cell = (TextView)rowChild.getChildAt(col);
					// Example: row 1, column 2 gives cellIndex 18 and reads characters 36 to 38;
					// if that pair parses to 128, the cell shows 1.000.
					cell.setText(String.format("%.3f", ((FragmentParams.parseHexInt(newValues.substring(cellIndex *2, 2 + cellIndex *2), 0, 1, false) / 256f) + 0.5f)));
				}
			}
		}
	}

	void equalizeCornerHeight() {
    LinearLayout cornerChild = (LinearLayout)(((LinearLayout) cornerContainer.getChildAt(0)).getChildAt(0));
    LinearLayout headerChild = (LinearLayout)(((LinearLayout) headerContainer.getChildAt(0)).getChildAt(0));
		int height1 = measureHeight(cornerChild);
		int height2 = measureHeight(headerChild);
    // The shorter row, or the header row on a tie, is passed to setRowHeight together with the
    // larger of the two heights.
    LinearLayout targetChild = height1 >= height2 ? headerChild : cornerChild;
    int targetHeight = height1 <= height2 ? height2 : height1;
		setRowHeight(targetChild, targetHeight);
	}

	void equalizeRowHeights() {
    int rowCount = ((LinearLayout)rowLabelContainer.getChildAt(0)).getChildCount();
		for(int row = 0; row < rowCount; row++) {
      // Row i of the label column is matched with row i of the body, and the shorter one, or the
      // body row on a tie, receives the taller height.
      LinearLayout labelRow = (LinearLayout)(((LinearLayout) rowLabelContainer.getChildAt(0)).getChildAt(row));
      LinearLayout cellRow = (LinearLayout)(((LinearLayout) bodyContainer.getChildAt(0)).getChildAt(row));
			int height1 = measureHeight(labelRow);
			int height2 = measureHeight(cellRow);
      LinearLayout targetRow = height1 >= height2 ? cellRow : labelRow;
      int targetHeight = height1 <= height2 ? height2 : height1;
			setRowHeight(targetRow, targetHeight);
		}
	}

  void computeColumnWidths() {
    int cornerWidth = measureWidth(((LinearLayout)(((LinearLayout)cornerContainer.getChildAt(0)).getChildAt(0))).getChildAt(0));
    // headerCount is the child count of the first row-label wrapper, which holds one text view,
    // and bodyCount is the 16 cells of the first body row, giving 17 columns to match
    // columnWidths.
    int headerCount = ((LinearLayout)(((LinearLayout)rowLabelContainer.getChildAt(0)).getChildAt(0))).getChildCount();
    int bodyCount = ((LinearLayout)(((LinearLayout)bodyContainer.getChildAt(0)).getChildAt(0))).getChildCount();
    int totalColumns = headerCount + bodyCount;

    for(int i = 0; i < totalColumns; i++) {
      if(i == 0) {
        // Column 0 takes the widest row label, or the corner label's width if that is larger, so
        // the corner and the label column line up.
        columnWidths[i] = maxColumnWidth(rowLabelContainer, i);
        if(columnWidths[i] < cornerWidth) {
          columnWidths[i] = cornerWidth;
        }
      } else {
        columnWidths[i] = maxColumnWidth(bodyContainer, i - 1);
      }
    }
  }

  void applyColumnWidths() {
    ((LinearLayout.LayoutParams)(((LinearLayout)(((LinearLayout)cornerContainer.getChildAt(0)).getChildAt(0))).getChildAt(0)).getLayoutParams()).width = columnWidths[0];
    for(int i = 1; i < columnWidths.length; i++) {
      ((LinearLayout.LayoutParams)(((LinearLayout)(((LinearLayout)headerContainer.getChildAt(0)).getChildAt(0))).getChildAt(i - 1)).getLayoutParams()).width = columnWidths[i];
    }
  }

  int maxColumnWidth(RelativeLayout container, int columnIndex) {
    int maxWidth = 0;
    // Runs once per child of the container, each time reading row i of the container's first
    // child. Both containers built here hold one child, so row 0 is the row measured.
    for(int i = 0, count = container.getChildCount(); i < count; i++) {
      LinearLayout outerRow = (LinearLayout)container.getChildAt(0);
      LinearLayout innerRow = (LinearLayout)outerRow.getChildAt(i);
      View child = innerRow.getChildAt(columnIndex);
      int childWidth = measureWidth(child);
      maxWidth = maxWidth < childWidth ? childWidth : maxWidth;
    }
    return maxWidth;
  }
}
