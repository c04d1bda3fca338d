/*
 * A base for fluids over class_3609 that answers each hook it overrides with a fixed default:
 * false for method_15737 and method_15777, no action in method_15730, zero for the numeric ones,
 * and class_2246.field_10124.method_9564() as the state from method_15790. VirtualFluid overrides
 * each of these with its own values.
 */
package ixlelio.mcmod.common.fluid;

import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3609;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_4538;

public abstract class AbstractVirtualFluid extends class_3609 {
    protected boolean method_15737() {
        return false;
    }
    protected void method_15730(class_1936 world, class_2338 pos, class_2680 state) {}
    protected int method_15733(class_4538 world) {
        return 0;
    }
    protected int method_15739(class_4538 world) {
        return 0;
    }
    protected float method_15784() {
        return 0;
    }
    protected boolean method_15777(class_3610 state, class_1922 world, class_2338 pos, class_3611 fluid, class_2350 direction) {
        return false;
    }
    protected class_2680 method_15790(class_3610 state) {
        return class_2246.field_10124.method_9564();
    }

    public int method_15779(class_3610 state) {
        return 0;
    }
    public int method_15789(class_4538 world) {
        return 0;
    }
}
