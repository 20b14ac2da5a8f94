package com.jalnetor.duallightsaber;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Shows the logo for a couple of seconds of render time, then hands over to the MainScreen.
 */
public class SplashScreen extends ScreenAdapter {

	private final float DURATION = 2;

	private Game game;
	IActivityRequestHandler myHandler;
	private float gameHeight;
	private float runTime;
	private OrthographicCamera cam;
	private SpriteBatch batcher;

	public SplashScreen(Game game, IActivityRequestHandler myHandler) {
		this.game = game;
		this.myHandler = myHandler;

		float gameWidth = 136;
		gameHeight = Gdx.graphics.getHeight() / (Gdx.graphics.getWidth() / gameWidth);

		// The logo region is not flipped, so it is drawn through a y-up camera.
		cam = new OrthographicCamera();
		cam.setToOrtho(false, gameWidth, gameHeight);
		batcher = new SpriteBatch();
		batcher.setProjectionMatrix(cam.combined);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batcher.begin();
		batcher.draw(AssetsLoader.logo, 18, gameHeight / 2 - 50, 100, 100);
		batcher.end();

		runTime += delta;
		if (runTime > DURATION) {
			game.setScreen(new MainScreen(myHandler));
		}
	}

	@Override
	public void hide() {
		batcher.dispose();
	}

}
