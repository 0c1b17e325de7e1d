// Stand-in for the Bukkit API and server, which no registry here serves: it loads the plug-in
// named by plugin.yml and takes commands typed on standard input, "/name" from a player, "name" from the console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final List<ShapedRecipe> recipes = new ArrayList<ShapedRecipe>();
	private JavaPlugin plugin;
	private Set<String> commands;
	private final CommandSender console = System.out::println;

	/** Starts with one of the game's standard recipes, as a real server holds them before any plug-in loads. */
	public Server() {
		addRecipe(new ShapedRecipe(new ItemStack(Material.TORCH, 4)).shape("@", "*").setIngredient('@', Material.COAL).setIngredient('*', Material.STICK));
	}

	public boolean addRecipe(ShapedRecipe recipe) {
		return recipes.add(recipe);
	}

	public Iterator<ShapedRecipe> recipeIterator() {
		return recipes.iterator();
	}

	/** Sets this as Bukkit's server, then creates and enables the plug-in that plugin.yml names. */
	@SuppressWarnings("unchecked")
	public JavaPlugin load() throws Exception {
		Bukkit.setServer(this);
		Map<String, Object> description;
		try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		commands = ((Map<String, Object>) description.get("commands")).keySet();
		plugin.onEnable();
		return plugin;
	}

	/** Hands a typed command line, without its slash, to the plug-in when it declares the name. */
	public boolean dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		Command command = getPluginCommand(words[0]);
		if (command != null) {
			return plugin.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
		sender.sendMessage("Unknown command");
		return false;
	}

	/** The plug-in's command of that name, ignoring case, or null when plugin.yml does not declare it. */
	public Command getPluginCommand(String name) {
		for (String declared : commands) {
			if (declared.equalsIgnoreCase(name)) {
				return new Command(declared);
			}
		}
		return null;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	/** Disables the plug-in and returns how many recipes the server still holds. */
	public int stop() {
		plugin.onDisable();
		return recipes.size();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.load();
		Player player = System.out::println;
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			if (line.trim().equals("recipes")) {
				for (ShapedRecipe recipe : server.recipes) {
					System.out.println(recipe.getResult().getAmount() + " " + recipe.getResult().getType() + " "
							+ Arrays.toString(recipe.getShape()) + " " + recipe.getIngredientMap());
				}
				System.out.println(server.recipes.size() + " recipes");
			} else if (line.startsWith("/")) {
				server.dispatch(player, line.substring(1));
			} else {
				server.dispatch(server.getConsoleSender(), line);
			}
		}
		System.out.println(server.stop() + " recipes left");
	}
}
