// Stand-in for Minecraft 1.21 (intermediary name of Entity): plain host code for running the mods, not the real game.
package net.minecraft;

import java.util.UUID;

/** An entity in a world: position, yaw and pitch, sneaking. */
public abstract class class_1297 {
	private class_1937 world;
	private final UUID uuid;
	private double x, y, z;
	private float yaw, pitch;
	private boolean sneaking;

	protected class_1297(class_1937 world, UUID uuid) {
		this.world = world;
		this.uuid = uuid;
	}

	/** The same entity as the other side sees it, which follows every change; none by default. */
	protected class_1297 standinTwin() {
		return null;
	}

	public class_1937 method_73183() {
		return world;
	}

	public class_1937 method_37908() {
		return world;
	}

	public UUID method_5667() {
		return uuid;
	}

	public abstract class_2561 method_5477();

	public class_2561 method_5476() {
		return method_5477();
	}

	public double method_23317() {
		return x;
	}

	public double method_23321() {
		return z;
	}

	public double method_5649(double x, double y, double z) {
		double dx = this.x - x, dy = this.y - y, dz = this.z - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public double method_23320() {
		return y + 1.62;
	}

	public void method_5814(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
		if (standinTwin() != null) {
			standinTwin().x = x;
			standinTwin().y = y;
			standinTwin().z = z;
		}
	}

	public class_2338 method_24515() {
		return class_2338.method_49637(x, y, z);
	}

	public void method_36456(float yaw) {
		this.yaw = yaw;
		if (standinTwin() != null)
			standinTwin().yaw = yaw;
	}

	public class_2350 method_5735() {
		return class_2350.method_10150(yaw);
	}

	public boolean method_5715() {
		return sneaking;
	}

	public void method_5660(boolean sneaking) {
		this.sneaking = sneaking;
		if (standinTwin() != null)
			standinTwin().sneaking = sneaking;
	}
}
