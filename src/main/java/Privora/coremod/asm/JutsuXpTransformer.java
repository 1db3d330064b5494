package Privora.coremod.asm;

import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

/**
 * Multiplies the jutsu XP that ItemJutsu$Base.addCurrentJutsuXp grants by
 * AHZNBSTweaksConfig.JXPMult, before the method body runs.
 */
public class JutsuXpTransformer implements IClassTransformer {

    private static final String TARGET_CLASS = "net.narutomod.item.ItemJutsu$Base";
    private static final String TARGET_METHOD = "addCurrentJutsuXp";
    private static final String TARGET_DESC = "(Lnet/minecraft/item/ItemStack;I)V";

    @Override
    public byte[] transform(String name, String transformedName, byte[] basicClass) {
        // Every other class passes through unchanged.
        if (!TARGET_CLASS.equals(transformedName)) return basicClass;

        ClassReader reader = new ClassReader(basicClass);
        // COMPUTE_MAXS, since the multiplication needs two stack slots the method may not have.
        // Frames stay valid: the added code has no branches and keeps xp an int.
        ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);

        reader.accept(new ClassVisitor(Opcodes.ASM5, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String methodName, String methodDesc, String signature, String[] exceptions) {
                MethodVisitor mv = super.visitMethod(access, methodName, methodDesc, signature, exceptions);

                if (TARGET_METHOD.equals(methodName) && TARGET_DESC.equals(methodDesc)) {
                    // The int xp argument follows the stack, after "this" unless the method is static.
                    final int xp = (access & Opcodes.ACC_STATIC) != 0 ? 1 : 2;
                    return new MethodVisitor(Opcodes.ASM5, mv) {
                        @Override
                        public void visitCode() {
                            super.visitCode();
                            // xp = xp * JXPMult, read each time the method runs
                            super.visitVarInsn(Opcodes.ILOAD, xp);
                            super.visitFieldInsn(Opcodes.GETSTATIC, "Privora/coremod/AHZNBSTweaksConfig", "JXPMult", "I");
                            super.visitInsn(Opcodes.IMUL);
                            super.visitVarInsn(Opcodes.ISTORE, xp);
                        }
                    };
                }
                return mv;
            }
        }, 0);

        return writer.toByteArray();
    }
}
