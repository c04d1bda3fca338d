/*
 * Common Fabric entrypoint; onInitialize runs loadClasses, whose body is empty.
 */
package ixlelio.mcmod.common.registry;

import net.fabricmc.api.ModInitializer;

public class MyModInitializer implements ModInitializer {

    private static void loadClasses() {

    }

    @Override
    public void onInitialize() {
        loadClasses();
    }

}
