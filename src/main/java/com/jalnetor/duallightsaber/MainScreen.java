/*
 * Shows the saber hilt with two blades that grow and shrink as it opens and closes, and turns
 * accelerometer jolts into swing and clash sounds. Each frame, render advances the Saber, passes
 * its open percentage to both blade parts, and draws the blades, then the hilt, then a button. It
 * then compares the new accelerometer reading with the previous frame's. Drawing uses a game space
 * 136 units wide whose height follows the screen's aspect ratio.
 */
package com.jalnetor.duallightsaber;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class MainScreen implements Screen {

	/**
	 * Thresholds on the per-frame change of any one accelerometer axis; they nest, so a jump above
	 * CLASH also triggers the soft and hard sounds in the same frame.
	 */
	private final int SOFT=3;
	private final int HARD=9;
	private final int CLASH=16;
	
	/**
	 * Current reading and previous-frame reading for each axis; the previous ones start at zero.
	 */
	private float ax,ax1,ay,ay1,az,az1;
	private TextureRegion lightImg,saberImg;
	IActivityRequestHandler myHandler;
	private float gameHeight;
	int midPointY;
	int midPointX;
	Saber mySaber;
	private OrthographicCamera cam1;
	private OrthographicCamera cam2;

	private SpriteBatch batcher1;
	private SpriteBatch batcher2;
	
	private TexturePart tpUp;
	private TexturePart tpDown;

	public MainScreen(IActivityRequestHandler myHandler) {

		this.myHandler = myHandler;

		float screenWidth = Gdx.graphics.getWidth();
		float screenHeight = Gdx.graphics.getHeight();
		float gameWidth = 136;
		// Example: a 1080 by 1920 screen gives a scale of about 7.94, so gameHeight is about
		// 241.8, midPointY 120 and midPointX 68.
		gameHeight = screenHeight / (screenWidth / gameWidth);
		midPointY = (int) (gameHeight / 2);
		midPointX = (int) (gameWidth / 2);

		loadObjects();
		mySaber = new Saber(midPointX, midPointY, 10, 40, myHandler);

		// One camera per batch: cam1 has y pointing down, cam2 has y pointing up,
		// so the same blade texture is drawn mirrored on both sides of the hilt.
		cam1 = new OrthographicCamera();
		// Viewport height is midPointY * 2 rather than gameHeight, so both cameras share the
		// truncated height and mirror around the same center line.
		cam1.setToOrtho(true, gameWidth, midPointY * 2);
		cam2 = new OrthographicCamera();
		cam2.setToOrtho(false, gameWidth, midPointY * 2);

		batcher1 = new SpriteBatch();
		// Attach batcher to camera
		batcher1.setProjectionMatrix(cam1.combined);
		
		batcher2 = new SpriteBatch();
		// Attach batcher to camera
		batcher2.setProjectionMatrix(cam2.combined);
		
		
		tpUp = new TexturePart(lightImg,mySaber.getX(), midPointY + 16 + mySaber.getHeight());
		// Each blade is half the hilt width and twice its height, 5 by 80 for the 10 by 40 hilt.
		tpUp.SetTargetDimension(mySaber.getWidth()/2, mySaber.getHeight()*2);
		tpUp.SetStart(0, 0);
		tpUp.SetEnd(100, mySaber.getPerc());
		
		tpDown = new TexturePart(lightImg,mySaber.getX(), midPointY + 16 + mySaber.getHeight());
		tpDown.SetTargetDimension(mySaber.getWidth()/2, mySaber.getHeight()*2);
		tpDown.SetStart(0, 0);
		tpDown.SetEnd(100, mySaber.getPerc());




		// Touch input is handled by InputHandler, which works in game coordinates
		// using the screen-to-game scale factors.
		Gdx.input.setInputProcessor(new InputHandler(mySaber,screenWidth/gameWidth, screenHeight/gameHeight, midPointY));

		myHandler.showAds(true);

	}

	private void loadObjects() {

		saberImg = AssetsLoader.saber;
		lightImg = AssetsLoader.redcolor;
	}


	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		mySaber.update(delta);
		// Refreshed after update so the blades show this frame's perc.
		tpUp.SetEnd(100, mySaber.getPerc());
		tpDown.SetEnd(100, mySaber.getPerc());

		// Blades go first so the hilt is painted over them where they overlap.
		drawBlades();
		drawSaber();
		
		if(AssetsLoader.isAccPresent)
		{
	        ax=Gdx.input.getAccelerometerX();
	        ay=Gdx.input.getAccelerometerY();
	        az=Gdx.input.getAccelerometerZ();
	        
	        if(Math.abs(ax-ax1)>SOFT || Math.abs(ay-ay1)>SOFT || Math.abs(az-az1)>SOFT)
	        {
	        	mySaber.playSoftMove();
	        }
	        if(Math.abs(ax-ax1)>HARD || Math.abs(ay-ay1)>HARD || Math.abs(az-az1)>HARD)
	        {
	        	mySaber.playHardMove();
	        }
	        if(Math.abs(ax-ax1)>CLASH || Math.abs(ay-ay1)>CLASH || Math.abs(az-az1)>CLASH)
	        {
	        	mySaber.playClashMove();
	        }

	        // Stored after the checks so the next frame compares against this reading.
	        ax1=ax;
	        ay1=ay;
	        az1=az;
		}
		drawMoreButton();
	}

	private void drawSaber() {
		batcher1.begin();
		batcher1.enableBlending();
		// Saber x and y are the hilt center, so half the size is subtracted; the 10 by 40 hilt at
		// (68, 120) is drawn from (63, 100).
		batcher1.draw(saberImg, mySaber.getX() - mySaber.getWidth() / 2 , mySaber.getY() - mySaber.getHeight() / 2, mySaber.getWidth(), mySaber.getHeight());
		batcher1.end();
	}

	private void drawBlades() {
		drawUpperBlade();
		drawDownBlade();
	

	}

	private void drawUpperBlade() {
		batcher2.begin();
		batcher2.enableBlending();
		tpUp.Draw(batcher2,false);
		batcher2.end();

	}
	private void drawDownBlade() {
		batcher1.begin();
		batcher1.enableBlending();
		tpDown.Draw(batcher1,false);
		batcher1.end();

	}
	

	private void drawMoreButton() {

		batcher1.begin();
		// With the y-down camera, gameHeight - 30 puts the 30-unit square near the bottom-left
		// corner.
		batcher1.draw(AssetsLoader.more, 0, gameHeight - 30, 30, 30);
		batcher1.end();

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {
		// Game calls only hide() when this screen is left or the game is disposed.
		dispose();
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		batcher1.dispose();
		batcher2.dispose();
	}

}
