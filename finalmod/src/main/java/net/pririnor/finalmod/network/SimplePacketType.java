/*
 * Lists the kinds of SimplePacket, and KILL is the only one.
 */
package net.pririnor.finalmod.network;

public enum SimplePacketType {
    KILL,
}
