/*
 * Reads and writes fields by reflection, on a Class for static fields and on an instance
 * otherwise, and fakes the key event and held state that LWJGL's Keyboard reports. When given a
 * Class, get and set pass null as the target, so the named field must be static there.
 */
package net.RalbeNo.ApolloCrux.Client.Joins;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

import org.lwjgl.input.Keyboard;

/** What the tests read of a screen's own state, and key events put where LWJGL reports them. */
class Reach {

	@SuppressWarnings("unchecked")
	static <T> T get(Object owner, String name) throws ReflectiveOperationException {
		// The cast is unchecked; a wrong type fails only where the caller assigns the result.
		return (T) field(owner, name).get(owner instanceof Class ? null : owner);
	}

	static void set(Object owner, String name, Object value) throws ReflectiveOperationException {
		field(owner, name).set(owner instanceof Class ? null : owner, value);
	}

	private static Field field(Object owner, String name) throws NoSuchFieldException {
		// getDeclaredField looks in that exact class only, not its superclasses.
		Field field = (owner instanceof Class ? (Class<?>) owner : owner.getClass()).getDeclaredField(name);
		// Lets private fields be read and written.
		field.setAccessible(true);
		return field;
	}

	/** The key event Keyboard reports as current, and the key's held state (needs a window, as Keyboard does). */
	static void key(int code, boolean down) throws ReflectiveOperationException {
		// The event's key and state are overwritten in place, so the next read of the current
		// event sees this key.
		Object event = get(Keyboard.class, "current_event");
		set(event, "key", code);
		set(event, "state", down);
		((ByteBuffer) get(Keyboard.class, "keyDownBuffer")).put(code, (byte) (down ? 1 : 0));
	}
}
