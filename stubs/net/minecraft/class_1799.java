// Stand-in for Minecraft's ItemStack (1.19.2, intermediary names)
package net.minecraft;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);
    private final class_1792 item;
    private final int count;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public int method_7947() {
        return count;
    }

    public boolean method_7960() {
        return count <= 0 || item == class_1802.field_8162;
    }

    /**
     * Empty stacks are copied too; Minecraft returns its shared empty stack.
     */
    public class_1799 method_7972() {
        return new class_1799(item, count);
    }
}
