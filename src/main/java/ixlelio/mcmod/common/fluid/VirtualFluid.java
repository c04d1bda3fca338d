/*
 * Defines a fluid carried by a bucket item and a bottle item, plus a Builder that makes and
 * registers it. The fluid's overrides return fixed numbers, and method_15751 and method_15750 both
 * return this instance. The Builder collects settings, build() fills in default items, and
 * buildAndRegister registers the fluid, names any unregistered items after its id, links filled
 * and empty items through FluidStorage providers and, on the client only, sets up rendering.
 */
package ixlelio.mcmod.common.fluid;

import java.util.Objects;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.render.fluid.v1.FluidRenderHandlerRegistry;
import net.fabricmc.fabric.api.client.render.fluid.v1.SimpleFluidRenderHandler;
import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidConstants;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidStorage;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariantAttributeHandler;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariantAttributes;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1921;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_4538;

import org.jetbrains.annotations.Nullable;

import ixlelio.mcmod.common.misc.Lambdas;

public class VirtualFluid extends AbstractVirtualFluid {
    /**
     * Gives a fluid variant its display name from getTranslationKey; buildAndRegister attaches it
     * to every fluid it registers.
     */
    public static final FluidVariantAttributeHandler ATTRIBUTE_HANDLER = new FluidVariantAttributeHandler() {
        @Override
        public class_2561 getName(FluidVariant fluidVariant) {
            return class_2561.method_43471(getTranslationKey(fluidVariant.getFluid()));
        }
    };
    private final class_1792 bucket;
    private final class_1792 bottle;

    public static String getTranslationKey(class_3611 fluid) {
        // Example: with method_12836() "mod" and method_12832() "acid/hot" the key is
        // "fluid.mod.acid.hot"; field_11154 is the field buildAndRegister registers the fluid
        // into, so the key follows the Builder's id.
        class_2960 id = class_2378.field_11154.method_10221(fluid);
        return "fluid." + id.method_12836() + "." + id.method_12832().replace('/', '.');
    }

    public VirtualFluid(class_1792 bucket, class_1792 bottle) {
        this.bucket = bucket;
        this.bottle = bottle;
    }

    protected float method_15784() {
        return 100;
    }

    public boolean method_15793(class_3610 state) {
        return true;
    }

    public class_1792 method_15774() {
        return bucket;
    }

    protected boolean method_15777(class_3610 fluidState, class_1922 blockView, class_2338 blockPos, class_3611 fluid, class_2350 direction) {
        return false;
    }

    public int method_15789(class_4538 worldView) {
        return 5;
    }

    public class_3611 method_15751() {
        return this;
    }

    protected class_2680 method_15790(class_3610 state) {
        return class_2246.field_10124.method_9564();
    }

    /**
     * Both compared methods return this, so only this same instance matches.
     */
    public boolean method_15780(class_3611 fluid) {
        return fluid == method_15751() || fluid == method_15750();
    }

    public class_3611 method_15750() {
        return this;
    }

    protected boolean method_15737() {
        return false;
    }

    protected void method_15730(class_1936 world, class_2338 pos, class_2680 state) {
        // world.method_8321 is queried only when method_31709() is true; otherwise method_9610
        // receives null.
        class_2586 blockEntity = state.method_31709()/*存在方块实体*/ ? world.method_8321(pos) : null;
        class_2248.method_9610(state, world, pos, blockEntity);
    }

    protected int method_15733(class_4538 worldView) {
        return 4;
    }

    protected int method_15739(class_4538 worldView) {
        return 1;
    }

    public int method_15779(class_3610 state) {
        return 0;
    }

    public class_1792 getBottle() {
        return bottle;
    }

    public static class Builder {
        private class_2960 id;
        private class_1792 bucket;
        private class_1792 bottle;
        /**
         * Passed to FabricItemSettings.group and used only for the items build() creates; null is
         * allowed.
         */
        private @Nullable class_1761 itemGroup;
        private int tint;
        /**
         * Can only be switched on; when set, registerClient uses a texture named after id instead
         * of the tint.
         */
        private boolean customTexture;

        public Builder withId(class_2960 id) {
            this.id = id;
            return this;
        }

        /**
         * Null makes build() create a default bucket; passing class_1802.field_8162 instead makes
         * buildAndRegister skip every bucket registration.
         */
        public Builder withBucket(@Nullable class_1792 bucket) {
            this.bucket = bucket;
            return this;
        }

        public Builder withBottle(@Nullable class_1792 bottle) {
            this.bottle = bottle;
            return this;
        }

