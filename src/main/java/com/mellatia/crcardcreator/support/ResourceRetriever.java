/*
 * Resolves small codes used by the card editor (attribute icon numbers, attribute names, elixir
 * cost values and a language name) to Android drawable resource IDs or ordinal numbers, plus one
 * reverse lookup from a stat drawable ID back to its icon number. Every method is static and keeps
 * no state: it starts from a default value, walks an if/else chain and overwrites the default on
 * the first match, so int inputs never throw, while a null String throws NullPointerException
 * because equals is called on it. The language-keyed getters share one shape: the English drawable
 * is the default and exactly nine case-sensitive names pick a localized drawable.
 * getAttributeIconResourceIDFromNumber and getAttributeIconNumberFromResourceID form a pair that
 * round-trips every number from 1 to 36.
 */
package com.mellatia.crcardcreator.support;

import com.mellatia.crcardcreator.R;

/**
 * Has only static lookup methods and no fields, so it needs no instance; each result depends only
 * on the argument and the generated R.drawable constants, and concurrent calls cannot interfere
 * with each other.
 */
public class ResourceRetriever {
        
        //-------------------------------
        // Get Card Attributes Icon ID
        //-------------------------------
        public static int getAttributeIconResourceIDFromNumber(int iconNumber) {
            // Starts from the add icon, so any number without a branch returns icons_stats_add
            // instead of failing; e.g. 0, 26, 37 and -5 all skip every test below and come back as
            // icons_stats_add.
            int iconResourceID = R.drawable.icons_stats_add;
            
            // Numbers 1 to 25 and 27 to 36 each select one stat icon; the values are distinct, so
            // at most one branch fires. The gap at 26 is what lets the reverse method send
            // icons_stats_add back to 26, keeping the pair consistent.
            if (iconNumber == 1)
                iconResourceID = R.drawable.icons_stats_hitpoints;
            else if (iconNumber == 2)
                iconResourceID = R.drawable.icons_stats_hit_speed;
            else if (iconNumber == 3)
                iconResourceID = R.drawable.icons_stats_radius;
            else if (iconNumber == 4)
                iconResourceID = R.drawable.icons_stats_speed;
            else if (iconNumber == 5)
                iconResourceID = R.drawable.icons_stats_range;
            else if (iconNumber == 6)
                iconResourceID = R.drawable.icons_stats_spawn_speed;
            else if (iconNumber == 7)
                iconResourceID = R.drawable.icons_stats_freeze_duration;
            else if (iconNumber == 8)
                iconResourceID = R.drawable.icons_stats_targets;
            else if (iconNumber == 9)
                iconResourceID = R.drawable.icons_stats_shield_hitpoints;
            else if (iconNumber == 10)
                iconResourceID = R.drawable.icons_stats_deploy_time;
            else if (iconNumber == 11)
                iconResourceID = R.drawable.icons_stats_damage;
            else if (iconNumber == 12)
                iconResourceID = R.drawable.icons_stats_damage_per_second;
            else if (iconNumber == 13)
                iconResourceID = R.drawable.icons_stats_area_damage;
            else if (iconNumber == 14)
                iconResourceID = R.drawable.icons_stats_crown_tower_damage;
            else if (iconNumber == 15)
                iconResourceID = R.drawable.icons_stats_death_damage;
            else if (iconNumber == 16)
                iconResourceID = R.drawable.icons_stats_troop;
            else if (iconNumber == 17)
                iconResourceID = R.drawable.icons_stats_boost;
            else if (iconNumber == 18)
                iconResourceID = R.drawable.icons_stats_common_cards;
            else if (iconNumber == 19)
                iconResourceID = R.drawable.icons_stats_rage_effect;
            else if (iconNumber == 20)
                iconResourceID = R.drawable.icons_stats_count;
            else if (iconNumber == 21)
                iconResourceID = R.drawable.icons_stats_gold;
            else if (iconNumber == 22)
                iconResourceID = R.drawable.icons_stats_gem;
            else if (iconNumber == 23)
                iconResourceID = R.drawable.icons_stats_battle;
            else if (iconNumber == 24)
                iconResourceID = R.drawable.icons_stats_heal;
            else if (iconNumber == 25)
                iconResourceID = R.drawable.icons_stats_chest;
            else if (iconNumber == 27)
                iconResourceID = R.drawable.icons_stats_rare_cards;
            else if (iconNumber == 28)
                iconResourceID = R.drawable.icons_stats_epic_cards;
            else if (iconNumber == 29)
                iconResourceID = R.drawable.icons_stats_legendary_cards;
            else if (iconNumber == 30)
                iconResourceID = R.drawable.icons_stats_purple_elixir;
            else if (iconNumber == 31)
                iconResourceID = R.drawable.icons_stats_dark_elixir;
            else if (iconNumber == 32)
                iconResourceID = R.drawable.icons_stats_fire;
            else if (iconNumber == 33)
                iconResourceID = R.drawable.icons_stats_water;
            else if (iconNumber == 34)
                iconResourceID = R.drawable.icons_stats_star;
            else if (iconNumber == 35)
                iconResourceID = R.drawable.icons_stats_crown;
            else if (iconNumber == 36)
                iconResourceID = R.drawable.icons_stats_trophy;
            
            // Every path assigns an R.drawable constant, so no sentinel or zero ID is ever
            // returned for an unknown number.
            return iconResourceID;
        }
        
        /**
         * Inverse of getAttributeIconResourceIDFromNumber: for each n in 1..36, passing the
         * forward result back in returns n, because 26 maps to icons_stats_add and icons_stats_add
         * falls through to the default 26 here; e.g. 5 gives icons_stats_range, which matches the
         * fifth test and returns 5.
         */
        public static int getAttributeIconNumberFromResourceID(int iconResourceID) {
            // 26 is the fallback for any ID that is not one of the listed stat drawables, which
            // covers icons_stats_add, 0 and any unrelated resource ID; e.g. passing
            // R.drawable.elixir_1_icon returns 26.
            int iconNumber = 26;
            
            // Compares plain int IDs against generated constants; when a stat icon is added to the
            // forward method, a branch with the same number must be added here too, or the reverse
            // lookup yields 26 for that icon and the round trip breaks.
            if (iconResourceID == R.drawable.icons_stats_hitpoints)
                iconNumber = 1;
            else if (iconResourceID == R.drawable.icons_stats_hit_speed)
                iconNumber = 2;
            else if (iconResourceID == R.drawable.icons_stats_radius)
                iconNumber = 3;
            else if (iconResourceID == R.drawable.icons_stats_speed)
                iconNumber = 4;
            else if (iconResourceID == R.drawable.icons_stats_range)
                iconNumber = 5;
            else if (iconResourceID == R.drawable.icons_stats_spawn_speed)
                iconNumber = 6;
            else if (iconResourceID == R.drawable.icons_stats_freeze_duration)
                iconNumber = 7;
            else if (iconResourceID == R.drawable.icons_stats_targets)
                iconNumber = 8;
            else if (iconResourceID == R.drawable.icons_stats_shield_hitpoints)
                iconNumber = 9;
            else if (iconResourceID == R.drawable.icons_stats_deploy_time)
                iconNumber = 10;
            else if (iconResourceID == R.drawable.icons_stats_damage)
                iconNumber = 11;
            else if (iconResourceID == R.drawable.icons_stats_damage_per_second)
                iconNumber = 12;
            else if (iconResourceID == R.drawable.icons_stats_area_damage)
                iconNumber = 13;
            else if (iconResourceID == R.drawable.icons_stats_crown_tower_damage)
                iconNumber = 14;
            else if (iconResourceID == R.drawable.icons_stats_death_damage)
                iconNumber = 15;
            else if (iconResourceID == R.drawable.icons_stats_troop)
                iconNumber = 16;
            else if (iconResourceID == R.drawable.icons_stats_boost)
                iconNumber = 17;
            else if (iconResourceID == R.drawable.icons_stats_common_cards)
                iconNumber = 18;
            else if (iconResourceID == R.drawable.icons_stats_rage_effect)
                iconNumber = 19;
            else if (iconResourceID == R.drawable.icons_stats_count)
                iconNumber = 20;
            else if (iconResourceID == R.drawable.icons_stats_gold)
                iconNumber = 21;
            else if (iconResourceID == R.drawable.icons_stats_gem)
                iconNumber = 22;
            else if (iconResourceID == R.drawable.icons_stats_battle)
                iconNumber = 23;
            else if (iconResourceID == R.drawable.icons_stats_heal)
                iconNumber = 24;
            else if (iconResourceID == R.drawable.icons_stats_chest)
                iconNumber = 25;
            else if (iconResourceID == R.drawable.icons_stats_rare_cards)
                iconNumber = 27;
            else if (iconResourceID == R.drawable.icons_stats_epic_cards)
                iconNumber = 28;
            else if (iconResourceID == R.drawable.icons_stats_legendary_cards)
                iconNumber = 29;
            else if (iconResourceID == R.drawable.icons_stats_purple_elixir)
                iconNumber = 30;
            else if (iconResourceID == R.drawable.icons_stats_dark_elixir)
                iconNumber = 31;
            else if (iconResourceID == R.drawable.icons_stats_fire)
                iconNumber = 32;
            else if (iconResourceID == R.drawable.icons_stats_water)
                iconNumber = 33;
            else if (iconResourceID == R.drawable.icons_stats_star)
                iconNumber = 34;
            else if (iconResourceID == R.drawable.icons_stats_crown)
                iconNumber = 35;
            else if (iconResourceID == R.drawable.icons_stats_trophy)
                iconNumber = 36;
            
            // The result always lies in 1 to 36: 35 explicit values plus the default 26.
            return iconNumber;
        }
        
