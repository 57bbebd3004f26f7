// Stand-in for Minecraft 1.12.2's player entity: the state the game keeps for a player, set by the
// host, behind the members the mod reads and the one it calls to start sprinting.
package net.minecraft.entity.player;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.potion.Potion;
import net.minecraft.util.FoodStats;

public class EntityPlayer
{
    public boolean field_70128_L;
    public final PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public final FoodStats food = new FoodStats();
    public final Set<Potion> effects = new HashSet<>();
    public boolean riding;
    public boolean usingItem;
    private boolean sprinting;

    public boolean func_184218_aH() { return riding; }
    public boolean func_70051_ag() { return sprinting; }
    public void func_70031_b(boolean sprinting) { this.sprinting = sprinting; }
    public FoodStats func_71024_bL() { return food; }
    public boolean func_184587_cr() { return usingItem; }
    public boolean func_70644_a(Potion potion) { return effects.contains(potion); }
}
