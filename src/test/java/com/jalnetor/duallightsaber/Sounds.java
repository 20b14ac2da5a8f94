/*
 * Each record call clears heard and re-wraps every Sound field; the list is synchronized because
 * the frame thread adds to it while a test reads it.
 */
package com.jalnetor.duallightsaber;

import com.badlogic.gdx.audio.Sound;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Wraps each of AssetsLoader's sounds so that its play and dispose are noted by name, then passed on. */
class Sounds {

	static final List<String> heard = Collections.synchronizedList(new ArrayList<>());

	static void record() throws ReflectiveOperationException {
		heard.clear();
		for (Field field : AssetsLoader.class.getFields())
			if (field.getType() == Sound.class) {
				// A field already holding a proxy gets one with nothing behind it, so a call is
				// noted once, not by two proxies.
				Sound sound = field.get(null) instanceof Proxy ? null : (Sound) field.get(null);
				field.set(null, Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] { Sound.class },
						(proxy, method, args) -> {
							if (method.getName().equals("play"))
								heard.add(field.getName());
							if (method.getName().equals("dispose"))
								heard.add(field.getName() + " disposed");
							// With nothing to forward to, play's long result is 0L, since a null
							// cannot stand for a primitive.
							return sound != null ? method.invoke(sound, args) : method.getReturnType() == long.class ? 0L : null;
						}));
			}
	}
}
