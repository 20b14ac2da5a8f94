/*
 * Game entry point: loads all shared assets before building the splash screen, since screens read
 * them, and releases them again on dispose.
 */
package com.jalnetor.duallightsaber;

import com.badlogic.gdx.Game;

public class MainClass extends Game {
       
	IActivityRequestHandler myHandler;
	public MainClass(IActivityRequestHandler handler){
		myHandler=handler;
	}
	
	@Override
	public void create () {
		
	
		AssetsLoader.load();
		setScreen(new SplashScreen(this,myHandler));
	
		
		
	}
      
	@Override
	    public void dispose () {
	    	AssetsLoader.dispose();
	        super.dispose();
	    }
	
}
