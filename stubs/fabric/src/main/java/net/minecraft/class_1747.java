// Stand-in for Minecraft 1.21 (intermediary name of BlockItem): plain host code for running the mods, not the real game.
package net.minecraft;

/** The item of a block: using it on a block places the block. */
public class class_1747 extends class_1792 {
	private final class_2248 block;

	public class_1747(class_2248 block, class_1792.class_1793 settings) {
		super(settings);
		this.block = block;
		class_2248.BLOCK_ITEMS.put(block, this);
	}

	@Override
	public class_1269 method_7884(class_1838 context) {
		return method_7712(new class_1750(context));
	}

	/** Places the block's placement state (flags 11), calls its onPlaced, and uses up one item outside creative. */
	public class_1269 method_7712(class_1750 context) {
		if (!context.method_7716())
			return class_1269.field_5814;
		class_2680 state = block.method_9605(context);
		if (state == null)
			return class_1269.field_5814;
		class_1937 world = context.method_8045();
		class_2338 pos = context.method_8037();
		class_1657 player = context.method_8036();
		if (!world.method_8652(pos, state, 11))
			return class_1269.field_5814;
		if (!world.method_8608()) {
			class_2680 placed = world.method_8320(pos);
			if (placed.method_27852(block))
				block.method_9567(world, pos, placed, player, context.method_8041());
		}
		if (player == null || !player.method_68878())
			context.method_8041().method_7934(1);
		return class_1269.field_5812;
	}
}
