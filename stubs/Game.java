// Example: a stand-in for the game's part, to start and try the mod here. It starts the @Mod class
// as Forge does, then runs one action a typed line: open Controls, click a button, or one tick.
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import com.fenrivo.toggleoptions.ToggleOptions;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiControls;
import net.minecraft.util.MovementInput;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.InputUpdateEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class Game
{
    public static void main(String[] args) throws Exception
    {
        Object mod = ToggleOptions.class.newInstance();
        File config = new File(args[0], "config/" + ToggleOptions.class.getAnnotation(Mod.class).modid() + ".cfg");
        for (Method method : ToggleOptions.class.getMethods())
        {
            // Every method marked @Mod.EventHandler is invoked with a pre-init event whatever its
            // parameter type, whereas Forge passes each such method only the start-up event its
            // parameter takes.
            if (method.isAnnotationPresent(Mod.EventHandler.class))
                method.invoke(mod, new FMLPreInitializationEvent(config));
        }
        Minecraft mc = Minecraft.func_71410_x();
        EntityPlayerSP player = mc.field_71439_g = new EntityPlayerSP();
        GuiControls screen = null;

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; )
        {
            List<String> words = Arrays.asList(line.trim().split("\\s+"));
            List<String> keys = words.subList(1, words.size());
            if (words.equals(Arrays.asList("controls")))
            {
                screen = new GuiControls();
                screen.field_146294_l = 427;
                MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.InitGuiEvent.Post(screen));
                print(screen);
            }
            else if (words.get(0).equals("click") && keys.size() == 1)
            {
                GuiButton button = null;
                for (GuiButton b : screen == null ? Arrays.<GuiButton>asList() : screen.buttonList)
                {
                    if (keys.get(0).equals(String.valueOf(b.id)))
                        button = b;
                }
                if (button == null)
                {
                    System.out.println(screen == null ? "no screen is open" : "no button " + keys.get(0) + " on the open screen");
                    continue;
                }
                MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.ActionPerformedEvent.Pre(screen, button));
                print(screen);
            }
            else if (words.get(0).equals("tick") && Arrays.asList("forward", "sneak", "sprint").containsAll(keys))
            {
                mc.field_71474_y.field_74311_E.held = keys.contains("sneak");
                mc.field_71474_y.field_151444_V.held = keys.contains("sprint");
                MovementInput input = new MovementInput();
                input.field_192832_b = keys.contains("forward") ? 1.0F : 0.0F;
                input.field_78899_d = keys.contains("sneak");
                if (input.field_78899_d)
                {
                    input.field_78902_a *= 0.3F;
                    input.field_192832_b *= 0.3F;
                }
                MinecraftForge.EVENT_BUS.post(new InputUpdateEvent(player, input));
                if (input.field_192832_b < 0.8F)
                    player.func_70031_b(false);
                System.out.println("sneak " + input.field_78899_d + ", strafe " + input.field_78902_a
                        + ", forward " + input.field_192832_b + ", sprinting " + player.func_70051_ag());
            }
            else
                System.out.println("type: controls | click ID | tick [forward] [sneak] [sprint]");
        }
    }

    private static void print(GuiControls screen)
    {
        for (GuiButton b : screen.buttonList)
            System.out.println(b.id + " at " + b.x + "," + b.y + " " + b.width + "x" + b.height + ": " + b.field_146126_j);
        System.out.println("key list top " + screen.keyBindingList().field_148153_b);
    }
}
