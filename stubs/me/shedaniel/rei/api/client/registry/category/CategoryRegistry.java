// Stand-in for REI's CategoryRegistry
package me.shedaniel.rei.api.client.registry.category;

public interface CategoryRegistry {}
