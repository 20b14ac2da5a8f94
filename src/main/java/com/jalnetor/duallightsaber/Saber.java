/*
 * Holds the hilt's position and size and an open/closed state machine whose perc value, 0 to 100,
 * sets blade length. action toggles it, update steps it each frame, and the sound methods play
 * only while it is fully open.
 */
package com.jalnetor.duallightsaber;

import com.badlogic.gdx.Gdx;

import java.util.Random;

public class Saber {

	private IActivityRequestHandler myHandler;
	
	private int x, y, width, height;
	private boolean isOpening = false;
	private boolean isClosing = false;
	private boolean isClosed = true;
	private boolean isOpened = false;
	/**
	 * Changes by 2 per update call regardless of delta, so a full open or close takes 50 frames.
	 */
	private int perc = 0;
	private Random rnd;

	public Saber(int x, int y, int width, int height, IActivityRequestHandler myHandler) {
		this.myHandler = myHandler;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;

		rnd = new Random();

	}

	public void update(float delta) {

		if (isOpening) {
			perc += 2;
		}

		if (isClosing) {
			perc -= 2;
		}

		if (perc <= 0 && isClosing) {
			perc = 0;
			isClosing = false;
			isClosed = true;
			isOpened = false;
		}

		if (perc >= 100 && isOpening) {
			perc = 100;
			isOpening = false;
			isOpened = true;
			isClosed = false;
		}

	}

	private void open() {

		if (!isClosing && !isOpening) {
			isOpening = true;
			AssetsLoader.saberOn.play();
			if(AssetsLoader.isVibPresent)
				Gdx.input.vibrate(300);
			showAds(10, 2);
		}

	
		
	}

	private void close() {

		if (!isOpening && !isClosing) {
			isClosing = true;
			AssetsLoader.saberOff.play();
			if(AssetsLoader.isVibPresent)
				Gdx.input.vibrate(300);
			showAds(10, 2);
		
		}

	
		
	}

	/**
	 * Taps during opening or closing are ignored, since neither isOpened nor isClosed is set then.
	 */
	public void action() {

		if (isOpened) {
			close();
		} else if (isClosed) {
			open();
		}
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public int getPerc() {
		return perc;
	}

	public void playSoftMove() {
		if(isOpened && !isClosing)
			AssetsLoader.saberSlow.play();
		
	}
	public void playClashMove() {
		if(isOpened && !isClosing)
		{
			// nextInt(3) returns 0, 1 or 2, picking one of the three clash clips with equal odds.
			int clip = rnd.nextInt(3);
			
			if(AssetsLoader.isVibPresent)
				Gdx.input.vibrate(300);
			switch (clip) {
			case 0:
				AssetsLoader.clash1.play();
				break;
			case 1:
				AssetsLoader.clash2.play();
				break;
			case 2:
				AssetsLoader.clash3.play();
				break;
			}
		}
			
			
		
	}
	public void playHardMove() {
		if(isOpened && !isClosing)
			AssetsLoader.saberSwing.play();
		
	}

	/**
	 * Every open and close reaches here, so each toggle asks the platform handler to show ads.
	 */
	public void showAds(int random, int value) {
		myHandler.showAds(true);

	}

}
