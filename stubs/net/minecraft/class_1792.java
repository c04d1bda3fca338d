// Stand-in for Minecraft's Item (1.19.2, intermediary names)
package net.minecraft;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;

public class class_1792 {
    private final int maxCount;
    private final class_1792 recipeRemainder;

    public class_1792(FabricItemSettings settings) {
        maxCount = settings.maxCount;
        recipeRemainder = settings.recipeRemainder;
    }

    public int method_7882() {
        return maxCount;
    }

    public class_1792 method_7858() {
        return recipeRemainder;
    }
}
