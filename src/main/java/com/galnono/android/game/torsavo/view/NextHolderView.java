/*
 * Shows three ball images, inflated from a layout, for a three-slot state array. setStates stores
 * the caller's array and draws it, and refresh redraws it after that array changes.
 */
package com.galnono.android.game.torsavo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.torsavo.theme.IdRes;
import app.torsavo.theme.LayoutRes;

import torsavo.support.GameUtils;

public class NextHolderView extends LinearLayout {
	public ImageView firstView, secondView, thirdView;
	/**
	 * Starts as three zeros. setStates replaces it with the caller's own array, so later edits by
	 * the caller appear after refresh.
	 */
	public int[] states;

	public NextHolderView(@NonNull Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public int[] getStateArray() {
		return states;
	}
	
	public void refresh() {
		GameUtils.setBallImage(states[0], firstView);
		GameUtils.setBallImage(states[1], secondView);
		GameUtils.setBallImage(states[2], thirdView);
	}  
	
	/**
	 * Each image is set 2 px smaller than the given size in both directions, so 60x60 becomes
	 * 58x58.
	 */
	public void setSize(int w, int h) {
		ViewGroup.LayoutParams lp = firstView.getLayoutParams();
		lp.width = w-2;
		lp.height = h-2;
		firstView.setLayoutParams(lp);
		
		lp = secondView.getLayoutParams();
		lp.width = w-2;
		lp.height = h-2;
		secondView.setLayoutParams(lp);
		
		lp = thirdView.getLayoutParams();
		lp.width = w-2;
		lp.height = h-2;
		thirdView.setLayoutParams(lp);
	}

	/**
	 * Needs at least three elements; any extra ones are kept but not shown.
	 */
	public void setStates(int[] states) {
		this.states = states;
		GameUtils.setBallImage(states[0], firstView);
		GameUtils.setBallImage(states[1], secondView);
		GameUtils.setBallImage(states[2], thirdView);
	}
	
	public int[] getStates() {
		return states;
	}

	public NextHolderView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		inflate(context, LayoutRes.torsavo_view_next_holder, this);

		firstView = (ImageView) findViewById(IdRes.iv_first);
		secondView = (ImageView) findViewById(IdRes.iv_second);
		thirdView = (ImageView) findViewById(IdRes.iv_third);

		states = new int[3];
	}
}