        /**
         * Maps an attribute's English display name to its position in a fixed ordering; this
         * numbering is independent of the icon numbers above, e.g. "Shield Hitpoints" is 2 here
         * while icons_stats_shield_hitpoints is icon 9, and "Speed" is 17 here while
         * icons_stats_speed is icon 4.
         */
        public static int getAttributeSequenceFromAttributeName(String attributeName) {
            // Names not in the list get 22, one past the last listed value ("Lifetime" is 21), so
            // they sort after every known name in ascending order, and any number of unknown names
            // tie at 22.
            int attributeSequence = 22;
            
            // Matching is exact and case-sensitive via String.equals, so "hitpoints" or "Hitpoints
            // " with a trailing space gets 22, and a null name throws NullPointerException here.
            // equals does no prefix matching, so "Damage" and "Damage per second" keep separate
            // values (4 and 3) whatever their test order.
            if (attributeName.equals("Hitpoints"))
                attributeSequence = 1;
            else if (attributeName.equals("Shield Hitpoints"))
                attributeSequence = 2;
            else if (attributeName.equals("Damage per second"))
                attributeSequence = 3;
            else if (attributeName.equals("Damage"))
                attributeSequence = 4;
            else if (attributeName.equals("Area Damage"))
                attributeSequence = 5;
            else if (attributeName.equals("Death Damage"))
                attributeSequence = 6;
            else if (attributeName.equals("Crown Tower Damage"))
                attributeSequence = 7;
            else if (attributeName.equals("Duration"))
                attributeSequence = 8;
            else if (attributeName.equals("Stun Duration"))
                attributeSequence = 9;
            else if (attributeName.equals("Freeze Duration"))
                attributeSequence = 10;
            else if (attributeName.equals("Boost"))
                attributeSequence = 11;
            else if (attributeName.equals("Rage Effect"))
                attributeSequence = 12;
            else if (attributeName.equals("Radius"))
                attributeSequence = 13;
            else if (attributeName.equals("Spawn Speed"))
                attributeSequence = 14;
            else if (attributeName.equals("Hit Speed"))
                attributeSequence = 15;
            else if (attributeName.equals("Targets"))
                attributeSequence = 16;
            else if (attributeName.equals("Speed"))
                attributeSequence = 17;
            else if (attributeName.equals("Range"))
                attributeSequence = 18;
            else if (attributeName.equals("Deploy Time"))
                attributeSequence = 19;
            else if (attributeName.equals("Count"))
                attributeSequence = 20;
            else if (attributeName.equals("Lifetime"))
                attributeSequence = 21;
            
            // Returns 1 to 22; the 21 listed names map one-to-one onto 1..21 and everything else
            // onto 22.
            return attributeSequence;
        }
        
        //----------------------------------
        // Get Card Elixir Cost Icon Resource ID
        //----------------------------------
        public static int getElixirCostIconResourceID(int elixirCost) {
            // Default is elixir_1000_icon, so any cost without a branch, such as 0, 11 or 50, gets
            // the same drawable as an explicit 1000.
            int elixirCostIconResourceID = R.drawable.elixir_1000_icon;
            
            // Positive costs 1 through 10, plus 100 and 1000, select elixir_ drawables; the
            // negated values select the dark_elixir_ drawable of the same magnitude, so the sign
            // picks the icon family and the magnitude picks the icon.
            if (elixirCost == 1) {
                // Example: a cost of 1 matches on the first comparison and returns elixir_1_icon
                // without evaluating any later branch.
                elixirCostIconResourceID = R.drawable.elixir_1_icon;
            } else if (elixirCost == 2) {
                elixirCostIconResourceID = R.drawable.elixir_2_icon;
            } else if (elixirCost == 3) {
                elixirCostIconResourceID = R.drawable.elixir_3_icon;
            } else if (elixirCost == 4) {
                elixirCostIconResourceID = R.drawable.elixir_4_icon;
            } else if (elixirCost == 5) {
                elixirCostIconResourceID = R.drawable.elixir_5_icon;
            } else if (elixirCost == 6) {
                elixirCostIconResourceID = R.drawable.elixir_6_icon;
            } else if (elixirCost == 7) {
                elixirCostIconResourceID = R.drawable.elixir_7_icon;
            } else if (elixirCost == 8) {
                elixirCostIconResourceID = R.drawable.elixir_8_icon;
            } else if (elixirCost == 9) {
                elixirCostIconResourceID = R.drawable.elixir_9_icon;
            } else if (elixirCost == 10) {
                // 10 is the last of the consecutive positive costs; 11 through 99 have no branch
                // and return the default elixir_1000_icon.
                elixirCostIconResourceID = R.drawable.elixir_10_icon;
            } else if (elixirCost == 100) {
                // 100 and 1000 are the only positive values above 10 with their own branch; 99 or
                // 101 fall through to the default.
                elixirCostIconResourceID = R.drawable.elixir_100_icon;
            } else if (elixirCost == 1000) {
                elixirCostIconResourceID = R.drawable.elixir_1000_icon;
            } else if (elixirCost == -1) {
                // From here on, negative costs select dark_elixir_ drawables; e.g. -3 fails every
                // positive test and the -1 and -2 tests, then picks dark_elixir_3_icon.
                elixirCostIconResourceID = R.drawable.dark_elixir_1_icon;
            } else if (elixirCost == -2) {
                elixirCostIconResourceID = R.drawable.dark_elixir_2_icon;
            } else if (elixirCost == -3) {
                elixirCostIconResourceID = R.drawable.dark_elixir_3_icon;
            } else if (elixirCost == -4) {
                elixirCostIconResourceID = R.drawable.dark_elixir_4_icon;
            } else if (elixirCost == -5) {
                elixirCostIconResourceID = R.drawable.dark_elixir_5_icon;
            } else if (elixirCost == -6) {
                elixirCostIconResourceID = R.drawable.dark_elixir_6_icon;
            } else if (elixirCost == -7) {
                elixirCostIconResourceID = R.drawable.dark_elixir_7_icon;
            } else if (elixirCost == -8) {
                elixirCostIconResourceID = R.drawable.dark_elixir_8_icon;
            } else if (elixirCost == -9) {
                elixirCostIconResourceID = R.drawable.dark_elixir_9_icon;
            } else if (elixirCost == -10) {
                // -10 is the last consecutive negative cost; -11 through -99 have no branch.
                elixirCostIconResourceID = R.drawable.dark_elixir_10_icon;
            } else if (elixirCost == -100) {
                // -100 and -1000 mirror the positive 100 and 1000; any other negative without a
                // branch, such as -11 or -500, gets the positive elixir_1000_icon default, not a
                // dark_elixir_ drawable.
                elixirCostIconResourceID = R.drawable.dark_elixir_100_icon;
            } else if (elixirCost == -1000) {
                elixirCostIconResourceID = R.drawable.dark_elixir_1000_icon;
            }
            
            // Returns an R.drawable constant for every int input; the method cannot throw.
            return elixirCostIconResourceID;
        }
        
        //-------------------------------------------
        // Get Multi Language Image Resource Methods
        //-------------------------------------------
        // 10 languages
        // english, spanish, german, french, italian, portuguese,
        // russian, chinese_simplify, chinese_traditional, japanese
        
        public static int getImage_EditLayoutMainInformationBackground(String currentLanguage) {
            // Starts from the English background, so "English", an empty string, or any name not
            // tested below, such as "Korean" or lower-case "spanish", returns
            // edit_layout_main_information_background_english.
            int imageResource = R.drawable.edit_layout_main_information_background_english;
            // currentLanguage must be non-null: equals is called on it, so null throws
            // NullPointerException before the fallback can apply. Example: "German" fails the
            // Spanish, Italian and French tests, matches the fourth and returns the _german
            // background.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.edit_layout_main_information_background_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.edit_layout_main_information_background_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.edit_layout_main_information_background_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.edit_layout_main_information_background_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.edit_layout_main_information_background_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.edit_layout_main_information_background_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.edit_layout_main_information_background_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.edit_layout_main_information_background_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.edit_layout_main_information_background_japanese;
            
            // Every path assigns an R.drawable constant, so the caller gets a usable drawable ID
            // whatever language string was passed.
            return imageResource;
        }
        
        public static int getImage_CardAttributesTitle(String currentLanguage) {
            // The English title is the fallback; only the nine names tested below change it, each
            // compared exactly and case-sensitively.
            int imageResource = R.drawable.card_attributes_title_english;
            // The tested names are distinct, so at most one branch matches and the test order does
            // not change the result; e.g. "Japanese" is tested last and returns
            // card_attributes_title_japanese.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.card_attributes_title_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.card_attributes_title_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.card_attributes_title_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.card_attributes_title_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.card_attributes_title_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.card_attributes_title_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.card_attributes_title_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.card_attributes_title_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.card_attributes_title_japanese;

            
            return imageResource;
        }
        
