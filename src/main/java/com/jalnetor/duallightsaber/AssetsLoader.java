/*
 * Loads every image and sound the game uses into static fields once at startup, and records
 * whether the device has an accelerometer and a vibrator, so other classes read them directly.
 * load must run before any screen or Saber touches these fields, and dispose releases them when
 * the game ends.
 */
package com.jalnetor.duallightsaber;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class AssetsLoader {
	 
	   /**
	    * Reused for each image in turn, so after load it holds the last one loaded, the texture
	    * behind more.
	    */
	   private static Texture texture;
	 
	   public static TextureRegion logo, saber, redcolor, more;
	
	
	
	public static Sound saberOn, saberOff, clash1, clash2, clash3, saberSlow, saberSwing ;
	public static boolean isAccPresent = false, isVibPresent = false;
	public static void load() { 
		 
		// Linear filtering smooths each image when it is scaled to the small game viewport.
		texture = new Texture(Gdx.files.internal("mylogo.png"));
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		logo = new TextureRegion(texture);
		logo.flip(false, false);
		texture = new Texture(Gdx.files.internal("saber.png"));
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		saber = new TextureRegion(texture);
		saber.flip(false, false);
		
		texture = new Texture(Gdx.files.internal("redlight.png"));
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		redcolor = new TextureRegion(texture);
		redcolor.flip(false, false);
		
		texture = new Texture(Gdx.files.internal("more.png"));
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		more = new TextureRegion(texture);
		// Flipped vertically because MainScreen draws this region through its y-down camera.
		more.flip(false, true);

	     saberOn = Gdx.audio.newSound(Gdx.files.internal("saberOn.ogg"));
	     saberOff = Gdx.audio.newSound(Gdx.files.internal("saberOff.ogg"));
	     clash1 = Gdx.audio.newSound(Gdx.files.internal("clash1.ogg"));
	     clash2 =Gdx.audio.newSound(Gdx.files.internal("clash2.ogg"));
	     clash3 =Gdx.audio.newSound(Gdx.files.internal("clash3.ogg"));
	     saberSlow =Gdx.audio.newSound(Gdx.files.internal("saberSlow.ogg"));
	     saberSwing =Gdx.audio.newSound(Gdx.files.internal("saberSwing.ogg"));
	     
	     // These flags gate accelerometer reading in MainScreen and every vibrate call in Saber.
	     isAccPresent = Gdx.input.isPeripheralAvailable(Input.Peripheral.Accelerometer);
	     isVibPresent = Gdx.input.isPeripheralAvailable(Input.Peripheral.Vibrator);
	}
	 
	public static void dispose() {
	   // Dispose textures
	   logo.getTexture().dispose();
	   saber.getTexture().dispose();
	   redcolor.getTexture().dispose();
	   // Releases the texture behind more, since the shared field still points to it.
	   texture.dispose();
	   
	   saberOn.dispose();
	   saberOff.dispose();
	   clash1.dispose();
	   clash2.dispose();
	   clash3.dispose();
	   saberSlow.dispose();
	   saberSwing.dispose();

	
	}
}
