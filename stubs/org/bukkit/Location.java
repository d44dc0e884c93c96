// Bukkit stand-in: a spot in a world and the way one faces there.
package org.bukkit;

public record Location(World getWorld, double getX, double getY, double getZ, float getYaw, float getPitch) {
	@Override
	public String toString() {
		return getWorld.getName() + " " + getX + " " + getY + " " + getZ;
	}
}
