// Stand-in.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.inventory.*;

public class Player extends Entity {
    Inventory inventory = new Inventory(36);
    GameMode gameMode = GameMode.SURVIVAL;
    ItemStack cursor = new ItemStack(Material.AIR, 0);

    public GameMode getGameMode() { return gameMode; }
    public void setGameMode(GameMode gameMode) { this.gameMode = gameMode; }
    public Inventory getInventory() { return inventory; }
    public ItemStack getItemOnCursor() { return cursor; }
    public void setItemOnCursor(ItemStack cursor) { this.cursor = cursor; }
    public Location getLocation() { return new Location(); }
    public void sendMessage(String message) { System.out.println("[to player] " + message); }

    /**
     * Only prints the sound name; location, volume and pitch are ignored.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        System.out.println("[sound] " + sound);
    }
}
