// Stand-in for Minecraft's Text (1.19.2, intermediary names)
package net.minecraft;

/**
 * Unlike Minecraft's Text interface, this record holds only a translation key.
 */
public record class_2561(String translationKey) {
    public static class_2561 method_43471(String key) {
        return new class_2561(key);
    }
}
