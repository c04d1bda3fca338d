// Stand-in for Fabric API's FabricItemSettings
package net.fabricmc.fabric.api.item.v1;

import net.minecraft.class_1761;
import net.minecraft.class_1792;

public class FabricItemSettings {
    public int maxCount = 64;
    public class_1792 recipeRemainder;

    // item groups are only shown by the game's screens
    public FabricItemSettings group(class_1761 group) {
        return this;
    }

    public FabricItemSettings maxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public FabricItemSettings recipeRemainder(class_1792 recipeRemainder) {
        this.recipeRemainder = recipeRemainder;
        return this;
    }
}
