/*
 * Lets the client look up classes that may be absent and reach private members of the game's
 * classes by exact name. getMethod and getField start at the given class, walk up through its
 * superclasses, make the first match accessible and throw when nothing matches. invokeMethod and
 * setFinalField then use such members and turn any failure into a logged warning, giving null or
 * doing nothing rather than throwing.
 */
package net.RalbeNo.ApolloCrux.Client.Utils.Reflections;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import net.RalbeNo.ApolloCrux.Client.Main;

/**
 * Reflection shortcuts for reaching optional mods (looked up by name, so they need not be
 * present) and private or final members of the game's classes. Members are searched up the
 * class hierarchy by exact (SRG) name.
 */
public class ReflectionUtils {

	/** The class of that name, or null when it is not loaded (the optional mod is absent). */
	public static Class<?> getClass(String name) {
		try {
			// Class.forName also initialises the class it finds, so that class's static
			// initialisers run on the first successful lookup.
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			return null;
		}
	}

	public static Method getMethod(Class<?> cls, String name, Class<?>... parameterTypes) {
		// Each class is searched only for its own declared members, so this loop is what reaches
		// private methods declared in a superclass. parameterTypes must match exactly, and
		// interfaces are not searched.
		for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
			try {
				Method method = c.getDeclaredMethod(name, parameterTypes);
				method.setAccessible(true);
				return method;
			} catch (NoSuchMethodException e) {
			}
		}
		throw new IllegalArgumentException("No method " + name + " in " + cls);
	}

	public static Field getField(Class<?> cls, String name) {
		for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField(name);
				field.setAccessible(true);
				return field;
			} catch (NoSuchFieldException e) {
			}
		}
		throw new IllegalArgumentException("No field " + name + " in " + cls);
	}

	/**
	 * Calls method on target (a static method takes the class, or anything, as target) and
	 * returns its result; a failure is logged and gives null.
	 */
	public static Object invokeMethod(Object target, Method method, Object... args) {
		try {
			return method.invoke(Modifier.isStatic(method.getModifiers()) ? null : target, args);
		} catch (Exception e) {
			// An exception thrown inside the called method arrives wrapped in
			// InvocationTargetException, so the log names that wrapper.
			Main.logger.warn("Reflection call " + method.getName() + " failed: " + e);
			return null;
		}
	}

	/** Sets an instance field even if it is private and final. */
	public static void setFinalField(Object target, String name, Object value) {
		try {
			// The field is looked up from the runtime class of target, so it can be declared in
			// any superclass. A missing name throws IllegalArgumentException from getField, which
			// is caught here and only logged.
			getField(target.getClass(), name).set(target, value);
		} catch (Exception e) {
			Main.logger.warn("Could not set " + name + " on " + target.getClass().getName() + ": " + e);
		}
	}
}
