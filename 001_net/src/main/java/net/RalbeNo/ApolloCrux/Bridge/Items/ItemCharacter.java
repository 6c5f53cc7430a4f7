/*
 * Multi-variant character item where the stack's func_77960_j value picks the variant: 0–3
 * character tokens, 4–12 challenger upgrades, 20–23 slot unlocks and 30–32 persona changes. The
 * same value indexes the icon map filled during icon registration, picks the tooltip lines and
 * builds the translation key. The creative list emits exactly these values. A new variant has to
 * be added to the icon map, the tooltip branches, the key builder and the creative list together,
 * or it shows with no icon, text or name.
 */
package net.RalbeNo.ApolloCrux.Bridge.Items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;
import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;

public class ItemCharacter extends ApolloItemUsable {

    String field_77774_bZ;
    /**
     * Register handed to func_94581_a, kept after registration.
     */
    IIconRegister registrar;
    /**
     * Icon for each variant value. Values with no entry, such as 13–19 or 24–29, give null from
     * func_77617_a.
     */
    HashMap<Integer, IIcon> icons = new HashMap<Integer, IIcon>();
    /**
     * Inclusive upper bound of the first creative loop, so values 0 through 12 give 13 stacks.
     */
    int itemCount = 12;

    /**
     * Calls ApolloItemUsable(), which enables sub-types.
     */
    public ItemCharacter(int id) {
        super();
    }

