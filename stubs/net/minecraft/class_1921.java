// Stand-in for Minecraft's RenderLayer (1.19.2, intermediary names)
package net.minecraft;

public final class class_1921 {
    private static final class_1921 TRANSLUCENT = new class_1921();

    public static class_1921 method_23583() {
        return TRANSLUCENT;
    }
}
