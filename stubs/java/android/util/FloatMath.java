package android.util;

/**
 * Stand-in for the platform's FloatMath, which the SDK this app is built against no longer has;
 * the zoom listeners call its square root.
 */
public final class FloatMath {

	public static float sqrt(float value) {
		return (float) Math.sqrt(value);
	}
}
