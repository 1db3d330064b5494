// Stand-in for narutomod's chakra bar overlay: draws the bar in one colour.
package net.narutomod.gui.overlay;

public class OverlayChakraDisplay {
    /** Draws the chakra bar; answers the colour it is drawn in. */
    public static int eventHandler() {
        return 0xFF00FFFF;
    }
}