        public static int getImage_EditLayoutTitleCreateNewCard(String currentLanguage) {
            // edit_layout_title_create_new_card_english is what any unlisted language gets,
            // including "English" itself, since no branch tests for it.
            int imageResource = R.drawable.edit_layout_title_create_new_card_english;
            // The Chinese variants must be spelled "ChineseSimplify" and "ChineseTraditional" with
            // no space; "Chinese" or "Chinese Simplified" falls back to English. Example:
            // "ChineseTraditional" reaches the eighth test and returns the _chinese_traditional
            // title.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.edit_layout_title_create_new_card_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.edit_layout_title_create_new_card_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.edit_layout_title_create_new_card_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.edit_layout_title_create_new_card_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.edit_layout_title_create_new_card_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.edit_layout_title_create_new_card_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.edit_layout_title_create_new_card_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.edit_layout_title_create_new_card_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.edit_layout_title_create_new_card_japanese;

            return imageResource;
        }
        
        public static int getImage_EditLayoutTitleEditCard(String currentLanguage) {
            // Starts at the English edit-card title; it tests the same language strings as
            // getImage_EditLayoutTitleCreateNewCard, so for one input both titles resolve to the
            // same language.
            int imageResource = R.drawable.edit_layout_title_edit_card_english;
            // Example: "Portuguese" fails the first four tests and matches the fifth, returning
            // edit_layout_title_edit_card_portuguese, while the native spelling "Português"
            // matches nothing and returns English.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.edit_layout_title_edit_card_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.edit_layout_title_edit_card_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.edit_layout_title_edit_card_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.edit_layout_title_edit_card_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.edit_layout_title_edit_card_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.edit_layout_title_edit_card_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.edit_layout_title_edit_card_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.edit_layout_title_edit_card_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.edit_layout_title_edit_card_japanese;

            return imageResource;
        }
        
        public static int getImage_EditLayoutRarityCommonBar(String currentLanguage) {
            // The English common-rarity bar is the fallback for any unmatched or mis-cased
            // language string.
            int imageResource = R.drawable.edit_rarity_common_english;
            // The four rarity bar getters (common, rare, epic, legendary) test the same nine names
            // in the same order, so one language string yields a matching set; e.g. "Italian"
            // matches the second test and returns edit_rarity_common_italian.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.edit_rarity_common_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.edit_rarity_common_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.edit_rarity_common_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.edit_rarity_common_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.edit_rarity_common_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.edit_rarity_common_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.edit_rarity_common_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.edit_rarity_common_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.edit_rarity_common_japanese;

            return imageResource;
        }
        
        public static int getImage_EditLayoutRarityRareBar(String currentLanguage) {
            // Defaults to edit_rarity_rare_english; a null language throws at the first equals
            // below rather than falling back to it.
            int imageResource = R.drawable.edit_rarity_rare_english;
            // Example: "Russian" fails Spanish through Portuguese (five tests), matches the sixth
            // and returns edit_rarity_rare_russian.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.edit_rarity_rare_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.edit_rarity_rare_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.edit_rarity_rare_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.edit_rarity_rare_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.edit_rarity_rare_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.edit_rarity_rare_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.edit_rarity_rare_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.edit_rarity_rare_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.edit_rarity_rare_japanese;

            return imageResource;
        }
        
        public static int getImage_EditLayoutRarityEpicBar(String currentLanguage) {
            // The epic bar falls back to English, which is also what the literal "English" gets,
            // since no branch tests for it.
            int imageResource = R.drawable.edit_rarity_epic_english;
            // Matching is exact: "French" returns edit_rarity_epic_french, while "FRENCH" or "
            // French" with a leading space returns the English default.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.edit_rarity_epic_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.edit_rarity_epic_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.edit_rarity_epic_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.edit_rarity_epic_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.edit_rarity_epic_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.edit_rarity_epic_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.edit_rarity_epic_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.edit_rarity_epic_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.edit_rarity_epic_japanese;

            return imageResource;
        }
        
        public static int getImage_EditLayoutRarityLegendaryBar(String currentLanguage) {
            // The English legendary bar stays selected unless one of the nine localized names
            // matches.
            int imageResource = R.drawable.edit_rarity_legendary_english;
            // Example: "ChineseSimplify" reaches the seventh test and returns
            // edit_rarity_legendary_chinese_simplify. A new language needs both a branch here and
            // a drawable with the matching suffix; without them it shows the English bar.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.edit_rarity_legendary_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.edit_rarity_legendary_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.edit_rarity_legendary_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.edit_rarity_legendary_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.edit_rarity_legendary_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.edit_rarity_legendary_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.edit_rarity_legendary_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.edit_rarity_legendary_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.edit_rarity_legendary_japanese;

            return imageResource;
        }
        
        public static int getImage_EditLayoutTypeTroopBar(String currentLanguage) {
            // The three type bar getters (troop, building, spell) follow the same pattern as the
            // rarity bars; edit_type_troop_english is returned for unmatched input.
            int imageResource = R.drawable.edit_type_troop_english;
            // Example: "Spanish" matches the first test and returns edit_type_troop_spanish; the
            // else chain skips the remaining eight comparisons.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.edit_type_troop_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.edit_type_troop_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.edit_type_troop_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.edit_type_troop_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.edit_type_troop_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.edit_type_troop_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.edit_type_troop_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.edit_type_troop_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.edit_type_troop_japanese;

            return imageResource;
        }
        
        public static int getImage_EditLayoutTypeBuildingBar(String currentLanguage) {
            // Starts at edit_type_building_english, so an unknown language string still yields a
            // valid drawable ID.
            int imageResource = R.drawable.edit_type_building_english;
            // Example: "German" matches the fourth test and returns edit_type_building_german;
            // null throws NullPointerException on this first comparison.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.edit_type_building_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.edit_type_building_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.edit_type_building_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.edit_type_building_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.edit_type_building_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.edit_type_building_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.edit_type_building_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.edit_type_building_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.edit_type_building_japanese;

            return imageResource;
        }
        
        public static int getImage_EditLayoutTypeSpellBar(String currentLanguage) {
            // The spell type bar falls back to the English drawable for any name not listed below.
            int imageResource = R.drawable.edit_type_spell_english;
            // Example: "Japanese" is compared nine times and matches only on the last test,
            // returning edit_type_spell_japanese.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.edit_type_spell_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.edit_type_spell_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.edit_type_spell_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.edit_type_spell_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.edit_type_spell_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.edit_type_spell_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.edit_type_spell_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.edit_type_spell_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.edit_type_spell_japanese;

            return imageResource;
        }
        
        public static int getImage_RarityTypeLabelCommonTroop(String currentLanguage) {
            // The rarity-and-type labels come as twelve getters, one per combination of rarity
            // (common, rare, epic, legendary) and type (troop, building, spell); this one defaults
            // to label_common_troop_english.
            int imageResource = R.drawable.label_common_troop_english;
            // This method resolves only the language; the rarity and type are fixed by which of
            // the twelve getters is called. Example: "Portuguese" matches the fifth test and
            // returns label_common_troop_portuguese.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.label_common_troop_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.label_common_troop_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.label_common_troop_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.label_common_troop_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.label_common_troop_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.label_common_troop_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.label_common_troop_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.label_common_troop_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.label_common_troop_japanese;

            return imageResource;
        }
        
        public static int getImage_RarityTypeLabelCommonBuilding(String currentLanguage) {
            // The default label_common_building_english covers "English", unknown names and
            // mis-cased input alike.
            int imageResource = R.drawable.label_common_building_english;
            // Example: "Russian" fails five tests, matches the sixth and returns
            // label_common_building_russian.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.label_common_building_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.label_common_building_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.label_common_building_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.label_common_building_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.label_common_building_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.label_common_building_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.label_common_building_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.label_common_building_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.label_common_building_japanese;

            return imageResource;
        }
        
        public static int getImage_RarityTypeLabelCommonSpell(String currentLanguage) {
            // The English common-spell label is the fallback whenever no exact match is found.
            int imageResource = R.drawable.label_common_spell_english;
            // Example: "ChineseTraditional" returns label_common_spell_chinese_traditional; plain
            // "Chinese" is not tested and returns the English label.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.label_common_spell_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.label_common_spell_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.label_common_spell_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.label_common_spell_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.label_common_spell_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.label_common_spell_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.label_common_spell_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.label_common_spell_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.label_common_spell_japanese;

            return imageResource;
        }
        
        public static int getImage_RarityTypeLabelRareTroop(String currentLanguage) {
            // Defaults to label_rare_troop_english for any name outside the nine tested below.
            int imageResource = R.drawable.label_rare_troop_english;
            // Example: "Italian" matches the second test and returns label_rare_troop_italian;
            // null input throws NullPointerException here at the first equals.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.label_rare_troop_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.label_rare_troop_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.label_rare_troop_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.label_rare_troop_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.label_rare_troop_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.label_rare_troop_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.label_rare_troop_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.label_rare_troop_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.label_rare_troop_japanese;

            return imageResource;
        }
        
