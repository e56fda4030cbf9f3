/*
 * Item that, when used on a block, runs FillingToolRightclickedOnBlockProcedure on the server with
 * the world, the clicked block's coordinates and the using player; it stacks to one.
 */
package de.zaltatia.sarosroadblocksmod.item;

import de.zaltatia.sarosroadblocksmod.procedures.FillingToolRightclickedOnBlockProcedure;

import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_1838;
import net.minecraft.class_5321;

public class FillingToolItem extends class_1792 {
    public FillingToolItem(class_5321<class_1792> registryKey) {
        super(new class_1792.class_1793().method_63686(registryKey).method_7889(1).method_7894(class_1814.field_8906));
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        if (!context.method_8045().method_8608()) {
            FillingToolRightclickedOnBlockProcedure.execute(context.method_8045(), context.method_8037().method_10263(),
                    context.method_8037().method_10264(), context.method_8037().method_10260(), context.method_8036());
        }
        // Success is returned on the client too, so the use counts as handled on both sides even
        // though the procedure runs only on the server.
        return class_1269.field_5812;
    }
}
