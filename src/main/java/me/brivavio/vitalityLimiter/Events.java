/*
 * Enforces per-material carry limits for survival players and caps two enchantments at level 3.
 * Ground pickups and clicks in container inventories are checked through cannotAcquire, which
 * compares the proposed stack against getAmount, a count of that material across the player's
 * inventory and cursor, using the limit map held by Main. Over-limit pickups and withdrawals are
 * cancelled, or trimmed so that only the remaining allowance is transferred. Enchanting-table
 * offers and clicked enchanted items have protection and sharpness above 3 lowered to 3, with a
 * chat notice.
 */
package me.brivavio.vitalityLimiter;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Events implements Listener {
    /**
     * Supplies the shared limitedItems map that every check reads.
     */
    Main plugin;

    public Events(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onItemPickup(org.bukkit.event.entity.EntityPickupItemEvent event) {
        // Only players are limited; other entities pick up items normally.
        if (!(event.getEntity() instanceof Player p)) return;

        ItemStack item = event.getItem().getItemStack();
        // check if the item has a limit and if the player has reached that limit
        if (cannotAcquire(p, item)) {
            // if the player is still below the limit, pick up as much as the limit allows
            int amount = plugin.limitedItems.get(item.getType()) - getAmount(p, item.getType());
            // The allowance left under the limit; for example, with limit 16, 10 held and a ground
            // stack of 12, amount is 6.
            if (amount > 0) {
                // Because cannotAcquire held, amount is smaller than the ground stack, so the
                // ground stack keeps the excess (6 in the example) and a clone carries the
                // allowance.
                item.setAmount(item.getAmount() - amount);
                ItemStack newItem = item.clone();
                newItem.setAmount(amount);
                // Anything addItem could not place is added back to the ground stack so nothing is
                // lost.
                p.getInventory().addItem(newItem).values().forEach(left -> item.setAmount(item.getAmount() + left.getAmount()));
                event.getItem().setItemStack(item);

                // vanilla item pickup sound
                p.playSound(p.getLocation(), org.bukkit.Sound.ENTITY_ITEM_PICKUP, 0.2f, (float) (1.7f + Math.random() * 0.2f));
                // A 40-tick delay slows repeated attempts on the leftover stack while the player
                // stands on it.
                event.getItem().setPickupDelay(40);
            }
            // The vanilla pickup is cancelled in every limited case; any allowed part was already
            // added by hand above.
            event.setCancelled(true);
        }



    }

    @EventHandler
    public void onInventoryClick(org.bukkit.event.inventory.InventoryClickEvent event) {
        Player p = (Player) event.getWhoClicked();
        // Only survival players are restricted, matching cannotAcquire.
        if (p.getGameMode() != GameMode.SURVIVAL) {
            return;
        }
        Inventory inventory = event.getClickedInventory();
        if (inventory == null) return;
        ItemStack item = event.getCurrentItem();
        if (item == null) return;
        // Shift-clicking a limited item out of a result slot is blocked outright, whatever the
        // current count.
        if (event.getSlotType() == org.bukkit.event.inventory.InventoryType.SlotType.RESULT) {
            if (plugin.limitedItems.containsKey(item.getType()) &&
                    (event.getClick() == org.bukkit.event.inventory.ClickType.SHIFT_LEFT || event.getClick() == org.bukkit.event.inventory.ClickType.SHIFT_RIGHT)) {
                event.setCancelled(true);
                return;
            }
        }
        // Double-click collecting while holding a limited material is cancelled, but processing
        // still continues below.
        if (event.getCursor() != null) {
            if (plugin.limitedItems.containsKey(event.getCursor().getType())) {
                if (event.getAction() == org.bukkit.event.inventory.InventoryAction.COLLECT_TO_CURSOR) {
                    event.setCancelled(true);
                }
            }
        }
        //dont check items clicked in their own inventory
        if (event.getView().getBottomInventory().equals(inventory)) return;
        // From here on, only clicks in the top inventory on an item the player could not fully
        // take are handled.
        if (cannotAcquire(p, event.getCurrentItem())) {
            switch (event.getAction()) {
                // Drop actions pass unchanged because they do not add to the player's count.
                case DROP_ALL_SLOT:
                case DROP_ONE_SLOT:
                case DROP_ALL_CURSOR:
                case DROP_ONE_CURSOR:
                    break;
                    // picking up half is only allowed if that half still fits within the limit
                case PICKUP_HALF:
                    // A right-click takes the larger half, for example ceil(7 / 2.0) = 4, so that
                    // half is what gets checked against the limit.
                    ItemStack itemClone = item.clone();
                    itemClone.setAmount((int) Math.ceil(itemClone.getAmount() / 2.0));
                    if (cannotAcquire(p, itemClone)) {
                        event.setCancelled(true);
                    }
                    break;
                case PICKUP_ALL:
                    ItemStack cursorItem = item.clone();
                    // Puts exactly the allowance on the cursor and leaves the rest in the slot;
                    // with limit 16, 10 held and a slot of 12, the cursor gets 6 and the slot
                    // keeps 6. With no allowance left, only the cancel applies.
                    cursorItem.setAmount(plugin.limitedItems.get(item.getType()) - getAmount(p, item.getType()));
                    if (cursorItem.getAmount() > 0) {
                        event.setCursor(cursorItem);
                        ItemStack slotItem = cursorItem.clone();
                        slotItem.setAmount(item.getAmount() - cursorItem.getAmount());
                        event.setCurrentItem(slotItem);
                    }
                    // Cancelled in every case so the manual cursor and slot edits replace the
                    // vanilla transfer.
                    event.setCancelled(true);
                    break;
                case PLACE_ALL:
                case PLACE_ONE:
                case PLACE_SOME:
                    // Placing is allowed only when the cursor holds the slot's own material.
                    if (event.getCursor().getType() != item.getType()) {
                        event.setCancelled(true);
                    }
                    break;
                default:
                    // Any other action on an over-limit item, such as swaps or shift moves, is
                    // refused.
                    event.setCancelled(true);
                    break;
            }
        }
    }

    @EventHandler
    public void onEnchant(org.bukkit.event.enchantment.PrepareItemEnchantEvent event) {
        // cap protection and sharpness offers at level 3
        org.bukkit.enchantments.EnchantmentOffer[] offers = event.getOffers();
        // When all three offers exist, their enchantments and levels are sent to the enchanter as
        // a chat message.
        if (offers[0] != null && offers[1] != null && offers[2] != null) {
            event.getEnchanter().sendMessage("offer0: " + offers[0].getEnchantment() + ", " + offers[0].getEnchantmentLevel() + ", offer1: " + offers[1].getEnchantment() + ", " + offers[1].getEnchantmentLevel() + ", offer2: " + offers[2].getEnchantment() + ", " + offers[2].getEnchantmentLevel());
        }
        for (org.bukkit.enchantments.EnchantmentOffer offer : offers) {
            if (offer == null) continue;
            org.bukkit.enchantments.Enchantment enchantment = offer.getEnchantment();
            // Each protection or sharpness offer above 3 is lowered to 3 before the table shows
            // it, and the enchanter is told.
            if (enchantment == org.bukkit.enchantments.Enchantment.PROTECTION_ENVIRONMENTAL || enchantment == org.bukkit.enchantments.Enchantment.DAMAGE_ALL) {
                if (offer.getEnchantmentLevel() > 3) {
                    offer.setEnchantmentLevel(3);
                    event.getEnchanter().sendMessage("§cYou can only enchant up to level 3!");
                }
            }
        }
    }

    /**
     * Runs for every click in any game mode and any inventory, including the player's own.
     */
    @EventHandler
    public void onEnchantedItemClick(org.bukkit.event.inventory.InventoryClickEvent event) {
        Inventory inventory = event.getClickedInventory();
        ItemStack item = event.getCurrentItem();
        if (inventory == null) return;
        if (item == null) return;
        if (!item.hasItemMeta()) return;
        if (!item.getItemMeta().hasEnchants()) return;

        // cap protection and sharpness above level 3 down to level 3
        item.getItemMeta().getEnchants().forEach((enchantment, level) -> {
            if (enchantment == org.bukkit.enchantments.Enchantment.PROTECTION_ENVIRONMENTAL || enchantment == org.bukkit.enchantments.Enchantment.DAMAGE_ALL) {
                if (level > 3) {
                    item.getItemMeta().removeEnchant(enchantment);
                    // Re-adds the enchantment at level 3 on the stack and writes the stack back
                    // into the clicked slot.
                    item.addEnchantment(enchantment, 3);
                    event.setCurrentItem(item);
                    event.getWhoClicked().sendMessage("§cYou can only enchant up to level 3!");
                }
            }
        });


    }


    /**
     * Returns true when a survival player taking the whole stack would exceed its material's
     * limit; null stacks, other modes and unlimited materials return false. A limit of 0 always
     * blocks; for example, limit 16, count 10 and a stack of 7 give 17 > 16, so true.
     */
    private boolean cannotAcquire(Player p, ItemStack item) {
        if (item == null) return false;
        Material material = item.getType();

        if (p.getGameMode() != GameMode.SURVIVAL) {
            return false;
        }

        if (!plugin.limitedItems.containsKey(material)) return false;
        int limit = plugin.limitedItems.get(material);
        if (limit == 0) return true;

        int count = getAmount(p, material);

        return count + item.getAmount() > limit;
    }

    /**
     * Totals the material across every inventory slot, then adds the cursor stack, so an item held
     * on the cursor mid-click still counts toward the limit.
     */
    private int getAmount(Player p, Material mat) {
        Inventory inv = p.getInventory();
        int count = 0;
        for (ItemStack i : inv.getContents()) {
            if (i == null) continue;
            if (i.getType() == mat) {
                count += i.getAmount();
            }
        }

        if (p.getItemOnCursor().getType() == mat) {
            count += p.getItemOnCursor().getAmount();
        }
        return count;
    }

}
