/*
 * Returns the interface text for each phrase in one of nine languages, or in English when the key
 * matches none of them, with one static method per phrase. Every method compares its langauge
 * argument with the same nine keys in the same order: "Spanish", "Italian", "French", "German",
 * "Russian", "Portuguese", "ChineseSimplify", "ChineseTraditional" and "Japanese". It returns the
 * literal of the first key that matches, and otherwise reaches the final else and returns English.
 * Nothing is stored between calls, so calls can come in any order and from any thread, and the
 * same arguments give the same string. Two methods also put a value from the caller into the
 * message.
 */
package com.mellatia.crcardcreator.support;

/**
 * Keys are compared with String.equals, which is exact and case-sensitive. So "spanish", "
 * Spanish" or "ChineseSimplified" match no branch and get the English fallback, and the empty
 * string does too. A null key throws NullPointerException at the first comparison, because each
 * method calls equals on the argument and not on the literal. Adding a language means adding one
 * branch to every method, or that language silently shows English for the phrases that were
 * skipped.
 */
public class TextRetriever {

    /**
     * Returns the title wording. Spanish, Portuguese, both Chinese keys and Japanese put the full
     * game title in parentheses, and Italian adds it without parentheses. French, German, Russian
     * and the English fallback end with the two-letter abbreviation "CR" instead.
     */
    public static String getString_CardCreator(String langauge) {
        // Worked trace of the chain used by every method. "Japanese" fails eight equals tests and
        // matches the ninth, while "English" fails all nine and lands on the final else. The keys
        // are distinct, so reordering the branches changes only how many comparisons run, never
        // which string comes back.
        if(langauge.equals("Spanish")) return "Creador de cartas (Clash Royale)";
        else if(langauge.equals("Italian")) return "Creatore carte di Clash Royale";
        else if(langauge.equals("French")) return "Créateur de cartes pour CR";
        else if(langauge.equals("German")) return "Kartenschöpfer von CR";
        else if(langauge.equals("Russian")) return "Создатель карты для CR";
        else if(langauge.equals("Portuguese")) return "Criador de cartas (Clash Royale)";
        else if(langauge.equals("ChineseSimplify")) return "卡牌制作器 (皇室战争)";
        else if(langauge.equals("ChineseTraditional")) return "卡牌製作器 (皇室戰爭)";
        else if(langauge.equals("Japanese")) return "カードのクリエイター (クラッシュ・ロワイヤル)";
        else return "Card Creator for CR";
    }

    /**
     * Returns the word for "language" itself. Spanish and Portuguese both return "Idioma", so this
     * result alone cannot tell those two keys apart.
     */
    public static String getString_Langauge(String langauge) {
        if(langauge.equals("Spanish")) return "Idioma";
        else if(langauge.equals("Italian")) return "Lingua";
        else if(langauge.equals("French")) return "Langue";
        else if(langauge.equals("German")) return "Sprache";
        else if(langauge.equals("Russian")) return "язык";
        else if(langauge.equals("Portuguese")) return "Idioma";
        else if(langauge.equals("ChineseSimplify")) return "语言";
        else if(langauge.equals("ChineseTraditional")) return "語言";
        else if(langauge.equals("Japanese")) return "言語";
        else return "Language";
    }

    /**
     * Lowest of the four rarity labels, which come from getString_Common, getString_Rare,
     * getString_Epic and getString_Legendary. No method maps a rarity value to its label, so the
     * caller chooses the method. Both Chinese keys return the same "普通", even though they are
     * tested as separate branches.
     */
    public static String getString_Common(String langauge) {
        if(langauge.equals("Spanish")) return "Común";
        else if(langauge.equals("Italian")) return "Comune";
        else if(langauge.equals("French")) return "Commune";
        else if(langauge.equals("German")) return "Gewöhnlich";
        else if(langauge.equals("Russian")) return "Обычная";
        else if(langauge.equals("Portuguese")) return "Comum";
        else if(langauge.equals("ChineseSimplify")) return "普通";
        else if(langauge.equals("ChineseTraditional")) return "普通";
        else if(langauge.equals("Japanese")) return "ノーマル";
        else return "Common";
    }

    /**
     * The Spanish text is "Especial" and is not a cognate of the English word. French and the
     * English fallback share "Rare", and Italian and Portuguese share "Rara".
     */
    public static String getString_Rare(String langauge) {
        if(langauge.equals("Spanish")) return "Especial";
        else if(langauge.equals("Italian")) return "Rara";
        else if(langauge.equals("French")) return "Rare";
        else if(langauge.equals("German")) return "Selten";
        else if(langauge.equals("Russian")) return "Редкая";
        else if(langauge.equals("Portuguese")) return "Rara";
        else if(langauge.equals("ChineseSimplify")) return "稀有";
        else if(langauge.equals("ChineseTraditional")) return "稀有";
        else if(langauge.equals("Japanese")) return "レア";
        else return "Rare";
    }

    /**
     * The Japanese text "スーパーレア" contains the "レア" that getString_Rare returns for Japanese. The
     * Simplified and Traditional Chinese texts differ in one character.
     */
    public static String getString_Epic(String langauge) {
        if(langauge.equals("Spanish")) return "Épica";
        else if(langauge.equals("Italian")) return "Epica";
        else if(langauge.equals("French")) return "Épique";
        else if(langauge.equals("German")) return "Episch";
        else if(langauge.equals("Russian")) return "Эпическая";
        else if(langauge.equals("Portuguese")) return "Épica";
        else if(langauge.equals("ChineseSimplify")) return "史诗";
        else if(langauge.equals("ChineseTraditional")) return "史詩";
        else if(langauge.equals("Japanese")) return "スーパーレア";
        else return "Epic";
    }

    /**
     * The Japanese text "ウルトラレア" again builds on "レア", so the Japanese rare, epic and legendary
     * labels share a stem. Each one is still a separate literal, and editing one does not change
     * the others.
     */
    public static String getString_Legendary(String langauge) {
        if(langauge.equals("Spanish")) return "Legendaria";
        else if(langauge.equals("Italian")) return "Leggendaria";
        else if(langauge.equals("French")) return "Légendaire";
        else if(langauge.equals("German")) return "Legendär";
        else if(langauge.equals("Russian")) return "Легендарная";
        else if(langauge.equals("Portuguese")) return "Lendária";
        else if(langauge.equals("ChineseSimplify")) return "传奇";
        else if(langauge.equals("ChineseTraditional")) return "傳奇";
        else if(langauge.equals("Japanese")) return "ウルトラレア";
        else return "Legendary";
    }

    /**
     * First of three card-type labels, together with getString_Building and getString_Spell.
     * French returns "Combattant" and German "Einheit", which are not direct cognates of the
     * English fallback "Troop".
     */
    public static String getString_Troop(String langauge) {
        if(langauge.equals("Spanish")) return "Tropa";
        else if(langauge.equals("Italian")) return "Truppa";
        else if(langauge.equals("French")) return "Combattant";
        else if(langauge.equals("German")) return "Einheit";
        else if(langauge.equals("Russian")) return "Войска";
        else if(langauge.equals("Portuguese")) return "Tropa";
        else if(langauge.equals("ChineseSimplify")) return "军队";
        else if(langauge.equals("ChineseTraditional")) return "軍隊";
        else if(langauge.equals("Japanese")) return "ユニット";
        else return "Troop";
    }

    /**
     * Singular form, and getString_Buildings holds the plural. For German, both Chinese keys and
     * Japanese the two methods return the same text ("Gebäude", "建筑", "建築", "建物"). Only the other
     * keys and the English fallback tell singular from plural.
     */
    public static String getString_Building(String langauge) {
        if(langauge.equals("Spanish")) return "Estructura";
        else if(langauge.equals("Italian")) return "Edificio";
        else if(langauge.equals("French")) return "Bâtiment";
        else if(langauge.equals("German")) return "Gebäude";
        else if(langauge.equals("Russian")) return "Здание";
        else if(langauge.equals("Portuguese")) return "Construção";
        else if(langauge.equals("ChineseSimplify")) return "建筑";
        else if(langauge.equals("ChineseTraditional")) return "建築";
        else if(langauge.equals("Japanese")) return "建物";
        else return "Building";
    }