        public static int getImage_RarityTypeLabelRareBuilding(String currentLanguage) {
            // The rare-building label starts in English and is replaced only on an exact,
            // case-sensitive language match.
            int imageResource = R.drawable.label_rare_building_english;
            // Example: "French" fails the Spanish and Italian tests, matches the third and returns
            // label_rare_building_french.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.label_rare_building_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.label_rare_building_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.label_rare_building_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.label_rare_building_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.label_rare_building_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.label_rare_building_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.label_rare_building_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.label_rare_building_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.label_rare_building_japanese;

            return imageResource;
        }
        
        public static int getImage_RarityTypeLabelRareSpell(String currentLanguage) {
            // Default is label_rare_spell_english, returned unchanged when no branch fires.
            int imageResource = R.drawable.label_rare_spell_english;
            // Example: "German" returns label_rare_spell_german; the native name "Deutsch" is not
            // tested and returns the English label.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.label_rare_spell_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.label_rare_spell_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.label_rare_spell_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.label_rare_spell_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.label_rare_spell_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.label_rare_spell_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.label_rare_spell_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.label_rare_spell_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.label_rare_spell_japanese;

            return imageResource;
        }
        
        public static int getImage_RarityTypeLabelEpicTroop(String currentLanguage) {
            // The epic-troop label defaults to English; only the exact names below replace it.
            int imageResource = R.drawable.label_epic_troop_english;
            // Example: "Spanish" matches after a single comparison and returns
            // label_epic_troop_spanish.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.label_epic_troop_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.label_epic_troop_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.label_epic_troop_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.label_epic_troop_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.label_epic_troop_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.label_epic_troop_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.label_epic_troop_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.label_epic_troop_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.label_epic_troop_japanese;

            return imageResource;
        }
        
        public static int getImage_RarityTypeLabelEpicBuilding(String currentLanguage) {
            // Starts from label_epic_building_english so unmatched languages still get a drawable.
            int imageResource = R.drawable.label_epic_building_english;
            // Example: "Japanese" fails eight tests, matches the ninth and returns
            // label_epic_building_japanese.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.label_epic_building_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.label_epic_building_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.label_epic_building_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.label_epic_building_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.label_epic_building_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.label_epic_building_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.label_epic_building_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.label_epic_building_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.label_epic_building_japanese;

            return imageResource;
        }
        
        public static int getImage_RarityTypeLabelEpicSpell(String currentLanguage) {
            // The English epic-spell label is the fallback.
            int imageResource = R.drawable.label_epic_spell_english;
            // Example: "ChineseSimplify" matches the seventh test and returns
            // label_epic_spell_chinese_simplify; "ChineseSimplified" would not match and would
            // return English.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.label_epic_spell_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.label_epic_spell_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.label_epic_spell_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.label_epic_spell_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.label_epic_spell_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.label_epic_spell_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.label_epic_spell_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.label_epic_spell_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.label_epic_spell_japanese;

            return imageResource;
        }
        
        public static int getImage_RarityTypeLabelLegendaryTroop(String currentLanguage) {
            // The legendary-troop label defaults to English for unlisted or null-free but unknown
            // strings; a null string throws below instead.
            int imageResource = R.drawable.label_legendary_troop_english;
            // Example: "Portuguese" matches the fifth test and returns
            // label_legendary_troop_portuguese.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.label_legendary_troop_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.label_legendary_troop_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.label_legendary_troop_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.label_legendary_troop_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.label_legendary_troop_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.label_legendary_troop_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.label_legendary_troop_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.label_legendary_troop_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.label_legendary_troop_japanese;

            return imageResource;
        }
        
        public static int getImage_RarityTypeLabelLegendaryBuilding(String currentLanguage) {
            // Defaults to label_legendary_building_english.
            int imageResource = R.drawable.label_legendary_building_english;
            // Example: "Russian" matches the sixth test and returns
            // label_legendary_building_russian; "russian" in lower case returns English.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.label_legendary_building_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.label_legendary_building_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.label_legendary_building_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.label_legendary_building_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.label_legendary_building_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.label_legendary_building_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.label_legendary_building_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.label_legendary_building_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.label_legendary_building_japanese;

            return imageResource;
        }
        
        public static int getImage_RarityTypeLabelLegendarySpell(String currentLanguage) {
            // The English legendary-spell label is kept unless an exact language name matches.
            int imageResource = R.drawable.label_legendary_spell_english;
            // Example: "Italian" matches the second test and returns
            // label_legendary_spell_italian, the last of the twelve label getters.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.label_legendary_spell_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.label_legendary_spell_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.label_legendary_spell_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.label_legendary_spell_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.label_legendary_spell_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.label_legendary_spell_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.label_legendary_spell_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.label_legendary_spell_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.label_legendary_spell_japanese;

            return imageResource;
        }
        
        //-----------------------------------------
        // Edit Layout Overlay
        //-----------------------------------------
        public static int getImage_EditLayoutAddAttributeButtonOverlay(String currentLanguage) {
            // The add-attribute button overlay defaults to English for any language string not
            // tested below.
            int imageResource = R.drawable.edit_layout_add_attribute_button_overlay_english;
            // Example: "French" matches the third test and returns
            // edit_layout_add_attribute_button_overlay_french; null throws NullPointerException
            // here.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.edit_layout_add_attribute_button_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.edit_layout_add_attribute_button_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.edit_layout_add_attribute_button_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.edit_layout_add_attribute_button_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.edit_layout_add_attribute_button_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.edit_layout_add_attribute_button_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.edit_layout_add_attribute_button_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.edit_layout_add_attribute_button_overlay_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.edit_layout_add_attribute_button_overlay_japanese;

            return imageResource;
        }
        
        public static int getImage_EditLayoutCreateButtonOverlay(String currentLanguage) {
            // The create button overlay falls back to English; it tests the same nine names as the
            // update overlay below.
            int imageResource = R.drawable.edit_layout_create_button_overlay_english;
            // Example: "German" matches the fourth test and returns
            // edit_layout_create_button_overlay_german.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.edit_layout_create_button_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.edit_layout_create_button_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.edit_layout_create_button_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.edit_layout_create_button_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.edit_layout_create_button_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.edit_layout_create_button_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.edit_layout_create_button_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.edit_layout_create_button_overlay_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.edit_layout_create_button_overlay_japanese;

            return imageResource;
        }
        
        public static int getImage_EditLayoutUpdateButtonOverlay(String currentLanguage) {
            // Defaults to edit_layout_update_button_overlay_english.
            int imageResource = R.drawable.edit_layout_update_button_overlay_english;
            // Example: "Spanish" matches at once and returns
            // edit_layout_update_button_overlay_spanish; for any input this resolves to the same
            // language as getImage_EditLayoutCreateButtonOverlay.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.edit_layout_update_button_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.edit_layout_update_button_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.edit_layout_update_button_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.edit_layout_update_button_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.edit_layout_update_button_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.edit_layout_update_button_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.edit_layout_update_button_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.edit_layout_update_button_overlay_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.edit_layout_update_button_overlay_japanese;

            return imageResource;
        }
        
        //-----------------------------------------
        // Selection Popup Overlay
        //-----------------------------------------
        public static int getImage_RaritySelectionTitle(String currentLanguage) {
            // The rarity selection title starts in English; the selection-title getters that
            // follow share this fallback.
            int imageResource = R.drawable.rarity_selection_title_english;
            // Example: "Japanese" is checked last and returns rarity_selection_title_japanese; an
            // unlisted name leaves the English title.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.rarity_selection_title_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.rarity_selection_title_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.rarity_selection_title_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.rarity_selection_title_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.rarity_selection_title_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.rarity_selection_title_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.rarity_selection_title_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.rarity_selection_title_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.rarity_selection_title_japanese;

            return imageResource;
        }
        
        public static int getImage_TypeSelectionTitle(String currentLanguage) {
            // Defaults to type_selection_title_english for unmatched input.
            int imageResource = R.drawable.type_selection_title_english;
            // Example: "Portuguese" matches the fifth test and returns
            // type_selection_title_portuguese.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.type_selection_title_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.type_selection_title_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.type_selection_title_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.type_selection_title_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.type_selection_title_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.type_selection_title_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.type_selection_title_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.type_selection_title_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.type_selection_title_japanese;

            return imageResource;
        }
        
        public static int getImage_ElixirCostSelectionTitle(String currentLanguage) {
            // The elixir cost selection title falls back to English; it depends only on the
            // language, not on any cost value.
            int imageResource = R.drawable.elixir_cost_selection_title_english;
            // Example: "Russian" matches the sixth test and returns
            // elixir_cost_selection_title_russian.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.elixir_cost_selection_title_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.elixir_cost_selection_title_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.elixir_cost_selection_title_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.elixir_cost_selection_title_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.elixir_cost_selection_title_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.elixir_cost_selection_title_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.elixir_cost_selection_title_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.elixir_cost_selection_title_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.elixir_cost_selection_title_japanese;

            return imageResource;
        }
        
        public static int getImage_RangeSelectionTitle(String currentLanguage) {
            // Defaults to range_selection_title_english.
            int imageResource = R.drawable.range_selection_title_english;
            // Example: "ChineseTraditional" matches the eighth test and returns
            // range_selection_title_chinese_traditional.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.range_selection_title_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.range_selection_title_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.range_selection_title_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.range_selection_title_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.range_selection_title_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.range_selection_title_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.range_selection_title_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.range_selection_title_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.range_selection_title_japanese;

            return imageResource;
        }
        
