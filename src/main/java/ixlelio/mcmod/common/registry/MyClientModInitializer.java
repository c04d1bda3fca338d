/*
 * Client-side Fabric entrypoint, limited to the client by its Environment annotation; its
 * initialization hook has an empty body.
 */
package ixlelio.mcmod.common.registry;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class MyClientModInitializer implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
    }

}