    /**
     * All ten possible results of this method are different strings, so the returned text
     * identifies which branch was taken.
     */
    public static String getString_Spell(String langauge) {
        if(langauge.equals("Spanish")) return "Hechizo";
        else if(langauge.equals("Italian")) return "Incantesimo";
        else if(langauge.equals("French")) return "Sort";
        else if(langauge.equals("German")) return "Zauber";
        else if(langauge.equals("Russian")) return "Заклинание";
        else if(langauge.equals("Portuguese")) return "Feitiço";
        else if(langauge.equals("ChineseSimplify")) return "法术";
        else if(langauge.equals("ChineseTraditional")) return "法術";
        else if(langauge.equals("Japanese")) return "呪文";
        else return "Spell";
    }

    /**
     * Card-type label for ranged attackers, paired with getString_Melee. It matches
     * getString_Attribute_Range for every key except the Chinese ones, which return "远程"/"遠程" here
     * and "射程" there. Changing one method's text does not change the other's.
     */
    public static String getString_Range(String langauge) {
        if(langauge.equals("Spanish")) return "Alcance";
        else if(langauge.equals("Italian")) return "Portata";
        else if(langauge.equals("French")) return "Portée";
        else if(langauge.equals("German")) return "Reichweite";
        else if(langauge.equals("Russian")) return "Дальнобойность";
        else if(langauge.equals("Portuguese")) return "Alcance";
        else if(langauge.equals("ChineseSimplify")) return "远程";
        else if(langauge.equals("ChineseTraditional")) return "遠程";
        else if(langauge.equals("Japanese")) return "射程";
        else return "Range";
    }

    /**
     * Spanish "Cuerpo a cuerpo" and Portuguese "Corpo a corpo" are three-word phrases where most
     * other keys return a single word.
     */
    public static String getString_Melee(String langauge) {
        if(langauge.equals("Spanish")) return "Cuerpo a cuerpo";
        else if(langauge.equals("Italian")) return "Mischia";
        else if(langauge.equals("French")) return "Mêlée";
        else if(langauge.equals("German")) return "Nahkampf";
        else if(langauge.equals("Russian")) return "Ближняя";
        else if(langauge.equals("Portuguese")) return "Corpo a corpo";
        else if(langauge.equals("ChineseSimplify")) return "近战";
        else if(langauge.equals("ChineseTraditional")) return "近戰";
        else if(langauge.equals("Japanese")) return "近接";
        else return "Melee";
    }

    /**
     * The Chinese variants end in 目标/目標, the same ending used by getString_Ground and
     * getString_AirAndGround for those keys. Japanese returns the bare "空中".
     */
    public static String getString_Air(String langauge) {
        if(langauge.equals("Spanish")) return "Aire";
        else if(langauge.equals("Italian")) return "Aria";
        else if(langauge.equals("French")) return "Air";
        else if(langauge.equals("German")) return "Luft";
        else if(langauge.equals("Russian")) return "Воздух";
        else if(langauge.equals("Portuguese")) return "Aéreo";
        else if(langauge.equals("ChineseSimplify")) return "空中目标";
        else if(langauge.equals("ChineseTraditional")) return "空中目標";
        else if(langauge.equals("Japanese")) return "空中";
        else return "Air";
    }

    /**
     * Pairs with getString_Air. getString_AirAndGround returns its own literal and does not join
     * these two results, so editing the wording here or in getString_Air leaves the combined label
     * as it was.
     */
    public static String getString_Ground(String langauge) {
        if(langauge.equals("Spanish")) return "Terrestres";
        else if(langauge.equals("Italian")) return "Terra";
        else if(langauge.equals("French")) return "Sol";
        else if(langauge.equals("German")) return "Boden";
        else if(langauge.equals("Russian")) return "Земля";
        else if(langauge.equals("Portuguese")) return "Terrestre";
        else if(langauge.equals("ChineseSimplify")) return "地面目标";
        else if(langauge.equals("ChineseTraditional")) return "地面目標";
        else if(langauge.equals("Japanese")) return "地上";
        else return "Ground";
    }

    /**
     * The English fallback joins the two words with " + ". Portuguese ("Aéreo/terrestre") and
     * Japanese ("空中/地上") use a slash, and the other keys use a conjunction.
     */
    public static String getString_AirAndGround(String langauge) {
        if(langauge.equals("Spanish")) return "De tierra y aire";
        else if(langauge.equals("Italian")) return "Aria e terra";
        else if(langauge.equals("French")) return "Air et sol";
        else if(langauge.equals("German")) return "Luft und Boden";
        else if(langauge.equals("Russian")) return "Земля и воздух";
        else if(langauge.equals("Portuguese")) return "Aéreo/terrestre";
        else if(langauge.equals("ChineseSimplify")) return "空中和地面目标";
        else if(langauge.equals("ChineseTraditional")) return "空中和地面目標";
        else if(langauge.equals("Japanese")) return "空中/地上";
        else return "Air + Ground";
    }

    /**
     * Plural counterpart of getString_Building. Spanish "Estructuras", Italian "Edifici", French
     * "Bâtiments", Russian "Здания", Portuguese "Construções" and English "Buildings" are the
     * results that differ from the singular method.
     */
    public static String getString_Buildings(String langauge) {
        if(langauge.equals("Spanish")) return "Estructuras";
        else if(langauge.equals("Italian")) return "Edifici";
        else if(langauge.equals("French")) return "Bâtiments";
        else if(langauge.equals("German")) return "Gebäude";
        else if(langauge.equals("Russian")) return "Здания";
        else if(langauge.equals("Portuguese")) return "Construções";
        else if(langauge.equals("ChineseSimplify")) return "建筑";
        else if(langauge.equals("ChineseTraditional")) return "建築";
        else if(langauge.equals("Japanese")) return "建物";
        else return "Buildings";
    }

    /**
     * Lowest of five speed grades, returned by getString_VerySlow, getString_Slow,
     * getString_Medium, getString_Fast and getString_VeryFast. Spanish words the scale as low to
     * high: "Muy baja", "Baja", "Media", "Alta", "Muy alta".
     */
    public static String getString_VerySlow(String langauge) {
        if(langauge.equals("Spanish")) return "Muy baja";
        else if(langauge.equals("Italian")) return "Molto lenta";
        else if(langauge.equals("French")) return "Très lent";
        else if(langauge.equals("German")) return "Sehr langsam";
        else if(langauge.equals("Russian")) return "Очень медленная";
        else if(langauge.equals("Portuguese")) return "Muito lento";
        else if(langauge.equals("ChineseSimplify")) return "极慢";
        else if(langauge.equals("ChineseTraditional")) return "極慢";
        else if(langauge.equals("Japanese")) return "とてもおそい";
        else return "Very Slow";
    }

    /**
     * In most keys the Very forms are this word with an intensifier, for example "Langsam" and
     * "Sehr langsam", or "おそい" and "とてもおそい". Chinese puts 极/極 before 慢, and each form is still its
     * own literal.
     */
    public static String getString_Slow(String langauge) {
        if(langauge.equals("Spanish")) return "Baja";
        else if(langauge.equals("Italian")) return "Lenta";
        else if(langauge.equals("French")) return "Lent";
        else if(langauge.equals("German")) return "Langsam";
        else if(langauge.equals("Russian")) return "Медленная";
        else if(langauge.equals("Portuguese")) return "Lento";
        else if(langauge.equals("ChineseSimplify")) return "慢";
        else if(langauge.equals("ChineseTraditional")) return "慢";
        else if(langauge.equals("Japanese")) return "おそい";
        else return "Slow";
    }

