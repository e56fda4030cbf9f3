// Stand-in for Minecraft 1.21 (intermediary name of VoxelShape): plain host code for running the mods, not the real game.
package net.minecraft;

import java.util.List;

/** A shape as the list of its boxes. */
public class class_265 {
	private final List<class_238> boxes;

	class_265(List<class_238> boxes) {
		this.boxes = List.copyOf(boxes);
	}

	public List<class_238> method_1090() {
		return boxes;
	}

	public class_265 method_1096(double x, double y, double z) {
		return new class_265(boxes.stream().map(b -> b.method_989(x, y, z)).toList());
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof class_265 s && s.boxes.equals(boxes);
	}

	@Override
	public int hashCode() {
		return boxes.hashCode();
	}

	@Override
	public String toString() {
		return "VoxelShape" + boxes;
	}
}
