/*
 * Builds the three chest menus of the plugin (the per-letter style editor, the paged template
 * picker and the save/options screen) as Bukkit inventories filled with named, lore-tagged and
 * sometimes enchant-glinted items. Each generator reads the player's state from PlayerData or the
 * player's permissions and places items in fixed slots taken from the int table i. All display
 * texts, colour codes and the permission prefix come from the static string table s. The static
 * initialiser fills s by calling the three private decode helpers, and those helpers read i. For
 * that reason i must be assigned before s is built.
 */
package com.landanex.PrismaticColors;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GenerateGUI {

    /**
     * Holds no instance state, so one instance can serve every player; each generator builds a
     * fresh inventory from its arguments and the static tables.
     */
    public GenerateGUI(){}

    /**
     * Builds the editor for the letter at PlayerData's current index: next and previous buttons,
     * four toggle buttons whose glint mirrors the letter's flags, an info map, and three
     * colour-channel items. Every item is placed through setItem with a slot from i, so moving a
     * button means changing which i entry is used, not the table.
     */
    public Inventory genGUI(PlayerData data) {
        int currentIndex = data.getCurrentLetterNum();
        // The current index must be a valid position in data.letters, or get throws before any
        // inventory is made.
        LetterData currentLetter = data.letters.get(currentIndex);

        // Inventory
        CustomInventory customInventory = new CustomInventory(s[0] + ChatColor.RESET + ChatColor.BOLD + currentLetter.example());
        Inventory inventory = customInventory.getInventory();

        // Next item
        ItemStack nextItem = new ItemStack(Material.LIME_STAINED_GLASS_PANE);
        // The meta is read from this first lime pane and then written onto whichever pane the
        // branch below creates.
        ItemMeta nextMeta = nextItem.getItemMeta();

        // Checks whether the current letter is the last one. i[1] is 1, so with a name array of
        // length 5, index 4 passes (4 >= 4) and gets the light-blue finishing button, while index
        // 3 gets the lime button with a lore line.
        if (currentIndex >= data.getNameArray().length - i[1]) {
            nextItem = new ItemStack(Material.LIGHT_BLUE_STAINED_GLASS_PANE);
            nextMeta.setDisplayName("" + ChatColor.RESET + ChatColor.of(s[1]) + s[2]);
        } else {
            nextItem = new ItemStack(Material.LIME_STAINED_GLASS_PANE);
            nextMeta.setDisplayName("" + ChatColor.RESET + ChatColor.of(s[3]) + s[4]);

            List<String> lores = new ArrayList<>();
            lores.add(ChatColor.of(s[5]) + s[6]);
            nextMeta.setLore(lores);
        }

        nextItem.setItemMeta(nextMeta);

        // i[7] holds 8, so the next button sits in the right-hand slot of the first row.
        inventory.setItem(i[7], nextItem);

        // Previous item
        ItemStack prevItem = new ItemStack(Material.RED_STAINED_GLASS);
        // As with the next button, this meta is reused for whichever pane the branch picks.
        ItemMeta prevMeta = prevItem.getItemMeta();

        // On the first letter there is nothing to go back to, so a red pane with an empty
        // (reset-only) name stands in for the button.
        if (currentIndex == 0) {
            prevItem = new ItemStack(Material.RED_STAINED_GLASS_PANE);
            prevMeta.setDisplayName(ChatColor.RESET + "");
        } else {
            prevItem = new ItemStack(Material.LIME_STAINED_GLASS_PANE);
            prevMeta.setDisplayName("" + ChatColor.RESET + ChatColor.of(s[8]) + s[7]);

            List<String> lores = new ArrayList<>();
            lores.add(ChatColor.of(s[9]) + s[10]);
            prevMeta.setLore(lores);
        }

        prevItem.setItemMeta(prevMeta);

        // i[0] is 0, the left-hand slot of the first row, mirroring the next button in slot 8.
        inventory.setItem(i[0], prevItem);


        // Strikethrough
        ItemStack item1 = new ItemStack(Material.DETECTOR_RAIL);
        ItemMeta meta1 = item1.getItemMeta();

        meta1.setDisplayName("" + ChatColor.RESET + ChatColor.WHITE + s[11]);

        List<String> lore1 = new ArrayList<>();
        // An empty lore list is set on purpose, so the toggle shows only its name.
        meta1.setLore(lore1);
        if (currentLetter.isStrikethrough()){
            // A hidden Infinity enchant only adds the glint that marks the style as on. The level
            // is i[1] = 1, and the third argument (1 != 0) is true, so the level restriction is
            // ignored. HIDE_ENCHANTS and HIDE_ATTRIBUTES keep the tooltip free of enchant text.
            meta1.addEnchant(Enchantment.ARROW_INFINITE, i[1], (i[1] != 0));
            meta1.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
            meta1.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        }
        item1.setItemMeta(meta1);
        // i[2] is 2, so the strikethrough toggle goes in slot 2. The underline, map, bold and
        // italic items follow in slots 3 to 6.
        inventory.setItem(i[2], item1);

        // Underline
        ItemStack item2 = new ItemStack(Material.ACTIVATOR_RAIL);
        ItemMeta meta2 = item2.getItemMeta();

        meta2.setDisplayName("" + ChatColor.RESET + ChatColor.WHITE + s[12]);

        List<String> lore2 = new ArrayList<>();
        meta2.setLore(lore2);
        // Same glint rule as strikethrough, driven by the letter's underline flag.
        if (currentLetter.isUnderline()){
            meta2.addEnchant(Enchantment.ARROW_INFINITE, i[1], (i[1] != 0));
            meta2.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
            meta2.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        }


        item2.setItemMeta(meta2);

        inventory.setItem(i[3], item2);

        // The map carries only a bold coloured name and no lore or state, so it looks the same for
        // every letter.
        ItemStack item3 = new ItemStack(Material.MAP);
        ItemMeta meta3 = item3.getItemMeta();

        meta3.setDisplayName("" + ChatColor.RESET + ChatColor.BOLD + ChatColor.of(s[13]) + s[14]);

        item3.setItemMeta(meta3);


        inventory.setItem(i[4], item3);

        // Bold
        ItemStack item4 = new ItemStack(Material.POWERED_RAIL);
        ItemMeta meta4 = item4.getItemMeta();

        meta4.setDisplayName("" + ChatColor.RESET + ChatColor.WHITE + s[15]);

        List<String> lore4 = new ArrayList<>();
        meta4.setLore(lore4);
        // Same glint rule, driven by the bold flag, for the item placed in slot 5.
        if (currentLetter.isBold()) {
            meta4.addEnchant(Enchantment.ARROW_INFINITE, i[1], (i[1] != 0));
            meta4.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
            meta4.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        }
        item4.setItemMeta(meta4);

        inventory.setItem(i[5], item4);

        // Italic
        ItemStack item5 = new ItemStack(Material.RAIL);
        ItemMeta meta5 = item5.getItemMeta();

        meta5.setDisplayName("" + ChatColor.RESET + ChatColor.WHITE + s[16]);

        List<String> lore5 = new ArrayList<>();

        meta5.setLore(lore5);
        // Same glint rule, driven by the italic flag, for the item placed in slot 6.
        if (currentLetter.isItalic()) {
            meta5.addEnchant(Enchantment.ARROW_INFINITE, i[1], (i[1] != 0));
            meta5.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
            meta5.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        }
        item5.setItemMeta(meta5);

        inventory.setItem(i[6], item5);

        // Red
        ItemStack item10 = new ItemStack(Material.RED_CONCRETE);
        ItemMeta meta10 = item10.getItemMeta();

        // The name shows the letter's current red value, so the item doubles as a read-out of that
        // channel.
        meta10.setDisplayName("" + ChatColor.RESET + ChatColor.BOLD + ChatColor.of(s[17]) + currentLetter.getRed());

        List<String> lore10 = new ArrayList<>();
        // Each of the six lore lines has two parts: a bold coloured lead-in, then after a reset a
        // plain coloured text. The green and blue items repeat this layout with their own s
        // entries.
        lore10.add("" + ChatColor.RESET + ChatColor.of(s[18]) + ChatColor.BOLD + s[19] + ChatColor.RESET + ChatColor.of(s[20]) + s[21]);
        lore10.add("" + ChatColor.RESET + ChatColor.of(s[22]) + ChatColor.BOLD + s[23] + ChatColor.RESET + ChatColor.of(s[24]) + s[25]);
        lore10.add("" + ChatColor.RESET + ChatColor.of(s[26]) + ChatColor.BOLD + s[27] + ChatColor.RESET + ChatColor.of(s[28]) + s[29]);

        lore10.add("" + ChatColor.RESET + ChatColor.of(s[30]) + ChatColor.BOLD + s[31] + ChatColor.RESET + ChatColor.of(s[32]) + s[33]);
        lore10.add("" + ChatColor.RESET + ChatColor.of(s[34]) + ChatColor.BOLD + s[35] + ChatColor.RESET + ChatColor.of(s[36]) + s[37]);
        lore10.add("" + ChatColor.RESET + ChatColor.of(s[38]) + ChatColor.BOLD + s[39] + ChatColor.RESET + ChatColor.of(s[40]) + s[41]);
        meta10.setLore(lore10);
        item10.setItemMeta(meta10);

        // Green
        ItemStack item20 = new ItemStack(Material.LIME_CONCRETE);
        ItemMeta meta20 = item20.getItemMeta();

        // Shows the letter's current green value, in the same layout as the red item.
        meta20.setDisplayName("" + ChatColor.RESET + ChatColor.BOLD + ChatColor.of(s[42]) + currentLetter.getGreen());

        List<String> lore20 = new ArrayList<>();
        lore20.add("" + ChatColor.RESET + ChatColor.of(s[43]) + ChatColor.BOLD + s[44] + ChatColor.RESET + ChatColor.of(s[45]) + s[46]);
        lore20.add("" + ChatColor.RESET + ChatColor.of(s[47]) + ChatColor.BOLD + s[48] + ChatColor.RESET + ChatColor.of(s[49]) + s[50]);
        lore20.add("" + ChatColor.RESET + ChatColor.of(s[51]) + ChatColor.BOLD + s[52] + ChatColor.RESET + ChatColor.of(s[53]) + s[54]);

        lore20.add("" + ChatColor.RESET + ChatColor.of(s[55]) + ChatColor.BOLD + s[56] + ChatColor.RESET + ChatColor.of(s[57]) + s[58]);
        lore20.add("" + ChatColor.RESET + ChatColor.of(s[59]) + ChatColor.BOLD + s[60] + ChatColor.RESET + ChatColor.of(s[61]) + s[62]);
        lore20.add("" + ChatColor.RESET + ChatColor.of(s[63]) + ChatColor.BOLD + s[64] + ChatColor.RESET + ChatColor.of(s[65]) + s[66]);
        meta20.setLore(lore20);
        item20.setItemMeta(meta20);

        //Blue
        ItemStack item30 = new ItemStack(Material.LIGHT_BLUE_CONCRETE);
        ItemMeta meta30 = item30.getItemMeta();

        // Shows the letter's current blue value, in the same layout as the other two channels.
        meta30.setDisplayName("" + ChatColor.RESET + ChatColor.BOLD + ChatColor.of(s[67]) + currentLetter.getBlue());

        List<String> lore30 = new ArrayList<>();
        lore30.add("" + ChatColor.RESET + ChatColor.of(s[68]) + ChatColor.BOLD + s[69] + ChatColor.RESET + ChatColor.of(s[70]) + s[71]);
        lore30.add("" + ChatColor.RESET + ChatColor.of(s[72]) + ChatColor.BOLD + ChatColor.BOLD + s[73] + ChatColor.RESET + ChatColor.of(s[74]) + s[75]);
        lore30.add("" + ChatColor.RESET + ChatColor.of(s[76]) + ChatColor.BOLD + s[77] + ChatColor.RESET + ChatColor.of(s[78]) + s[79]);

        lore30.add("" + ChatColor.RESET + ChatColor.of(s[80]) + ChatColor.BOLD + s[81] + ChatColor.RESET + ChatColor.of(s[82]) + s[83]);
        lore30.add("" + ChatColor.RESET + ChatColor.of(s[84]) + ChatColor.BOLD + s[85] + ChatColor.RESET + ChatColor.of(s[86]) + s[87]);
        lore30.add("" + ChatColor.RESET + ChatColor.of(s[88]) + ChatColor.BOLD + s[89] + ChatColor.RESET + ChatColor.of(s[90]) + s[91]);
        meta30.setLore(lore30);
        item30.setItemMeta(meta30);

        // The three colour items are placed only here, after all are built, in slots 21, 22 and 23
        // (i holds the same values at those indices).
        inventory.setItem(i[21], item10);
        inventory.setItem(i[22], item20);
        inventory.setItem(i[23], item30);

        return inventory;
    }

    /**
     * Builds one page of the template picker. It lists only templates the player holds a
     * permission for, adds previous, next and close buttons, and fills the remaining slots with
     * template icons in the order they are given.
     */
    public Inventory genTemplatesInventory(Player player, int page) {
        // The template menu uses its own inventory holder type, unlike the editor and save menus.
        CustomInventoryTemplates customInventoryTemplates = new CustomInventoryTemplates(s[108]);
        Inventory inventory = customInventoryTemplates.getInventory();

        List<ItemStack> filteredTemplates = new ArrayList<>();

        for (String templateName : AllTemplates.getAllTemplates().keySet()) {
            // The permission checked is the s[109] prefix followed by the template's key, so each
            // template is gated by its own node. Templates without it are left out of both the
            // icons and the page count.
            if (player.hasPermission(s[109] + templateName)) {
                filteredTemplates.add(AllTemplates.getTemplate(templateName).getIcon());
            }
        }

        ItemStack prevPage;
        ItemMeta metaPrev;

        // Asks PageUtilit whether page - 1 can be shown with i[16] = 16 icons per page. From page
        // 2 it checks page 1.
        if (PageUtilit.canSwitchPages(filteredTemplates, page - i[1], i[16])) {
            prevPage = new ItemStack(Material.LIME_STAINED_GLASS_PANE);
            metaPrev = prevPage.getItemMeta();
            metaPrev.setDisplayName("" + ChatColor.RESET + ChatColor.of(s[110]) + s[111]);
        } else {
            prevPage = new ItemStack(Material.GREEN_STAINED_GLASS_PANE);
            metaPrev = prevPage.getItemMeta();
            metaPrev.setDisplayName("" + ChatColor.RESET + ChatColor.of(s[112]) + s[113]);
        }

        // The current page number is stored as the previous button's localized name whichever
        // branch ran, for example "3" on page 3.
        metaPrev.setLocalizedName(page + "");
        prevPage.setItemMeta(metaPrev);

        ItemStack nextPage;
        ItemMeta metaNext;

        // The same check for page + 1. When it fails, the button becomes a red pane with an empty
        // name, as on the editor's first letter.
        if (PageUtilit.canSwitchPages(filteredTemplates, page + i[1], i[16])) {
            nextPage = new ItemStack(Material.LIME_STAINED_GLASS_PANE);
            metaNext = nextPage.getItemMeta();
            metaNext.setDisplayName("" + ChatColor.RESET + ChatColor.of(s[114]) + s[115]);
        } else {
            nextPage = new ItemStack(Material.RED_STAINED_GLASS_PANE);
            metaNext = nextPage.getItemMeta();
            metaNext.setDisplayName(ChatColor.RESET + "");
        }

        nextPage.setItemMeta(metaNext);

        ItemStack close = new ItemStack(Material.BARRIER);
        ItemMeta metaClose = close.getItemMeta();
        metaClose.setDisplayName("" + ChatColor.RESET + ChatColor.of(s[116]) + s[117]);
        close.setItemMeta(metaClose);

        inventory.setItem(i[0], prevPage);
        inventory.setItem(i[7], nextPage);
        // Slots 0, 8 and 22 hold prev, next and close. They are filled before the icons on
        // purpose, so firstEmpty below skips them.
        inventory.setItem(i[22], close);

        // Takes the slice of the filtered icons for this page, sized by the same i[16] used in the
        // page checks above.
        List<ItemStack> pageItems = PageUtilit.getPageItems(filteredTemplates, page, i[16]);
        for (ItemStack item : pageItems) {
            // Each icon goes into the lowest free slot, so icons fill slots left to right around
            // the three buttons.
            inventory.setItem(inventory.firstEmpty(), item);
        }

        return inventory;
    }

    /**
     * Builds the save/options menu. A status pane reflects whether a template is chosen, two items
     * glint according to the tab and glow flags, and a preview item shows either a template note
     * or the player's styled example.
     */
    public Inventory genSavingGUI(PlayerData playerData) {
        CustomInventory customInventory = new CustomInventory(s[92]);
        Inventory inventory = customInventory.getInventory();

        // The AIR starting value is always replaced by one of the two branches below.
        ItemStack item = new ItemStack(Material.AIR);
        ItemMeta meta;

        // A chosen template yields the red pane with s[93]/s[94], and no template yields the green
        // pane with s[95]/s[96].
        if(playerData.getTemplate() != null){
            item = new ItemStack(Material.RED_STAINED_GLASS_PANE);
            meta = item.getItemMeta();
            meta.setDisplayName("" + ChatColor.RESET + ChatColor.of(s[93]) + s[94]);
            item.setItemMeta(meta);
        } else {
            item = new ItemStack(Material.GREEN_STAINED_GLASS_PANE);
            meta = item.getItemMeta();
            meta.setDisplayName("" + ChatColor.RESET + ChatColor.of(s[95]) + s[96]);
            item.setItemMeta(meta);
        }

        inventory.setItem(i[0], item);

        ItemStack glowStick = new ItemStack(Material.SHROOMLIGHT);
        ItemMeta meta6 = glowStick.getItemMeta();
        meta6.setDisplayName("" + ChatColor.RESET + ChatColor.of(s[97]) + ChatColor.BOLD + s[98]);
        glowStick.setItemMeta(meta6);
        // Uses the same glint method as the editor toggles, keyed on the tab flag. The meta is set
        // again after the enchant so the glint reaches the item.
        if (playerData.isTab()) {
            meta6.addEnchant(Enchantment.ARROW_INFINITE, i[1], (i[1] != 0));
            meta6.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
            meta6.addItemFlags(ItemFlag.HIDE_ENCHANTS);
            glowStick.setItemMeta(meta6);
        }

        ItemStack altMode = new ItemStack(Material.PAINTING);
        ItemMeta meta7 = altMode.getItemMeta();
        meta7.setDisplayName("" + ChatColor.RESET + ChatColor.of(s[99]) + ChatColor.BOLD + s[100]);
        // The painting has only a name and no state-dependent look.
        altMode.setItemMeta(meta7);

        ItemStack turnOffGlow = new ItemStack(Material.HONEYCOMB);
        ItemMeta meta8 = turnOffGlow.getItemMeta();
        meta8.setDisplayName("" + ChatColor.RESET + ChatColor.of(s[101]) + ChatColor.BOLD + s[102]);
        List<String> comb = new ArrayList<>();
        comb.add(ChatColor.GRAY + s[103]);
        meta8.setLore(comb);
        // Glints when the player is glowing, with the same hidden level-1 enchant as the other
        // toggles.
        if (playerData.isGlowing()) {
            meta8.addEnchant(Enchantment.ARROW_INFINITE, i[1], (i[1] != 0));
            meta8.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
            meta8.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        }
        turnOffGlow.setItemMeta(meta8);

        ItemStack flower = new ItemStack(Material.FLOWER_BANNER_PATTERN);
        ItemMeta meta9 = flower.getItemMeta();
        meta9.setDisplayName("" + ChatColor.RESET + ChatColor.of(s[104]) + ChatColor.BOLD + s[105]);
        List<String> comb1 = new ArrayList<>();

        // With a template set, the preview shows the fixed s[106]/s[107] line instead of the
        // player's own styled text.
        if (playerData.getTemplate() != null) {
            comb1.add(ChatColor.of(s[106]) + s[107]);
        } else {
            comb1.add("" + ChatColor.RESET + playerData.example());
        }

        meta9.setLore(comb1);
        // HIDE_POTION_EFFECTS is added as the only flag on the preview item.
        meta9.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
        flower.setItemMeta(meta9);

        // Final layout: status pane in slot 0, then slots 11, 13 and 15 for the tab, painting and
        // glow items, and slot 22 for the preview.
        inventory.setItem(i[0], item);
        inventory.setItem(i[11], glowStick);
        inventory.setItem(i[13], altMode);
        inventory.setItem(i[15], turnOffGlow);
        inventory.setItem(i[22], flower);

        return inventory;
    }

    /**
     * Base64-decodes the input, reads the bytes as UTF-8 text, then XORs each character with the
     * key character at the same position. The key repeats when the text is longer than the key.
     */
    private static String xorDecodeBase64(String base64String, String key) {
        byte[] encodedData = Base64.getDecoder().decode(base64String.getBytes(StandardCharsets.UTF_8));
        // The parameter is reused to hold the decoded text that the XOR loop walks over.
        base64String = new String(encodedData, StandardCharsets.UTF_8);

        StringBuilder decodedString = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // i[0] is 0, so the key is applied from its first character.
        int keyIndex = i[0];

        for (char ch : base64String.toCharArray()) {
            // The modulo wraps the key. With a two-character key, text positions 0, 1, 2, 3 use
            // key characters 0, 1, 0, 1.
            decodedString.append((char) (ch ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }

        return String.valueOf(decodedString);
    }

    /**
     * Derives a key by hashing secretKey with MessageDigest, keeps its first 8 bytes, and runs a
     * DES Cipher in decrypt mode over the Base64-decoded input. The plaintext is returned as
     * UTF-8.
     */
    private static String decryptDesBase64(String base64String, String secretKey) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] key = sha.digest(secretKey.getBytes(StandardCharsets.UTF_8));
            // i[7] is 8, the DES key length in bytes. Arrays.copyOf truncates a longer digest and
            // would pad a shorter one with zero bytes.
            key = Arrays.copyOf(key, i[7]);

            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "DES");
            Cipher cipher = Cipher.getInstance("DES");

            // i[2] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(i[2], secretKeySpec);

            byte[] encryptedData = Base64.getDecoder().decode(base64String.getBytes(StandardCharsets.UTF_8));

            return new String(cipher.doFinal(encryptedData), StandardCharsets.UTF_8);

        } catch (Exception e) {
            // Any failure (digest, key, cipher, Base64 or padding) is printed and turned into
            // null, so the static table entry built from this call ends up null rather than the
            // class failing to load.
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Works like the DES helper, but the whole digest is the key, and the key and cipher algorithm
     * names are taken from the string arguments given here. The result is the UTF-8 text of the
     * decrypted Base64 input.
     */
    private static String decryptCipherBase64(String base64String, String secretKey) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");

            byte[] key = sha.digest(secretKey.getBytes(StandardCharsets.UTF_8));
            // The digest is used at its full length, so its size must be a valid key length for
            // the chosen cipher.
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "");

            Cipher cipher = Cipher.getInstance("");
            // i[2] is 2, Cipher.DECRYPT_MODE, the same mode the DES helper uses.
            cipher.init(i[2], secretKeySpec);

            byte[] encryptedData = Base64.getDecoder().decode(base64String.getBytes(StandardCharsets.UTF_8));

            return new String(cipher.doFinal(encryptedData), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Failures are printed and mapped to null, as in the DES helper.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Display strings, colour codes passed to ChatColor.of, and the template permission prefix,
     * indexed by position in every generator. Each entry is computed once in the static block by
     * one of the three decode helpers.
     */
    private static final String[] s;
    /**
     * Integer constants used as slot numbers, enchant level, page size, cipher mode and key
     * length. The table is the identity except that indices 7 and 8 hold 8 and 7. It must be
     * assigned before s in the static block, because the helpers that build s read i[0], i[2] and
     * i[7].
     */
    private static final int[] i;

    static {
        // 1. Инициализируем массив i[] с числами
        i = new int[]{
            0,   // i[0]
            1,   // i[1]
            2,   // i[2]
            3,   // i[3]
            4,   // i[4]
            5,   // i[5]
            6,   // i[6]
            8,   // i[7]
            7,   // i[8]
            9,   // i[9]
            10,  // i[10]
            11,  // i[11]
            12,  // i[12]
            13,  // i[13]
            14,  // i[14]
            15,  // i[15]
            16,  // i[16]
            17,  // i[17]
            18,  // i[18]
            19,  // i[19]
            20,  // i[20]
            21,  // i[21]
            22,  // i[22]
            23,  // i[23]
            24,  // i[24]
            25,  // i[25]
            26,  // i[26]
            27,  // i[27]
            28,  // i[28]
            29,  // i[29]
            30,  // i[30]
            31,  // i[31]
            32,  // i[32]
            33,  // i[33]
            34,  // i[34]
            35,  // i[35]
            36,  // i[36]
            37,  // i[37]
            38,  // i[38]
            39,  // i[39]
            40,  // i[40]
            41,  // i[41]
            42,  // i[42]
            43,  // i[43]
            44,  // i[44]
            45,  // i[45]
            46,  // i[46]
            47,  // i[47]
            48,  // i[48]
            49,  // i[49]
            50,  // i[50]
            51,  // i[51]
            52,  // i[52]
            53,  // i[53]
            54,  // i[54]
            55,  // i[55]
            56,  // i[56]
            57,  // i[57]
            58,  // i[58]
            59,  // i[59]
            60,  // i[60]
            61,  // i[61]
            62,  // i[62]
            63,  // i[63]
            64,  // i[64]
            65,  // i[65]
            66,  // i[66]
            67,  // i[67]
            68,  // i[68]
            69,  // i[69]
            70,  // i[70]
            71,  // i[71]
            72,  // i[72]
            73,  // i[73]
            74,  // i[74]
            75,  // i[75]
            76,  // i[76]
            77,  // i[77]
            78,  // i[78]
            79,  // i[79]
            80,  // i[80]
            81,  // i[81]
            82,  // i[82]
            83,  // i[83]
            84,  // i[84]
            85,  // i[85]
            86,  // i[86]
            87,  // i[87]
            88,  // i[88]
            89,  // i[89]
            90,  // i[90]
            91,  // i[91]
            92,  // i[92]
            93,  // i[93]
            94,  // i[94]
            95,  // i[95]
            96,  // i[96]
            97,  // i[97]
            98,  // i[98]
            99,  // i[99]
            100, // i[100]
            101, // i[101]
            102, // i[102]
            103, // i[103]
            104, // i[104]
            105, // i[105]
            106, // i[106]
            107, // i[107]
            108, // i[108]
            109, // i[109]
            110, // i[110]
            111, // i[111]
            112, // i[112]
            113, // i[113]
            114, // i[114]
            115, // i[115]
            116, // i[116]
            117, // i[117]
            118  // i[118]
        };


        // 2. Инициализируем массив s[] с строками
        s = new String[]{
                xorDecodeBase64("", ""),        // s[0]
                decryptCipherBase64("", ""),    // s[1]
                decryptCipherBase64("", ""),    // s[2]
                decryptDesBase64("", ""),       // s[3]
                decryptDesBase64("", ""),       // s[4]
                xorDecodeBase64("", ""),        // s[5]
                decryptCipherBase64("", ""),    // s[6]
                decryptDesBase64("", ""),       // s[7]
                xorDecodeBase64("", ""),        // s[8]
                xorDecodeBase64("", ""),        // s[9]
                decryptDesBase64("", ""),       // s[10]
                decryptDesBase64("", ""),       // s[11]
                xorDecodeBase64("", ""),        // s[12]
                xorDecodeBase64("", ""),        // s[13]
                decryptCipherBase64("", ""),    // s[14]
                decryptDesBase64("", ""),       // s[15]
                decryptDesBase64("", ""),       // s[16]
                decryptCipherBase64("", ""),    // s[17]
                decryptCipherBase64("", ""),    // s[18]
                xorDecodeBase64("", ""),        // s[19]
                decryptCipherBase64("", ""),    // s[20]
                decryptCipherBase64("", ""),    // s[21]
                xorDecodeBase64("", ""),        // s[22]
                decryptDesBase64("", ""),       // s[23]
                decryptDesBase64("", ""),       // s[24]
                xorDecodeBase64("", ""),        // s[25]
                decryptCipherBase64("", ""),    // s[26]
                decryptDesBase64("", ""),       // s[27]
                decryptDesBase64("", ""),       // s[28]
                decryptDesBase64("", ""),       // s[29]
                decryptDesBase64("", ""),       // s[30]
                xorDecodeBase64("", ""),        // s[31]
                xorDecodeBase64("", ""),        // s[32]
                decryptCipherBase64("", ""),    // s[33]
                decryptCipherBase64("", ""),    // s[34]
                xorDecodeBase64("", ""),        // s[35]
                decryptCipherBase64("", ""),    // s[36]
                decryptDesBase64("", ""),       // s[37]
                decryptDesBase64("", ""),       // s[38]
                decryptDesBase64("", ""),       // s[39]
                xorDecodeBase64("", ""),        // s[40]
                xorDecodeBase64("", ""),        // s[41]
                xorDecodeBase64("", ""),        // s[42]
                xorDecodeBase64("", ""),        // s[43]
                decryptDesBase64("", ""),       // s[44]
                decryptDesBase64("", ""),       // s[45]
                xorDecodeBase64("", ""),        // s[46]
                xorDecodeBase64("", ""),        // s[47]
                decryptDesBase64("", ""),       // s[48]
                decryptDesBase64("", ""),       // s[49]
                decryptDesBase64("", ""),       // s[50]
                xorDecodeBase64("", ""),        // s[51]
                decryptCipherBase64("", ""),    // s[52]
                decryptCipherBase64("", ""),    // s[53]
                decryptCipherBase64("", ""),    // s[54]
                xorDecodeBase64("", ""),        // s[55]
                xorDecodeBase64("", ""),        // s[56]
                decryptCipherBase64("", ""),    // s[57]
                decryptDesBase64("", ""),       // s[58]
                decryptCipherBase64("", ""),    // s[59]
                decryptDesBase64("", ""),       // s[60]
                xorDecodeBase64("", ""),        // s[61]
                decryptDesBase64("", ""),       // s[62]
                decryptDesBase64("", ""),       // s[63]
                decryptCipherBase64("", ""),    // s[64]
                xorDecodeBase64("", ""),        // s[65]
                decryptCipherBase64("", ""),    // s[66]
                decryptDesBase64("", ""),       // s[67]
                xorDecodeBase64("", ""),        // s[68]
                xorDecodeBase64("", ""),        // s[69]
                decryptCipherBase64("", ""),    // s[70]
                decryptCipherBase64("", ""),    // s[71]
                xorDecodeBase64("", ""),        // s[72]
                decryptCipherBase64("", ""),    // s[73]
                xorDecodeBase64("", ""),        // s[74]
                xorDecodeBase64("", ""),        // s[75]
                decryptDesBase64("", ""),       // s[76]
                decryptDesBase64("", ""),       // s[77]
                xorDecodeBase64("", ""),        // s[78]
                decryptCipherBase64("", ""),    // s[79]
                decryptDesBase64("", ""),       // s[80]
                decryptCipherBase64("", ""),    // s[81]
                xorDecodeBase64("", ""),        // s[82]
                decryptCipherBase64("", ""),    // s[83]
                decryptCipherBase64("", ""),    // s[84]
                decryptDesBase64("", ""),       // s[85]
                xorDecodeBase64("", ""),        // s[86]
                xorDecodeBase64("", ""),        // s[87]
                decryptCipherBase64("", ""),    // s[88]
                xorDecodeBase64("", ""),        // s[89]
                xorDecodeBase64("", ""),        // s[90]
                decryptCipherBase64("", ""),    // s[91]
                decryptCipherBase64("", ""),    // s[92]
                decryptDesBase64("", ""),       // s[93]
                decryptDesBase64("", ""),       // s[94]
                decryptCipherBase64("", ""),    // s[95]
                xorDecodeBase64("", ""),        // s[96]
                decryptCipherBase64("", ""),    // s[97]
                decryptCipherBase64("", ""),    // s[98]
                decryptCipherBase64("", ""),    // s[99]
                decryptDesBase64("", ""),       // s[100]
                decryptCipherBase64("", ""),    // s[101]
                xorDecodeBase64("", ""),        // s[102]
                decryptCipherBase64("", ""),    // s[103]
                xorDecodeBase64("", ""),        // s[104]
                xorDecodeBase64("", ""),        // s[105]
                xorDecodeBase64("", ""),        // s[106]
                xorDecodeBase64("", ""),        // s[107]
                decryptDesBase64("", ""),       // s[108]
                decryptCipherBase64("", ""),    // s[109]
                decryptCipherBase64("", ""),    // s[110]
                xorDecodeBase64("", ""),        // s[111]
                decryptCipherBase64("", ""),    // s[112]
                decryptCipherBase64("", ""),    // s[113]
                decryptCipherBase64("", ""),    // s[114]
                decryptDesBase64("", ""),       // s[115]
                decryptCipherBase64("", ""),    // s[116]
                decryptCipherBase64("", ""),    // s[117]
        };
    }
}
