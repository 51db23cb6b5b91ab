/*
 * Registers the staff chat command with the proxy's plugin manager when the plugin is enabled.
 */
package com.talridex.turtle;

import com.talridex.turtle.Commands.CommandStaffChat;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.plugin.Plugin;

public class Main extends Plugin
{
  public void onEnable()
  {
      ProxyServer.getInstance().getPluginManager().registerCommand(this, new CommandStaffChat(this));
  }
}
