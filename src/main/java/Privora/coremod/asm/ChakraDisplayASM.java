/*
 * Patches the overlay class named in CLASS so that each int constant 0xFF00FFFF loaded by its
 * eventHandler method becomes a call to ReplacementMethod.getcolour. This lets the drawn chakra
 * colour follow that static field. The reader drives a visitor chain into the writer, and only
 * methods named eventHandler get the replacing visitor.
 */
package Privora.coremod.asm;

import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

public class ChakraDisplayASM implements IClassTransformer {
    private static final String CLASS = "net.narutomod.gui.overlay.OverlayChakraDisplay";
    private static final String METHOD = "eventHandler";

    @Override
    public byte[] transform(String name, String transformedName, byte[] basicClass) {
        // Substring match: any class whose transformed name contains CLASS is processed, including
        // a nested class such as CLASS plus "$Inner".
        if (!transformedName.contains(CLASS)) {
            return basicClass;
        }
        ClassReader CR = new ClassReader(basicClass);
        // Passing the reader lets ASM copy unchanged methods straight from the input. Flags 0
        // skips recomputing maxs and frames.
        ClassWriter CW = new ClassWriter(CR, 0);

        CR.accept(new ClassVisitor(Opcodes.ASM5, CW) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String signature,
                                             String[] exceptions) {
                MethodVisitor mv = super.visitMethod(access, name, desc, signature, exceptions);
                // Matching is by name alone, so every eventHandler overload in the class is
                // patched whatever its descriptor.
                if (name.equals(METHOD)) {

                    return new MethodVisitor(Opcodes.ASM5, mv) {
                        @Override
                        public void visitLdcInsn(Object cst)
                        {
                            // The static call pushes one int just like the LDC, so the unchanged
                            // max stack stays valid with flags 0. The colour is fetched on every
                            // call, so a change to ReplacementMethod.colour shows the next time
                            // eventHandler runs.
                            if (cst instanceof Integer && (Integer) cst == 0xFF00FFFF) {
                                // replace with call to replacement method
                                super.visitMethodInsn(
                                        Opcodes.INVOKESTATIC,
                                        "Privora/coremod/chakracolor/ReplacementMethod",
                                        "getcolour",
                                        "()I",
                                        false
                                );
                            } else {
                                super.visitLdcInsn(cst);
                            }
                        }
                    };
                }
                return mv;
            }
        }, 0);

        return CW.toByteArray();
    }
}
