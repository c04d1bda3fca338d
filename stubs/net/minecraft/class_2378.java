// Stand-in for Minecraft's Registry (1.19.2, intermediary names)
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_2378<T> {
    public static final class_2378<class_2248> field_11146 = new class_2378<>("air");
    public static final class_2378<class_2591<?>> field_11137 = new class_2378<>(null);
    public static final class_2378<class_1792> field_11142 = new class_2378<>("air");
    public static final class_2378<class_1299<?>> field_11145 = new class_2378<>("pig");
    public static final class_2378<class_3611> field_11154 = new class_2378<>("empty");

    private final Map<T, class_2960> ids = new HashMap<>();
    private final class_2960 defaultId;

    private class_2378(String defaultPath) {
        defaultId = defaultPath == null ? null : new class_2960("minecraft", defaultPath);
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.ids.put(entry, id);
        return entry;
    }

    public class_2960 method_10221(T entry) {
        return ids.getOrDefault(entry, defaultId);
    }

    /**
     * Present on every registry here and null without a default; Minecraft has it only on
     * defaulted registries.
     */
    public class_2960 method_10137() {
        return defaultId;
    }
}
