/*
 * Patches executeProcedure(Map) of the class in TARGET_CLASS so each double constant 1000.0 it
 * loads is replaced by a read of AHZNBSTweaksConfig.MSReq, making that value configurable at run
 * time. Only an exact transformed-name match is rewritten, and other methods pass through the
 * writer unchanged. Any exception during rewriting is printed and the unmodified bytes are
 * returned.
 */
package Privora.coremod.asm;

import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

public class SharinganTickProcedureASM implements IClassTransformer {

    private static final String TARGET_CLASS = "net.narutomod.procedure.ProcedureSharinganHelmetTickEvent";
    private static final String TARGET_METHOD = "executeProcedure";
    private static final String TARGET_DESC = "(Ljava/util/Map;)V";

    @Override
    public byte[] transform(String name, String transformedName, byte[] basicClass) {
        if (!TARGET_CLASS.equals(transformedName)) return basicClass;

        try {
            ClassReader cr = new ClassReader(basicClass);
            // With flags 0 there is no recomputation of max stack or frames. That holds because
            // GETSTATIC of a D field takes the same two slots as the double LDC it replaces.
            ClassWriter cw = new ClassWriter(cr, 0);

            cr.accept(new ClassVisitor(Opcodes.ASM5, cw) {
                @Override
                public MethodVisitor visitMethod(int access, String name, String desc, String signature, String[] exceptions) {
                    MethodVisitor mv = super.visitMethod(access, name, desc, signature, exceptions);

                    if (TARGET_METHOD.equals(name) && TARGET_DESC.equals(desc)) {
                        return new MethodVisitor(Opcodes.ASM5, mv) {
                            @Override
                            public void visitLdcInsn(Object cst) {
                                // look for the double constant 1000.0
                                if (cst instanceof Double && (Double) cst == 1000.0) {
                                    super.visitFieldInsn(
                                            Opcodes.GETSTATIC,
                                            "Privora/coremod/AHZNBSTweaksConfig",  // your config class
                                            "MSReq",                                  // field name
                                            "D"                                       // descriptor for double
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
