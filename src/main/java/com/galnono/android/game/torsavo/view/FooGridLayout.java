/*
 * Draws the game board as a square GridLayout. Behind its children it paints a nine-patch tile in
 * every cell, and before that a highlight tile on each position of an optional path except the
 * first. Both nine-patches are decoded on first draw and reused. setPath swaps the path and
 * schedules a redraw.
 */
package com.galnono.android.game.torsavo.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;

import app.util.ResUtils;

import java.util.List;

import app.torsavo.theme.DimenRes;
import app.torsavo.theme.DrawableIds;

import model.GridPosition;

public class FooGridLayout extends GridLayout {

	public FooGridLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public List<GridPosition> path = null;
	
	public Bitmap clickBitmap;
	public Bitmap boardBitmap;
	public NinePatch clickPatch;
	public NinePatch boardPatch;
	public Rect clickRect;
	public Rect boardRect;


	@Override
	public void dispatchDraw(Canvas canvas) {
		int columnCount = getColumnCount();
		int rowCount = getRowCount();
		// Integer division, for example 1000 / 9 = 111, so up to columnCount - 1 pixels at the edge
		// get no tile. Row and column counts must be nonzero.
		int cellWidth = canvas.getWidth() / columnCount;
		int cellHeight = canvas.getHeight() / rowCount;
	
		// The first position is skipped, and each later one is highlighted at its column and row.
		// The board tiles painted afterwards go over these highlights.
		if (path != null) {
			if (clickBitmap == null) {
				clickBitmap = BitmapFactory.decodeResource(getResources(), DrawableIds.torsavo_board_bg_click);
				clickPatch = new NinePatch(clickBitmap, clickBitmap.getNinePatchChunk(), null);
				clickRect = new Rect();
			}
			int idx = 0;
			for (GridPosition p : path) {
				
				if (idx>= 1) {
					clickRect.left = p.column * cellWidth;
					clickRect.top = p.row * cellHeight;
					clickRect.right = clickRect.left + cellWidth ;
					clickRect.bottom = clickRect.top + cellHeight ;
					clickPatch.draw(canvas, clickRect);
				}
				idx ++;
			}
		}

		if (boardBitmap == null) {
			boardBitmap = BitmapFactory.decodeResource(getResources(), DrawableIds.torsavo_board_bg);
			boardPatch = new NinePatch(boardBitmap, boardBitmap.getNinePatchChunk(), null);
			boardRect = new Rect();
		}
		for (int x=0;x<columnCount;x++) {
			for (int y=0;y<rowCount;y++) {
				boardRect.left = x*cellWidth;
				boardRect.top = y*cellHeight;
				boardRect.right = boardRect.left+cellWidth;
				boardRect.bottom = boardRect.top+cellHeight;
				boardPatch.draw(canvas, boardRect);
			}
		}
			
		
		// Children draw last, on top of all the tiles.
		super.dispatchDraw(canvas);
	}

	/**
	 * Takes the largest square that fits, and in portrait the dp72 dimension is first taken off
	 * the height. Example: a width of 1080, a height of 1600 and a dp72 of 216 px leave 1384 for
	 * the height, so the board is 1080 square.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int measuredWidth, measuredHeight;
		measuredWidth = View.getDefaultSize(0, widthMeasureSpec);
		measuredHeight = View.getDefaultSize(0, heightMeasureSpec);
		setMeasuredDimension(measuredWidth, measuredHeight);
		boolean land = getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		if(!land)
			measuredHeight -= ResUtils.getDimensionPixels(DimenRes.dp72);
		int size = Math.min(measuredHeight, measuredWidth);

		size = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
		super.onMeasure(size, size);
	}
	
	public void setPath(List<GridPosition> path) {
		// Passing null when no path is set skips the redraw; postInvalidate can be called from any
		// thread.
		if (this.path == null && path == null) return;
		this.path = path;
		postInvalidate();
	}
	

}
