/*
 * Holds the colour that the patched overlay reads through getcolour each time it draws.
 */
package Privora.coremod.chakracolor;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber(Side.CLIENT)
public class ReplacementMethod{
    public static int colour = 0xFF00FFFF;
    public static int getcolour(){
        return colour;
    }
}
