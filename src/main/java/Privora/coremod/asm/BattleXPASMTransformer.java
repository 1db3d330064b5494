/*
 * Patches the addBattleXp(EntityPlayer, double, boolean) method of the PlayerTracker class so that
 * each double constant 100000.0 it loads is read from AHZNBSTweaksConfig.maxNxp instead. The
 * reader feeds a visitor chain into the writer, and only that one method gets the wrapping
 * visitor. Every other class comes back as the same byte array.
 */
package Privora.coremod.asm;

import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

public class BattleXPASMTransformer implements IClassTransformer {

    @Override
    public byte[] transform(String name, String transformedName, byte[] basicClass) {
        if (!"net.narutomod.PlayerTracker".equals(transformedName)) {
            return basicClass;
        }

        ClassReader reader = new ClassReader(basicClass);
        // Flags 0 means stack sizes and frames are not recomputed. That holds here because
        // GETSTATIC of a D field pushes the same two stack slots as the LDC it replaces.
        ClassWriter writer = new ClassWriter(reader, 0);

        reader.accept(new ClassVisitor(Opcodes.ASM5, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String methodName, String methodDesc, String signature, String[] exceptions) {
                MethodVisitor mv = super.visitMethod(access, methodName, methodDesc, signature, exceptions);

                if (methodName.equals("addBattleXp") && methodDesc.equals("(Lnet/minecraft/entity/player/EntityPlayer;DZ)V")) {
                    return new MethodVisitor(Opcodes.ASM5, mv) {
                        @Override
                        public void visitLdcInsn(Object value) {
                            // This is an exact match on a boxed Double: 100000.0 is swapped, while
                            // 100000.5, a float 100000f or an int 100000 pass through unchanged.
                            // The field is read each time the method runs, so the current config
                            // value is used.
                            if (value instanceof Double && (Double) value == 100000.0) {
                                // Replace constant 100000.0 with dynamic field load
                                super.visitFieldInsn(Opcodes.GETSTATIC,
                                        "Privora/coremod/AHZNBSTweaksConfig",   // owner class
                                        "maxNxp",                   // field name
                                        "D");                       // descriptor (double)
                            } else {
                                super.visitLdcInsn(value);
                            }
                        }
                    };
                }
                return mv;
            }
        }, 0);

        return writer.toByteArray();
    }
}
