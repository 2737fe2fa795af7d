/*
 * Gives switch statements a table from each EnvironmentConfig.Environment ordinal to a case
 * number; only STAGING is given one (1), and every other slot stays 0.
 */
package com.solretix.challenge;

/**
 * Switch lookup table for the environment enum.
 */
public abstract class EnvironmentSwitchMap {
    public static final int[] $SwitchMap$EnvironmentConfig$Environment = new int[EnvironmentConfig.Environment.values().length];

    static {
        initialization: {
            try {
                $SwitchMap$EnvironmentConfig$Environment[EnvironmentConfig.Environment.STAGING.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
                // A NoSuchFieldError means the running enum has no STAGING constant, so the table
                // is left all zeros instead of failing class initialisation.
                break initialization;
            }
            int i = (1 ^ 0x55) + ((1 & 0x55) << 1);
            int i1 = i % 128;
            int i2 = i % 2;
        }
    }
}
