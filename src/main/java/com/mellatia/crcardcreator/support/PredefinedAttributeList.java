/*
 * Builds a list of 21 stat attributes in a fixed order. Each attribute gets an empty value, an
 * icon resource and an input-type string: "Number" for most, "TargetsList" for Targets and
 * "SpeedList" for Speed. Each new list holds its own new Attribute objects, so changing a value in
 * one list does not change another list.
 */
package com.mellatia.crcardcreator.support;

import com.mellatia.crcardcreator.R;

import java.util.ArrayList;

public class PredefinedAttributeList extends ArrayList<Attribute>{

    /**
     * Entries keep their insertion order, so adding one in the middle shifts the position of every
     * entry after it.
     */
    public PredefinedAttributeList(){
        add(new Attribute("Hitpoints", "", R.drawable.icons_stats_hitpoints, "Number"));
        add(new Attribute("Shield Hitpoints", "", R.drawable.icons_stats_shield_hitpoints, "Number"));
        add(new Attribute("Damage per second", "", R.drawable.icons_stats_damage_per_second, "Number"));
        add(new Attribute("Damage", "", R.drawable.icons_stats_damage, "Number"));
        add(new Attribute("Area Damage", "", R.drawable.icons_stats_area_damage, "Number"));
        add(new Attribute("Death Damage", "", R.drawable.icons_stats_death_damage, "Number"));
        add(new Attribute("Crown Tower Damage", "", R.drawable.icons_stats_crown_tower_damage, "Number"));
        add(new Attribute("Hit Speed", "", R.drawable.icons_stats_hit_speed, "Number"));
        add(new Attribute("Targets", "", R.drawable.icons_stats_targets, "TargetsList"));
        add(new Attribute("Deploy Time", "", R.drawable.icons_stats_deploy_time, "Number"));
        add(new Attribute("Speed", "", R.drawable.icons_stats_speed, "SpeedList"));
        add(new Attribute("Range", "", R.drawable.icons_stats_range, "Number"));
        // Duration, Lifetime and Spawn Speed share the same icon, and Stun Duration and Freeze
        // Duration share another, so an icon alone does not identify an attribute.
        add(new Attribute("Duration", "", R.drawable.icons_stats_spawn_speed, "Number"));
        add(new Attribute("Radius", "", R.drawable.icons_stats_radius, "Number"));
        add(new Attribute("Lifetime", "", R.drawable.icons_stats_spawn_speed, "Number"));
        add(new Attribute("Stun Duration", "", R.drawable.icons_stats_freeze_duration, "Number"));
        add(new Attribute("Spawn Speed", "", R.drawable.icons_stats_spawn_speed, "Number"));
        add(new Attribute("Count", "", R.drawable.icons_stats_count, "Number"));
        add(new Attribute("Boost", "", R.drawable.icons_stats_boost, "Number"));
        add(new Attribute("Rage Effect", "", R.drawable.icons_stats_rage_effect, "Number"));
        add(new Attribute("Freeze Duration", "", R.drawable.icons_stats_freeze_duration, "Number"));

    }
}
