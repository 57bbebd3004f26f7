/*
 * Client-only Forge mod for 1.12.2 that lets sneak and sprint each be switched between hold and
 * tap-to-toggle. At pre-init it loads settings through ToggleOptionsConfig and registers two
 * client handlers on the Forge event bus. This class's own subscribers add one button per action
 * to GuiControls screens, flip that action's stored mode on click and then save, and apply the
 * chosen mode on each input update. The two Toggle instances carry the state shared by the GUI and
 * input paths: the config Property, the button and the press latch.
 */
package com.fenrivo.toggleoptions;

import java.lang.reflect.Field;
import java.util.Locale;

import com.fenrivo.toggleoptions.client.ControlsGuiHandler;
import com.fenrivo.toggleoptions.client.InputHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiControls;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiSlot;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.util.MovementInput;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.InputUpdateEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod(modid = "toggleoptions", version = "1.1", clientSideOnly = true, acceptedMinecraftVersions = "[1.12.2]", acceptableRemoteVersions = "*")
public class ToggleOptions {
    private static final int ROW_Y = 66;

    /**
     * Each Toggle keeps its own Property, button and latch, and the ids 9137 and 9138 keep the two
     * buttons apart.
     */
    private final Toggle sneak = new Toggle("Sneak", 9137);
    private final Toggle sprint = new Toggle("Sprint", 9138);

    private Configuration config;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        ToggleOptionsConfig.load(event.getSuggestedConfigurationFile());

        MinecraftForge.EVENT_BUS.register(new ControlsGuiHandler());
        MinecraftForge.EVENT_BUS.register(new InputHandler());
    }

    @SubscribeEvent
    public void onInitGui(GuiScreenEvent.InitGuiEvent.Post event) {
        GuiScreen screen = event.getGui();
        if (!(screen instanceof GuiControls)) {
            return;
        }

        // For example, with field_146294_l of 320, left is 5, so the two 150-wide buttons cover 5
        // to 155 and 165 to 315, leaving a 10-pixel gap.
        int left = screen.field_146294_l / 2 - 155;
        event.getButtonList().add(sneak.createButton(left));
        event.getButtonList().add(sprint.createButton(left + 160));

        // Push the controls list down so it does not overlap the two new
        // buttons. Shifting field_148153_b moves the list's top edge.
        for (Class<?> type = screen.getClass(); type != GuiScreen.class; type = type.getSuperclass()) {
            // The walk starts at the screen's runtime class and stops before GuiScreen. Every
            // declared field of type GuiSlot or a subclass is checked, and an
            // IllegalAccessException only skips that field.
            for (Field field : type.getDeclaredFields()) {
                if (GuiSlot.class.isAssignableFrom(field.getType())) {
                    try {
                        field.setAccessible(true);
                        GuiSlot list = (GuiSlot) field.get(screen);
                        // Only a list whose field_148153_b is below 86 is moved. For example, 63
                        // becomes 87 and is not moved again by a later pass.
                        if (list != null && list.field_148153_b < 86) {
                            list.field_148153_b += 24;
                        }
                    } catch (IllegalAccessException ignored) {
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public void onActionPerformed(GuiScreenEvent.ActionPerformedEvent.Pre event) {
        // The short-circuit stops at the first toggle that owns the button, and a true result
        // means a mode changed and needs saving.
        if (sneak.click(event.getButton()) || sprint.click(event.getButton())) {
            config.save();
        }
    }

    @SubscribeEvent
    public void onInputUpdate(InputUpdateEvent event) {
        EntityPlayer player = event.getEntityPlayer();
        MovementInput input = event.getMovementInput();
        GameSettings settings = Minecraft.func_71410_x().field_71474_y;

        // When sneak is inactive, update returns false and clears the latch, and the movement
        // input is left untouched.
        boolean sneakActive = sneak.enabled() && !player.func_184218_aH() && !player.field_70128_L;
        boolean sneaking = sneak.update(sneakActive, settings.field_74311_E);

        // The slowdown is applied only when field_78899_d differs from the latched state, so it
        // happens once per change. For example, 1.0 becomes 0.3 when sneaking starts and returns
        // to 1.0 when it stops.
        if (sneakActive && input.field_78899_d != sneaking) {
            // Apply or undo the sneaking slowdown on the movement input.
            if (sneaking) {
                input.field_78902_a *= 0.3D;
                input.field_192832_b *= 0.3D;
            } else {
                input.field_78902_a /= 0.3D;
                input.field_192832_b /= 0.3D;
            }
            input.field_78899_d = sneaking;
        }

        boolean sprintActive = sprint.enabled() && !player.field_70128_L;
        // The latch only allows sprint to start. The checks below compare field_192832_b with 0.8F
        // and the func_75116_a() value with 6, unless field_75101_c is set.
        if (sprint.update(sprintActive, settings.field_151444_V)) {
            // Start sprinting only when the player is able to sprint.
            if (!player.func_70051_ag()
                    && input.field_192832_b >= 0.8F
                    && (player.func_71024_bL().func_75116_a() > 6 || player.field_71075_bZ.field_75101_c)
                    && !player.func_184587_cr()
                    && !player.func_70644_a(MobEffects.field_76440_q)) {
                player.func_70031_b(true);
            }
        }
    }

    private static final class Toggle {
        private final String name;
        private final int buttonId;

        /**
         * mode is null until load runs, so enabled, click and label need load to have run first.
         */
        private Property mode;
        private GuiButton button;
        private boolean latched;
        private boolean wasDown;

        Toggle(String name, int buttonId) {
            this.name = name;
            this.buttonId = buttonId;
        }

        /**
         * This stores the mode under the "general" category as toggleSneak or toggleSprint.
         */
        void load(Configuration config) {
            // false matches vanilla's default (hold to sneak/sprint).
            mode = config.get("general", "toggle" + name, false,
                    name + " input mode. false = Hold (vanilla), true = Toggle. "
                            + "Change this in game in Options -> Controls.");
        }

        boolean enabled() {
            return mode.getBoolean();
        }

        /**
         * Tap-to-toggle edge detection.
         *
         * @return whether the action should currently be applied
         */
        boolean update(boolean active, KeyBinding key) {
            // Trace: starting unlatched, the first tick with the key down returns true. Held ticks
            // keep it true because no new edge occurs, and the next fresh press returns false.
            boolean down = key.func_151470_d();
            // Flip on each new press; reset whenever the toggle is inactive.
            latched = active && (latched != (down && !wasDown));
            // wasDown is recorded even while inactive, so a key already held when the toggle turns
            // active does not count as a press.
            wasDown = down;
            return latched;
        }

        GuiButton createButton(int x) {
            // The button is kept so that click can match it by reference.
            button = new GuiButton(buttonId, x, ROW_Y, 150, 20, label());
            return button;
        }

        /** @return whether the button was this toggle's */
        boolean click(GuiButton clicked) {
            // Only the exact button from createButton matches, because the comparison is by
            // reference.
            if (clicked != button) {
                return false;
            }
            mode.set(!enabled());
            button.field_146126_j = label();
            return true;
        }

        String label() {
            // The label uses translation keys such as key.sneak, plus options.key.toggle or
            // options.key.hold depending on the mode.
            return I18n.func_135052_a("key." + name.toLowerCase(Locale.ROOT)) + ": "
                    + I18n.func_135052_a(enabled() ? "options.key.toggle" : "options.key.hold");
        }
    }
}
