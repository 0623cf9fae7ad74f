// Stand-in for the server API (org.bukkit, 1.16.5 signatures): a place in a world; the stand-in has no world.
package org.bukkit;

public class Location
{
}
