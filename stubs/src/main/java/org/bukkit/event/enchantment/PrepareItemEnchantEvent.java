// Stand-in.
package org.bukkit.event.enchantment;

import org.bukkit.enchantments.EnchantmentOffer;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PrepareItemEnchantEvent extends Event {
    Player enchanter;
    EnchantmentOffer[] offers;

    /**
     * Unlike Bukkit's, holds no item, table block or bonus.
     */
    public PrepareItemEnchantEvent(Player enchanter, EnchantmentOffer[] offers) { this.enchanter = enchanter; this.offers = offers; }

    public Player getEnchanter() { return enchanter; }
    public EnchantmentOffer[] getOffers() { return offers; }
}
