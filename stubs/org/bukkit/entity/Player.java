// Stand-in for the server API.
package org.bukkit.entity;

import net.kyori.adventure.text.Component;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
    void sendMessage(Component message);
}
