package com.jalnetor.duallightsaber;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Draws the part of a region between a start and an end, in percent of its width and height
 * counted from its low-x, low-y corner, into the same part of a target rectangle centred at (x, y).
 */
public class TexturePart {

	private TextureRegion region;
	private float x, y, width, height;
	private float startX, startY, endX, endY;

	public TexturePart(TextureRegion region, float x, float y) {
		this.region = region;
		this.x = x;
		this.y = y;
	}

	public void SetTargetDimension(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public void SetStart(float x, float y) {
		startX = x;
		startY = y;
	}

	public void SetEnd(float x, float y) {
		endX = x;
		endY = y;
	}

	/**
	 * Draws the part; flip turns it upside down within its own rectangle.
	 */
	public void Draw(SpriteBatch batch, boolean flip) {
		// The region's low-y edge is at v2, its high-y edge at v.
		float u1 = region.getU() + (region.getU2() - region.getU()) * startX / 100;
		float u2 = region.getU() + (region.getU2() - region.getU()) * endX / 100;
		float v1 = region.getV2() + (region.getV() - region.getV2()) * startY / 100;
		float v2 = region.getV2() + (region.getV() - region.getV2()) * endY / 100;
		if (flip) {
			float v = v1;
			v1 = v2;
			v2 = v;
		}
		batch.draw(region.getTexture(), x - width / 2 + width * startX / 100, y - height / 2 + height * startY / 100,
				width * (endX - startX) / 100, height * (endY - startY) / 100, u1, v1, u2, v2);
	}

}