    @Override
    public Item func_77655_b(String unlocalizedName) {
        // Stores the name and returns this for chaining, without calling the superclass version.
        this.field_77774_bZ = unlocalizedName;
        return this;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_94581_a(IIconRegister iconRegister) {
        this.registrar = iconRegister;
        // Default icon, the same texture as variant 0.
        this.field_77791_bV = iconRegister.func_94245_a("dbapollo:characterReincarnateOwner");

        this.icons.put(0, iconRegister.func_94245_a("dbapollo:characterReincarnateOwner"));
        this.icons.put(1, iconRegister.func_94245_a("dbapollo:characterReincarnateToken"));
        this.icons.put(2, iconRegister.func_94245_a("dbapollo:characterClassChange"));
        this.icons.put(3, iconRegister.func_94245_a("dbapollo:characterRespecToken"));

        this.icons.put(4, iconRegister.func_94245_a("dbapollo:challengerSlot1"));
        this.icons.put(5, iconRegister.func_94245_a("dbapollo:challengerSlot2"));
        this.icons.put(6, iconRegister.func_94245_a("dbapollo:challengerSlot3"));
        this.icons.put(7, iconRegister.func_94245_a("dbapollo:challengerRespawn1"));
        this.icons.put(8, iconRegister.func_94245_a("dbapollo:challengerRespawn2"));
        this.icons.put(9, iconRegister.func_94245_a("dbapollo:challengerRespawn3"));
        this.icons.put(10, iconRegister.func_94245_a("dbapollo:challengerTimer1"));
        this.icons.put(11, iconRegister.func_94245_a("dbapollo:challengerTimer2"));
        this.icons.put(12, iconRegister.func_94245_a("dbapollo:challengerTimer3"));

        // All four slot-unlock values share one texture, and 30–32 reuse the reincarnate-token
        // texture.
        this.icons.put(20, iconRegister.func_94245_a("dbapollo:characterSlot1"));
        this.icons.put(21, iconRegister.func_94245_a("dbapollo:characterSlot1"));
        this.icons.put(22, iconRegister.func_94245_a("dbapollo:characterSlot1"));
        this.icons.put(23, iconRegister.func_94245_a("dbapollo:characterSlot1"));
        this.icons.put(30, iconRegister.func_94245_a("dbapollo:characterReincarnateToken"));
        this.icons.put(31, iconRegister.func_94245_a("dbapollo:characterReincarnateToken"));
        this.icons.put(32, iconRegister.func_94245_a("dbapollo:characterReincarnateToken"));
    }

    @Override
    public void func_77624_a(ItemStack item, EntityPlayer player, List list, boolean advanced) {
        super.func_77624_a(item, player, list, advanced);
        // The variant value decides every branch below.
        int id = item.func_77960_j();
        if (id == 0 || id == 1) {
            list.add(EnumChatFormatting.GRAY + "Allows you to Create your Character again!");
            list.add(EnumChatFormatting.GRAY + "Specifically allowing you to change: Race, Class, Character Body, Face, and Name");
            list.add(EnumChatFormatting.GRAY + "When selecting another Race Mastery will be transferred with a slight loss, but it will be transferred.");
            list.add(EnumChatFormatting.YELLOW + "Can be used by running /character reincarnate");
            // Only variant 0 gets soul-bound lines. Variant 1 shares the reincarnate text but not
            // these lines.
            if (id == 0) {
                // The tag-presence check runs first, so func_77978_p is only read when the stack
                // has a tag holding "owner".
                if (item.func_77942_o() && item.func_77978_p().func_74764_b("owner")) {
                    list.add(EnumChatFormatting.AQUA + "This item is soul bound to your player (Not Slot Specific)");
                    list.add(EnumChatFormatting.GREEN + "Owner: " + item.func_77978_p().func_74779_i("owner"));
                } else {
                    list.add(EnumChatFormatting.GRAY + "This item will be soul bound to your player (Not Slot Specific)");
                }
            }
        } else if (id == 2) {
            list.add(EnumChatFormatting.GRAY + "Allows you to change your Characters Class");
            list.add(EnumChatFormatting.YELLOW + "Can be used by running /character class");
        } else if (id == 3) {
            list.add(EnumChatFormatting.YELLOW + "Can be used by running /character respec");
            list.add(EnumChatFormatting.GRAY + "will provide you the total of all your stats in respec points");
            list.add(EnumChatFormatting.GRAY + "allowing you to reallocate your stats!");
        } else if (id == 30) {
            list.add(EnumChatFormatting.GRAY + "Allows you to Customize your Character again!");
            list.add(EnumChatFormatting.GRAY + "Specifically allowing you to change: Character Body, Face, and Name");
            list.add(EnumChatFormatting.YELLOW + "Can be used by running /character change persona");
        } else if (id == 31) {
            list.add(EnumChatFormatting.GRAY + "Allows you to Customize your Face again!");
            list.add(EnumChatFormatting.GRAY + "Specifically allowing you to change: Character Face");
            list.add(EnumChatFormatting.YELLOW + "Can be used by running /character change face");
        } else if (id == 32){
            list.add(EnumChatFormatting.GRAY + "Allows you to Change your Characters Name!");
            list.add(EnumChatFormatting.GRAY + "Specifically allowing you to change: Character Name");
            list.add(EnumChatFormatting.YELLOW + "Can be used by running /character change name");
        } else if (id == 4 || id == 5 || id == 6) {
            list.add(EnumChatFormatting.YELLOW + "Can be used by Right Clicking");
            list.add(EnumChatFormatting.GRAY + "Unlocks an additional Challenger Kill Limit");
        } else if (id == 7 || id == 8 || id == 9) {
            list.add(EnumChatFormatting.YELLOW + "Can be used by Right Clicking");
            list.add(EnumChatFormatting.GRAY + "Reduces the respawn timer between Challenger Spawns");
        } else if (id == 10 || id == 11 || id == 12) {
            list.add(EnumChatFormatting.YELLOW + "Can be used by Right Clicking");
            list.add(EnumChatFormatting.GRAY + "Increases your total time limit in Challengers");
        } else if (id >= 20 && id <= 23) {
            list.add(EnumChatFormatting.YELLOW + "Can be used by running /character slotUnlock");
            list.add(EnumChatFormatting.GRAY + "will provide you with an extra Character Slot");
        }
    }

    @Override
    public String func_77667_c(ItemStack item) {
        int i = item.func_77960_j();
        // Values 4–29 and 40 or more take this branch. Values 0–3, 30–39 and negatives fall to the
        // else. Example: 5 gives "item.challengerSlot2" and 21 gives "item.characterSlot2".
        if (i > 3 && (i < 30 || i >= 40)) {
            if (i == 4 || i == 5 || i == 6) {
                return "item.challengerSlot" + (i - 3);
            } else if (i == 7 || i == 8 || i == 9) {
                return "item.challengerRespawn" + (i - 6);
            } else if (i == 10 || i == 11 || i == 12) {
                return "item.challengerTimer" + (i - 9);
            } else if (i >= 20 && i <= 23) {
                return "item.characterSlot" + (i - 19);
            }
            // Values 13–19, 24–29 and 40 or more return an empty key.
            return "";
        } else {
            // Subtracting 26 moves 30–32 onto 4–6, continuing after 0–3. Example: 31 gives
            // "item.character5", 2 gives "item.character2" and -1 gives "item.character-1".
            return "item.character" + (i - (i >= 30 ? 26 : 0));
        }
    }

    @SideOnly(Side.CLIENT)
    public IIcon func_77617_a(int ic) {
        // Null for any value without an icon entry.
        return icons.get(ic);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void func_150895_a(Item item, CreativeTabs tabs, List list) {
        // The inclusive bound emits 0 to 12. The two loops below add 20–23 and 30–32, for 20
        // stacks in all.
        for (int i = 0; i <= this.itemCount; i++) {
            list.add(new ItemStack(item, 1, i));
        }
        for (int i = 0; i < 4; i++)
            list.add(new ItemStack(item, 1, 20 + i));
        for (int i = 0; i < 3; i++)
            list.add(new ItemStack(item, 1, 30 + i));
    }
}
