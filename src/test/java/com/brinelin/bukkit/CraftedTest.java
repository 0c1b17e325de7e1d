/*
 * Before each test, the plug-in that plugin.yml names is loaded into a fresh server; commands are
 * then dispatched as a player or the console, and the tests check the collected messages and the
 * server's recipe list. Both senders append to one shared list, so a test sees every message sent.
 * Recipe counts include the one torch recipe the server starts with.
 */
package com.brinelin.bukkit;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class CraftedTest {
	private final List<String> messages = new ArrayList<String>();
	/**
	 * Player and console write into the same list, so a test tells them apart only by which sender
	 * it dispatches with.
	 */
	private final Player player = messages::add;
	private final CommandSender console = messages::add;
	private Server server;

	@BeforeEach
	public void load() throws Exception {
		// A new server per test resets the recipes to the single torch recipe, so registrations
		// from an earlier test cannot change these counts.
		server = new Server();
		assertTrue(server.load() instanceof Crafted);
	}

	@Test
	public void helpForPlayer() {
		assertTrue(server.dispatch(player, "crafted"));
		assertEquals(5, messages.size());
		assertTrue(messages.get(0).contains("Crafted"));
		assertTrue(messages.get(1).contains("/crafted - "));
		assertTrue(messages.get(2).contains("/craftedrecipes - "));
		assertTrue(messages.get(3).contains("/craftedversion - "));
		assertTrue(messages.get(4).contains("====="));
	}

	@Test
	public void recipesLinkForPlayer() {
		server.dispatch(player, "craftedrecipes");
		assertEquals(1, messages.size());
		assertTrue(messages.get(0).contains("http://imgur.com/a/Y14xZ#0"));
	}

	@Test
	public void versionForPlayer() {
		server.dispatch(player, "craftedversion");
		assertEquals(1, messages.size());
		assertTrue(messages.get(0).contains("Version: 1.1.2"));
	}

	@Test
	public void consoleGetsNoMessageButRegistersRecipes() {
		// The 1 is the torch recipe and the 40 are added on enable; each console command adds 40
		// more, giving 81 and then 121.
		assertEquals(1 + 40, count());
		assertTrue(server.dispatch(console, "crafted"));
		assertTrue(messages.isEmpty());
		assertEquals(1 + 80, count());
		server.dispatch(console, "craftedversion");
		assertEquals(1 + 120, count());
	}

	@Test
	public void recipesAsRegistered() {
		server.dispatch(console, "crafted");
		// The slots are read row by row, so index 4 is the centre of the 3x3 grid.
		assertEquals(Arrays.asList(null, null, null, null, EGG, null, null, null, null), slots(DRAGON_EGG));
		assertEquals(Arrays.asList(STRING, null, STRING, null, STRING, null, STRING, null, STRING), slots(WEB));
		assertEquals(Arrays.asList(null, null, null, WOOL, GRAVEL, DIRT, SAND, COBBLESTONE, WOOD), slots(BEDROCK));
		assertEquals(Arrays.asList(STONE, STONE, STONE, STONE, DIAMOND, STONE, STONE, STONE, STONE), slots(DIAMOND_ORE));
	}

	@Test
	public void stopRemovesOnlyItsOwnRecipes() {
		ShapedRecipe other = new ShapedRecipe(new ItemStack(STONE, 1));
		server.addRecipe(other);
		server.dispatch(console, "crafted");
		// The 2 are the torch recipe and the other recipe, which keep their order after the
		// plug-in's 80 recipes are removed.
		assertEquals(2, server.stop());
		Iterator<ShapedRecipe> it = server.recipeIterator();
		assertEquals(TORCH, it.next().getResult().getType());
		assertSame(other, it.next());
	}

	private int count() {
		int count = 0;
		for (Iterator<ShapedRecipe> it = server.recipeIterator(); it.hasNext(); it.next()) {
			count++;
		}
		return count;
	}

	/** The ingredient of each of the nine slots of the recipe for one result, null where empty. */
	private List<Material> slots(Material result) {
		for (Iterator<ShapedRecipe> it = server.recipeIterator(); it.hasNext();) {
			ShapedRecipe recipe = it.next();
			if (recipe.getResult().getType() == result) {
				assertEquals(1, recipe.getResult().getAmount());
				List<Material> slots = new ArrayList<Material>();
				for (String row : recipe.getShape()) {
					for (char symbol : row.toCharArray()) {
						// A symbol with no ingredient has no map entry, so get returns null for
						// that empty slot.
						slots.add(recipe.getIngredientMap().get(symbol));
					}
				}
				return slots;
			}
		}
		// No recipe for this result gives null, which fails the caller's assertEquals against the
		// expected list.
		return null;
	}
}
