// Stand-in for Minecraft's Items (1.19.2, intermediary names)
package net.minecraft;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;

public final class class_1802 {
    public static final class_1792 field_8162 = register("air", new FabricItemSettings());
    public static final class_1792 field_8550 = register("bucket", new FabricItemSettings().maxCount(16));
    public static final class_1792 field_8469 = register("glass_bottle", new FabricItemSettings());

    private static class_1792 register(String path, FabricItemSettings settings) {
        return class_2378.method_10230(class_2378.field_11142, new class_2960("minecraft", path), new class_1792(settings));
    }
}