        public static int getImage_SpeedSelectionTitle(String currentLanguage) {
            // The speed selection title defaults to English for any name without a branch.
            int imageResource = R.drawable.speed_selection_title_english;
            // Example: "Italian" matches the second test and returns
            // speed_selection_title_italian; "Italiano" returns English.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.speed_selection_title_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.speed_selection_title_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.speed_selection_title_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.speed_selection_title_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.speed_selection_title_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.speed_selection_title_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.speed_selection_title_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.speed_selection_title_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.speed_selection_title_japanese;

            return imageResource;
        }
        
        public static int getImage_TargetsSelectionTitle(String currentLanguage) {
            // Defaults to targets_selection_title_english.
            int imageResource = R.drawable.targets_selection_title_english;
            // Example: "French" matches the third test and returns targets_selection_title_french.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.targets_selection_title_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.targets_selection_title_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.targets_selection_title_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.targets_selection_title_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.targets_selection_title_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.targets_selection_title_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.targets_selection_title_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.targets_selection_title_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.targets_selection_title_japanese;

            return imageResource;
        }
        
        public static int getImage_AttributeSelectionTitle(String currentLanguage) {
            // The attribute selection title starts from the English drawable.
            int imageResource = R.drawable.attribute_selection_title_english;
            // Example: "ChineseSimplify" matches the seventh test and returns
            // attribute_selection_title_chinese_simplify.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.attribute_selection_title_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.attribute_selection_title_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.attribute_selection_title_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.attribute_selection_title_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.attribute_selection_title_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.attribute_selection_title_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.attribute_selection_title_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.attribute_selection_title_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.attribute_selection_title_japanese;

            return imageResource;
        }
        
        public static int getImage_AttributeSelectionCustomItemOverlay(String currentLanguage) {
            // The custom-item overlay for the attribute selection defaults to English.
            int imageResource = R.drawable.attribute_selection_custom_item_overlay_english;
            // Example: "German" returns attribute_selection_custom_item_overlay_german; null
            // throws NullPointerException on this comparison.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.attribute_selection_custom_item_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.attribute_selection_custom_item_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.attribute_selection_custom_item_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.attribute_selection_custom_item_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.attribute_selection_custom_item_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.attribute_selection_custom_item_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.attribute_selection_custom_item_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.attribute_selection_custom_item_overlay_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.attribute_selection_custom_item_overlay_japanese;

            return imageResource;
        }
        
        public static int getImage_AttributeInputTitle(String currentLanguage) {
            // Defaults to attribute_input_title_english.
            int imageResource = R.drawable.attribute_input_title_english;
            // Example: "Spanish" matches first and returns attribute_input_title_spanish; the
            // remaining eight tests are not evaluated.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.attribute_input_title_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.attribute_input_title_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.attribute_input_title_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.attribute_input_title_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.attribute_input_title_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.attribute_input_title_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.attribute_input_title_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.attribute_input_title_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.attribute_input_title_japanese;

            return imageResource;
        }
        
        public static int getImage_AttributeCustomInputOverlay(String currentLanguage) {
            // The custom input overlay falls back to English for unlisted languages.
            int imageResource = R.drawable.attribute_custom_input_overlay_english;
            // Example: "Japanese" fails eight tests and returns
            // attribute_custom_input_overlay_japanese on the ninth.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.attribute_custom_input_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.attribute_custom_input_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.attribute_custom_input_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.attribute_custom_input_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.attribute_custom_input_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.attribute_custom_input_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.attribute_custom_input_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.attribute_custom_input_overlay_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.attribute_custom_input_overlay_japanese;

            return imageResource;
        }
        
        //-----------------------------------------
        // My Cards Layout Overlay
        //-----------------------------------------
        public static int getImage_CardNewButtonOverlay(String currentLanguage) {
            // The new-card button overlay starts in English; the card button getters below (edit,
            // save, export, share) follow the same pattern.
            int imageResource = R.drawable.card_new_button_overlay_english;
            // Example: "Portuguese" matches the fifth test and returns
            // card_new_button_overlay_portuguese.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.card_new_button_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.card_new_button_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.card_new_button_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.card_new_button_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.card_new_button_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.card_new_button_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.card_new_button_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.card_new_button_overlay_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.card_new_button_overlay_japanese;

            return imageResource;
        }
        
        public static int getImage_CardEditButtonOverlay(String currentLanguage) {
            // Defaults to card_edit_button_overlay_english.
            int imageResource = R.drawable.card_edit_button_overlay_english;
            // Example: "Russian" matches the sixth test and returns
            // card_edit_button_overlay_russian.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.card_edit_button_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.card_edit_button_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.card_edit_button_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.card_edit_button_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.card_edit_button_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.card_edit_button_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.card_edit_button_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.card_edit_button_overlay_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.card_edit_button_overlay_japanese;

            return imageResource;
        }
        
        public static int getImage_CardSaveButtonOverlay(String currentLanguage) {
            // The save button overlay keeps the English drawable unless an exact name matches.
            int imageResource = R.drawable.card_save_button_overlay_english;
            // Example: "Italian" matches the second test and returns
            // card_save_button_overlay_italian.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.card_save_button_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.card_save_button_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.card_save_button_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.card_save_button_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.card_save_button_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.card_save_button_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.card_save_button_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.card_save_button_overlay_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.card_save_button_overlay_japanese;

            return imageResource;
        }
        
        public static int getImage_CardExportButtonOverlay(String currentLanguage) {
            // Defaults to card_export_button_overlay_english.
            int imageResource = R.drawable.card_export_button_overlay_english;
            // Example: "ChineseTraditional" matches the eighth test and returns
            // card_export_button_overlay_chinese_traditional.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.card_export_button_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.card_export_button_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.card_export_button_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.card_export_button_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.card_export_button_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.card_export_button_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.card_export_button_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.card_export_button_overlay_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.card_export_button_overlay_japanese;

            return imageResource;
        }
        
        public static int getImage_CardShareButtonOverlay(String currentLanguage) {
            // The share button overlay falls back to English.
            int imageResource = R.drawable.card_share_button_overlay_english;
            // Example: "French" returns card_share_button_overlay_french; "Français" is not tested
            // and returns English.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.card_share_button_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.card_share_button_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.card_share_button_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.card_share_button_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.card_share_button_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.card_share_button_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.card_share_button_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.card_share_button_overlay_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.card_share_button_overlay_japanese;

            return imageResource;
        }
        
        //-----------------------------------------
        // Main Menu Layout Overlay
        //-----------------------------------------
        public static int getImage_MenuShareIconOverlay(String currentLanguage) {
            // The menu share icon overlay starts in English; the menu icon getters below use the
            // same nine names.
            int imageResource = R.drawable.menu_share_icon_overlay_english;
            // Example: "German" matches the fourth test and returns
            // menu_share_icon_overlay_german.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.menu_share_icon_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.menu_share_icon_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.menu_share_icon_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.menu_share_icon_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.menu_share_icon_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.menu_share_icon_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.menu_share_icon_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.menu_share_icon_overlay_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.menu_share_icon_overlay_japanese;

            return imageResource;
        }
        
        public static int getImage_MenuMyCardsIconOverlay(String currentLanguage) {
            // Defaults to menu_mycards_icon_overlay_english.
            int imageResource = R.drawable.menu_mycards_icon_overlay_english;
            // Example: "Spanish" matches at once and returns menu_mycards_icon_overlay_spanish.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.menu_mycards_icon_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.menu_mycards_icon_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.menu_mycards_icon_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.menu_mycards_icon_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.menu_mycards_icon_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.menu_mycards_icon_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.menu_mycards_icon_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.menu_mycards_icon_overlay_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.menu_mycards_icon_overlay_japanese;

            return imageResource;
        }
        
        public static int getImage_MenuSettingsIconOverlay(String currentLanguage) {
            // The settings icon overlay falls back to English for unmatched input.
            int imageResource = R.drawable.menu_settings_icon_overlay_english;
            // Example: "ChineseSimplify" matches the seventh test and returns
            // menu_settings_icon_overlay_chinese_simplify.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.menu_settings_icon_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.menu_settings_icon_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.menu_settings_icon_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.menu_settings_icon_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.menu_settings_icon_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.menu_settings_icon_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.menu_settings_icon_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.menu_settings_icon_overlay_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.menu_settings_icon_overlay_japanese;

            return imageResource;
        }
        
        public static int getImage_MenuAboutIconOverlay(String currentLanguage) {
            // Defaults to menu_about_icon_overlay_english.
            int imageResource = R.drawable.menu_about_icon_overlay_english;
            // Example: "Japanese" reaches the last test and returns
            // menu_about_icon_overlay_japanese.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.menu_about_icon_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.menu_about_icon_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.menu_about_icon_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.menu_about_icon_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.menu_about_icon_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.menu_about_icon_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.menu_about_icon_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.menu_about_icon_overlay_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.menu_about_icon_overlay_japanese;

            return imageResource;
        }
        
        public static int getImage_MenuMoreAppsIconOverlay(String currentLanguage) {
            // The more-apps icon overlay keeps the English drawable when no exact name matches.
            int imageResource = R.drawable.menu_moreapps_icon_overlay_english;
            // Example: "Portuguese" returns menu_moreapps_icon_overlay_portuguese; null throws
            // NullPointerException here.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.menu_moreapps_icon_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.menu_moreapps_icon_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.menu_moreapps_icon_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.menu_moreapps_icon_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.menu_moreapps_icon_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.menu_moreapps_icon_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.menu_moreapps_icon_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.menu_moreapps_icon_overlay_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.menu_moreapps_icon_overlay_japanese;

            return imageResource;
        }
        
