// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.inventory.ShapedRecipe;

public class Server {
	private final List<ShapedRecipe> recipes = new ArrayList<ShapedRecipe>();

	public boolean addRecipe(ShapedRecipe recipe) {
		return recipes.add(recipe);
	}

	public void clearRecipes() {
		recipes.clear();
	}

	public Iterator<ShapedRecipe> recipeIterator() {
		return recipes.iterator();
	}
}