    /**
     * Spanish and Italian both return "Media", German returns "Mittelschnell", and both Chinese
     * keys return "中等". This middle grade is the only one whose German text is not built on
     * "langsam" or "schnell".
     */
    public static String getString_Medium(String langauge) {
        if(langauge.equals("Spanish")) return "Media";
        else if(langauge.equals("Italian")) return "Media";
        else if(langauge.equals("French")) return "Moyen";
        else if(langauge.equals("German")) return "Mittelschnell";
        else if(langauge.equals("Russian")) return "Средняя";
        else if(langauge.equals("Portuguese")) return "Médio";
        else if(langauge.equals("ChineseSimplify")) return "中等";
        else if(langauge.equals("ChineseTraditional")) return "中等";
        else if(langauge.equals("Japanese")) return "ふつう";
        else return "Medium";
    }

    /**
     * Spanish "Alta" mirrors "Baja" from getString_Slow. Both Chinese keys return the same single
     * character "快".
     */
    public static String getString_Fast(String langauge) {
        if(langauge.equals("Spanish")) return "Alta";
        else if(langauge.equals("Italian")) return "Rapida";
        else if(langauge.equals("French")) return "Rapide";
        else if(langauge.equals("German")) return "Schnell";
        else if(langauge.equals("Russian")) return "быстрая";
        else if(langauge.equals("Portuguese")) return "Rápido";
        else if(langauge.equals("ChineseSimplify")) return "快";
        else if(langauge.equals("ChineseTraditional")) return "快";
        else if(langauge.equals("Japanese")) return "はやい";
        else return "Fast";
    }

    /**
     * Top speed grade. The Japanese "とてもはやい" is the getString_Fast word with the same とても prefix
     * that getString_VerySlow uses.
     */
    public static String getString_VeryFast(String langauge) {
        if(langauge.equals("Spanish")) return "Muy alta";
        else if(langauge.equals("Italian")) return "Molto rapida";
        else if(langauge.equals("French")) return "Très rapide";
        else if(langauge.equals("German")) return "Sehr schnell";
        else if(langauge.equals("Russian")) return "Очень быстрая";
        else if(langauge.equals("Portuguese")) return "Muito rápido";
        else if(langauge.equals("ChineseSimplify")) return "极快";
        else if(langauge.equals("ChineseTraditional")) return "極快";
        else if(langauge.equals("Japanese")) return "とてもはやい";
        else return "Very Fast";
    }

    /**
     * Each getString_Attribute_ method returns the display name of one card attribute. Here the
     * Simplified and Traditional Chinese keys both return "生命值", and Japanese uses the katakana
     * loan word "ヒットポイント".
     */
    public static String getString_Attribute_Hitpoints(String langauge) {
        if(langauge.equals("Spanish")) return "Puntos de vida";
        else if(langauge.equals("Italian")) return "Punti ferita";
        else if(langauge.equals("French")) return "Points de vie";
        else if(langauge.equals("German")) return "Trefferpunkte";
        else if(langauge.equals("Russian")) return "Здоровье";
        else if(langauge.equals("Portuguese")) return "Pontos de vida";
        else if(langauge.equals("ChineseSimplify")) return "生命值";
        else if(langauge.equals("ChineseTraditional")) return "生命值";
        else if(langauge.equals("Japanese")) return "ヒットポイント";
        else return "Hitpoints";
    }

    /**
     * German hyphenates the compound as "Schild-Trefferpunkte". The Chinese texts are the "生命值" of
     * getString_Attribute_Hitpoints with 护盾/護盾 in front.
     */
    public static String getString_Attribute_ShieldHitpoints(String langauge) {
        if(langauge.equals("Spanish")) return "Puntos de vida de escudo";
        else if(langauge.equals("Italian")) return "Punti ferita scudo";
        else if(langauge.equals("French")) return "Points de vie du bouclier";
        else if(langauge.equals("German")) return "Schild-Trefferpunkte";
        else if(langauge.equals("Russian")) return "Лрочность щита";
        else if(langauge.equals("Portuguese")) return "Vida do escudo";
        else if(langauge.equals("ChineseSimplify")) return "护盾生命值";
        else if(langauge.equals("ChineseTraditional")) return "護盾生命值";
        else if(langauge.equals("Japanese")) return "シールドのヒットポイント";
        else return "Shield Hitpoints";
    }

    /**
     * The Japanese text is "ダメージ", as returned by getString_Attribute_Damage, followed by the
     * per-second qualifier in full-width parentheses: "ダメージ（毎秒）".
     */
    public static String getString_Attribute_DamagePerSecond(String langauge) {
        if(langauge.equals("Spanish")) return "Daño por segundo";
        else if(langauge.equals("Italian")) return "Danni al secondo";
        else if(langauge.equals("French")) return "Dégâts par seconde";
        else if(langauge.equals("German")) return "Schaden pro Sekunde";
        else if(langauge.equals("Russian")) return "Урон в секунду";
        else if(langauge.equals("Portuguese")) return "Dano por segundo";
        else if(langauge.equals("ChineseSimplify")) return "每秒伤害值";
        else if(langauge.equals("ChineseTraditional")) return "每秒傷害值";
        else if(langauge.equals("Japanese")) return "ダメージ（毎秒）";
        else return "Damage per second";
    }

    /**
     * Base word that the area, death and crown-tower damage labels build on. Those methods hold
     * their own literals, so changing the word here does not change them.
     */
    public static String getString_Attribute_Damage(String langauge) {
        if(langauge.equals("Spanish")) return "Daño";
        else if(langauge.equals("Italian")) return "Danno";
        else if(langauge.equals("French")) return "Dégâts";
        else if(langauge.equals("German")) return "Schaden";
        else if(langauge.equals("Russian")) return "Урон";
        else if(langauge.equals("Portuguese")) return "Dano";
        else if(langauge.equals("ChineseSimplify")) return "伤害";
        else if(langauge.equals("ChineseTraditional")) return "傷害";
        else if(langauge.equals("Japanese")) return "ダメージ";
        else return "Damage";
    }

    /**
     * The Chinese variants start with 范围/範圍, the same characters that getString_Attribute_Radius
     * returns for those keys.
     */
    public static String getString_Attribute_AreaDamage(String langauge) {
        if(langauge.equals("Spanish")) return "Daño de área";
        else if(langauge.equals("Italian")) return "Danno ad area";
        else if(langauge.equals("French")) return "Dégâts de zone";
        else if(langauge.equals("German")) return "Flächenschaden";
        else if(langauge.equals("Russian")) return "Урон по зоне";
        else if(langauge.equals("Portuguese")) return "Dano em área";
        else if(langauge.equals("ChineseSimplify")) return "范围伤害";
        else if(langauge.equals("ChineseTraditional")) return "範圍傷害";
        else if(langauge.equals("Japanese")) return "範囲ダメージ";
        else return "Area Damage";
    }

    /**
     * The Chinese variants put 附加 between 死亡 and 伤害/傷害, which makes them longer than the plain
     * damage label for the same keys.
     */
    public static String getString_Attribute_DeathDamage(String langauge) {
        if(langauge.equals("Spanish")) return "Daño mortal";
        else if(langauge.equals("Italian")) return "Danni alla morte";
        else if(langauge.equals("French")) return "Dégâts mortels";
        else if(langauge.equals("German")) return "Todesschaden";
        else if(langauge.equals("Russian")) return "Смертельный урон";
        else if(langauge.equals("Portuguese")) return "Dano de morte";
        else if(langauge.equals("ChineseSimplify")) return "死亡附加伤害";
        else if(langauge.equals("ChineseTraditional")) return "死亡附加傷害";
        else if(langauge.equals("Japanese")) return "死亡時ダメージ";
        else return "Death Damage";
    }

