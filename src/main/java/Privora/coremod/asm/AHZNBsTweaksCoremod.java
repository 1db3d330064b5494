/*
 * Registers this mod's bytecode patches with the Forge loading plugin system. The launcher reads
 * the annotations below, creates each class named by getASMTransformerClass, and passes loading
 * classes through them. The other hooks return null or do nothing, so no mod container, setup
 * class or access transformer is added.
 */
package Privora.coremod.asm;

import java.util.Map;

import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;

@IFMLLoadingPlugin.Name("BattleXPAdjusterCoremod")
@IFMLLoadingPlugin.MCVersion("1.12.2")
@IFMLLoadingPlugin.TransformerExclusions("Privora.coremod.asm")
public class AHZNBsTweaksCoremod implements IFMLLoadingPlugin {

    @Override
    public String[] getASMTransformerClass() {
        return new String[]{
                "Privora.coremod.asm.BattleXPASMTransformer",
                "Privora.coremod.asm.SharinganDodgeASMTransformer",
                "Privora.coremod.asm.JutsuXpTransformer",
                "Privora.coremod.asm.AmaterasuTransformer",
                "Privora.coremod.asm.SharinganTickProcedureASM",
                "Privora.coremod.asm.ChakraDisplayASM",
                "Privora.coremod.asm.ChakraASM"

        };
    }

    @Override public String getModContainerClass() { return null; }
    @Override public String getSetupClass() { return null; }
    @Override public void injectData(Map<String, Object> data) {}
    @Override public String getAccessTransformerClass() { return null; }
}
