/*
 * Runs AutoMessagePlugin on the stub server over a temporary data folder, stepping ticks and
 * dispatching command lines, then compares everything sent to the console with the expected text.
 */
package hu.rendatec.automessage;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import org.bukkit.Bukkit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AutoMessagePluginTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final StringBuilder console = new StringBuilder();

    private Bukkit start() {
        // Overriding sendMessage captures broadcasts and command replies alike, since the stub
        // sends both to this object.
        return new Bukkit(new AutoMessagePlugin(), folder.getRoot()) {
            @Override
            public void sendMessage(String message) {
                console.append(message).append('\n');
            }
        };
    }

    @Test
    public void broadcastsInTurnAndReloads() throws Exception {
        Bukkit server = start();
        // Steps tick counts 0 through 1200, a span in which three lines are expected, the first
        // one repeated.
        for (int i = 0; i < 1201; i++) server.tick();
        String first = "§6[Info] §eDiscord: §bhttps://discord.gg/example\n";
        assertEquals(first + "§6[Info] §eWeb: §bhttps://example.com\n" + first, console.toString());
        Files.writeString(folder.getRoot().toPath().resolve("messages.yml"), "prefix: '&c> '\nmessages: [New, Old]");
        console.setLength(0);
        server.dispatch("automessage reload");
        for (int i = 0; i < 600; i++) server.tick();
        // The '&c' in the new prefix is expected as '§c' after colour translation.
        assertEquals("§aAutoMessage reloaded!\n§c> New\n", console.toString());
    }

    @Test
    public void discordGivesTheConsoleTheLink() {
        start().dispatch("discord");
        assertEquals("Discord: https://discord.gg/example\n", console.toString());
    }
}