    /**
     * Spanish "Daño a torres de coronas" is 24 characters long, against 4 for "Daño" from
     * getString_Attribute_Damage.
     */
    public static String getString_Attribute_CrownTowerDamage(String langauge) {
        if(langauge.equals("Spanish")) return "Daño a torres de coronas";
        else if(langauge.equals("Italian")) return "Danno torri della corona";
        else if(langauge.equals("French")) return "Dégâts Tour couronnée";
        else if(langauge.equals("German")) return "Kronenturm-Schaden";
        else if(langauge.equals("Russian")) return "Урон королевской башне";
        else if(langauge.equals("Portuguese")) return "Dano à Torre da Coroa";
        else if(langauge.equals("ChineseSimplify")) return "皇家塔伤害";
        else if(langauge.equals("ChineseTraditional")) return "皇家塔傷害";
        else if(langauge.equals("Japanese")) return "クラウンタワーダメージ";
        else return "Crown Tower Damage";
    }

    /**
     * Japanese returns the same text as ChineseTraditional here, "攻擊速度", so these two keys give
     * identical output.
     */
    public static String getString_Attribute_HitSpeed(String langauge) {
        if(langauge.equals("Spanish")) return "Velocidad de ataque";
        else if(langauge.equals("Italian")) return "Velocità colpi";
        else if(langauge.equals("French")) return "Vitesse de frappe";
        else if(langauge.equals("German")) return "Treffergeschwindigkeit";
        else if(langauge.equals("Russian")) return "Скорость атаки";
        else if(langauge.equals("Portuguese")) return "Velocidade do impacto";
        else if(langauge.equals("ChineseSimplify")) return "攻击速度";
        else if(langauge.equals("ChineseTraditional")) return "攻擊速度";
        else if(langauge.equals("Japanese")) return "攻擊速度";
        else return "Hit Speed";
    }

    /**
     * Russian returns the singular "Цель", while the Spanish, Italian, French, German, Portuguese
     * and English results are plural. Japanese "攻擊目標" is longer than the Chinese "目标"/"目標".
     */
    public static String getString_Attribute_Targets(String langauge) {
        if(langauge.equals("Spanish")) return "Objetivos";
        else if(langauge.equals("Italian")) return "Bersagli";
        else if(langauge.equals("French")) return "Cibles";
        else if(langauge.equals("German")) return "Ziele";
        else if(langauge.equals("Russian")) return "Цель";
        else if(langauge.equals("Portuguese")) return "Alvos";
        else if(langauge.equals("ChineseSimplify")) return "目标";
        else if(langauge.equals("ChineseTraditional")) return "目標";
        else if(langauge.equals("Japanese")) return "攻擊目標";
        else return "Targets";
    }

    /**
     * The German compound "Entsendungsdauer" and Portuguese "Tempo de mobilização" are the least
     * literal renderings of "deploy" in this method. Both Chinese keys use 部署.
     */
    public static String getString_Attribute_DeployTime(String langauge) {
        if(langauge.equals("Spanish")) return "Tiempo de despliegue";
        else if(langauge.equals("Italian")) return "Tempo schieramento";
        else if(langauge.equals("French")) return "Temps de déploiement";
        else if(langauge.equals("German")) return "Entsendungsdauer";
        else if(langauge.equals("Russian")) return "Время выхода";
        else if(langauge.equals("Portuguese")) return "Tempo de mobilização";
        else if(langauge.equals("ChineseSimplify")) return "部署时间";
        else if(langauge.equals("ChineseTraditional")) return "部署時間";
        else if(langauge.equals("Japanese")) return "配置時間";
        else return "Deploy Time";
    }

    /**
     * The Chinese and Japanese texts put 移动/移動 before 速度, which tells this label apart from the
     * hit-speed and spawn-speed labels. Those also end in 速度.
     */
    public static String getString_Attribute_Speed(String langauge) {
        if(langauge.equals("Spanish")) return "Velocidad";
        else if(langauge.equals("Italian")) return "Velocità";
        else if(langauge.equals("French")) return "Vitesse";
        else if(langauge.equals("German")) return "Geschwindigkeit";
        else if(langauge.equals("Russian")) return "Скорость";
        else if(langauge.equals("Portuguese")) return "Velocidade";
        else if(langauge.equals("ChineseSimplify")) return "移动速度";
        else if(langauge.equals("ChineseTraditional")) return "移動速度";
        else if(langauge.equals("Japanese")) return "移動速度";
        else return "Speed";
    }

    /**
     * Three keys (both Chinese and Japanese) return "射程". Every other key returns the same text as
     * getString_Range.
     */
    public static String getString_Attribute_Range(String langauge) {
        if(langauge.equals("Spanish")) return "Alcance";
        else if(langauge.equals("Italian")) return "Portata";
        else if(langauge.equals("French")) return "Portée";
        else if(langauge.equals("German")) return "Reichweite";
        else if(langauge.equals("Russian")) return "Дальнобойность";
        else if(langauge.equals("Portuguese")) return "Alcance";
        else if(langauge.equals("ChineseSimplify")) return "射程";
        else if(langauge.equals("ChineseTraditional")) return "射程";
        else if(langauge.equals("Japanese")) return "射程";
        else return "Range";
    }

    /**
     * The Japanese "效果時間" also ends the Japanese texts of getString_Attribute_StunDuration and
     * getString_Attribute_FreezeDuration. The Chinese "持续时间"/"持續時間" likewise ends the Chinese
     * texts of those methods and of getString_Attribute_Lifetime.
     */
    public static String getString_Attribute_Duration(String langauge) {
        if(langauge.equals("Spanish")) return "Duración";
        else if(langauge.equals("Italian")) return "Durata";
        else if(langauge.equals("French")) return "Durée";
        else if(langauge.equals("German")) return "Dauer";
        else if(langauge.equals("Russian")) return "Длительность";
        else if(langauge.equals("Portuguese")) return "Duração";
        else if(langauge.equals("ChineseSimplify")) return "持续时间";
        else if(langauge.equals("ChineseTraditional")) return "持續時間";
        else if(langauge.equals("Japanese")) return "效果時間";
        else return "Duration";
    }

    /**
     * German and the English fallback both return "Radius". The Chinese texts are the 范围/範圍 that
     * also opens getString_Attribute_AreaDamage.
     */
    public static String getString_Attribute_Radius(String langauge) {
        if(langauge.equals("Spanish")) return "Radio";
        else if(langauge.equals("Italian")) return "Raggio";
        else if(langauge.equals("French")) return "Rayon";
        else if(langauge.equals("German")) return "Radius";
        else if(langauge.equals("Russian")) return "Радиус";
        else if(langauge.equals("Portuguese")) return "Raio";
        else if(langauge.equals("ChineseSimplify")) return "范围";
        else if(langauge.equals("ChineseTraditional")) return "範圍";
        else if(langauge.equals("Japanese")) return "半径";
        else return "Radius";
    }

    /**
     * The Chinese texts are the getString_Attribute_Duration words with the getString_Building
     * words in front (建筑持续时间, 建築持續時間). Italian "Durata effetti" and Portuguese "Tempo de efeito"
     * name an effect's duration instead.
     */
    public static String getString_Attribute_Lifetime(String langauge) {
        if(langauge.equals("Spanish")) return "Tiempo de vida";
        else if(langauge.equals("Italian")) return "Durata effetti";
        else if(langauge.equals("French")) return "Durée de vie";
        else if(langauge.equals("German")) return "Lebensdauer";
        else if(langauge.equals("Russian")) return "Время жизни";
        else if(langauge.equals("Portuguese")) return "Tempo de efeito";
        else if(langauge.equals("ChineseSimplify")) return "建筑持续时间";
        else if(langauge.equals("ChineseTraditional")) return "建築持續時間";
        else if(langauge.equals("Japanese")) return "稼働時間";
        else return "Lifetime";
    }

