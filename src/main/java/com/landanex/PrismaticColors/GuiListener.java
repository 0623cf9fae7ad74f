/*
 * Handles inventory clicks for three menus that edit a player's per-letter name colours: a letter
 * editor, a saving/options menu and a paged template picker. All three work on the PlayerData kept
 * in AllPlayers' temporary store. Each handler returns early unless the top inventory's holder has
 * the expected type and the clicker is a Player. It then matches the raw slot and the clicked
 * material to an action, changes PlayerData or LetterData, and rebuilds the menu through a new
 * GenerateGUI so the new state is shown. Sounds, messages and permission names come from the
 * strings table, which the static initializer fills once; slots and amounts come from values.
 * lettersGUI and saveGUI both receive every click on a CustomInventory and tell their buttons
 * apart by slot and material.
 */
package com.landanex.PrismaticColors;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GuiListener implements Listener
{
    // Message, sound and permission texts, looked up through the values table
    private static String[] strings;
    // Slot numbers, amounts and indices into strings
    private static int[] values;

    static {
        // values must be filled first, because everything after it reads from values: the size of
        // strings, every strings index, and decryptDes's key length (values[0] = 8) and cipher
        // mode (values[3] = 2).
        values = new int[77];
        values[0] = 8;
        values[1] = 1;
        values[2] = 0;
        values[3] = 2;
        values[4] = 3;
        values[5] = 4;
        values[6] = 5;
        values[7] = 6;
        values[8] = 7;
        values[9] = 9;
        values[10] = 10;
        values[11] = 11;
        values[12] = 12;
        values[13] = 13;
        values[14] = 14;
        values[15] = 15;
        values[16] = 16;
        values[17] = 17;
        values[18] = 18;
        values[19] = 19;
        values[20] = 20;
        values[21] = 21;
        values[22] = 22;
        values[23] = 23;
        values[24] = 24;
        values[25] = 25;
        values[26] = 26;
        values[27] = 27;
        values[28] = 28;
        values[29] = 29;
        values[30] = 30;
        values[31] = 31;
        values[32] = 32;
        values[33] = 33;
        values[34] = 34;
        values[35] = 35;
        values[36] = 36;
        values[37] = 37;
        values[38] = 38;
        values[39] = 39;
        values[40] = 40;
        values[41] = 41;
        values[42] = 42;
        // values[43], values[47] and values[51] hold -10, -1 and 255. They are used as amounts
        // rather than as strings indices, which is why the fill below skips those three entries.
        values[43] = -10;
        values[44] = 43;
        values[45] = 44;
        values[46] = 45;
        values[47] = -1;
        values[48] = 46;
        values[49] = 47;
        values[50] = 48;
        values[51] = 255;
        values[52] = 49;
        values[53] = 50;
        values[54] = 51;
        values[55] = 52;
        values[56] = 53;
        values[57] = 54;
        values[58] = 55;
        values[59] = 56;
        values[60] = 57;
        values[61] = 58;
        values[62] = 59;
        values[63] = 60;
        values[64] = 61;
        values[65] = 62;
        values[66] = 63;
        values[67] = 64;
        values[68] = 65;
        values[69] = 66;
        values[70] = 67;
        values[71] = 68;
        values[72] = 69;
        values[73] = 70;
        values[74] = 71;
        values[75] = 72;
        values[76] = 73;

        // values[76] is 73, so strings has slots 0..72. The statements below map values[0..42],
        // [44..46], [48..50] and [52..75] onto exactly those 73 indices, each once, so entries are
        // set by position through values rather than in order. For example, values[0] = 8 fills
        // strings[8] between strings[7] and strings[9].
        strings = new String[values[76]];
        // A helper that fails returns null, and that null is stored in the table as it is.
        strings[values[2]] = decryptDes("", "");
        strings[values[1]] = decryptDes("", "");
        strings[values[3]] = decryptCipher("", "");
        strings[values[4]] = xorDecode("", "");
        strings[values[5]] = decryptDes("", "");
        strings[values[6]] = decryptCipher("", "");
        strings[values[7]] = decryptCipher("", "");
        strings[values[8]] = decryptDes("", "");
        strings[values[0]] = decryptDes("", "");
        strings[values[9]] = decryptDes("", "");
        strings[values[10]] = decryptDes("", "");
        strings[values[11]] = decryptCipher("", "");
        strings[values[12]] = decryptDes("", "");
        strings[values[13]] = xorDecode("", "");
        strings[values[14]] = decryptDes("", "");
        strings[values[15]] = decryptCipher("", "");
        strings[values[16]] = decryptCipher("", "");
        strings[values[17]] = decryptDes("", "");
        strings[values[18]] = xorDecode("", "");
        strings[values[19]] = decryptCipher("", "");
        strings[values[20]] = decryptCipher("", "");
        strings[values[21]] = decryptCipher("", "");
        strings[values[22]] = xorDecode("", "");
        strings[values[23]] = xorDecode("", "");
        strings[values[24]] = xorDecode("", "");
        strings[values[25]] = decryptCipher("", "");
        strings[values[26]] = decryptDes("", "");
        strings[values[27]] = decryptDes("", "");
        strings[values[28]] = decryptDes("", "");
        strings[values[29]] = decryptCipher("", "");
        strings[values[30]] = decryptCipher("", "");
        strings[values[31]] = decryptCipher("", "");
        strings[values[32]] = xorDecode("", "");
        strings[values[33]] = decryptCipher("", "");
        strings[values[34]] = xorDecode("", "");
        strings[values[35]] = decryptCipher("", "");
        strings[values[36]] = decryptCipher("", "");
        strings[values[37]] = decryptDes("", "");
        strings[values[38]] = xorDecode("", "");
        strings[values[39]] = decryptDes("", "");
        strings[values[40]] = decryptDes("", "");
        strings[values[41]] = decryptCipher("", "");
        strings[values[42]] = decryptCipher("", "");
        strings[values[44]] = xorDecode("", "");
        strings[values[45]] = xorDecode("", "");
        strings[values[46]] = decryptDes("", "");
        strings[values[48]] = decryptDes("", "");
        strings[values[49]] = decryptCipher("", "");
        strings[values[50]] = xorDecode("", "");
        strings[values[52]] = decryptDes("", "");
        strings[values[53]] = xorDecode("", "");
        strings[values[54]] = decryptDes("", "");
        strings[values[55]] = xorDecode("", "");
        strings[values[56]] = decryptCipher("", "");
        strings[values[57]] = decryptCipher("", "");
        strings[values[58]] = decryptDes("", "");
        strings[values[59]] = xorDecode("", "");
        strings[values[60]] = xorDecode("", "");
        strings[values[61]] = decryptDes("", "");
        strings[values[62]] = xorDecode("", "");
        strings[values[63]] = decryptCipher("", "");
        strings[values[64]] = decryptCipher("", "");
        strings[values[65]] = decryptCipher("", "");
        strings[values[66]] = decryptCipher("", "");
        strings[values[67]] = decryptCipher("", "");
        strings[values[68]] = decryptCipher("", "");
        strings[values[69]] = decryptCipher("", "");
        strings[values[70]] = decryptCipher("", "");
        strings[values[71]] = xorDecode("", "");
        strings[values[72]] = xorDecode("", "");
        strings[values[73]] = decryptDes("", "");
        strings[values[74]] = xorDecode("", "");
        strings[values[75]] = decryptDes("", "");
    }

    /**
     * Derives the key by hashing key's UTF-8 bytes with MessageDigest and keeping the first
     * values[0] = 8 bytes, the length a DES key takes. It then Base64-decodes incomingString,
     * decrypts it and reads the result as UTF-8. Any exception along the way is printed and turned
     * into a null return.
     */
    private static String decryptDes(String incomingString, String key) {
        try {
            // Arrays.copyOf cuts a longer digest down to 8 bytes and pads a shorter one with
            // zeros.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), values[0]),
                "DES");

            Cipher cipher = Cipher.getInstance("DES");
            // values[3] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(values[3], keySpec);

            byte[] hashedBytes = Base64.getDecoder().decode(incomingString.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(hashedBytes), StandardCharsets.UTF_8);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * Handles the template picker: page arrows, a way back to the saving menu, a remove-colour
     * button, and template items that set the template and return to the saving menu.
     */
    @EventHandler
    public void templatesGUI(InventoryClickEvent event) {
        HumanEntity whoClicked = event.getWhoClicked();
        // Because the filter is on the top inventory's holder, clicks in the player's own
        // inventory below the menu also reach this handler.
        InventoryHolder holder = event.getView().getTopInventory().getHolder();
        if (!(holder instanceof CustomInventoryTemplates)) {
            return;
        }
        if (!(whoClicked instanceof Player))
            return;
        Player player = (Player)event.getWhoClicked();
        // A player with no temp entry triggers no action, yet still reaches the cancel at the end.
        if (AllPlayers.existsInTemp(player)) {
            ItemStack current = event.getCurrentItem();
            PlayerData data = AllPlayers.getTempData(player);
            if (current != null && current.getType() != null) {
                Inventory topInventory = event.getInventory();
                // The page number travels in the localized name of the item in top slot values[2]
                // = 0. That slot must therefore hold an item whose localized name is a decimal
                // integer.
                ItemStack templatesStack = topInventory.getItem(values[2]);
                ItemMeta templatesMeta = templatesStack.getItemMeta();
                String pageString = templatesMeta.getLocalizedName();
                int pageNum = Integer.parseInt(pageString);

                // Slots 0 and 8 (values[0]) each carry a pane whose colour decides its meaning:
                // lime is a working page arrow, red is an arrow with nowhere to go, and green at
                // slot 0 goes back. Example: on page 3, lime at 0 opens page 2 and lime at 8 opens
                // page 4.
                if ((event.getRawSlot() == 0) &&
                    (current.getType().equals(Material.LIME_STAINED_GLASS_PANE))) {
                    // A new GenerateGUI is built for each refresh and is not kept afterwards.
                    GenerateGUI generateGUI = new GenerateGUI();
                    Inventory templatesInventory = generateGUI.genTemplatesInventory(player,
                        pageNum - values[1]);
                    player.openInventory(templatesInventory);
                } else if ((event.getRawSlot() == values[0]) &&
                    (current.getType().equals(Material.LIME_STAINED_GLASS_PANE))) {
                    GenerateGUI generateGUI = new GenerateGUI();
                    Inventory templatesInventory = generateGUI.genTemplatesInventory(player,
                        pageNum + values[1]);
                    player.openInventory(templatesInventory);
                } else if ((event.getRawSlot() == values[0]) &&
                    (current.getType().equals(Material.RED_STAINED_GLASS_PANE))) {
                    // The red pane at slot 8 marks that there is no next page; it only plays a
                    // sound.
                    Util.playSound(player, strings[values[72]]);
                } else if ((event.getRawSlot() == 0) &&
                    (current.getType().equals(Material.GREEN_STAINED_GLASS_PANE))) {
                    // The green pane at slot 0 returns to the saving menu without changing the
                    // data.
                    GenerateGUI generateGUI = new GenerateGUI();
                    Inventory templatesInventory = generateGUI.genSavingGUI(data);
                    player.openInventory(templatesInventory);
                    Util.playSound(player, strings[values[73]]);
                } else if ((event.getRawSlot() == values[22]) &&
                    (current.getType().equals(Material.BARRIER))) {
                    // values[1] is 1, so this passes true and cancels the click's default move
                    // before the inventory is replaced.
                    event.setCancelled(values[1] != 0);
                    // The colour is removed and the data is put back into the temp store before
                    // removePlayerDataAndColor runs. The same data object is then shown in the
                    // saving menu.
                    data.removeColor(player);
                    AllPlayers.putInTemp(player, data);
                    AllPlayers.removePlayerDataAndColor(player);
                    GenerateGUI generateGUI = new GenerateGUI();
                    Inventory templatesInventory = generateGUI.genSavingGUI(data);
                    player.openInventory(templatesInventory);
                    Util.playSound(player, strings[values[74]]);
                } else {
                    // Any other clicked item, including items in the player's own inventory, is
                    // treated as a template button. Its localized name is looked up in
                    // AllTemplates and applied only if it exists, and the saving menu reopens
                    // either way.
                    ItemMeta itemMeta = current.getItemMeta();
                    String templateName = itemMeta.getLocalizedName();
                    if (AllTemplates.exists(templateName)) {
                        data.setTemplate(AllTemplates.getTemplate(templateName));
                    }
                    GenerateGUI generateGUI = new GenerateGUI();
                    Inventory templatesInventory = generateGUI.genSavingGUI(data);
                    player.openInventory(templatesInventory);
                    Util.playSound(player, strings[values[75]]);
                }
                // The click is cancelled on every path that passed the holder and Player checks,
                // including players without temp data and clicks on empty slots.
                event.setCancelled(values[1] != 0);
            }
            event.setCancelled(values[1] != 0);
        }
        event.setCancelled(values[1] != 0);
    }

    /**
     * Handles the letter editor: arrows move between letters, the map button starts hex input,
     * four rail buttons toggle styles, and three concrete blocks change the current letter's red,
     * green and blue according to the click type. Every change is followed by rebuilding the menu
     * with genGUI so the updated letter is shown.
     */
    @EventHandler
    public void lettersGUI(InventoryClickEvent event) {
        HumanEntity whoClicked = event.getWhoClicked();
        InventoryHolder holder = event.getView().getTopInventory().getHolder();
        if (!(holder instanceof CustomInventory))
            return;
        if (!(whoClicked instanceof Player))
            return;
        Player player = (Player)event.getWhoClicked();
        if (!AllPlayers.existsInTemp(player))
            return;
        PlayerData playerData = AllPlayers.getTempData(player);
        // The current letter is fetched before the item checks, so getCurrentLetterNum must point
        // at an existing entry of letters even for clicks that do nothing.
        LetterData letterData = playerData.letters.get(playerData.getCurrentLetterNum());
        ItemStack itemStack = event.getCurrentItem();
        if (itemStack == null)
            return;
        if (itemStack.getType() == null)
            return;

        // Next-letter arrow at slot 8. The test current + 1 > length - 1 means the last letter is
        // already selected: the index is set to the last letter again and no refresh or sound
        // follows. Otherwise shift-left jumps to the last letter and other clicks step by one.
        // Example: with a 5-letter name at index 2 the index becomes 3, or 4 with shift-left; at
        // index 4 nothing visible happens.
        if ((event.getRawSlot() == values[0]) &&
            (itemStack.getType().equals(Material.LIME_STAINED_GLASS_PANE))) {
            if ((playerData.getCurrentLetterNum() + values[1]) >
                playerData.getNameArray().length - values[1])
            { playerData.setCurrentLetterNum(playerData.getNameArray().length - values[1]); }
            else
            {
                if (event.getClick().equals(ClickType.SHIFT_LEFT))
                    playerData.setCurrentLetterNum(playerData.getNameArray().length - values[1]);
                else
                    playerData.setCurrentLetterNum(playerData.getCurrentLetterNum() + values[1]);
                GenerateGUI generateGUI = new GenerateGUI();
                Inventory inventory = generateGUI.genGUI(playerData);
                player.openInventory(inventory);
                Util.playSound(player, strings[values[2]]);
            }
        }
        else if ((event.getRawSlot() == values[0]) &&
            (itemStack.getType().equals(Material.LIGHT_BLUE_STAINED_GLASS_PANE)))
        {
            // The light-blue pane at slot 8 leaves the editor: it selects the last letter and
            // opens the saving menu.
            playerData.setCurrentLetterNum(playerData.getNameArray().length - values[1]);
            GenerateGUI generateGUI = new GenerateGUI();
            Inventory inventory = generateGUI.genSavingGUI(playerData);
            // closeInventory runs before openInventory here, unlike the other refreshes, which
            // open the new menu straight over the old one.
            player.closeInventory();
            player.openInventory(inventory);
            Util.playSound(player, strings[values[1]]);
        }

        // Previous-letter arrow at slot 0, the mirror of the next arrow. At index 0 the index is
        // reset to values[2] = 0 with no refresh; otherwise shift-left jumps to 0 and other clicks
        // step back one.
        if ((event.getRawSlot() == 0) &&
            (itemStack.getType().equals(Material.LIME_STAINED_GLASS_PANE))) {
            if ((playerData.getCurrentLetterNum() - values[1]) < 0)
            { playerData.setCurrentLetterNum(values[2]); }
            else
            {
                if (event.getClick().equals(ClickType.SHIFT_LEFT))
                    playerData.setCurrentLetterNum(values[2]);
                else
                    playerData.setCurrentLetterNum(playerData.getCurrentLetterNum() - values[1]);
                GenerateGUI generateGUI = new GenerateGUI();
                Inventory inventory = generateGUI.genGUI(playerData);
                player.openInventory(inventory);
                Util.playSound(player, strings[values[3]]);
            }
        }
        else if ((event.getRawSlot() == 0) &&
            (itemStack.getType().equals(Material.RED_STAINED_GLASS_PANE)))
        {
            // The red pane at slot 0 marks that there is no previous letter; it only plays a
            // sound.
            Util.playSound(player, strings[values[4]]);
        }
        // Map button at slot values[5] = 4. With the permission held in strings[4], the menu
        // closes and the player is registered with hexInput before the two chat lines are sent.
        // Without that permission, only a message is sent.
        if ((event.getRawSlot() == values[5]) &&
            (itemStack.getType().equals(Material.MAP))) {
            if (player.hasPermission(strings[values[5]])) {
                player.closeInventory();
                Util.playSound(player, strings[values[6]]);
                hexInput.addPlayer(player);
                // Each ChatColor.of argument comes from strings and must be a value that
                // ChatColor.of accepts; the texts between them come from neighbouring strings
                // entries.
                player.sendMessage(
                    "" + ChatColor.RESET + ChatColor.BOLD + ChatColor.of(strings[values[7]]) + strings[values[8]] +
                    ChatColor.RESET + ChatColor.BOLD + ChatColor.of(strings[values[0]]) + strings[values[9]] +
                    ChatColor.RESET + ChatColor.of(strings[values[10]]) + strings[values[11]] +
                    ChatColor.RESET + ChatColor.BOLD + ChatColor.of(strings[values[12]]) + strings[values[13]]);

                player.sendMessage("" + ChatColor.RESET + ChatColor.BOLD + ChatColor.of(strings[values[14]]) + strings[values[15]] +
                    ChatColor.RESET + ChatColor.of(strings[values[16]]) + strings[values[17]] +
                    ChatColor.RESET + ChatColor.BOLD + ChatColor.of(strings[values[18]]) + strings[values[19]]);
            }
            else {
                Util.sendMessage(player, strings[values[20]]);
            }
        }
        // Strikethrough toggle at slot values[3] = 2. It first checks the permission and then
        // changes the flag only while no template is set. Toggling writes values[2] != 0 (false)
        // when the flag is on and values[1] != 0 (true) when it is off.
        if ((event.getRawSlot() == values[3]) &&
            (itemStack.getType().equals(Material.DETECTOR_RAIL)))
        {
            if (player.hasPermission(strings[values[21]])) {
                // A set template and a missing permission each send their own message and leave
                // the letter unchanged.
                if (playerData.getTemplate() == null) {
                    if (letterData.isStrikethrough())
                        letterData.setStrikethrough(values[2] != 0);
                    else
                        letterData.setStrikethrough(values[1] != 0);
                    GenerateGUI generateGUI = new GenerateGUI();
                    Inventory inventory = generateGUI.genGUI(playerData);
                    player.openInventory(inventory);
                    Util.playSound(player, strings[values[22]]);
                }
                else {
                    Util.sendMessage(player, strings[values[23]]);
                }
            }
            else {
                Util.sendMessage(player, strings[values[24]]);
            }
        }
        // Underline toggle at slot values[4] = 3, using the same checks with its own permission
        // and message entries.
        if ((event.getRawSlot() == values[4]) &&
            (itemStack.getType().equals(Material.ACTIVATOR_RAIL)))
        {
            if (player.hasPermission(strings[values[25]])) {
                if (playerData.getTemplate() == null) {
                    if (letterData.isUnderline())
                        letterData.setUnderline(values[2] != 0);
                    else
                        letterData.setUnderline(values[1] != 0);
                    GenerateGUI generateGUI = new GenerateGUI();
                    Inventory inventory = generateGUI.genGUI(playerData);
                    player.openInventory(inventory);
                    Util.playSound(player, strings[values[26]]);
                }
                else {
                    Util.sendMessage(player, strings[values[27]]);
                }
            }
            else {
                Util.sendMessage(player, strings[values[28]]);
            }
        }
        // Bold toggle at slot values[6] = 5, using the same checks.
        if ((event.getRawSlot() == values[6]) &&
            (itemStack.getType().equals(Material.POWERED_RAIL)))
        {
            if (player.hasPermission(strings[values[29]])) {
                if (playerData.getTemplate() == null) {
                    if (letterData.isBold())
                        letterData.setBold(values[2] != 0);
                    else
                        letterData.setBold(values[1] != 0);
                    GenerateGUI generateGUI = new GenerateGUI();
                    Inventory inventory = generateGUI.genGUI(playerData);
                    player.openInventory(inventory);
                    Util.playSound(player, strings[values[30]]);
                }
                else {
                    Util.sendMessage(player, strings[values[31]]);
                }
            }
            else {
                Util.sendMessage(player, strings[values[32]]);
            }
        }
        // Italic toggle at slot values[7] = 6, using the same checks.
        if ((event.getRawSlot() == values[7]) &&
            (itemStack.getType().equals(Material.RAIL)))
        {
            if (player.hasPermission(strings[values[33]])) {
                if (playerData.getTemplate() == null) {
                    if (letterData.isItalic())
                        letterData.setItalic(values[2] != 0);
                    else
                        letterData.setItalic(values[1] != 0);
                    GenerateGUI generateGUI = new GenerateGUI();
                    Inventory inventory = generateGUI.genGUI(playerData);
                    player.openInventory(inventory);
                    Util.playSound(player, strings[values[34]]);
                }
                else {
                    Util.sendMessage(player, strings[values[35]]);
                }
            }
            else {
                Util.sendMessage(player, strings[values[36]]);
            }
        }

        // The colour buttons sit at slots 21, 22 and 23 for red, green and blue, and the click
        // type picks the change. Left adds values[1] = 1, middle adds values[10] = 10, drop adds
        // values[43] = -10 and right adds values[47] = -1. Shift-left sets the channel to 255 and
        // shift-right sets it to 0. Example: a red of 100 becomes 110 after a middle click, or 99
        // after a right click.
        if (event.getClick().equals(ClickType.LEFT)) {
            if ((event.getRawSlot() == values[21]) &&
                (itemStack.getType().equals(Material.RED_CONCRETE)))
            {
                letterData.addRed(values[1]);
                GenerateGUI generateGUI = new GenerateGUI();
                Inventory inventory = generateGUI.genGUI(playerData);
                player.openInventory(inventory);
                Util.playSound(player, strings[values[37]]);
            }
            if ((event.getRawSlot() == values[22]) &&
                (itemStack.getType().equals(Material.LIME_CONCRETE)))
            {
                letterData.addGreen(values[1]);
                GenerateGUI generateGUI = new GenerateGUI();
                Inventory inventory = generateGUI.genGUI(playerData);
                player.openInventory(inventory);
                Util.playSound(player, strings[values[38]]);
            }
            if ((event.getRawSlot() == values[23]) &&
                (itemStack.getType().equals(Material.LIGHT_BLUE_CONCRETE)))
            {
                letterData.addBlue(values[1]);
                GenerateGUI generateGUI = new GenerateGUI();
                Inventory inventory = generateGUI.genGUI(playerData);
                player.openInventory(inventory);
                Util.playSound(player, strings[values[39]]);
            }
        }
        // A middle click adds ten to the chosen channel.
        if (event.getClick().equals(ClickType.MIDDLE)) {
            if ((event.getRawSlot() == values[21]) &&
                (itemStack.getType().equals(Material.RED_CONCRETE)))
            {
                letterData.addRed(values[10]);
                GenerateGUI generateGUI = new GenerateGUI();
                Inventory inventory = generateGUI.genGUI(playerData);
                player.openInventory(inventory);
                Util.playSound(player, strings[values[40]]);
            }
            if ((event.getRawSlot() == values[22]) &&
                (itemStack.getType().equals(Material.LIME_CONCRETE)))
            {
                letterData.addGreen(values[10]);
                GenerateGUI generateGUI = new GenerateGUI();
                Inventory inventory = generateGUI.genGUI(playerData);
                player.openInventory(inventory);
                Util.playSound(player, strings[values[41]]);
            }
            if ((event.getRawSlot() == values[23]) &&
                (itemStack.getType().equals(Material.LIGHT_BLUE_CONCRETE)))
            {
                letterData.addBlue(values[10]);
                GenerateGUI generateGUI = new GenerateGUI();
                Inventory inventory = generateGUI.genGUI(playerData);
                player.openInventory(inventory);
                Util.playSound(player, strings[values[42]]);
            }
        }
        // DROP is the drop key pressed over the slot; it lowers the chosen channel by ten.
        if (event.getClick().equals(ClickType.DROP)) {
            if ((event.getRawSlot() == values[21]) &&
                (itemStack.getType().equals(Material.RED_CONCRETE)))
            {
                letterData.addRed(values[43]);
                GenerateGUI generateGUI = new GenerateGUI();
                Inventory inventory = generateGUI.genGUI(playerData);
                player.openInventory(inventory);
                Util.playSound(player, strings[values[44]]);
            }
            if ((event.getRawSlot() == values[22]) &&
                (itemStack.getType().equals(Material.LIME_CONCRETE)))
            {
                letterData.addGreen(values[43]);
                GenerateGUI generateGUI = new GenerateGUI();
                Inventory inventory = generateGUI.genGUI(playerData);
                player.openInventory(inventory);
                Util.playSound(player, strings[values[45]]);
            }
            if ((event.getRawSlot() == values[23]) &&
                (itemStack.getType().equals(Material.LIGHT_BLUE_CONCRETE)))
            {
                letterData.addBlue(values[43]);
                GenerateGUI generateGUI = new GenerateGUI();
                Inventory inventory = generateGUI.genGUI(playerData);
                player.openInventory(inventory);
                Util.playSound(player, strings[values[46]]);
            }
        }
        // A right click lowers the chosen channel by one.
        if (event.getClick().equals(ClickType.RIGHT)) {
            if ((event.getRawSlot() == values[21]) &&
                (itemStack.getType().equals(Material.RED_CONCRETE)))
            {
                letterData.addRed(values[47]);
                GenerateGUI generateGUI = new GenerateGUI();
                Inventory inventory = generateGUI.genGUI(playerData);
                player.openInventory(inventory);
                Util.playSound(player, strings[values[48]]);
            }
            if ((event.getRawSlot() == values[22]) &&
                (itemStack.getType().equals(Material.LIME_CONCRETE)))
            {
                letterData.addGreen(values[47]);
                GenerateGUI generateGUI = new GenerateGUI();
                Inventory inventory = generateGUI.genGUI(playerData);
                player.openInventory(inventory);
                Util.playSound(player, strings[values[49]]);
            }
            if ((event.getRawSlot() == values[23]) &&
                (itemStack.getType().equals(Material.LIGHT_BLUE_CONCRETE)))
            {
                letterData.addBlue(values[47]);
                GenerateGUI generateGUI = new GenerateGUI();
                Inventory inventory = generateGUI.genGUI(playerData);
                player.openInventory(inventory);
                Util.playSound(player, strings[values[50]]);
            }
        }
        // Shift-left sets the chosen channel outright to values[51] = 255 instead of adding to it.
        if (event.getClick().equals(ClickType.SHIFT_LEFT)) {
            if ((event.getRawSlot() == values[21]) &&
                (itemStack.getType().equals(Material.RED_CONCRETE)))
            {
                letterData.setRed(values[51]);
                GenerateGUI generateGUI = new GenerateGUI();
                Inventory inventory = generateGUI.genGUI(playerData);
                player.openInventory(inventory);
                Util.playSound(player, strings[values[52]]);
            }
            if ((event.getRawSlot() == values[22]) &&
                (itemStack.getType().equals(Material.LIME_CONCRETE)))
            {
                letterData.setGreen(values[51]);
                GenerateGUI generateGUI = new GenerateGUI();
                Inventory inventory = generateGUI.genGUI(playerData);
                player.openInventory(inventory);
                Util.playSound(player, strings[values[53]]);
            }
            if ((event.getRawSlot() == values[23]) &&
                (itemStack.getType().equals(Material.LIGHT_BLUE_CONCRETE)))
            {
                letterData.setBlue(values[51]);
                GenerateGUI generateGUI = new GenerateGUI();
                Inventory inventory = generateGUI.genGUI(playerData);
                player.openInventory(inventory);
                Util.playSound(player, strings[values[54]]);
            }
        }
        // Shift-right sets the chosen channel to values[2] = 0.
        if (event.getClick().equals(ClickType.SHIFT_RIGHT)) {
            if ((event.getRawSlot() == values[21]) &&
                (itemStack.getType().equals(Material.RED_CONCRETE)))
            {
                letterData.setRed(values[2]);
                GenerateGUI generateGUI = new GenerateGUI();
                Inventory inventory = generateGUI.genGUI(playerData);
                player.openInventory(inventory);
                Util.playSound(player, strings[values[55]]);
            }
            if ((event.getRawSlot() == values[22]) &&
                (itemStack.getType().equals(Material.LIME_CONCRETE)))
            {
                letterData.setGreen(values[2]);
                GenerateGUI generateGUI = new GenerateGUI();
                Inventory inventory = generateGUI.genGUI(playerData);
                player.openInventory(inventory);
                Util.playSound(player, strings[values[56]]);
            }
            if ((event.getRawSlot() == values[23]) &&
                (itemStack.getType().equals(Material.LIGHT_BLUE_CONCRETE)))
            {
                letterData.setBlue(values[2]);
                GenerateGUI generateGUI = new GenerateGUI();
                Inventory inventory = generateGUI.genGUI(playerData);
                player.openInventory(inventory);
                Util.playSound(player, strings[values[57]]);
            }
        }
        // Once the early checks pass, the click is cancelled whichever button was hit; the returns
        // above leave the click uncancelled by this handler.
        event.setCancelled(values[1] != 0);
    }

    /**
     * Handles the saving menu, which shares the CustomInventory holder with the letter editor, so
     * its buttons are told apart from the editor's by slot and material. Only left clicks act:
     * going back to the editor, the tab and glowing toggles, opening the template picker, and
     * applying the edited colour.
     */
    @EventHandler
    public void saveGUI(InventoryClickEvent event)
    {
        HumanEntity whoClicked = event.getWhoClicked();
        InventoryHolder holder = event.getView().getTopInventory().getHolder();
        if (!(holder instanceof CustomInventory))
            { return; }
        if (!(whoClicked instanceof Player))
            return;
        Player player = (Player)event.getWhoClicked();
        if (!AllPlayers.existsInTemp(player)) return;
        PlayerData playerData = AllPlayers.getTempData(player);
        ItemStack itemStack = event.getCurrentItem();
        if (itemStack == null)
            return;
        if (itemStack.getType() == null) { return;
        }
        if (event.getClick().equals(ClickType.LEFT)) {
            if ((event.getRawSlot() == 0) &&
                (itemStack.getType().equals(Material.GREEN_STAINED_GLASS_PANE))) {
                GenerateGUI generateGUI = new GenerateGUI();
                // The editor reopens on the last letter of the name.
                playerData.setCurrentLetterNum(playerData.getNameArray().length - values[1]);
                Inventory inventory = generateGUI.genGUI(playerData);
                player.openInventory(inventory);
                Util.playSound(player, strings[values[58]]);
            }

            // Tab toggle at slot values[11] = 11. It uses the same permission-then-no-template
            // checks as the style toggles, but refreshes through genSavingGUI.
            if ((event.getRawSlot() == values[11]) &&
                (itemStack.getType().equals(Material.SHROOMLIGHT))) {
                if (player.hasPermission(strings[values[59]])) {
                    if (playerData.getTemplate() == null) {
                        if (playerData.isTab())
                            playerData.setTab(values[2] != 0);
                        else
                            playerData.setTab(values[1] != 0);
                        GenerateGUI generateGUI = new GenerateGUI();
                        Inventory inventory = generateGUI.genSavingGUI(playerData);
                        player.openInventory(inventory);
                        Util.playSound(player, strings[values[60]]);
                    }
                    else {
                        Util.sendMessage(player, strings[values[61]]);
                    }
                }
                else
                {
                    Util.sendMessage(player, strings[values[62]]);
                }
            }
            if ((event.getRawSlot() == values[13]) &&
                (itemStack.getType().equals(Material.PAINTING))) {
                GenerateGUI generateGUI = new GenerateGUI();
                // The template picker always opens at page values[1] = 1; templatesGUI's arrows
                // step from there.
                Inventory templatesInventory = generateGUI.genTemplatesInventory(player, values[1]);
                player.openInventory(templatesInventory);
                Util.playSound(player, strings[values[63]]);
            }

            // Glowing toggle at slot values[15] = 15, with its own permission and message entries.
            if ((event.getRawSlot() == values[15]) &&
                (itemStack.getType().equals(Material.HONEYCOMB))) {
                if (player.hasPermission(strings[values[64]])) {
                    if (playerData.getTemplate() == null) {
                        if (playerData.isGlowing())
                            playerData.setGlowing(values[2] != 0);
                        else
                            playerData.setGlowing(values[1] != 0);
                        GenerateGUI generateGUI = new GenerateGUI();
                        Inventory inventory = generateGUI.genSavingGUI(playerData);
                        player.openInventory(inventory);
                        Util.playSound(player, strings[values[65]]);
                    }
                    else {
                        Util.sendMessage(player, strings[values[66]]);
                    }
                }
                else
                {
                    Util.sendMessage(player, strings[values[67]]);
                }
            }
            // Apply button at slot values[22] = 22. getTarget must be non-null because equals is
            // called on it. A target equal to strings[values[68]] applies the colour to the editor
            // themselves.
            if ((event.getRawSlot() == values[22]) &&
                (itemStack.getType().equals(Material.FLOWER_BANNER_PATTERN))) {
                // Colour is meant for another player
                if (!playerData.getTarget().equals(strings[values[68]]))
                {
                    // getPlayerExact finds only an online player with exactly this name. On a
                    // miss, the not-found message is sent with the name and the menu closes.
                    Player target = Bukkit.getPlayerExact(playerData.getTarget());
                    if (target != null) {
                        // Any colour the target already has is removed before the editor's data is
                        // activated on them.
                        if (AllPlayers.exists(target))
                            AllPlayers.getData(target).removeColor(target);
                        AllPlayers.activateColor(target, playerData);
                        // The early returns skip the cancel at the end, so each of these paths
                        // cancels for itself.
                        event.setCancelled(values[1] != 0);
                        player.closeInventory();
                        Util.playSound(player, strings[values[69]]);
                        return;
                    }
                    Util.sendTargetMessage(player, strings[values[70]], playerData.getTarget());
                    event.setCancelled(values[1] != 0);
                    player.closeInventory();
                    return;
                }
                // To apply the colour to the editor, their previous colour, if any, is removed
                // first, and then the edited data is activated.
                if (AllPlayers.exists(player))
                    AllPlayers.getData(player).removeColor(player);
                AllPlayers.activateColor(player, playerData);
                player.closeInventory();
                Util.playSound(player, strings[values[71]]);
                player.closeInventory();
            }
        }
        // Cancels every other click that got past the early checks, including non-left clicks,
        // which do nothing here.
        event.setCancelled(values[1] != 0);
    }

    /**
     * Works like decryptDes, except that the whole digest becomes the key instead of a truncated
     * copy. Mode values[3] = 2 again selects decryption, and any failure prints the stack trace
     * and returns null.
     */
    private static String decryptCipher(String incomingString, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(
                MessageDigest.getInstance("").digest(
                key.getBytes(StandardCharsets.UTF_8)),
                "");

            Cipher cipher = Cipher.getInstance("");
            cipher.init(values[3], keySpec);

            byte[] hashedBytes = Base64.getDecoder().decode(incomingString.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(hashedBytes), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * Base64-decodes incomingString, reads the bytes as UTF-8 text, and XORs each character with
     * the key character at the same position, wrapping around the key. There is no try block here,
     * so a decoding exception reaches the caller.
     */
    private static String xorDecode(String incomingString, String key) {
        byte[] encryptedBytes = Base64.getDecoder().decode(incomingString.getBytes(StandardCharsets.UTF_8));
        StringBuilder decryptedOutput = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // index starts at values[2] = 0 and counts characters, not bytes. With a 3-character key,
        // the fifth character (index 4) uses keyChars[1].
        int index = values[2];
        for (char c : new String(encryptedBytes, StandardCharsets.UTF_8).toCharArray()) {
            // XOR with the same key restores the original character, so the same loop both encodes
            // and decodes.
            decryptedOutput.append((char)(c ^ keyChars[(index % keyChars.length)]));
            index++;
        }
        return String.valueOf(decryptedOutput);
    }
}
