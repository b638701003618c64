/*
 * Defines the string constant for the app's C2D_MESSAGE permission name.
 */
package com.mellatia.crcardcreator;

public final class Manifest
{
    public static final class permission
    {
        public static final String C2D_MESSAGE = "com.mellatia.crcardcreator.permission.C2D_MESSAGE";
    }
}