        public Builder withItemGroup(@Nullable class_1761 itemGroup) {
            this.itemGroup = itemGroup;
            return this;
        }

        public Builder withTint(int rgb) {
            this.tint = rgb;
            return this;
        }

        public Builder withCustomTexture() {
            this.customTexture = true;
            return this;
        }

        public VirtualFluid build() {
            // Created items are stored back into the fields, so later builds share them and
            // buildAndRegister sees them. The bucket stacks to 1 and leaves field_8550, the item
            // its providers pair it with.
            if (bucket == null) {
                bucket = new class_1792(new FabricItemSettings().group(itemGroup).maxCount(1).recipeRemainder(class_1802.field_8550));
            }
            // The bottle stacks to 16 and leaves field_8469, the item its providers pair it with.
            if (bottle == null) {
                bottle = new class_1792(new FabricItemSettings().group(itemGroup).maxCount(16).recipeRemainder(class_1802.field_8469));
            }
            return new VirtualFluid(bucket, bottle);
        }

        public VirtualFluid buildAndRegister() {
            // region fluid
            VirtualFluid fluid = build();
            class_2378.method_10230(class_2378.field_11154, Objects.requireNonNull(id, "id cannot be null when invoke buildAndRegister"), fluid);
            // endregion

            // region bucket
            if (bucket != class_1802.field_8162/*空气，相当于null*/) {
                // Registered only when its looked-up id equals method_10137() of the same
                // registry, under the fluid id's method_12836() with "_bucket" appended to
                // method_12832(); a path "acid" gives "acid_bucket".
                if (class_2378.field_11142.method_10221(bucket).equals(class_2378.field_11142.method_10137())/*默认物品*/) {
                    class_2378.method_10230(class_2378.field_11142, new class_2960(id.method_12836(), id.method_12832() + "_bucket"), bucket);
                }
                // Providers go both ways: the filled item gets one naming field_8550, the variant
                // and FluidConstants.BUCKET, and field_8550 gets one naming this bucket and the
                // fluid.
                FluidStorage.combinedItemApiProvider(bucket).register(Lambdas.fullProviderOf(class_1802.field_8550, FluidVariant.of(fluid), FluidConstants.BUCKET));
                FluidStorage.combinedItemApiProvider(class_1802.field_8550).register(Lambdas.emptyProviderOf(bucket, fluid, FluidConstants.BUCKET));
            }
            // endregion
            // region bottle
            if (bottle != class_1802.field_8162/*空气，相当于null*/) {
                // As for the bucket: registered under "_bottle" only while it has no id, and an
                // already registered bottle keeps its id and still gets the providers below.
                if (class_2378.field_11142.method_10221(bottle).equals(class_2378.field_11142.method_10137())/*默认物品*/) {
                    class_2378.method_10230(class_2378.field_11142, new class_2960(id.method_12836(), id.method_12832() + "_bottle"), bottle);
                }
                FluidStorage.combinedItemApiProvider(bottle).register(Lambdas.fullProviderOf(class_1802.field_8469, FluidVariant.of(fluid), FluidConstants.BOTTLE));
                FluidStorage.combinedItemApiProvider(class_1802.field_8469).register(Lambdas.emptyProviderOf(bottle, fluid, FluidConstants.BOTTLE));
            }
            // endregion

            // region client
            FluidVariantAttributes.register(fluid, ATTRIBUTE_HANDLER);
            // The attribute handler is registered on both sides, but registerClient carries
            // @Environment(EnvType.CLIENT), so it is called only when the loader reports the
            // client.
            if (FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT) {
                registerClient(fluid);
            }
            // endregion
            return fluid;
        }

        @Environment(EnvType.CLIENT)
        public void registerClient(VirtualFluid fluid) {
            SimpleFluidRenderHandler handler;
            if (customTexture) {
                // Example: id path "acid" gives "block/acid" with the same method_12836(), used
                // for both textures the handler takes; this branch reads id, so id must be set
                // even when registerClient is called on its own.
                class_2960 textureId = new class_2960(id.method_12836(), "block/" + id.method_12832());
                handler = new SimpleFluidRenderHandler(textureId, textureId);
            } else {
                handler = SimpleFluidRenderHandler.coloredWater(tint);
            }
            FluidRenderHandlerRegistry.INSTANCE.register(fluid, fluid.method_15750(), handler);
            BlockRenderLayerMap.INSTANCE.putFluids(class_1921.method_23583(), fluid, fluid.method_15750());
        }
    }
}
