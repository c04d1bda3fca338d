/*
 * Fabric data generation entrypoint; it receives the generator but registers no providers, so
 * running data generation produces nothing.
 */
package ixlelio.mcmod.common.registry;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class MyDataGeneratorEntrypoint implements DataGeneratorEntrypoint {

    @Override
    public void onInitializeDataGenerator(FabricDataGenerator generator) {

    }

}