    /**
     * German uses a "Dauer:" prefix with a colon, the same pattern as "Dauer: Frost" in
     * getString_Attribute_FreezeDuration. Russian uses the verb "длится" in both of these methods.
     */
    public static String getString_Attribute_StunDuration(String langauge) {
        if(langauge.equals("Spanish")) return "Duración de Aturdir";
        else if(langauge.equals("Italian")) return "Durata Stordimento";
        else if(langauge.equals("French")) return "Durée Étourdissement";
        else if(langauge.equals("German")) return "Dauer: Betäubung";
        else if(langauge.equals("Russian")) return "Оглушение длится";
        else if(langauge.equals("Portuguese")) return "Duração de Paralisar";
        else if(langauge.equals("ChineseSimplify")) return "眩晕持续时间";
        else if(langauge.equals("ChineseTraditional")) return "眩暈持續時間";
        else if(langauge.equals("Japanese")) return "気絶效果時間";
        else return "Stun Duration";
    }

    /**
     * Both Chinese keys return "出兵速度" unchanged, and Japanese returns "生成速度".
     */
    public static String getString_Attribute_SpawnSpeed(String langauge) {
        if(langauge.equals("Spanish")) return "Velocidad de generación";
        else if(langauge.equals("Italian")) return "Velocità generazione";
        else if(langauge.equals("French")) return "Vitesse de génération";
        else if(langauge.equals("German")) return "Erscheinungstempo";
        else if(langauge.equals("Russian")) return "Скорость появления";
        else if(langauge.equals("Portuguese")) return "Velocidade de geração";
        else if(langauge.equals("ChineseSimplify")) return "出兵速度";
        else if(langauge.equals("ChineseTraditional")) return "出兵速度";
        else if(langauge.equals("Japanese")) return "生成速度";
        else return "Spawn Speed";
    }

    /**
     * The Spanish text "Objetivos afectados" begins with "Objetivos", the word
     * getString_Attribute_Targets returns for Spanish. Japanese returns "同時出擊数", and most other
     * keys use a plain word for "count".
     */
    public static String getString_Attribute_Count(String langauge) {
        if(langauge.equals("Spanish")) return "Objetivos afectados";
        else if(langauge.equals("Italian")) return "Conteggio";
        else if(langauge.equals("French")) return "Nombre";
        else if(langauge.equals("German")) return "Anzahl";
        else if(langauge.equals("Russian")) return "Счет";
        else if(langauge.equals("Portuguese")) return "Contagem";
        else if(langauge.equals("ChineseSimplify")) return "数量";
        else if(langauge.equals("ChineseTraditional")) return "數量";
        else if(langauge.equals("Japanese")) return "同時出擊数";
        else return "Count";
    }

    /**
     * Both Chinese keys return the same "提速", and Japanese uses the katakana loan "ブースト".
     */
    public static String getString_Attribute_Boost(String langauge) {
        if(langauge.equals("Spanish")) return "Acelerar";
        else if(langauge.equals("Italian")) return "Potenziamento";
        else if(langauge.equals("French")) return "Accélérer";
        else if(langauge.equals("German")) return "Schub";
        else if(langauge.equals("Russian")) return "Ускорение";
        else if(langauge.equals("Portuguese")) return "Melhorar";
        else if(langauge.equals("ChineseSimplify")) return "提速";
        else if(langauge.equals("ChineseTraditional")) return "提速";
        else if(langauge.equals("Japanese")) return "ブースト";
        else return "Boost";
    }

    /**
     * German ("Effekt: Wut") and Russian ("Эффект: Ярость") use a colon between "effect" and the
     * spell word. The other keys join them with a preposition or simply put them side by side.
     */
    public static String getString_Attribute_RageEffect(String langauge) {
        if(langauge.equals("Spanish")) return "Efecto de Furia";
        else if(langauge.equals("Italian")) return "Effetto Furia";
        else if(langauge.equals("French")) return "Effet Rage";
        else if(langauge.equals("German")) return "Effekt: Wut";
        else if(langauge.equals("Russian")) return "Эффект: Ярость";
        else if(langauge.equals("Portuguese")) return "Efeito de Fúria";
        else if(langauge.equals("ChineseSimplify")) return "狂暴法术效果";
        else if(langauge.equals("ChineseTraditional")) return "狂暴法術效果";
        else if(langauge.equals("Japanese")) return "レイジ效果";
        else return "Rage Effect";
    }

    /**
     * Same shape as getString_Attribute_StunDuration: German "Dauer: …" and Russian "… длится",
     * with Chinese and Japanese ending in the duration word.
     */
    public static String getString_Attribute_FreezeDuration(String langauge) {
        if(langauge.equals("Spanish")) return "Duración de Hielo";
        else if(langauge.equals("Italian")) return "Durata Congelamento";
        else if(langauge.equals("French")) return "Durée Gel";
        else if(langauge.equals("German")) return "Dauer: Frost";
        else if(langauge.equals("Russian")) return "Заморозка длится";
        else if(langauge.equals("Portuguese")) return "Duração de Gelo";
        else if(langauge.equals("ChineseSimplify")) return "冰冻法术持续时间";
        else if(langauge.equals("ChineseTraditional")) return "冰凍法術持續時間";
        else if(langauge.equals("Japanese")) return "フリーズ效果時間";
        else return "Freeze Duration";
    }

    /**
     * Short unit for seconds. Spanish, French and German return "s", Italian and the English
     * fallback "sec", Portuguese "seg", Russian "с." (with its own period), and the three CJK keys
     * "秒". None of the results includes a leading space, so any spacing between the number and the
     * unit is the caller's choice.
     */
    public static String getString_SEC(String langauge) {
        if(langauge.equals("Spanish")) return "s";
        else if(langauge.equals("Italian")) return "sec";
        else if(langauge.equals("French")) return "s";
        else if(langauge.equals("German")) return "s";
        else if(langauge.equals("Russian")) return "с.";
        else if(langauge.equals("Portuguese")) return "seg";
        else if(langauge.equals("ChineseSimplify")) return "秒";
        else if(langauge.equals("ChineseTraditional")) return "秒";
        else if(langauge.equals("Japanese")) return "秒";
        else return "sec";
    }

    /**
     * Prompt text for the card name. The two Chinese texts match character for character except
     * for Simplified versus Traditional forms, and so do most Chinese pairs in this class.
     */
    public static String getString_EnterCardNameHere(String langauge) {
        if(langauge.equals("Spanish")) return "Introduzca el nombre de la cartas aquí";
        else if(langauge.equals("Italian")) return "Inserire il nome della carte qui";
        else if(langauge.equals("French")) return "Entrez le nom de la carte ici";
        else if(langauge.equals("German")) return "Geben Sie hier den Kartennamen ein";
        else if(langauge.equals("Russian")) return "Введите имя карты здесь";
        else if(langauge.equals("Portuguese")) return "Introduza o nome do carta aqui";
        else if(langauge.equals("ChineseSimplify")) return "请在此输入卡牌名称";
        else if(langauge.equals("ChineseTraditional")) return "請在此輸入卡牌名稱";
        else if(langauge.equals("Japanese")) return "カードの名前をここに入力してください";
        else return "Enter card name here";
    }

    /**
     * The Chinese and Japanese prompts say "card description" (卡牌说明, カードの説明). The other keys and
     * the English fallback say only "description".
     */
    public static String getString_EnterDescriptionHere(String langauge) {
        if(langauge.equals("Spanish")) return "Introduzca la descripción aquí";
        else if(langauge.equals("Italian")) return "Inserire la descrizione qui";
        else if(langauge.equals("French")) return "Entrez la description ici";
        else if(langauge.equals("German")) return "Geben Sie hier eine Beschreibung ein";
        else if(langauge.equals("Russian")) return "Введите описание здесь";
        else if(langauge.equals("Portuguese")) return "Insira a descrição aqui";
        else if(langauge.equals("ChineseSimplify")) return "请在此输入卡牌说明";
        else if(langauge.equals("ChineseTraditional")) return "請在此輸入卡牌說明";
        else if(langauge.equals("Japanese")) return "カードの説明をここに入力してください";
        else return "Enter description here";
    }

