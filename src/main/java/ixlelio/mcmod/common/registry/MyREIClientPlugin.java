/*
 * Client-only REI plugin that receives REI's category and display registries. Both registration
 * hooks have empty bodies, so it adds no categories and no displays.
 */
package ixlelio.mcmod.common.registry;

import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class MyREIClientPlugin implements REIClientPlugin {

    @Override
    public void registerCategories(CategoryRegistry registry) {

    }

    @Override
    public void registerDisplays(DisplayRegistry registry) {

    }

}
