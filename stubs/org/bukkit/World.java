// Stand-in for Bukkit: a world, known by its name.
package org.bukkit;

public class World {
	private String name;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