        public static int getImage_CardLibraryTitle(String currentLanguage) {
            // Defaults to card_library_title_english.
            int imageResource = R.drawable.card_library_title_english;
            // Example: "Russian" matches the sixth test and returns card_library_title_russian.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.card_library_title_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.card_library_title_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.card_library_title_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.card_library_title_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.card_library_title_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.card_library_title_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.card_library_title_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.card_library_title_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.card_library_title_japanese;

            return imageResource;
        }
        
        public static int getImage_ExportPopupOverlay(String currentLanguage) {
            // The export popup overlay falls back to English.
            int imageResource = R.drawable.export_popup_overlay_english;
            // Example: "Italian" matches the second test and returns export_popup_overlay_italian.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.export_popup_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.export_popup_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.export_popup_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.export_popup_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.export_popup_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.export_popup_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.export_popup_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.export_popup_overlay_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.export_popup_overlay_japanese;

            return imageResource;
        }
        
        public static int getImage_IconEditTitleOverlay(String currentLanguage) {
            // Defaults to icon_edit_title_overlay_english.
            int imageResource = R.drawable.icon_edit_title_overlay_english;
            // Example: "French" matches the third test and returns icon_edit_title_overlay_french.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.icon_edit_title_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.icon_edit_title_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.icon_edit_title_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.icon_edit_title_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.icon_edit_title_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.icon_edit_title_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.icon_edit_title_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.icon_edit_title_overlay_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.icon_edit_title_overlay_japanese;

            return imageResource;
        }
        
        public static int getImage_EditLayoutChangeButtonOverlay(String currentLanguage) {
            // The change button overlay starts in English for any unlisted language.
            int imageResource = R.drawable.edit_layout_change_button_overlay_english;
            // Example: "ChineseTraditional" matches the eighth test and returns
            // edit_layout_change_button_overlay_chinese_traditional.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.edit_layout_change_button_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.edit_layout_change_button_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.edit_layout_change_button_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.edit_layout_change_button_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.edit_layout_change_button_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.edit_layout_change_button_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.edit_layout_change_button_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.edit_layout_change_button_overlay_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.edit_layout_change_button_overlay_japanese;

            return imageResource;
        }
        
        //-----------------------------------------
        // Settings Layout Overlay
        //-----------------------------------------
        public static int getImage_SettingsTopBarOverlay(String currentLanguage) {
            // The settings top bar overlay defaults to English; the settings overlay getters below
            // share this fallback.
            int imageResource = R.drawable.settings_top_bar_overlay_english;
            // Example: "German" returns settings_top_bar_overlay_german after four comparisons.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.settings_top_bar_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.settings_top_bar_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.settings_top_bar_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.settings_top_bar_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.settings_top_bar_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.settings_top_bar_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.settings_top_bar_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.settings_top_bar_overlay_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.settings_top_bar_overlay_japanese;

            return imageResource;
        }
        
        public static int getImage_SettingsShortcutIconOverlay(String currentLanguage) {
            // Defaults to settings_shortcut_icon_overlay_english.
            int imageResource = R.drawable.settings_shortcut_icon_overlay_english;
            // Example: "Spanish" matches first and returns settings_shortcut_icon_overlay_spanish.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.settings_shortcut_icon_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.settings_shortcut_icon_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.settings_shortcut_icon_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.settings_shortcut_icon_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.settings_shortcut_icon_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.settings_shortcut_icon_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.settings_shortcut_icon_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.settings_shortcut_icon_overlay_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.settings_shortcut_icon_overlay_japanese;

            return imageResource;
        }
        
        public static int getImage_SettingsHighQualityImagesOverlay(String currentLanguage) {
            // The high-quality-images overlay falls back to English.
            int imageResource = R.drawable.settings_high_quality_images_overlay_english;
            // Example: "Japanese" matches the ninth test and returns
            // settings_high_quality_images_overlay_japanese.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.settings_high_quality_images_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.settings_high_quality_images_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.settings_high_quality_images_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.settings_high_quality_images_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.settings_high_quality_images_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.settings_high_quality_images_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.settings_high_quality_images_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.settings_high_quality_images_overlay_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.settings_high_quality_images_overlay_japanese;

            return imageResource;
        }
        
        public static int getImage_SettingsAttributesSortingOverlay(String currentLanguage) {
            // Defaults to settings_attributes_sorting_overlay_english.
            int imageResource = R.drawable.settings_attributes_sorting_overlay_english;
            // Example: "Portuguese" matches the fifth test and returns
            // settings_attributes_sorting_overlay_portuguese.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.settings_attributes_sorting_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.settings_attributes_sorting_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.settings_attributes_sorting_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.settings_attributes_sorting_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.settings_attributes_sorting_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.settings_attributes_sorting_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.settings_attributes_sorting_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.settings_attributes_sorting_overlay_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.settings_attributes_sorting_overlay_japanese;

            return imageResource;
        }
        
        public static int getImage_SettingsLanguageOverlay(String currentLanguage) {
            // The language setting overlay is itself localized by the current language string,
            // with English as the fallback.
            int imageResource = R.drawable.settings_language_overlay_english;
            // Example: "Russian" returns settings_language_overlay_russian; an unlisted value
            // shows the English overlay.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.settings_language_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.settings_language_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.settings_language_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.settings_language_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.settings_language_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.settings_language_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.settings_language_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.settings_language_overlay_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.settings_language_overlay_japanese;

            return imageResource;
        }
        
        //-----------------------------------------
        // General Overlay
        //-----------------------------------------
        public static int getImage_ExitConfirmationOverlay(String currentLanguage) {
            // Defaults to exit_confirmation_card_creator_overlay_english; the confirmation overlay
            // getters below share this fallback.
            int imageResource = R.drawable.exit_confirmation_card_creator_overlay_english;
            // Example: "Italian" matches the second test and returns
            // exit_confirmation_card_creator_overlay_italian.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.exit_confirmation_card_creator_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.exit_confirmation_card_creator_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.exit_confirmation_card_creator_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.exit_confirmation_card_creator_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.exit_confirmation_card_creator_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.exit_confirmation_card_creator_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.exit_confirmation_card_creator_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.exit_confirmation_card_creator_overlay_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.exit_confirmation_card_creator_overlay_japanese;

            return imageResource;
        }
        
        public static int getImage_SaveBeforeCreateConfirmationOverlay(String currentLanguage) {
            // The save-before-create confirmation starts in English.
            int imageResource = R.drawable.save_before_create_confirmation_overlay_english;
            // Example: "ChineseSimplify" matches the seventh test and returns
            // save_before_create_confirmation_overlay_chinese_simplify.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.save_before_create_confirmation_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.save_before_create_confirmation_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.save_before_create_confirmation_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.save_before_create_confirmation_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.save_before_create_confirmation_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.save_before_create_confirmation_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.save_before_create_confirmation_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.save_before_create_confirmation_overlay_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.save_before_create_confirmation_overlay_japanese;

            return imageResource;
        }
        
        public static int getImage_SaveBeforeExitConfirmationOverlay(String currentLanguage) {
            // Defaults to save_before_exit_confirmation_overlay_english.
            int imageResource = R.drawable.save_before_exit_confirmation_overlay_english;
            // Example: "French" matches the third test and returns
            // save_before_exit_confirmation_overlay_french.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.save_before_exit_confirmation_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.save_before_exit_confirmation_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.save_before_exit_confirmation_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.save_before_exit_confirmation_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.save_before_exit_confirmation_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.save_before_exit_confirmation_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.save_before_exit_confirmation_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.save_before_exit_confirmation_overlay_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.save_before_exit_confirmation_overlay_japanese;

            return imageResource;
        }
        
        public static int getImage_DiscardChangesConfirmationOverlay(String currentLanguage) {
            // The discard-changes confirmation falls back to English.
            int imageResource = R.drawable.discard_changes_confirmation_overlay_english;
            // Example: "German" returns discard_changes_confirmation_overlay_german; null throws
            // NullPointerException on this comparison.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.discard_changes_confirmation_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.discard_changes_confirmation_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.discard_changes_confirmation_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.discard_changes_confirmation_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.discard_changes_confirmation_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.discard_changes_confirmation_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.discard_changes_confirmation_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.discard_changes_confirmation_overlay_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.discard_changes_confirmation_overlay_japanese;

            return imageResource;
        }
        
        public static int getImage_DeleteCardConfirmationOverlay(String currentLanguage) {
            // Defaults to delete_card_confirmation_overlay_english.
            int imageResource = R.drawable.delete_card_confirmation_overlay_english;
            // Example: "Spanish" matches at once and returns
            // delete_card_confirmation_overlay_spanish.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.delete_card_confirmation_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.delete_card_confirmation_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.delete_card_confirmation_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.delete_card_confirmation_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.delete_card_confirmation_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.delete_card_confirmation_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.delete_card_confirmation_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.delete_card_confirmation_overlay_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.delete_card_confirmation_overlay_japanese;

            return imageResource;
        }
        
