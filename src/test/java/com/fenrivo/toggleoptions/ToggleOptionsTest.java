/*
 * Drives the mod end to end through the stubbed game. Each test gets a new temporary config
 * folder, a new local player and a new start through preInit, then posts screen-init, button and
 * input events on the bus as the game would. controls builds a 427-wide Controls screen and posts
 * its init, click posts a button's pre-action event, and tick sets the held keys and fills one
 * tick's movement input before posting it. Assertions then read the row's buttons, the key list's
 * top, the written config text, the returned input and the player's sprinting flag.
 */
package com.fenrivo.toggleoptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenrivo.toggleoptions.client.InputHandler;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiControls;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.util.MovementInput;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.InputUpdateEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The mod as the game joins it: started by preInit, then driven by events on the bus. */
public class ToggleOptionsTest
{
    /**
     * A new empty folder per test, so each setUp starts with no config file, which the first test
     * shows gets written with both modes on hold.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The stub game is one static instance, so its held keys and local player carry over between
     * tests; setUp replaces the player and every tick sets both keys.
     */
    private final Minecraft mc = Minecraft.func_71410_x();
    private File cfg;
    private EntityPlayerSP player;

    @Before
    public void setUp()
    {
        cfg = new File(folder.getRoot(), "config/toggleoptions.cfg");
        player = mc.field_71439_g = new EntityPlayerSP();
        start();
    }

    /** A fresh bus and latches, so no earlier start's handlers or state take part. */
    private void start()
    {
        MinecraftForge.EVENT_BUS = new EventBus();
        // The latches are reached through static methods of InputHandler, so they outlive the test
        // object that JUnit makes for each test.
        InputHandler.clearSneakLatch();
        InputHandler.clearSprintLatch();
        new ToggleOptions().preInit(new FMLPreInitializationEvent(cfg));
    }

    @Test
    public void startWritesHoldModesOnceAndReadsAStoredToggle() throws Exception
    {
        assertTrue(read().contains("toggleSneak=false"));
        assertTrue(read().contains("toggleSprint=false"));

        // A second start that finds both keys already stored must leave the file unwritten, which
        // the unchanged time of 1000 ms shows.
        cfg.setLastModified(1000);
        start();
        assertEquals(1000, cfg.lastModified());

        // A file naming only toggleSneak; the next start must take its value, seen as the Toggle
        // label on the first row button.
        Files.write(cfg.toPath(), "general {\n    toggleSneak=true\n}\n".getBytes("UTF-8"));
        start();
        assertEquals("Sneak: Toggle", controls().buttonList.get(0).field_146126_j);
    }

    @Test
    public void controlsScreenGetsTheRowAndItsListMovesDown()
    {
        GuiControls screen = controls();
        assertEquals(2, screen.buttonList.size());
        // On the 427-wide screen the two 150-wide buttons sit 10 apart (58 + 150 + 10 = 218), on
        // one row at y 66.
        assertEquals("9137 58,66 150x20 Sneak: Hold", describe(screen.buttonList.get(0)));
        assertEquals("9138 218,66 150x20 Sprint: Hold", describe(screen.buttonList.get(1)));
        // The key list's top moves from the stub's 63 to 87, 24 lower, clear of the row's bottom
        // edge at 66 + 20 = 86.
        assertEquals(87, screen.keyBindingList().field_148153_b);
    }

    @Test
    public void otherScreensGetNoRowAndASecondInitMovesTheListNoFurther()
    {
        GuiScreen other = new GuiScreen();
        MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.InitGuiEvent.Post(other));
        assertTrue(other.buttonList.isEmpty());