    /**
     * Every branch, including the fallback, ends with the ASCII emoticon ":)", so that part of the
     * message reads the same in every language.
     */
    public static String getString_ThisButtonIsForDecorationPurpose(String langauge) {
        if(langauge.equals("Spanish")) return "Este botón está para la finalidad de la decoración :)";
        else if(langauge.equals("Italian")) return "Questo pulsante è a scopo decorativo :)";
        else if(langauge.equals("French")) return "Ce bouton est destiné à la décoration :)";
        else if(langauge.equals("German")) return "Diese Taste dient zur Dekoration :)";
        else if(langauge.equals("Russian")) return "Эта кнопка предназначена для украшения цели :)";
        else if(langauge.equals("Portuguese")) return "Este botão é para fins decorativos :)";
        else if(langauge.equals("ChineseSimplify")) return "这按钮纯粹用于装饰目的 :)";
        else if(langauge.equals("ChineseTraditional")) return "這按鈕純粹用於裝飾目的 :)";
        else if(langauge.equals("Japanese")) return "このボタンは装飾用です :)";
        else return "This button is for decoration purpose :)";
    }

    /**
     * Separate from getString_AttributeNameAlreadyExist, which the code keeps as its own message.
     * The Chinese texts here say the attribute already exists in the list, while that method's
     * Chinese texts say the name is already in use.
     */
    public static String getString_AttributeAlreadyExist(String langauge) {
        if(langauge.equals("Spanish")) return "El atributo ya existe";
        else if(langauge.equals("Italian")) return "Attributo esiste già";
        else if(langauge.equals("French")) return "L'attribut existe déjà";
        else if(langauge.equals("German")) return "Attribut existieren bereits";
        else if(langauge.equals("Russian")) return "Атрибут уже существуют";
        else if(langauge.equals("Portuguese")) return "Atributo já existe";
        else if(langauge.equals("ChineseSimplify")) return "此属性已存在于列表中";
        else if(langauge.equals("ChineseTraditional")) return "此屬性已存在於列表中";
        else if(langauge.equals("Japanese")) return "属性は既に存在します";
        else return "Attribute already exist";
    }

    /**
     * Pairs with getString_AttributeValueCannotBeEmpty. The two messages differ only in naming the
     * attribute's name or its value.
     */
    public static String getString_AttributeNameCannotBeEmpty(String langauge) {
        if(langauge.equals("Spanish")) return "El nombre del atributo no puede estar vacío";
        else if(langauge.equals("Italian")) return "Nome attributo non può essere vuoto";
        else if(langauge.equals("French")) return "Le nom de l'attribut ne peut pas être vide";
        else if(langauge.equals("German")) return "Der Attributname darf nicht leer sein";
        else if(langauge.equals("Russian")) return "Имя атрибута не может быть пустым";
        else if(langauge.equals("Portuguese")) return "O nome do atributo não pode ficar em branco";
        else if(langauge.equals("ChineseSimplify")) return "属性名称不能为空";
        else if(langauge.equals("ChineseTraditional")) return "屬性名稱不能為空";
        else if(langauge.equals("Japanese")) return "属性名は空にできません";
        else return "Attribute name cannot be empty";
    }

    /**
     * Value counterpart of getString_AttributeNameCannotBeEmpty. For example, the German results
     * are "Der Attributname darf nicht leer sein" and "Der Attributwert darf nicht leer sein".
     */
    public static String getString_AttributeValueCannotBeEmpty(String langauge) {
        if(langauge.equals("Spanish")) return "El valor del atributo no puede estar vacío";
        else if(langauge.equals("Italian")) return "Valore di attributo non può essere vuoto";
        else if(langauge.equals("French")) return "La valeur de l'attribut ne peut pas être vide";
        else if(langauge.equals("German")) return "Der Attributwert darf nicht leer sein";
        else if(langauge.equals("Russian")) return "Значение атрибута не может быть пустым";
        else if(langauge.equals("Portuguese")) return "O valor do atributo não pode estar em branco";
        else if(langauge.equals("ChineseSimplify")) return "属性值不能为空";
        else if(langauge.equals("ChineseTraditional")) return "屬性值不能為空";
        else if(langauge.equals("Japanese")) return "属性値は空にできません";
        else return "Attribute value cannot be empty";
    }

    /**
     * Chinese here reads "属性名称已被使用", which differs from the "此属性已存在于列表中" returned by
     * getString_AttributeAlreadyExist for the same key.
     */
    public static String getString_AttributeNameAlreadyExist(String langauge) {
        if(langauge.equals("Spanish")) return "El nombre del atributo ya existe";
        else if(langauge.equals("Italian")) return "Nome dell'attributo esiste già";
        else if(langauge.equals("French")) return "Le nom d'attribut existe déjà";
        else if(langauge.equals("German")) return "Der Attributname existiert bereits";
        else if(langauge.equals("Russian")) return "Имя атрибута уже существует";
        else if(langauge.equals("Portuguese")) return "Nome do atributo já existe";
        else if(langauge.equals("ChineseSimplify")) return "属性名称已被使用";
        else if(langauge.equals("ChineseTraditional")) return "屬性名稱已被使用";
        else if(langauge.equals("Japanese")) return "属性名は既に存在します";
        else return "Attribute name already exist";
    }

    /**
     * Puts the caller's attribute name into the message by string concatenation. For example, with
     * name "Shield" the fallback gives New attribute "Shield" has been added and ChineseSimplify
     * gives 新建属性：Shield. A null name is inserted as the four letters "null", as Java concatenation
     * does. Quote characters inside name are inserted unchanged.
     */
    public static String getString_NewAttributeHasBeenAdded(String langauge, String name) {
        // Most branches wrap the name in ASCII double quotes. The two Chinese branches instead use
        // a full-width colon with no quotes, so those messages end directly with the name.
        if(langauge.equals("Spanish")) return "Nuevo atributo \"" + name + "\" ha sido añadido";
        else if(langauge.equals("Italian")) return "Nuovo attributo \"" + name + "\" è stato aggiunto";
        else if(langauge.equals("French")) return "Nouveau attribut \"" + name + "\" a été ajouté";
        else if(langauge.equals("German")) return "Neues Attribut \"" + name + "\" wurde hinzugefügt";
        else if(langauge.equals("Russian")) return "Новый атрибут \"" + name + "\" была добавлена";
        else if(langauge.equals("Portuguese")) return "Novo atributo \"" + name + "\" foi adicionado";
        else if(langauge.equals("ChineseSimplify")) return "新建属性：" + name;
        else if(langauge.equals("ChineseTraditional")) return "新建屬性：" + name;
        else if(langauge.equals("Japanese")) return "新しい属性 \"" + name + "\" が追加されました";
        else return "New attribute \"" + name + "\" has been added";
    }

    /**
     * None of the results states the limit itself, so a caller that wants to show the number has
     * to add it to the returned text.
     */
    public static String getString_MaximumAttributeEntriesHasBeenReached(String langauge) {
        if(langauge.equals("Spanish")) return "Se ha alcanzado el número máximo de atributo.";
        else if(langauge.equals("Italian")) return "È stato raggiunto il numero massimo di attributo.";
        else if(langauge.equals("French")) return "Le nombre maximum d'attributs a été atteint.";
        else if(langauge.equals("German")) return "Maximale Anzahl von Attributen wurde erreicht.";
        else if(langauge.equals("Russian")) return "Максимальное количество атрибута было достигнуто.";
        else if(langauge.equals("Portuguese")) return "O número máximo de atributo foi atingido.";
        else if(langauge.equals("ChineseSimplify")) return "已到达属性数量上限。";
        else if(langauge.equals("ChineseTraditional")) return "已到達屬性數量上限。";
        else if(langauge.equals("Japanese")) return "属性の最大数に達しました。";
        else return "Maximum attribute entries has been reached.";
    }

