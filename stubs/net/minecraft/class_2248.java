// Stand-in for Minecraft's Block (1.19.2, intermediary names)
package net.minecraft;

public class class_2248 {
    private final class_2680 defaultState = new class_2680(false);

    public class_2680 method_9564() {
        return defaultState;
    }

    /**
     * Empty body, so nothing drops; Minecraft's version spawns the block's drops.
     */
    public static void method_9610(class_2680 state, class_1936 world, class_2338 pos, class_2586 blockEntity) {}
}