        public static int getImage_InstructionSaveExportShareOverlay(String currentLanguage) {
            // The save-export-share instruction overlay starts in English.
            int imageResource = R.drawable.instruction_save_export_share_overlay_english;
            // Example: "ChineseTraditional" matches the eighth test and returns
            // instruction_save_export_share_overlay_chinese_traditional.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.instruction_save_export_share_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.instruction_save_export_share_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.instruction_save_export_share_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.instruction_save_export_share_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.instruction_save_export_share_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.instruction_save_export_share_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.instruction_save_export_share_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.instruction_save_export_share_overlay_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.instruction_save_export_share_overlay_japanese;

            return imageResource;
        }
        
        public static int getImage_SavingOverlay(String currentLanguage) {
            // Defaults to saving_overlay_english.
            int imageResource = R.drawable.saving_overlay_english;
            // Example: "Japanese" reaches the ninth test and returns saving_overlay_japanese.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.saving_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.saving_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.saving_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.saving_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.saving_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.saving_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.saving_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.saving_overlay_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.saving_overlay_japanese;

            return imageResource;
        }
        
        public static int getImage_PreparingOverlay(String currentLanguage) {
            // Despite the Overlay method name, the drawables are the preparing_label_ set; English
            // is the default.
            int imageResource = R.drawable.preparing_label_english;
            // Example: "Portuguese" matches the fifth test and returns preparing_label_portuguese.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.preparing_label_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.preparing_label_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.preparing_label_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.preparing_label_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.preparing_label_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.preparing_label_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.preparing_label_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.preparing_label_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.preparing_label_japanese;

            return imageResource;
        }
        
        public static int getImage_ExportingOverlay(String currentLanguage) {
            // Returns from the exporting_label_ set, defaulting to exporting_label_english.
            int imageResource = R.drawable.exporting_label_english;
            // Example: "Russian" matches the sixth test and returns exporting_label_russian.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.exporting_label_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.exporting_label_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.exporting_label_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.exporting_label_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.exporting_label_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.exporting_label_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.exporting_label_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.exporting_label_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.exporting_label_japanese;

            return imageResource;
        }
        
        //-----------------------------------------------
        // Button Overlay
        //-----------------------------------------------
        
        public static int getImage_ConfirmationYesButtonOverlay(String currentLanguage) {
            // The yes button overlay defaults to English; the confirmation button getters below
            // test the same names in the same order.
            int imageResource = R.drawable.confirmation_yes_button_overlay_english;
            // Example: "Italian" matches the second test and returns
            // confirmation_yes_button_overlay_italian.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.confirmation_yes_button_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.confirmation_yes_button_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.confirmation_yes_button_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.confirmation_yes_button_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.confirmation_yes_button_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.confirmation_yes_button_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.confirmation_yes_button_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.confirmation_yes_button_overlay_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.confirmation_yes_button_overlay_japanese;

            return imageResource;
        }
        
        public static int getImage_ConfirmationNoButtonOverlay(String currentLanguage) {
            // Defaults to confirmation_no_button_overlay_english.
            int imageResource = R.drawable.confirmation_no_button_overlay_english;
            // Example: "French" matches the third test and returns
            // confirmation_no_button_overlay_french.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.confirmation_no_button_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.confirmation_no_button_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.confirmation_no_button_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.confirmation_no_button_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.confirmation_no_button_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.confirmation_no_button_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.confirmation_no_button_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.confirmation_no_button_overlay_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.confirmation_no_button_overlay_japanese;

            return imageResource;
        }
        
        public static int getImage_ConfirmationCancelButtonOverlay(String currentLanguage) {
            // The cancel button overlay falls back to English.
            int imageResource = R.drawable.confirmation_cancel_button_overlay_english;
            // Example: "German" matches the fourth test and returns
            // confirmation_cancel_button_overlay_german.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.confirmation_cancel_button_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.confirmation_cancel_button_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.confirmation_cancel_button_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.confirmation_cancel_button_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.confirmation_cancel_button_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.confirmation_cancel_button_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.confirmation_cancel_button_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.confirmation_cancel_button_overlay_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.confirmation_cancel_button_overlay_japanese;

            return imageResource;
        }
        
        public static int getImage_ConfirmationSaveButtonOverlay(String currentLanguage) {
            // Defaults to confirmation_save_button_overlay_english.
            int imageResource = R.drawable.confirmation_save_button_overlay_english;
            // Example: "ChineseSimplify" matches the seventh test and returns
            // confirmation_save_button_overlay_chinese_simplify.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.confirmation_save_button_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.confirmation_save_button_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.confirmation_save_button_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.confirmation_save_button_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.confirmation_save_button_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.confirmation_save_button_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.confirmation_save_button_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.confirmation_save_button_overlay_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.confirmation_save_button_overlay_japanese;

            return imageResource;
        }
        
        public static int getImage_ConfirmationExitButtonOverlay(String currentLanguage) {
            // The exit button overlay starts in English.
            int imageResource = R.drawable.confirmation_exit_button_overlay_english;
            // Example: "Spanish" matches first and returns
            // confirmation_exit_button_overlay_spanish.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.confirmation_exit_button_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.confirmation_exit_button_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.confirmation_exit_button_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.confirmation_exit_button_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.confirmation_exit_button_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.confirmation_exit_button_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.confirmation_exit_button_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.confirmation_exit_button_overlay_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.confirmation_exit_button_overlay_japanese;

            return imageResource;
        }
        
        public static int getImage_FeedbackButtonOverlay(String currentLanguage) {
            // Defaults to feedback_button_overlay_english.
            int imageResource = R.drawable.feedback_button_overlay_english;
            // Example: "Japanese" matches the ninth test and returns
            // feedback_button_overlay_japanese.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.feedback_button_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.feedback_button_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.feedback_button_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.feedback_button_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.feedback_button_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.feedback_button_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.feedback_button_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.feedback_button_overlay_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.feedback_button_overlay_japanese;

            return imageResource;
        }
        
        public static int getImage_RateusButtonOverlay(String currentLanguage) {
            // The rateus button overlay falls back to English.
            int imageResource = R.drawable.rateus_button_overlay_english;
            // Example: "Portuguese" matches the fifth test and returns
            // rateus_button_overlay_portuguese.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.rateus_button_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.rateus_button_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.rateus_button_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.rateus_button_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.rateus_button_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.rateus_button_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.rateus_button_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.rateus_button_overlay_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.rateus_button_overlay_japanese;

            return imageResource;
        }
        
        public static int getImage_ShareButtonOverlay(String currentLanguage) {
            // Defaults to share_button_overlay_english; this is a separate drawable set from
            // card_share_button_overlay and menu_share_icon_overlay.
            int imageResource = R.drawable.share_button_overlay_english;
            // Example: "Russian" matches the sixth test and returns share_button_overlay_russian.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.share_button_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.share_button_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.share_button_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.share_button_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.share_button_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.share_button_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.share_button_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.share_button_overlay_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.share_button_overlay_japanese;

            return imageResource;
        }
        
        //--------------------------------
        // Card Library Item Button Overlay
        //--------------------------------
        public static int getImage_CardLibraryItemOpenButtonOverlay(String currentLanguage) {
            // The open button overlay for a library item starts in English.
            int imageResource = R.drawable.card_library_item_open_button_overlay_english;
            // Example: "ChineseTraditional" matches the eighth test and returns
            // card_library_item_open_button_overlay_chinese_traditional.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.card_library_item_open_button_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.card_library_item_open_button_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.card_library_item_open_button_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.card_library_item_open_button_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.card_library_item_open_button_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.card_library_item_open_button_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.card_library_item_open_button_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.card_library_item_open_button_overlay_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.card_library_item_open_button_overlay_japanese;

            return imageResource;
        }
        
        public static int getImage_CardLibraryItemDeleteButtonOverlay(String currentLanguage) {
            // Defaults to card_library_item_delete_button_overlay_english.
            int imageResource = R.drawable.card_library_item_delete_button_overlay_english;
            // Example: "Italian" matches the second test and returns
            // card_library_item_delete_button_overlay_italian.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.card_library_item_delete_button_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.card_library_item_delete_button_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.card_library_item_delete_button_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.card_library_item_delete_button_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.card_library_item_delete_button_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.card_library_item_delete_button_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.card_library_item_delete_button_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.card_library_item_delete_button_overlay_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.card_library_item_delete_button_overlay_japanese;

            return imageResource;
        }
        
        public static int getImage_RatingNeverButtonOverlay(String currentLanguage) {
            // The rating never button overlay falls back to English.
            int imageResource = R.drawable.rating_never_button_overlay_english;
            // Example: "French" matches the third test and returns
            // rating_never_button_overlay_french.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.rating_never_button_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.rating_never_button_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.rating_never_button_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.rating_never_button_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.rating_never_button_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.rating_never_button_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.rating_never_button_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.rating_never_button_overlay_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.rating_never_button_overlay_japanese;

            return imageResource;
        }
        
        public static int getImage_RatingLaterButtonOverlay(String currentLanguage) {
            // Defaults to rating_later_button_overlay_english.
            int imageResource = R.drawable.rating_later_button_overlay_english;
            // Example: "German" matches the fourth test and returns
            // rating_later_button_overlay_german.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.rating_later_button_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.rating_later_button_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.rating_later_button_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.rating_later_button_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.rating_later_button_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.rating_later_button_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.rating_later_button_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.rating_later_button_overlay_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.rating_later_button_overlay_japanese;

            return imageResource;
        }
        