        GuiControls screen = controls();
        MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.InitGuiEvent.Post(screen));
        assertEquals(87, screen.keyBindingList().field_148153_b);
    }

    @Test
    public void clickFlipsTheModeAndSavesIt() throws Exception
    {
        GuiControls screen = controls();
        click(screen, screen.buttonList.get(0));
        assertEquals("Sneak: Toggle", screen.buttonList.get(0).field_146126_j);
        assertTrue(read().contains("toggleSneak=true"));
    }

    @Test
    public void clickOnAnotherButtonWithTheSameIdChangesNothing() throws Exception
    {
        GuiControls screen = controls();
        // Same id as the sneak button but another object, so the handler must match the row's own
        // button and not just the id.
        click(screen, new GuiButton(9137, 0, 0, 150, 20, "Done"));
        assertEquals("Sneak: Hold", screen.buttonList.get(0).field_146126_j);
        assertTrue(read().contains("toggleSneak=false"));
    }

    @Test
    public void toggleSneakLatchesUntilTheNextTap()
    {
        click(controls(), 0);
        assertInput(true, 0.3F, tick(player, 1, true, false));
        // Key up: tick passes no sneak and forward 1, so the latch must set sneak and slow forward
        // to 1 × 0.3.
        assertInput(true, 0.3F, tick(player, 1, false, false));
        assertInput(true, 0.3F, tick(player, 1, false, false));
        // The second tap ends the latch: the game's sneak and 0.3 from the held key are undone,
        // 0.3 / 0.3 giving forward 1 again.
        assertInput(false, 1, tick(player, 1, true, false));
        assertInput(false, 1, tick(player, 1, false, false));
    }

    @Test
    public void toggleSprintStartsSprintingOnATap()
    {
        click(controls(), 1);
        tick(player, 1, false, true);
        assertTrue(player.func_70051_ag());
    }

    @Test
    public void holdModeLeavesInputAndSprintingAlone()
    {
        tick(player, 1, true, true);
        // The stub game never starts sprinting itself, so false shows hold mode leaves sprinting
        // alone.
        assertInput(false, 1, tick(player, 1, false, true));
        assertFalse(player.func_70051_ag());
    }

    @Test
    public void ridingOrDyingDropsTheSneakLatch()
    {
        click(controls(), 0);
        tick(player, 1, true, false);
        player.riding = true;
        // The latch ends while riding and stays off once riding stops.
        assertInput(false, 1, tick(player, 1, false, false));
        player.riding = false;
        assertInput(false, 1, tick(player, 1, false, false));

        tick(player, 1, true, false);
        player.field_70128_L = true;
        tick(player, 1, false, false);
        player.field_70128_L = false;
        assertInput(false, 1, tick(player, 1, false, false));
    }

    @Test
    public void anotherPlayersInputIsNotTouched()
    {
        click(controls(), 0);
        tick(player, 1, true, false);
        assertInput(false, 1, tick(new EntityPlayerSP(), 1, false, false));
    }

    @Test
    public void aModeChangeDropsThatKeysLatch()
    {
        GuiControls screen = controls();
        click(screen, 0);
        click(screen, 1);
        // Forward 0 latches both keys without starting to sprint; the clicks below take each mode
        // to hold and back, which must drop both latches.
        tick(player, 0, true, true);
        click(screen, 0);
        click(screen, 0);
        click(screen, 1);
        click(screen, 1);
        // With forward 1 a surviving sprint latch would start sprinting, so false here shows it
        // was dropped.
        assertInput(false, 1, tick(player, 1, false, false));
        assertFalse(player.func_70051_ag());
    }

    @Test
    public void toggleSprintWaitsUntilThePlayerIsAbleToSprint()
    {
        click(controls(), 1);
        tick(player, 0.79F, false, true);
        assertFalse(player.func_70051_ag());

        // At food 6 the latch still waits; granting field_75101_c then lets it sprint at that same
        // food level.
        player.food.foodLevel = 6;
        tick(player, 1, false, false);
        assertFalse(player.func_70051_ag());
        player.field_71075_bZ.field_75101_c = true;
        tick(player, 1, false, false);
        assertTrue(player.func_70051_ag());

        // Sprinting is cleared by hand so each later tick shows whether the latch starts it again,
        // first with an item in use, then with blindness.
        player.func_70031_b(false);
        player.usingItem = true;
        tick(player, 1, false, false);
        assertFalse(player.func_70051_ag());

        player.usingItem = false;
        player.effects.add(MobEffects.field_76440_q);
        tick(player, 1, false, false);
        assertFalse(player.func_70051_ag());
    }

    // --- the game's part -----------------------------------------------

    private GuiControls controls()
    {
        GuiControls screen = new GuiControls();
        screen.field_146294_l = 427;
        // Posted as the game does once a screen's init ends; the mod adds its row to buttonList
        // here.
        MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.InitGuiEvent.Post(screen));
        return screen;
    }

    private void click(GuiScreen screen, int index)
    {
        click(screen, screen.buttonList.get(index));
    }

    private void click(GuiScreen screen, GuiButton button)
    {
        MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.ActionPerformedEvent.Pre(screen, button));
    }

    /** One tick, its input filled as the game does: a held sneak key sneaks and slows to 0.3. */
    private MovementInput tick(EntityPlayer who, float forward, boolean sneakKey, boolean sprintKey)
    {
        mc.field_71474_y.field_74311_E.held = sneakKey;
        mc.field_71474_y.field_151444_V.held = sprintKey;
        MovementInput input = new MovementInput();
        input.field_78899_d = sneakKey;
        input.field_192832_b = sneakKey ? forward * 0.3F : forward;
        MinecraftForge.EVENT_BUS.post(new InputUpdateEvent(who, input));
        return input;
    }

    private static void assertInput(boolean sneak, float forward, MovementInput input)
    {
        assertEquals(sneak, input.field_78899_d);
        assertEquals(forward, input.field_192832_b, 1e-6F);
    }

    private static String describe(GuiButton b)
    {
        return b.id + " " + b.x + "," + b.y + " " + b.width + "x" + b.height + " " + b.field_146126_j;
    }

    private String read() throws Exception
    {
        return new String(Files.readAllBytes(cfg.toPath()), "UTF-8");
    }
}
