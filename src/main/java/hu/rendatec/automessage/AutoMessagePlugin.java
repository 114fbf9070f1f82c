/*
 * Broadcasts a rotating list of messages from messages.yml on a repeating scheduler task, adding a
 * prefix, filling link placeholders from config.yml and translating '&' color codes. onEnable
 * writes the default config, loads the messages and then starts the timer. The timer and the
 * reload command share the index and messagesConfig fields. The discord command sends the
 * configured link, clickable for players and as plain text for other senders.
 */
package hu.rendatec.automessage;

import java.io.File;
import java.util.List;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.event.ClickEvent;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class AutoMessagePlugin extends JavaPlugin {

    /**
     * Position of the next message to broadcast; the timer advances it and reload sets it back to
     * 0.
     */
    private int index = 0;
    private File messagesFile;
    private FileConfiguration messagesConfig;

    @Override
    public void onEnable() {
        saveDefaultConfig(); // config.yml
        loadMessages();      // messages.yml
        startAutoMessage();
    }

    private void loadMessages() {
        messagesFile = new File(getDataFolder(), "messages.yml");
        // The bundled messages.yml is copied only when no file exists, and false means an existing
        // one is never overwritten.
        if (!messagesFile.exists()) {
            saveResource("messages.yml", false);
        }
        messagesConfig = YamlConfiguration.loadConfiguration(messagesFile);
    }

    private void startAutoMessage() {
        // The interval is read in seconds and multiplied by 20 ticks below, so 60 gives a
        // 1200-tick period; the first broadcast runs with no delay.
        int interval = getConfig().getInt("interval");

        Bukkit.getScheduler().runTaskTimer(this, () -> {
            // The list and prefix are read on every run, so a reload takes effect without
            // restarting the task.
            List<String> messages = messagesConfig.getStringList("messages");
            String prefix = color(messagesConfig.getString("prefix"));

            if (messages.isEmpty()) return;

            String message = messages.get(index);

            // Placeholderek csere
            message = replacePlaceholders(message);

            // Szinezés
            message = color(message);

            // Broadcast külön prefixszel
            Bukkit.broadcastMessage(prefix + message);

            // Wraps to the start after the last entry, so with three messages the order is 0, 1,
            // 2, 0.
            index++;
            if (index >= messages.size()) index = 0;

        }, 0L, interval * 20L);
    }

    private String replacePlaceholders(String msg) {
        String discord = getConfig().getString("links.discord");
        String web = getConfig().getString("links.web");

        // Every occurrence of each placeholder is replaced with the link from config.yml.
        return msg
                .replace("<discord>", discord)
                .replace("<web>", web);
    }

    private String color(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // /automessage reload
        if (command.getName().equalsIgnoreCase("automessage") && args.length > 0 && args[0].equalsIgnoreCase("reload")) {

            if (!sender.hasPermission("automessage.reload")) {
                sender.sendMessage(color("&cYou don't have permission!"));
                return true;
            }

            // The timer is not restarted here, so the interval read at enable stays in effect.
            reloadConfig();
            loadMessages();
            // Restarts the rotation at the first message, since the reloaded list may be shorter
            // than the current index.
            index = 0;
            sender.sendMessage(color("&aAutoMessage reloaded!"));
            return true;
        }

        // /discord
        if (command.getName().equalsIgnoreCase("discord")) {
            if (!sender.hasPermission("automessage.discord")) {
                sender.sendMessage(color("&cNo permission!"));
                return true;
            }

            String link = getConfig().getString("links.discord");
            // Only players get the clickable component; console and other senders get the plain
            // link.
            if (sender instanceof Player player) {
                Component message = Component.text("Click here to join Discord!")
                        .color(NamedTextColor.GOLD)
                        .clickEvent(ClickEvent.openUrl(link));

                player.sendMessage(message);
            } else {
                sender.sendMessage("Discord: " + link);
            }

            return true;
        }

        // Returning false makes Bukkit show the command's usage message.
        return false;
    }
}
