// Stand-in for Minecraft 1.7.10 net.minecraft.util.MathHelper: sine, cosine, square root, floor/ceil and angle wrapping.
package net.minecraft.util;

public class MathHelper {
    public static float func_76126_a(double value) {
        // Gives the exact sine here, while Minecraft reads a lookup table, so its results differ
        // slightly.
        return (float) Math.sin(value);
    }

    public static float func_76134_b(double value) {
        return (float) Math.cos(value);
    }

    public static float func_76129_c(float value) {
        return (float) Math.sqrt(value);
    }

    public static float func_76133_a(double value) {
        return (float) Math.sqrt(value);
    }

    public static int func_76128_c(double value) {
        return (int) Math.floor(value);
    }

    public static int func_76123_f(float value) {
        return (int) Math.ceil(value);
    }

    public static float func_76135_e(float value) {
        return Math.abs(value);
    }

    public static float func_76142_g(float angle) {
        angle %= 360.0F;
        if (angle >= 180.0F) angle -= 360.0F;
        if (angle < -180.0F) angle += 360.0F;
        return angle;
    }

    public static float func_76131_a(float value, float min, float max) {
        return value < min ? min : (value > max ? max : value);
    }
}
