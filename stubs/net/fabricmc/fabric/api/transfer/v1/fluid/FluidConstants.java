// Stand-in for Fabric API's FluidConstants
package net.fabricmc.fabric.api.transfer.v1.fluid;

public final class FluidConstants {
    public static final long BUCKET = 81000;
    public static final long BOTTLE = 27000;
}