    /**
     * Every branch, including the Latin-script ones, wraps the button's name in corner brackets
     * 「」. Each branch names the button in its own language, for example "Cambio", "Cambiare",
     * "Veränderung", "Изменить" and "変更", while French and the English fallback both say "Change".
     */
    public static String getString_PleaseClickPlusToAddTheImage(String langauge) {
        if(langauge.equals("Spanish")) return "Haga clic en 「Cambio」 para agregar el icono de la tarjeta.";
        else if(langauge.equals("Italian")) return "Fare clic su 「Cambiare」 per aggiungere l'icona della scheda";
        else if(langauge.equals("French")) return "Cliquez sur 「Change」 pour ajouter l'icône de carte";
        else if(langauge.equals("German")) return "Klicken Sie auf 「Veränderung」, um das Symbol der Karte hinzuzufügen";
        else if(langauge.equals("Russian")) return "Пожалуйста, нажмите на кнопку 「Изменить」, чтобы добавить значок карты";
        else if(langauge.equals("Portuguese")) return "Clique em 「Alterar」 para adicionar o ícone do carta";
        else if(langauge.equals("ChineseSimplify")) return "请按「更换」以设置卡牌图像。";
        else if(langauge.equals("ChineseTraditional")) return "請按「更换」以設置卡牌圖像。";
        else if(langauge.equals("Japanese")) return "カードの画像を追加するには「変更」をクリックしてください";
        else return "Please click 「Change」 to add the image";
    }

    /**
     * The Spanish result ends with a period and the Italian, French, German, Russian and
     * Portuguese ones do not. Code that compares or joins these messages should not rely on
     * trailing punctuation.
     */
    public static String getString_CardNameCannotBeEmpty(String langauge) {
        if(langauge.equals("Spanish")) return "El nombre de la cartas no puede estar vacío.";
        else if(langauge.equals("Italian")) return "Nome della carte non può essere vuoto";
        else if(langauge.equals("French")) return "Le nom de la carte ne peut pas être vide";
        else if(langauge.equals("German")) return "Der Name der Karte darf nicht leer sein";
        else if(langauge.equals("Russian")) return "Название карты не может быть пустым";
        else if(langauge.equals("Portuguese")) return "O nome do carta não pode ficar em branco";
        else if(langauge.equals("ChineseSimplify")) return "卡牌名称不能为空";
        else if(langauge.equals("ChineseTraditional")) return "卡牌名稱不能為空";
        else if(langauge.equals("Japanese")) return "カード名は空にできません";
        else return "Card name cannot be empty";
    }

    /**
     * Both Chinese branches add a second sentence with the same button instruction that
     * getString_PleaseClickPlusToAddTheImage returns for those keys. The other keys return only
     * the empty-icon statement, and the English fallback calls it the card "image".
     */
    public static String getString_CardIconCannotBeEmpty(String langauge) {
        if(langauge.equals("Spanish")) return "El icono de la cartas no puede estar vacío.";
        else if(langauge.equals("Italian")) return "Icona della carte non può essere vuoto";
        else if(langauge.equals("French")) return "L'icône de la carte ne peut pas être vide";
        else if(langauge.equals("German")) return "Das Symbol der Karte darf nicht leer sein";
        else if(langauge.equals("Russian")) return "Значок карты не может быть пустым";
        else if(langauge.equals("Portuguese")) return "O ícone do carta não pode estar vazio";
        else if(langauge.equals("ChineseSimplify")) return "卡牌图像不能为空。请按「更换」以设置卡牌图像。";
        else if(langauge.equals("ChineseTraditional")) return "卡牌圖像不能為空。請按「更换」以設置卡牌圖像。";
        else if(langauge.equals("Japanese")) return "カードの画像を空にすることはできません";
        else return "Card image cannot be empty";
    }

    /**
     * Both Chinese texts and the English fallback end with a sentence terminator. Most of the
     * other keys return the sentence without a final period.
     */
    public static String getString_ACardMustHaveAtLeastOneAttribute(String langauge) {
        if(langauge.equals("Spanish")) return "Una cartas debe tener al menos un atributo.";
        else if(langauge.equals("Italian")) return "La carta deve avere almeno un attributo";
        else if(langauge.equals("French")) return "Une carte doit avoir au moins un attribut";
        else if(langauge.equals("German")) return "Eine Karte muss mindestens ein Attribut haben";
        else if(langauge.equals("Russian")) return "Карта должна иметь по крайней мере один атрибут";
        else if(langauge.equals("Portuguese")) return "Um carta deve ter pelo menos um atributo";
        else if(langauge.equals("ChineseSimplify")) return "每张卡牌必须拥有至少一个属性。";
        else if(langauge.equals("ChineseTraditional")) return "每張卡牌必須擁有至少一個屬性。";
        else if(langauge.equals("Japanese")) return "カードには少なくとも1つの属性が必要です";
        else return "A card must have at least one attribute.";
    }

    /**
     * Only the English fallback names a destination ("My Cards"). Every translated branch says
     * only that the card was saved.
     */
    public static String getString_CardHasBeenSaved(String langauge) {
        if(langauge.equals("Spanish")) return "Se ha guardado la cartas.";
        else if(langauge.equals("Italian")) return "La scheda è stata salvata";
        else if(langauge.equals("French")) return "La carte a été sauvegardée.";
        else if(langauge.equals("German")) return "Die Karte wurde gespeichert.";
        else if(langauge.equals("Russian")) return "Карты была сохранена";
        else if(langauge.equals("Portuguese")) return "O carta foi salvo";
        else if(langauge.equals("ChineseSimplify")) return "卡牌保存成功！";
        else if(langauge.equals("ChineseTraditional")) return "卡牌保存成功！";
        else if(langauge.equals("Japanese")) return "カードが保存されました。";
        else return "Card saved to \"My Cards\".";
    }

    /**
     * Each branch returns two sentences, the failure followed by a request to choose a smaller
     * image, so the message ties the failure to image size for every key.
     */
    public static String getString_ImageCannotBeLoaded(String langauge) {
        if(langauge.equals("Spanish")) return "No se puede cargar la imagen. Seleccione una imagen más pequeña.";
        else if(langauge.equals("Italian")) return "L'immagine non può essere caricato. Si prega di selezionare un'immagine più piccola.";
        else if(langauge.equals("French")) return "Impossible de charger l'image. Veuillez sélectionner une image plus petite.";
        else if(langauge.equals("German")) return "Das Bild kann nicht geladen werden. Bitte wählen Sie ein kleineres Bild aus.";
        else if(langauge.equals("Russian")) return "Изображение не может быть загружен. Пожалуйста, выберите меньшее изображение.";
        else if(langauge.equals("Portuguese")) return "A imagem não pode ser carregada. Selecione uma imagem menor.";
        else if(langauge.equals("ChineseSimplify")) return "无法加载图像。 请选择较小的图片。";
        else if(langauge.equals("ChineseTraditional")) return "無法加載圖像。請選擇較小的圖片。";
        else if(langauge.equals("Japanese")) return "画像を読み込めません。 小さい画像を選択してください。";
        else return "Image cannot be loaded. Please select a smaller image.";
    }

    /**
     * The Chinese branches add a second sentence saying that feedback cannot be sent. The other
     * keys report only that no email client was found.
     */
    public static String getString_ThereAreNoEmailClientInstalled(String langauge) {
        if(langauge.equals("Spanish")) return "No hay ningún cliente de correo electrónico instalado.";
        else if(langauge.equals("Italian")) return "Non ci sono client di posta elettronica installato.";
        else if(langauge.equals("French")) return "Aucun client de messagerie n'est installé.";
        else if(langauge.equals("German")) return "Es ist kein E-Mail-Client installiert.";
        else if(langauge.equals("Russian")) return "Там нет почтового клиента установлен.";
        else if(langauge.equals("Portuguese")) return "Não há nenhum cliente de e-mail instalado.";
        else if(langauge.equals("ChineseSimplify")) return "找不到任何电子邮件应用。无法发送反馈。";
        else if(langauge.equals("ChineseTraditional")) return "找不到任何電子郵件應用。無法發送反饋。";
        else if(langauge.equals("Japanese")) return "電子メールクライアントが見つかりませんでした。";
        else return "There are no email client installed.";
    }

