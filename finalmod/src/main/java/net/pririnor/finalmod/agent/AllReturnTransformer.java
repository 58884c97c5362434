package net.pririnor.finalmod.agent;

/**
 * Holds the all-return switch that the switcher item, its packet and the login sync share.
 */
public class AllReturnTransformer {
    public static volatile boolean allReturnEnabled = false;
}
