package com.jalnetor.duallightsaber;

import com.badlogic.gdx.InputAdapter;

/**
 * Turns a touch into game units (y down): inside the "more" button it asks for an ad, anywhere
 * else it works the saber.
 */
public class InputHandler extends InputAdapter {

	private Saber mySaber;
	private float scaleFactorX;
	private float scaleFactorY;
	private int gameHeight;

	public InputHandler(Saber mySaber, float scaleFactorX, float scaleFactorY, int midPointY) {
		this.mySaber = mySaber;
		this.scaleFactorX = scaleFactorX;
		this.scaleFactorY = scaleFactorY;
		// The camera's height, as MainScreen sets it.
		gameHeight = midPointY * 2;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		float x = screenX / scaleFactorX;
		float y = screenY / scaleFactorY;

		// The button is 30x30 at the bottom-left corner.
		if (x <= 30 && y >= gameHeight - 30) {
			mySaber.showAds(10, 2);
		} else {
			mySaber.action();
		}
		return true;
	}

}