    /**
     * Both Chinese branches end with the full-width stop "。", and Japanese also ends with "。".
     */
    public static String getString_FailedToOpenAppMarket(String langauge) {
        if(langauge.equals("Spanish")) return "Error al abrir el mercado de aplicaciones";
        else if(langauge.equals("Italian")) return "Errore apertura del mercato app";
        else if(langauge.equals("French")) return "Impossible d'ouvrir le marché des applications";
        else if(langauge.equals("German")) return "Der App-Markt konnte nicht geöffnet werden";
        else if(langauge.equals("Russian")) return "Не удалось открыть приложение рынок";
        else if(langauge.equals("Portuguese")) return "Falha ao abrir o mercado de aplicativos";
        else if(langauge.equals("ChineseSimplify")) return "无法打开应用市场。";
        else if(langauge.equals("ChineseTraditional")) return "無法打開應用市場。";
        else if(langauge.equals("Japanese")) return "アプリマーケットを開けませんでした。";
        else return "Failed to open app market.";
    }

    /**
     * Puts fileLocation into the message by concatenation. With "card.png", German gives
     * Erfolgreich in "card.png" exportiert, with the location before the verb, and Japanese gives
     * 「card.png」にエクスポートされました. A null location shows as "null".
     */
    public static String getString_SuccessfullyExportedTo(String langauge, String fileLocation) {
        // The Chinese branches put a full-width colon and an ASCII space before the quoted
        // location. The Japanese branch uses corner brackets instead of double quotes.
        if(langauge.equals("Spanish")) return "Exitosamente exportado a \"" + fileLocation + "\"";
        else if(langauge.equals("Italian")) return "Esportato con successo in \"" + fileLocation + "\"";
        else if(langauge.equals("French")) return "Exporté vers \"" + fileLocation + "\"";
        else if(langauge.equals("German")) return "Erfolgreich in \"" + fileLocation + "\" exportiert";
        else if(langauge.equals("Russian")) return "Успешно экспортируются в \"" + fileLocation + "\"";
        else if(langauge.equals("Portuguese")) return "Exportado com êxito para \"" + fileLocation + "\"";
        else if(langauge.equals("ChineseSimplify")) return "成功导出到文件位置： \"" + fileLocation + "\"";
        else if(langauge.equals("ChineseTraditional")) return "成功導出到文件位置： \"" + fileLocation + "\"";
        else if(langauge.equals("Japanese")) return "「" + fileLocation + "」にエクスポートされました";
        else return "Successfully exported to \""+fileLocation+"\"";
    }

    /**
     * Shares its second sentence with getString_FailedToShareContent for every key, so both
     * failures are reported as insufficient device memory.
     */
    public static String getString_ExportFailed(String langauge) {
        if(langauge.equals("Spanish")) return "Error de exportación. La memoria del dispositivo es insuficiente.";
        else if(langauge.equals("Italian")) return "Errore di esportazione. memoria del dispositivo insufficiente.";
        else if(langauge.equals("French")) return "Échec de l'exportation. La mémoire du périphérique est insuffisante.";
        else if(langauge.equals("German")) return "Export konnte nicht ausgeführt werden. Gerätespeicher unzureichend.";
        else if(langauge.equals("Russian")) return "Не удалось выполнить экспорт. Памяти устройства недостаточно.";
        else if(langauge.equals("Portuguese")) return "Falha na exportação. A memória do dispositivo é insuficiente.";
        else if(langauge.equals("ChineseSimplify")) return "导出失败。设备内存不足。";
        else if(langauge.equals("ChineseTraditional")) return "導出失敗。設備內存不足。";
        else if(langauge.equals("Japanese")) return "エクスポートに失敗しました。 デバイスのメモリが不足しています。";
        else return "Export failed. Device's memory insufficient.";
    }

    /**
     * The first sentence names the share failure, and the second sentence is the same memory
     * sentence that getString_ExportFailed returns for the same key.
     */
    public static String getString_FailedToShareContent(String langauge) {
        if(langauge.equals("Spanish")) return "No se pudo compartir contenido. La memoria del dispositivo es insuficiente.";
        else if(langauge.equals("Italian")) return "Errore nel condividere contenuti. memoria del dispositivo insufficiente.";
        else if(langauge.equals("French")) return "Échec du partage du contenu. La mémoire du périphérique est insuffisante.";
        else if(langauge.equals("German")) return "Inhalt konnte nicht freigegeben werden. Gerätespeicher unzureichend.";
        else if(langauge.equals("Russian")) return "Не удалось обмениваться контентом. памяти устройства недостаточно.";
        else if(langauge.equals("Portuguese")) return "Falha ao compartilhar conteúdo. A memória do dispositivo é insuficiente.";
        else if(langauge.equals("ChineseSimplify")) return "分享内容失败。设备内存不足。";
        else if(langauge.equals("ChineseTraditional")) return "分享內容失敗。設備內存不足。";
        else if(langauge.equals("Japanese")) return "コンテンツの共有に失敗しました。 デバイスのメモリが不足しています。";
        else return "Failed to share content. Device's memory insufficient.";
    }

    /**
     * Both Chinese texts use the polite 您 for "your", and the European texts use the matching
     * informal or formal possessive.
     */
    public static String getString_ContinueDesignYourCard(String langauge) {
        if(langauge.equals("Spanish")) return "Continúa diseñando tu carta";
        else if(langauge.equals("Italian")) return "Continua a progettare la tua carta";
        else if(langauge.equals("French")) return "Continuez à concevoir votre carte";
        else if(langauge.equals("German")) return "Gestalten Sie Ihre Karte weiter";
        else if(langauge.equals("Russian")) return "Продолжить разработку карты";
        else if(langauge.equals("Portuguese")) return "Continue projetando seu cartão";
        else if(langauge.equals("ChineseSimplify")) return "继续设计您的卡牌";
        else if(langauge.equals("ChineseTraditional")) return "繼續設計您的卡牌";
        else if(langauge.equals("Japanese")) return "あなたのカードをデザインし続ける";
        else return "Continue design your card";
    }

    /**
     * The Chinese texts invite the user to create their own cards, and the other keys speak of a
     * first card or first cards. Only the English fallback adds the tool's own name and ends with
     * "!!".
     */
    public static String getString_LetsCreateYourCards(String langauge) {
        if(langauge.equals("Spanish")) return "¡Hagamos sus primeras cartas de Clash Royale!";
        else if(langauge.equals("Italian")) return "Iniziare a creare la vostra prima carta di Clash Royale!";
        else if(langauge.equals("French")) return "Créons votre première carte de Clash Royale!";
        else if(langauge.equals("German")) return "Erstellen wir Ihre erste Clash Royale-Karte!";
        else if(langauge.equals("Russian")) return "Давайте создадим свой первый Clash Royale карты!";
        else if(langauge.equals("Portuguese")) return "Vamos criar o seu primeiro cartão Clash Royale!";
        else if(langauge.equals("ChineseSimplify")) return "现在就发挥您的创作力，创作属于您自己的皇室战争卡牌吧！";
        else if(langauge.equals("ChineseTraditional")) return "現在就發揮您的創作力，創作屬於您自己的皇室戰爭卡牌吧！";
        else if(langauge.equals("Japanese")) return "あなたの最初の「クラッシュ・ロワイヤル」カードを作ろう！";
        else return "Let's create your own Clash Royale cards with CR Card Creator!!";
    }

}
