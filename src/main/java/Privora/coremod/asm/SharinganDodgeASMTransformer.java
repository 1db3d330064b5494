/*
 * Patches onAttacked(LivingAttackEvent) of the class in TARGET_CLASS so each float constant near
 * 0.6 that it loads is read from AHZNBSTweaksConfig.sharinganDodgeRate at run time. Only a class
 * whose transformed name equals TARGET_CLASS is rewritten. A failure while rewriting prints a
 * stack trace and leaves the original bytes in place.
 */
package Privora.coremod.asm;

import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

public class SharinganDodgeASMTransformer implements IClassTransformer {

    private static final String TARGET_CLASS = "net.narutomod.item.ItemSharingan$PlayerHook";
    private static final String TARGET_METHOD = "onAttacked";
    private static final String TARGET_DESC = "(Lnet/minecraftforge/event/entity/living/LivingAttackEvent;)V";

    @Override
    public byte[] transform(String name, String transformedName, byte[] basicClass) {
        if (!TARGET_CLASS.equals(transformedName)) return basicClass;

        // Catching Throwable means an error from the reader, visitors or writer does not stop the
        // class from loading; it loads unpatched instead.
        try {
            ClassReader cr = new ClassReader(basicClass);
            ClassWriter cw = new ClassWriter(cr, 0);

            cr.accept(new ClassVisitor(Opcodes.ASM5, cw) {
                @Override
                public MethodVisitor visitMethod(int access, String name, String desc, String signature, String[] exceptions) {
                    MethodVisitor mv = super.visitMethod(access, name, desc, signature, exceptions);
                    if (TARGET_METHOD.equals(name) && TARGET_DESC.equals(desc)) {
                        return new MethodVisitor(Opcodes.ASM5, mv) {
                            @Override
                            public void visitLdcInsn(Object cst) {
                                // A tolerance is used instead of ==: 0.6f matches with a
                                // difference of 0, and a float off by less than one millionth also
                                // matches, while 0.61f, off by 0.01, does not. The F field pushes
                                // one slot like the float LDC, so flags 0 stay valid.
                                if (cst instanceof Float && Math.abs((Float) cst - 0.6f) < 1e-6) {
                                    // Replace with getstatic AHZNBSTweaksConfig.sharinganDodgeRate
                                    super.visitFieldInsn(
                                            Opcodes.GETSTATIC,
                                            "Privora/coremod/AHZNBSTweaksConfig",
                                            "sharinganDodgeRate",
                                            "F"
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

            return cw.toByteArray();
        } catch (Throwable t) {
            t.printStackTrace();
            return basicClass;
        }
    }
}
