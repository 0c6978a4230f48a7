// Stand-in for the game server.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;

import org.bukkit.enchantments.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.enchantment.PrepareItemEnchantEvent;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    List<JavaPlugin> plugins = new ArrayList<>();
    List<Listener> listeners = new ArrayList<>();
    File pluginsFolder;
    Player player = new Player();
    InventoryView chest = new InventoryView(new Inventory(27), player);

    public Server(File pluginsFolder) { this.pluginsFolder = pluginsFolder; }
    /**
     * Bukkit returns a separate PluginManager; here the server itself plays that role.
     */
    public Server getPluginManager() { return this; }
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
    /**
     * Listeners stay registered after onDisable here, whereas Bukkit unregisters a disabled
     * plugin's handlers.
     */
    public void stop() { plugins.forEach(JavaPlugin::onDisable); }

    /**
     * Calls every matching handler in reflection order and ignores priority and ignoreCancelled,
     * where Bukkit sorts handlers by priority and skips cancelled events for handlers that ask to.
     */
    public void callEvent(Event event) {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        // Rethrows a handler's exception, while Bukkit logs it and carries on with
                        // the event.
                        throw new RuntimeException(e.getCause());
                    }
                }
            }
        }
    }

    public void load(File source) throws Exception {
        ClassLoader loader = new URLClassLoader(new URL[] {source.toURI().toURL()}, getClass().getClassLoader());
        Map<String, String> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.get("main")).getConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, description.get("name")));
        plugins.add(plugin);
        plugin.onEnable();
    }

    public void run(String line) {
        Scanner words = new Scanner(line).useDelimiter("[\\s:]+");
        switch (words.next()) {
            case "mode" -> player.setGameMode(GameMode.valueOf(words.next()));
            case "cursor" -> player.setItemOnCursor(stack(words));
            case "chest" -> {
                int slot = words.nextInt();
                ItemStack stack = stack(words);
                while (words.hasNext()) stack.addEnchantment(Enchantment.valueOf(words.next()), words.nextInt());
                chest.setItem(slot, stack);
            }
            case "pickup" -> {
                Item ground = new Item(stack(words));
                EntityPickupItemEvent event = new EntityPickupItemEvent(player, ground);
                callEvent(event);
                ItemStack stack = ground.getItemStack();
                if (!event.isCancelled()) {
                    player.getInventory().addItem(stack.clone());
                    stack.setAmount(0);
                }
                int held = Arrays.stream(player.getInventory().getContents())
                        .filter(each -> each != null && each.getType() == stack.getType()).mapToInt(ItemStack::getAmount).sum();
                System.out.println("cancelled " + event.isCancelled() + ", holds " + held + ", ground " + stack + ", delay "
                        + ground.getPickupDelay());
            }
            case "click" -> {
                int slot = words.nextInt();
                InventoryClickEvent event = new InventoryClickEvent(chest, slot, InventoryAction.valueOf(words.next()),
                        ClickType.valueOf(words.hasNext() ? words.next() : "LEFT"),
                        InventoryType.SlotType.valueOf(words.hasNext() ? words.next() : "CONTAINER"));
                callEvent(event);
                System.out.println("cancelled " + event.isCancelled() + ", slot " + chest.getItem(slot) + ", cursor "
                        + player.getItemOnCursor());
            }
            case "enchant" -> {
                EnchantmentOffer[] offers = new EnchantmentOffer[3];
                for (int i = 0; i < 3; i++) {
                    String name = words.next();
                    if (!name.equals("-")) offers[i] = new EnchantmentOffer(Enchantment.valueOf(name), words.nextInt());
                }
                callEvent(new PrepareItemEnchantEvent(player, offers));
                System.out.println("offers " + Arrays.toString(offers));
            }
            default -> throw new IllegalArgumentException(line);
        }
    }

    static ItemStack stack(Scanner words) {
        return new ItemStack(Material.valueOf(words.next()), words.nextInt());
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        for (File jar : server.pluginsFolder.listFiles((folder, name) -> name.endsWith(".jar"))) server.load(jar);
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop"); ) {
            try {
                server.run(line);
            } catch (RuntimeException e) {
                System.out.println(e);
            }
        }
        server.stop();
    }
}
