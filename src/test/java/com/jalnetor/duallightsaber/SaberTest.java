/*
 * Drives Saber directly with update(0) instead of frames, and an ad callback that just collects
 * the flags it is passed.
 */
package com.jalnetor.duallightsaber;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** Saber's states and InputHandler's split of touches, on their own. */
public class SaberTest {

	private final List<Boolean> ads = new ArrayList<>();
	private final Saber saber = new Saber(68, 100, 10, 40, ads::add);

	@Before
	public void recordSounds() throws Exception {
		AssetsLoader.isVibPresent = false;
		Sounds.record();
	}

	private void update(int times) {
		for (int i = 0; i < times; i++)
			saber.update(0);
	}

	private void move() {
		saber.playSoftMove();
		saber.playHardMove();
		saber.playClashMove();
	}

	@Test
	public void theBladeMovesTwoPercentAnUpdateIgnoresTapsMeanwhileAndSwingsOnlyWhenOpen() {
		// Each update moves 2 percent: 49 updates after the opening tap give 98, 50 give 100; the
		// second tap and the moves while moving do nothing, and the two effective taps ask for one
		// ad each.
		saber.action();
		update(1);
		saber.action();
		move();
		update(48);
		assertEquals(98, saber.getPerc());
		update(2);
		assertEquals(100, saber.getPerc());
		move();
		saber.action();
		update(1);
		saber.action();
		move();
		update(49);
		assertEquals(0, saber.getPerc());
		update(1);
		assertEquals(0, saber.getPerc());
		assertEquals(asList("saberOn", "saberSlow", "saberSwing"), Sounds.heard.subList(0, 3));
		assertTrue(Sounds.heard.get(3).startsWith("clash"));
		assertEquals("saberOff", Sounds.heard.get(4));
		assertEquals(5, Sounds.heard.size());
		assertEquals(asList(true, true), ads);
	}

	@Test
	public void aTouchInTheMoreButtonAsksForAnAdAndAnyOtherWorksTheSaber() {
		// At scale 2, midPointY 100 puts the 30x30 button at x 0 to 60, y 340 to 400 on the screen.
		InputHandler input = new InputHandler(saber, 2, 2, 100);
		// (60, 340) is (30, 170) in game units, on the button's edge, so it asks for an ad; (60,
		// 339) gives y 169.5 and (61, 399) x 30.5, both outside.
		assertTrue(input.touchDown(60, 340, 0, 0));
		assertEquals(asList(true), ads);
		assertEquals(asList(), Sounds.heard);
		input.touchDown(60, 339, 0, 0);
		assertEquals(asList("saberOn"), Sounds.heard);
		update(50);
		input.touchDown(61, 399, 0, 0);
		assertEquals(asList("saberOn", "saberOff"), Sounds.heard);
		// One ad from the button, one each from opening and closing.
		assertEquals(3, ads.size());
	}
}
