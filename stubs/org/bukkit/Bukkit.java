// Stand-in for the server API, and the server and console that run the plugin.
package org.bukkit;

import hu.rendatec.automessage.AutoMessagePlugin;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit implements CommandSender {
    private static Bukkit server;
    private final JavaPlugin plugin;
    private Runnable task;
    private long ticks, due, period;

    public Bukkit(JavaPlugin plugin, File dataFolder) {
        server = this;
        this.plugin = plugin;
        plugin.init(dataFolder);
        plugin.onEnable();
    }

    public static Bukkit getScheduler() {
        return server;
    }

    /**
     * Reaches only this server object, not the online players that Bukkit's broadcast also
     * reaches.
     */
    public static void broadcastMessage(String message) {
        server.sendMessage(message);
    }

    /**
     * Keeps one task only, and each call replaces the last, whereas Bukkit's scheduler runs every
     * task scheduled.
     */
    public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
        this.task = task;
        this.period = period;
        due = ticks + delay;
    }

    public void tick() {
        if (task != null && ticks == due) {
            due += period;
            task.run();
        }
        ticks++;
    }

    public void dispatch(String line) {
        String[] words = line.split(" ");
        plugin.onCommand(this, () -> words[0], words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    @Override
    public void sendMessage(String message) {
        System.out.println(message);
    }

    @Override
    public boolean hasPermission(String name) {
        return true;
    }

    public static void main(String[] args) throws Exception {
        Bukkit server = new Bukkit(new AutoMessagePlugin(), new File("plugins/AutoMessage"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        while (true) {
            while (in.ready()) server.dispatch(in.readLine());
            server.tick();
            Thread.sleep(50);
        }
    }
}
