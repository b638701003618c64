package com.mellatia.crcardcreator.support;

/**
 * One card stat with its display name, entered value and icon. The inputType values used are
 * Number, TargetsList and SpeedList.
 */
public class Attribute{
    public String name;          // Attributes Name (i.e; Hitpoints)
    public String value;         // Attributes Value
    public int iconResource;     // Attributes Icon
    public String inputType;     // Determines the type of view that allows the user to customize this attribute

    public Attribute(String name, String value, int iconResource, String inputType){
        this.name = name;
        this.value = value;
        this.iconResource = iconResource;
        this.inputType = inputType;
    }
}
