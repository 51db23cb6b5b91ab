/*
 * Relays a staff message from a permitted player to every online player who holds the same
 * permission, formatted with a red "AdminChat" prefix and the sender's name.
 */
package com.talridex.turtle.Commands;

import com.talridex.turtle.Main;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

public class CommandStaffChat extends Command
{
    Main plugin;
    
    public CommandStaffChat(Main pl)
    {
        // Registered as /adminchat with the alias /a; the permission passed here is null, so the
        // permission check happens inside execute instead.
        super("adminchat", null, new String[]{ "a" });
        
        this.plugin = pl;
    }
    
    @Override
    public void execute(CommandSender sender, String[] args)
    {
        // Console senders and players without the permission get no reply at all.
        if (sender.hasPermission("staffchat.adminchat") && sender instanceof ProxiedPlayer)
        {
            ProxiedPlayer p = (ProxiedPlayer) sender;
       
            if(args.length > 0)
            {
                // The sender holds the permission, so they also receive their own message.
                for (ProxiedPlayer player : ProxyServer.getInstance().getPlayers())
                {
                    if (player.hasPermission("staffchat.adminchat"))
                    {
                        StringBuilder str = new StringBuilder();
                        // Words are joined with a trailing space, e.g. args ["hi","all"] give "hi
                        // all ".
                        for (int i=0; i< args.length; i++)
                        {
                            str.append(args[i] + " ");
                        }
                    
                        String message = str.toString();
                    
                        player.sendMessage(new TextComponent(ChatColor.RED + "AdminChat" + ChatColor.DARK_GRAY + " | " + ChatColor.RED + p.getName() + ChatColor.DARK_GRAY + " > " + ChatColor.WHITE + message));
                    }
                }
            } else
            {
                p.sendMessage(new TextComponent(ChatColor.RED + "Invalid arguments! Usage: /adminchat <message>"));
            }
       
        }
    }   
}
