package com.solravio.jtg.mggz.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.solravio.jtg.mggz.R;

/**
 * Turns a text view into a resend button with a countdown. startCountdown disables it and ticks
 * once per second through run, showing the remaining seconds. stopCountdown, reached at zero or
 * called directly, restores the saved text and enables the view again.
 */
public final class CountdownView extends AppCompatTextView implements Runnable{

	private static final String SECONDS_UNIT = "s";

	private int totalTime = 60;
	private int remainingSeconds;
	private CharSequence originalText;

	public CountdownView(Context context) {
		super(context);
	}

	public CountdownView(Context context,@Nullable AttributeSet attrs) {
		super(context,attrs);
	}

	public CountdownView(Context context,@Nullable AttributeSet attrs,int defStyleAttr) {
		super(context,attrs,defStyleAttr);
	}

	/**
	 * Saves the current text so stopCountdown can restore it, disables the view, and runs the
	 * first tick at once.
	 */
	public void startCountdown() {
		originalText = getText();
		setEnabled(false);
		remainingSeconds = totalTime;
		post(this);
	}

	public void stopCountdown() {
		removeCallbacks(this);
		setText(originalText);
		setEnabled(true);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		setClickable(true);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Pending ticks are dropped on detach, so nothing runs against a detached view; the text
		// and enabled state stay as they were.
		removeCallbacks(this);
		super.onDetachedFromWindow();
	}

	@Override
	@SuppressLint( "SetTextI18n" )
	public void run() {
		// With totalTime 60, the first tick shows 59 straight away and 0 appears after 59 s; the
		// next tick, one second later, restores the text and enables the view.
		if (remainingSeconds == 0) {
			stopCountdown();
		} else {
			remainingSeconds--;
			setText(getContext().getString(R.string.resend,remainingSeconds));
			postDelayed(this,1000);
		}
	}

	/**
	 * 设置倒计时时间
	 */
	public void setTotalTime(int totalTime) {
		// Takes effect at the next startCountdown.
		this.totalTime = totalTime;
	}
}
