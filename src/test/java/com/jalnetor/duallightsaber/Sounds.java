package com.jalnetor.duallightsaber;

import com.badlogic.gdx.audio.Sound;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Wraps AssetsLoader's sounds so that each play and dispose is noted by name, then passed on. */
class Sounds {

	static final List<String> heard = Collections.synchronizedList(new ArrayList<>());

	static void record() {
		heard.clear();
		AssetsLoader.saberOn = wrap("saberOn", AssetsLoader.saberOn);
		AssetsLoader.saberOff = wrap("saberOff", AssetsLoader.saberOff);
		AssetsLoader.clash1 = wrap("clash1", AssetsLoader.clash1);
		AssetsLoader.clash2 = wrap("clash2", AssetsLoader.clash2);
		AssetsLoader.clash3 = wrap("clash3", AssetsLoader.clash3);
		AssetsLoader.saberSlow = wrap("saberSlow", AssetsLoader.saberSlow);
		AssetsLoader.saberSwing = wrap("saberSwing", AssetsLoader.saberSwing);
	}

	private static Sound wrap(String name, Sound sound) {
		return (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] { Sound.class },
				(proxy, method, args) -> {
					if (method.getName().equals("play"))
						heard.add(name);
					if (method.getName().equals("dispose"))
						heard.add(name + " disposed");
					return sound != null ? method.invoke(sound, args) : method.getReturnType() == long.class ? 0L : null;
				});
	}
}
