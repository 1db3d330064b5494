/*
 * Patches onPlayerLogin(PlayerLoggedInEvent) in a class whose transformed name contains CLASS,
 * replacing each visitIntInsn operand of 10 with AHZNBSTweaksConfig.MC_XP_REQ. Other classes come
 * back as the same array, and other instructions and methods are copied unchanged.
 */
package Privora.coremod.asm;

import Privora.coremod.AHZNBSTweaksConfig;

import java.util.Objects;

import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

public class ChakraASM implements IClassTransformer {
    private static final String CLASS = "net.narutomod.Chakra$PathwayPlayer$PlayerHook";
    private static final String METHOD = "onPlayerLogin";

    @Override
    public byte[] transform(String name, String transformedName, byte[] basicClass) {
        // This uses contains rather than equals, so any class whose name includes CLASS as a
        // substring is also processed.
        if (!transformedName.contains(CLASS)) {
            return basicClass;
        }
        ClassReader CR = new ClassReader(basicClass);
        ClassWriter CW = new ClassWriter(CR, 0);

        CR.accept(new ClassVisitor(Opcodes.ASM5, CW) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String signature,
                                             String[] exceptions) {
                MethodVisitor mv = super.visitMethod(access, name, desc, signature, exceptions);
                if (Objects.equals(name, METHOD) &&
                        desc.equals("(Lnet/minecraftforge/fml/common/gameevent/PlayerEvent$PlayerLoggedInEvent;)V")) {

                    return new MethodVisitor(Opcodes.ASM5, mv) {
                        @Override
                        public void visitIntInsn(int opcode, int operand)
                        {
                            // The opcode is kept and only the operand is checked, so any BIPUSH,
                            // SIPUSH or NEWARRAY with operand 10 is affected. MC_XP_REQ is read
                            // once, when the class is transformed, and baked in as a constant, so
                            // later changes to it do not reach the loaded class.
                            if (operand == 10) {
                                super.visitIntInsn(opcode,
                                        AHZNBSTweaksConfig.MC_XP_REQ
                                ); // your custom value
                            } else {
                                super.visitIntInsn(opcode, operand);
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
