// Stand-in for Fabric API's FluidRenderHandler
package net.fabricmc.fabric.api.client.render.fluid.v1;

public interface FluidRenderHandler {}
