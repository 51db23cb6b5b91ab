// A stand-in for the BungeeCord proxy, which no registry serves: it loads the plug-in jar from target/
// with the API's own PluginManager and runs typed lines "<sender> /<command>". See the README.

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.PluginManager;
import org.mockito.Mockito;

/**
 * Each argument becomes a player, staff if it starts with "+", and a typed line whose name matches
 * no player runs as the console.
 */
public class StandInProxy
{
    public static void main(String[] args) throws Exception
    {
        Map<String, ProxiedPlayer> players = new LinkedHashMap<>();
        for (String arg : args)
        {
            String name = arg.replace("+", "");
            players.put(name, sender(ProxiedPlayer.class, name, arg.startsWith("+")));
        }
        CommandSender console = sender(CommandSender.class, "CONSOLE", true);

        ProxyServer proxy = Mockito.mock(ProxyServer.class, Mockito.RETURNS_MOCKS);
        Mockito.when(proxy.getLogger()).thenReturn(Logger.getLogger("StandInProxy"));
        PluginManager manager = new PluginManager(proxy);
        Mockito.when(proxy.getPlayers()).thenReturn(players.values());
        Mockito.when(proxy.getPluginManager()).thenReturn(manager);
        ProxyServer.setInstance(proxy);
        manager.detectPlugins(new File("target"));
        manager.loadPlugins();
        manager.enablePlugins();

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; )
        {
            String[] parts = line.split(" /", 2);
            if (parts.length == 2)
            {
                manager.dispatchCommand(players.containsKey(parts[0]) ? players.get(parts[0]) : console, parts[1]);
            }
        }
    }

    static <T extends CommandSender> T sender(Class<T> type, String name, boolean staff)
    {
        return Mockito.mock(type, call ->
        {
            switch (call.getMethod().getName())
            {
                case "getName":
                    return name;
                // Every permission node gets this one flag, unlike BungeeCord, which checks each
                // node separately.
                case "hasPermission":
                    return staff;
                case "sendMessage":
                    String text = ((BaseComponent) call.getArgument(0)).toPlainText();
                    System.out.println(name + " < " + text.replace(ChatColor.COLOR_CHAR, '&'));
                    return null;
                default:
                    return Mockito.RETURNS_DEFAULTS.answer(call);
            }
        });
    }
}