        public static int getImage_AboutUsOverlay(String currentLanguage) {
            // The about-us overlay starts in English for any unlisted language.
            int imageResource = R.drawable.about_us_overlay_english;
            // Example: "Spanish" matches first and returns about_us_overlay_spanish; null throws
            // NullPointerException here.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.about_us_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.about_us_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.about_us_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.about_us_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.about_us_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.about_us_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.about_us_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.about_us_overlay_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.about_us_overlay_japanese;

            return imageResource;
        }
        
        public static int getImage_RatingRequestOverlay(String currentLanguage) {
            // Defaults to rating_request_overlay_english.
            int imageResource = R.drawable.rating_request_overlay_english;
            // Example: "ChineseSimplify" matches the seventh test and returns
            // rating_request_overlay_chinese_simplify.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.rating_request_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.rating_request_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.rating_request_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.rating_request_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.rating_request_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.rating_request_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.rating_request_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.rating_request_overlay_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.rating_request_overlay_japanese;

            return imageResource;
        }
        
        public static int getImage_ShareRequestSimpleOverlay(String currentLanguage) {
            // The simple share request overlay falls back to English.
            int imageResource = R.drawable.share_request_simple_overlay_english;
            // Example: "Japanese" matches the ninth test and returns
            // share_request_simple_overlay_japanese.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.share_request_simple_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.share_request_simple_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.share_request_simple_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.share_request_simple_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.share_request_simple_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.share_request_simple_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.share_request_simple_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.share_request_simple_overlay_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.share_request_simple_overlay_japanese;

            return imageResource;
        }
        
        public static int getImage_UpdateLogVersionCode6Overlay(String currentLanguage) {
            // Defaults to update_log_versioncode6_overlay_english; the language rule matches every
            // other getter here.
            int imageResource = R.drawable.update_log_versioncode6_overlay_english;
            // Example: "Portuguese" matches the fifth test and returns
            // update_log_versioncode6_overlay_portuguese.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.update_log_versioncode6_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.update_log_versioncode6_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.update_log_versioncode6_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.update_log_versioncode6_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.update_log_versioncode6_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.update_log_versioncode6_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.update_log_versioncode6_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.update_log_versioncode6_overlay_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.update_log_versioncode6_overlay_japanese;

            return imageResource;
        }
        
        public static int getImage_ExportLocationOverlay(String currentLanguage) {
            // The export location overlay starts in English.
            int imageResource = R.drawable.export_location_overlay_english;
            // Example: "Russian" matches the sixth test and returns
            // export_location_overlay_russian.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.export_location_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.export_location_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.export_location_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.export_location_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.export_location_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.export_location_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.export_location_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.export_location_overlay_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.export_location_overlay_japanese;

            return imageResource;
        }
        
        public static int getImage_MoreAppsTitleOverlay(String currentLanguage) {
            // Defaults to more_apps_title_overlay_english.
            int imageResource = R.drawable.more_apps_title_overlay_english;
            // Example: "Italian" matches the second test and returns
            // more_apps_title_overlay_italian.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.more_apps_title_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.more_apps_title_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.more_apps_title_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.more_apps_title_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.more_apps_title_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.more_apps_title_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.more_apps_title_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.more_apps_title_overlay_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.more_apps_title_overlay_japanese;

            return imageResource;
        }
        
        public static int getImage_MoreAppsForLovers(String currentLanguage) {
            // The more_apps_for_lovers drawable falls back to English.
            int imageResource = R.drawable.more_apps_for_lovers_english;
            // Example: "ChineseTraditional" matches the eighth test and returns
            // more_apps_for_lovers_chinese_traditional.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.more_apps_for_lovers_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.more_apps_for_lovers_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.more_apps_for_lovers_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.more_apps_for_lovers_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.more_apps_for_lovers_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.more_apps_for_lovers_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.more_apps_for_lovers_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.more_apps_for_lovers_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.more_apps_for_lovers_japanese;

            return imageResource;
        }
        
        public static int getImage_ChangeIconOpenFromGalleryButtonOverlay(String currentLanguage) {
            // Defaults to change_icon_open_from_gallery_button_overlay_english.
            int imageResource = R.drawable.change_icon_open_from_gallery_button_overlay_english;
            // Example: "French" matches the third test and returns
            // change_icon_open_from_gallery_button_overlay_french.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.change_icon_open_from_gallery_button_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.change_icon_open_from_gallery_button_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.change_icon_open_from_gallery_button_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.change_icon_open_from_gallery_button_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.change_icon_open_from_gallery_button_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.change_icon_open_from_gallery_button_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.change_icon_open_from_gallery_button_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.change_icon_open_from_gallery_button_overlay_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.change_icon_open_from_gallery_button_overlay_japanese;

            return imageResource;
        }
        
        public static int getImage_ChangeIconCaptureWithCameraButtonOverlay(String currentLanguage) {
            // The camera capture button overlay starts in English.
            int imageResource = R.drawable.change_icon_capture_with_camera_button_overlay_english;
            // Example: "German" matches the fourth test and returns
            // change_icon_capture_with_camera_button_overlay_german.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.change_icon_capture_with_camera_button_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.change_icon_capture_with_camera_button_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.change_icon_capture_with_camera_button_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.change_icon_capture_with_camera_button_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.change_icon_capture_with_camera_button_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.change_icon_capture_with_camera_button_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.change_icon_capture_with_camera_button_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.change_icon_capture_with_camera_button_overlay_chinese_traditional;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.change_icon_capture_with_camera_button_overlay_japanese;

            return imageResource;
        }
        
        public static int getImage_NewAppSimulatorOverlay(String currentLanguage) {
            // Unlike most getters here, only eight drawables are used for ten inputs:
            // "ChineseTraditional" shares the _chinese_simplify drawable, and "Japanese" gets the
            // same _english drawable as the default.
            int imageResource = R.drawable.new_app_simulator_overlay_english;
            // Example: "ChineseTraditional" fails seven tests, matches the eighth and returns
            // new_app_simulator_overlay_chinese_simplify; "Japanese" matches the ninth and returns
            // new_app_simulator_overlay_english, the same as an unknown language.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.new_app_simulator_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.new_app_simulator_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.new_app_simulator_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.new_app_simulator_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.new_app_simulator_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.new_app_simulator_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.new_app_simulator_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.new_app_simulator_overlay_chinese_simplify;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.new_app_simulator_overlay_english;

            // For this method, a Japanese or unknown language cannot be told apart from English by
            // the returned ID.
            return imageResource;
        }
        
        public static int getImage_NewAppStatsRoyaleOverlay(String currentLanguage) {
            // Uses the same reduced mapping as getImage_NewAppSimulatorOverlay: both Chinese names
            // give the _chinese_simplify drawable and "Japanese" gives the English one.
            int imageResource = R.drawable.new_app_stats_royale_overlay_english;
            // Example: "ChineseSimplify" and "ChineseTraditional" both return
            // new_app_stats_royale_overlay_chinese_simplify; "Spanish" matches first and returns
            // the _spanish drawable.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.new_app_stats_royale_overlay_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.new_app_stats_royale_overlay_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.new_app_stats_royale_overlay_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.new_app_stats_royale_overlay_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.new_app_stats_royale_overlay_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.new_app_stats_royale_overlay_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.new_app_stats_royale_overlay_chinese_simplify;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.new_app_stats_royale_overlay_chinese_simplify;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.new_app_stats_royale_overlay_english;

            return imageResource;
        }
        
        public static int getImage_GooglePlayBadgeOverlay(String currentLanguage) {
            // Badge drawables have one shared google_play_badge_chinese for both Chinese names,
            // and "Japanese" maps to the English badge, so this getter uses eight distinct
            // drawables.
            int imageResource = R.drawable.google_play_badge_english;
            // Example: "ChineseTraditional" reaches the eighth test and returns
            // google_play_badge_chinese, the same ID "ChineseSimplify" gets on the seventh; there
            // is no _chinese_simplify or _chinese_traditional badge in these branches.
            if (currentLanguage.equals("Spanish"))
                imageResource = R.drawable.google_play_badge_spanish;
            else if (currentLanguage.equals("Italian"))
                imageResource = R.drawable.google_play_badge_italian;
            else if (currentLanguage.equals("French"))
                imageResource = R.drawable.google_play_badge_french;
            else if (currentLanguage.equals("German"))
                imageResource = R.drawable.google_play_badge_german;
            else if (currentLanguage.equals("Portuguese"))
                imageResource = R.drawable.google_play_badge_portuguese;
            else if (currentLanguage.equals("Russian"))
                imageResource = R.drawable.google_play_badge_russian;
            else if (currentLanguage.equals("ChineseSimplify"))
                imageResource = R.drawable.google_play_badge_chinese;
            else if (currentLanguage.equals("ChineseTraditional"))
                imageResource = R.drawable.google_play_badge_chinese;
            else if (currentLanguage.equals("Japanese"))
                imageResource = R.drawable.google_play_badge_english;

            // The result is one of eight badge drawables; every path assigns an R.drawable
            // constant.
            return imageResource;
        }
}
