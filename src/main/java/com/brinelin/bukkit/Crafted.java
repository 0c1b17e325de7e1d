/*
 * Registers forty custom shaped crafting recipes with the Bukkit server and answers three chat
 * commands. onEnable starts registration by calling onCommand with the console as sender, and
 * every later command call runs the same registration again after any chat reply. Each call
 * appends the recipe objects it built to the recipes list. onDisable later checks the server's
 * recipe iterator against that list to take them out. That list is the only state the methods
 * share.
 */
package com.brinelin.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * As a JavaPlugin subclass, the server calls onEnable when the plugin loads and onDisable when it
 * unloads, and passes this plugin's commands to onCommand.
 */
public class Crafted
  extends JavaPlugin {
  
	// Every recipe this class registered, so that onDisable removes these and no others.
	private final List<ShapedRecipe> recipes = new ArrayList<ShapedRecipe>();

	/**
	 * Registers the custom recipes at startup through onCommand, with the console as sender, so
	 * they exist before any command is run and no message is sent.
	 */
	public void onEnable() {
		// onCommand never reads the label or args, so the literal label and the empty array only
		// fill the signature.
		onCommand(Bukkit.getServer().getConsoleSender(), getCommand("crafted"), "crafted", new String[0]);
	}
	/**
	 * The three name tests are independent ifs, so a call matches at most one reply block. The
	 * recipe registration below then runs for every call, whatever the name or sender. The result
	 * is the boolean from registering the last recipe, and Bukkit shows the command's usage text
	 * when it is false.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Names compare case-insensitively, and a non-player sender such as the console fails the
		// instanceof check and gets no reply.
		if(cmd.getName().equalsIgnoreCase("crafted") && (sender instanceof Player)) {
	        Player player = (Player) sender;
	        player.sendMessage(ChatColor.AQUA + "=============== [ " + ChatColor.DARK_GRAY + "Crafted" + ChatColor.AQUA + " ] ===============");
	        player.sendMessage(ChatColor.DARK_GRAY + "/crafted - Main Plugin Command");
	        player.sendMessage(ChatColor.DARK_GRAY + "/craftedrecipes - Webpage with all plugin recipes");
	        player.sendMessage(ChatColor.DARK_GRAY + "/craftedversion - About Crafted Plugin");
	        player.sendMessage(ChatColor.AQUA + "=========================================");
	    }
		// Same pattern as the block above: only players receive this single prefixed line.
		if(cmd.getName().equalsIgnoreCase("craftedrecipes") && (sender instanceof Player)) {
	        Player player = (Player) sender;
	        player.sendMessage(ChatColor.AQUA + "[Crafted] " + ChatColor.DARK_GRAY + "http://imgur.com/a/Y14xZ#0");
	    }
		if(cmd.getName().equalsIgnoreCase("craftedversion") && (sender instanceof Player)) {
	        Player player = (Player) sender;
	        player.sendMessage(ChatColor.AQUA + "[Crafted] " + ChatColor.DARK_GRAY + "Plugin Created by ExampleDev - Version: 1.1.2");
	    }
		// The custom recipes are added on every handled command
		ShapedRecipe dragonegg = new ShapedRecipe(new ItemStack(Material.DRAGON_EGG, 1));
		// '$' never gets an ingredient, so those eight slots must stay empty and a lone egg in the
		// centre yields one dragon egg.
		dragonegg.shape(new String[] {"$$$", "$@$", "$$$"}).setIngredient('@', Material.EGG);
		Bukkit.getServer().addRecipe(dragonegg);
		ShapedRecipe endpframe = new ShapedRecipe(new ItemStack(Material.ENDER_PORTAL_FRAME, 1));
		// Four sandstone corners, four ender pearls on the edges and an eye of ender in the centre
		// make one frame.
		endpframe.shape(new String[] {"*@*", "@^@", "*@*"}).setIngredient('@', Material.ENDER_PEARL).setIngredient('*', Material.SANDSTONE).setIngredient('^', Material.EYE_OF_ENDER);
		Bukkit.getServer().addRecipe(endpframe);
		ShapedRecipe cobweb = new ShapedRecipe(new ItemStack(Material.WEB, 1));
		// With '$' unset, five string laid in an X (four corners plus centre) make one cobweb.
		cobweb.shape(new String[] {"@$@", "$@$", "@$@"}).setIngredient('@', Material.STRING);
		Bukkit.getServer().addRecipe(cobweb);
		ShapedRecipe packedice = new ShapedRecipe(new ItemStack(Material.PACKED_ICE, 2));
		// Four ice in the bottom-right 2x2 block, with the other five slots empty, yield two
		// packed ice. The wheat recipe further down reuses this layout with seeds.
		packedice.shape(new String[] {"$$$", "$@@", "$@@"}).setIngredient('@', Material.ICE);
		Bukkit.getServer().addRecipe(packedice);
		ShapedRecipe slimeball = new ShapedRecipe(new ItemStack(Material.SLIME_BALL, 1));
		// Unlike the dragon egg shape, '$' is set here, so eight leaves ring one clay ball.
		slimeball.shape(new String[] {"$$$", "$@$", "$$$"}).setIngredient('@', Material.CLAY_BALL).setIngredient('$', Material.LEAVES);
		Bukkit.getServer().addRecipe(slimeball);
		ShapedRecipe horsediamond = new ShapedRecipe(new ItemStack(Material.DIAMOND_BARDING, 1));
		// Six diamonds fill the right column, the bottom row and the middle-left slot, around a saddle
		// in the centre. The top-left two slots stay empty. The gold and iron versions share this layout.
		horsediamond.shape(new String[] {"$$@", "@*@", "@@@"}).setIngredient('@', Material.DIAMOND).setIngredient('*', Material.SADDLE);
		Bukkit.getServer().addRecipe(horsediamond);
		ShapedRecipe horsegold = new ShapedRecipe(new ItemStack(Material.GOLD_BARDING, 1));
		horsegold.shape(new String[] {"$$@", "@*@", "@@@"}).setIngredient('@', Material.GOLD_INGOT).setIngredient('*', Material.SADDLE);
		Bukkit.getServer().addRecipe(horsegold);
		ShapedRecipe horseiron = new ShapedRecipe(new ItemStack(Material.IRON_BARDING, 1));
		horseiron.shape(new String[] {"$$@", "@*@", "@@@"}).setIngredient('@', Material.IRON_INGOT).setIngredient('*', Material.SADDLE);
		Bukkit.getServer().addRecipe(horseiron);
		ShapedRecipe enderchest = new ShapedRecipe(new ItemStack(Material.ENDER_CHEST, 1));
		// Eight obsidian around a chest. The portal recipe below swaps the chest for flint and
		// steel.
		enderchest.shape(new String[] {"$$$", "$@$", "$$$"}).setIngredient('@', Material.CHEST).setIngredient('$', Material.OBSIDIAN);
		Bukkit.getServer().addRecipe(enderchest);
		ShapedRecipe portal = new ShapedRecipe(new ItemStack(Material.PORTAL, 1));
		portal.shape(new String[] {"$$$", "$@$", "$$$"}).setIngredient('@', Material.FLINT_AND_STEEL).setIngredient('$', Material.OBSIDIAN);
		Bukkit.getServer().addRecipe(portal);
		ShapedRecipe commandblock = new ShapedRecipe(new ItemStack(Material.COMMAND, 1));
		// '$' is iron here, so five iron ingots fill the top row and the middle-row sides around a
		// redstone block, with three levers along the bottom row.
		commandblock.shape(new String[] {"$$$", "$@$", "***"}).setIngredient('@', Material.REDSTONE_BLOCK).setIngredient('$', Material.IRON_INGOT).setIngredient('*', Material.LEVER);
		Bukkit.getServer().addRecipe(commandblock);
		ShapedRecipe cmdminecart = new ShapedRecipe(new ItemStack(Material.COMMAND_MINECART, 1));
		// Takes the command block from the recipe above, placed directly over a minecart in the
		// centre column, with every '$' slot empty.
		cmdminecart.shape(new String[] {"$$$", "$@$", "$*$"}).setIngredient('@', Material.COMMAND).setIngredient('*', Material.MINECART);
		Bukkit.getServer().addRecipe(cmdminecart);
		ShapedRecipe bucket = new ShapedRecipe(new ItemStack(Material.BUCKET, 1));
		// Three bowls down the centre column give one bucket. The ladder recipe uses the same
		// column with wood stairs and yields two.
		bucket.shape(new String[] {"$@$", "$@$", "$@$"}).setIngredient('@', Material.BOWL);
		Bukkit.getServer().addRecipe(bucket);
		ShapedRecipe lilypad = new ShapedRecipe(new ItemStack(Material.WATER_LILY, 3));
		// A vine in the centre over a water bucket yields three lily pads. Fire, pumpkin seeds,
		// melon seeds, snow, mycelium, obsidian, grass and moss share this
		// centre-over-bottom-centre layout with only their two ingredients changed.
		lilypad.shape(new String[] {"$$$", "$@$", "$*$"}).setIngredient('@', Material.VINE).setIngredient('*', Material.WATER_BUCKET);
		Bukkit.getServer().addRecipe(lilypad);
		ShapedRecipe fire = new ShapedRecipe(new ItemStack(Material.FIRE, 2));
		fire.shape(new String[] {"$$$", "$@$", "$*$"}).setIngredient('@', Material.LOG).setIngredient('*', Material.FLINT_AND_STEEL);
		Bukkit.getServer().addRecipe(fire);
		ShapedRecipe deadbush = new ShapedRecipe(new ItemStack(Material.DEAD_BUSH, 1));
		// A lava bucket in the centre and a sapling to its right. Every other slot must be empty.
		deadbush.shape(new String[] {"$$$", "$@*", "$$$"}).setIngredient('@', Material.LAVA_BUCKET).setIngredient('*', Material.SAPLING);
		Bukkit.getServer().addRecipe(deadbush);
		ShapedRecipe bedrock = new ShapedRecipe(new ItemStack(Material.BEDROCK, 1));
		// The top row is empty. Wool, gravel and dirt fill the middle row, and sand, cobblestone
		// and wood fill the bottom row, one of each, for one bedrock.
		bedrock.shape(new String[] {"$$$", "%@^", "*&#"}).setIngredient('%', Material.WOOL)
				.setIngredient('@', Material.GRAVEL).setIngredient('^', Material.DIRT).setIngredient('*', Material.SAND)
				.setIngredient('&', Material.COBBLESTONE).setIngredient('#', Material.WOOD);
		Bukkit.getServer().addRecipe(bedrock);
		ShapedRecipe monsterspawner = new ShapedRecipe(new ItemStack(Material.MOB_SPAWNER, 1));
		// Same grid as the dragon egg but with '$' filled by eight iron ingots, so the two egg
		// recipes never match the same grid.
		monsterspawner.shape(new String[] {"$$$", "$@$", "$$$"}).setIngredient('@', Material.EGG).setIngredient('$', Material.IRON_INGOT);
		Bukkit.getServer().addRecipe(monsterspawner);
		ShapedRecipe nametag = new ShapedRecipe(new ItemStack(Material.NAME_TAG, 1));
		// String sits middle-right and a sign bottom-centre. The rest stays empty.
		nametag.shape(new String[] {"$$$", "$$@", "$*$"}).setIngredient('@', Material.STRING).setIngredient('*', Material.SIGN);
		Bukkit.getServer().addRecipe(nametag);
		ShapedRecipe torch = new ShapedRecipe(new ItemStack(Material.TORCH, 4));
		// String, paper and a stick stacked down the centre column yield four torches.
		torch.shape(new String[] {"$^$", "$@$", "$*$"}).setIngredient('@', Material.PAPER).setIngredient('*', Material.STICK).setIngredient('^', Material.STRING);
		Bukkit.getServer().addRecipe(torch);
		ShapedRecipe ladder = new ShapedRecipe(new ItemStack(Material.LADDER, 2));
        ladder.shape(new String[] {"$@$", "$@$", "$@$"}).setIngredient('@', Material.WOOD_STAIRS);
        Bukkit.getServer().addRecipe(ladder);
        ShapedRecipe sponge = new ShapedRecipe(new ItemStack(Material.SPONGE, 1));
        // Six sand fill the top and bottom rows, and the middle row is clay ball, water bucket,
        // clay ball.
        sponge.shape(new String[] {"$$$", "@*@", "$$$"}).setIngredient('@', Material.CLAY_BALL).setIngredient('*', Material.WATER_BUCKET).setIngredient('$', Material.SAND);
        Bukkit.getServer().addRecipe(sponge);
        ShapedRecipe ice = new ShapedRecipe(new ItemStack(Material.ICE, 1));
        // Eight snow blocks around a water bucket give one ice block.
        ice.shape(new String[] {"$$$", "$@$", "$$$"}).setIngredient('$', Material.SNOW_BLOCK).setIngredient('@', Material.WATER_BUCKET);
        Bukkit.getServer().addRecipe(ice);
        ShapedRecipe pumpkinseeds = new ShapedRecipe(new ItemStack(Material.PUMPKIN_SEEDS, 5));
        pumpkinseeds.shape(new String[] {"$$$", "$@$", "$*$"}).setIngredient('@', Material.PUMPKIN).setIngredient('*', Material.IRON_SWORD);
        Bukkit.getServer().addRecipe(pumpkinseeds);
        ShapedRecipe melonseeds = new ShapedRecipe(new ItemStack(Material.MELON_SEEDS, 5));
        melonseeds.shape(new String[] {"$$$", "$@$", "$*$"}).setIngredient('@', Material.MELON_BLOCK).setIngredient('*', Material.IRON_SWORD);
        Bukkit.getServer().addRecipe(melonseeds);
        ShapedRecipe wood = new ShapedRecipe(new ItemStack(Material.LOG, 3));
        // Sapling in the centre, dirt bottom-centre and a water bucket bottom-right yield three
        // logs. The clay recipe uses the same three slots with water bucket, dirt and sand.
        wood.shape(new String[] {"$$$", "$@$", "$*^"}).setIngredient('@', Material.SAPLING).setIngredient('*', Material.DIRT).setIngredient('^', Material.WATER_BUCKET);
        Bukkit.getServer().addRecipe(wood);
        ShapedRecipe blazerod = new ShapedRecipe(new ItemStack(Material.BLAZE_ROD, 1));
        // Six gold ingots fill the left and right columns. The centre column holds glowstone dust,
        // a stick, then glowstone dust.
        blazerod.shape(new String[] {"$@$", "$*$", "$@$"}).setIngredient('@', Material.GLOWSTONE_DUST).setIngredient('*', Material.STICK).setIngredient('$', Material.GOLD_INGOT);
        Bukkit.getServer().addRecipe(blazerod);
        ShapedRecipe snow = new ShapedRecipe(new ItemStack(Material.SNOW, 1));
        snow.shape(new String[] {"$$$", "$@$", "$*$"}).setIngredient('@', Material.PISTON_BASE).setIngredient('*', Material.SNOW_BLOCK);
        Bukkit.getServer().addRecipe(snow);
        ShapedRecipe clayblock = new ShapedRecipe(new ItemStack(Material.CLAY, 1));
        clayblock.shape(new String[] {"$$$", "$@$", "$*^"}).setIngredient('@', Material.WATER_BUCKET).setIngredient('*', Material.DIRT).setIngredient('^', Material.SAND);
        Bukkit.getServer().addRecipe(clayblock);
        ShapedRecipe mycelium = new ShapedRecipe(new ItemStack(Material.MYCEL, 1));
        mycelium.shape(new String[] {"$$$", "$@$", "$*$"}).setIngredient('@', Material.SOUL_SAND).setIngredient('*', Material.DIRT);
        Bukkit.getServer().addRecipe(mycelium);
        ShapedRecipe wheat = new ShapedRecipe(new ItemStack(Material.WHEAT, 2));
        wheat.shape(new String[] {"$$$", "$@@", "$@@"}).setIngredient('@', Material.SEEDS);
        Bukkit.getServer().addRecipe(wheat);
        ShapedRecipe obsidian = new ShapedRecipe(new ItemStack(Material.OBSIDIAN, 1));
        // A water bucket directly above a lava bucket gives one obsidian.
        obsidian.shape(new String[] {"$$$", "$@$", "$*$"}).setIngredient('@', Material.WATER_BUCKET).setIngredient('*', Material.LAVA_BUCKET);
        Bukkit.getServer().addRecipe(obsidian);
        ShapedRecipe grass = new ShapedRecipe(new ItemStack(Material.GRASS, 1));
        grass.shape(new String[] {"$$$", "$@$", "$*$"}).setIngredient('@', Material.SEEDS).setIngredient('*', Material.DIRT);
        Bukkit.getServer().addRecipe(grass);
        ShapedRecipe moss = new ShapedRecipe(new ItemStack(Material.MOSSY_COBBLESTONE, 1));
        moss.shape(new String[] {"$$$", "$@$", "$*$"}).setIngredient('@', Material.VINE).setIngredient('*', Material.COBBLESTONE);
        Bukkit.getServer().addRecipe(moss);
        
        
        
		// Each of the six ore recipes from here to emerald rings one centre item with eight stone
		// and yields one ore block. Only the centre ingredient and the result change.
		ShapedRecipe coal = new ShapedRecipe(new ItemStack(Material.COAL_ORE, 1));
        coal.shape(new String[] {"$$$", "$@$", "$$$"}).setIngredient('$', Material.STONE).setIngredient('@', Material.COAL);
        Bukkit.getServer().addRecipe(coal);
        
        ShapedRecipe iron = new ShapedRecipe(new ItemStack(Material.IRON_ORE, 1));
        iron.shape(new String[] {"$$$", "$@$", "$$$"}).setIngredient('$', Material.STONE).setIngredient('@', Material.IRON_INGOT);
        Bukkit.getServer().addRecipe(iron);
        
        ShapedRecipe gold = new ShapedRecipe(new ItemStack(Material.GOLD_ORE, 1));
        gold.shape(new String[] {"$$$", "$@$", "$$$"}).setIngredient('$', Material.STONE).setIngredient('@', Material.GOLD_INGOT);
        Bukkit.getServer().addRecipe(gold);
        
        ShapedRecipe redstone = new ShapedRecipe(new ItemStack(Material.REDSTONE_ORE, 1));
        redstone.shape(new String[] {"$$$", "$@$", "$$$"}).setIngredient('$', Material.STONE).setIngredient('@', Material.REDSTONE);
        Bukkit.getServer().addRecipe(redstone);
        
        ShapedRecipe diamond = new ShapedRecipe(new ItemStack(Material.DIAMOND_ORE, 1));
        diamond.shape(new String[] {"$$$", "$@$", "$$$"}).setIngredient('$', Material.STONE).setIngredient('@', Material.DIAMOND);
        Bukkit.getServer().addRecipe(diamond);
        
        ShapedRecipe emerald = new ShapedRecipe(new ItemStack(Material.EMERALD_ORE, 1));
        emerald.shape(new String[] {"$$$", "$@$", "$$$"}).setIngredient('$', Material.STONE).setIngredient('@', Material.EMERALD);
        // Every recipe built in this call is appended, so the list grows by forty entries per
        // call: forty from onEnable, then forty more for each command run. Emerald is listed here
        // before its own registration on the next line.
        recipes.addAll(Arrays.asList(dragonegg, endpframe, cobweb, packedice, slimeball, horsediamond, horsegold, horseiron, enderchest,
                portal, commandblock, cmdminecart, bucket, lilypad, fire, deadbush, bedrock, monsterspawner, nametag, torch, ladder,
                sponge, ice, pumpkinseeds, melonseeds, wood, blazerod, snow, clayblock, mycelium, wheat, obsidian, grass, moss, coal,
                iron, gold, redstone, diamond, emerald));
        // The other thirty-nine addRecipe results are ignored, so only emerald's success decides
        // the command's return value.
        return Bukkit.getServer().addRecipe(emerald);

	}
	/**
	 * Walks every recipe the server holds and deletes matches through the iterator's own remove,
	 * so the loop never changes the collection behind the iterator's back.
	 */
	public void onDisable() {
		// Removes only the shapes this class registered; vanilla recipes and other plugins' stay.
		for(Iterator<?> it = Bukkit.getServer().recipeIterator(); it.hasNext();) {
			// contains compares with equals, so a server recipe is removed only when it equals an
			// object built in onCommand. Duplicate list entries still remove just the one server
			// entry the iterator is on.
			if(recipes.contains(it.next())) {
				it.remove();
			}
		}
	}
}
